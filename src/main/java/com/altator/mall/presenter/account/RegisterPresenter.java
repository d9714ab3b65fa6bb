/*
 * Drives registration with two RxJava chains: one requests a check code for a mobile number, the
 * other registers the account. Each chain fills a map with an injector, flatMaps it into a UserApi
 * call, is bound to the activity's DESTROY event and uses RxSchedulers before its subscriber
 * updates the OrderView. A successful register stores a new session in UserSession.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.callback.view.OrderView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class RegisterPresenter extends BasePresenter<OrderView, RxAppCompatActivity> {
    public RegisterPresenter(OrderView view, RxAppCompatActivity activity) {
        super(view, activity);
    }

    public void sendCode(String mobile) {
        // RegisterMobileParam adds "mobile", RegisterCodeMapper calls getCheckCode, and
        // RegisterCodeSubscriber handles the reply.
        MapObservables.emptyMap()
                .map(new RegisterMobileParam(this, mobile))
                .flatMap(new RegisterCodeMapper(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RegisterCodeSubscriber(this));
    }

    public void register(String mobile, String password, String code) {
        // mobile is passed both into the request map and to RegisterResultSubscriber, which stores
        // it on the new session user.
        MapObservables.emptyMap()
                .map(new RegisterFormInjector(this, mobile, password, code))
                .flatMap(new RegisterRequestMapper(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RegisterResultSubscriber(this, mobile));
    }
}
