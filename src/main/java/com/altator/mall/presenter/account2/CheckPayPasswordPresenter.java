package com.altator.mall.presenter.account2;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import com.altator.mall.callback.form.PagedView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;

/**
 * Presenter that checks the pay password against the server.
 */
public class CheckPayPasswordPresenter extends BasePresenter<PagedView, RxAppCompatActivity> {

    private final String action = "checkPayPassword";

    public CheckPayPasswordPresenter(PagedView pagedView, RxAppCompatActivity rxAppCompatActivity) {
        super(pagedView, rxAppCompatActivity);
    }

    public void checkPayPassword(String payPassword) {
        // Steps run in order. SignPayPasswordFunc puts the password into an empty map and
        // serializes it, PasswordRequestFunc posts that JSON, RetryWhenFunc handles errors, and
        // CheckPayPasswordSubscriber receives the result.
        MapObservables.emptyMap().map(new SignPayPasswordFunc(this, payPassword)).flatMap(new PasswordRequestFunc(this))
                .retryWhen(new RetryWhenFunc(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CheckPayPasswordSubscriber(this));
    }
}
