/*
 * Drives the password screen through two RxJava chains, one asking for a check code for a mobile
 * number and one resetting the password with that code. Each chain puts its parameters into a map,
 * flatMaps the map into a UserApi call, stops when the activity is destroyed and applies
 * RxSchedulers before its subscriber updates the AccountView. After the code is sent,
 * ShopSessionSubscriber copies the returned session id onto the stored user.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.callback.view.AccountView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ChangePasswordPresenter extends BasePresenter<AccountView, RxAppCompatActivity> {
    public ChangePasswordPresenter(AccountView view, RxAppCompatActivity activity) {
        super(view, activity);
    }

    public void sendCode(String mobile) {
        // MobileParam adds "mobile" to the map, and SendCodeMapper then calls getCheckCode with
        // it; bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches the view after that.
        MapObservables.emptyMap()
                .map(new MobileParam(this, mobile))
                .flatMap(new SendCodeMapper(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ShopSessionSubscriber(this));
    }

    /**
     * Sends username, newPassword and code to resetPassword through ResetPasswordMapper and reports
     * through ResetPasswordSubscriber.
     */
    public void changePassword(String username, String newPassword, String code) {
        // The three values go into the map under the keys username, newPassword and code; nothing
        // here checks them for null or empty text.
        MapObservables.emptyMap()
                .map(new ResetPasswordParamInjector(this, username, newPassword, code))
                .flatMap(new ResetPasswordMapper(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResetPasswordSubscriber(this));
    }
}
