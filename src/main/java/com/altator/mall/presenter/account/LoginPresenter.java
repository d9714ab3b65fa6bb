/*
 * Runs the login screen's server calls: requesting a code, password login, experience-user
 * registration, code login, the invite-code check and WeChat login. sendVerifyCode and login start
 * from MapObservables.emptyMap, add parameters with an injector and flatMap the map into UserApi,
 * while the other calls start from the request itself. Where a doOnNext saver is attached, it runs
 * on each reply before the subscriber does, so UserSession is updated before the UserInfoView
 * reacts. Every chain is bound to the activity's DESTROY event and uses
 * RxSchedulers.applySchedulers.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.api.UserApi;
import com.altator.mall.api.WechatApi;
import com.altator.mall.callback.view.UserInfoView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

import rx.Observable;

public class LoginPresenter extends BasePresenter<UserInfoView, RxAppCompatActivity> {
    public LoginPresenter(UserInfoView view, RxAppCompatActivity activity) {
        super(view, activity);
    }

    public void sendVerifyCode(String mobile) {
        // Puts "mobile" into the map and calls getCheckCode; SubmitSubscriber handles the reply.
        MapObservables.emptyMap()
                .map(new MobileParamInjector(this, mobile))
                .flatMap(new LoginMapper(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SubmitSubscriber(this));
    }

    public void login(String username, String password) {
        // The same username string later becomes the stored user's mobile in UserLoginSubscriber.
        MapObservables.emptyMap()
                .map(new PasswordParamInjector(this, username, password))
                .flatMap(new UserLoginMapper(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserLoginSubscriber(this, username));
    }

    public void registerExperienceUser(Map<String, Object> paramsMap) {
        // paramsMap is used twice: JsonMapper serialises it into the request body, and
        // MobileSessionSaver reads its "mobile" entry for the stored user.
        Observable.just(paramsMap)
                .map(new JsonMapper(this))
                .flatMap(new JsonBodyMapper(this))
                .doOnNext(new MobileSessionSaver(this, paramsMap))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserInfoSubscriber(this));
    }

    /**
     * doOnNext saves the session before CodeLoginSubscriber updates the view.
     */
    public void loginWithCode(Map<String, Object> paramsMap) {
        // paramsMap goes straight to UserApi.login with no injector, and LoginSessionSaver reads
        // its "mobile" entry.
        ApiClientCache.create(UserApi.class)
                .login(paramsMap)
                .doOnNext(new LoginSessionSaver(this, paramsMap))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CodeLoginSubscriber(this));
    }

    public void verifyInviteCode(String inviteCode) {
        // The invite code is passed as a single argument. InviteCodeSubscriber is a plain rx
        // Subscriber, not an ApiSubscriber, so it handles onNext and onError itself.
        ApiClientCache.create(UserApi.class)
                .validateInviteCode(inviteCode)
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new InviteCodeSubscriber(this));
    }

    public void wxLogin(String code) {
        // WxBindSaver stores a session only for some accounts, while WxInfoSubscriber passes the
        // WxInfo to the view whatever the saver did.
        ApiClientCache.create(WechatApi.class)
                .loginWithWechat(code)
                .doOnNext(new WxBindSaver(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new WxInfoSubscriber(this));
    }
}
