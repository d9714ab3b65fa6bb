/*
 * Sets the payment password through one RxJava chain. PayPasswordParamsFunc turns the password
 * into JSON, PayPasswordRequestFunc posts it, RetryDelayFunc schedules a retry after each error,
 * and PayPasswordSuccessAction records the flag in the user session. PayPasswordSubscriber then
 * tells the view, and the chain is tied to the host's DESTROY event.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.callback.form.LoadView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class PayPasswordPresenter extends BasePresenter<LoadView, RxAppCompatActivity> {
    private final String tag = "addPayPassword";

    public PayPasswordPresenter(LoadView view, RxAppCompatActivity activity) {
        super(view, activity);
    }

    public void addPayPassword(String payPassword) {

        // retryWhen resubscribes everything above it, so each attempt rebuilds the JSON and sends
        // it again. Because every error waits five seconds and then retries, the chain ends only
        // on a success or at DESTROY.
        MapObservables
                // 接口参数
                .emptyMap().map(new PayPasswordParamsFunc(this, payPassword))
                // 请求网络数据, 下载(解析)数据
                .flatMap(new PayPasswordRequestFunc(this))
                // 出错后延迟5秒重试
                .retryWhen(new RetryDelayFunc(this))
                // 存储是否设置过支付密码的flag信息
                .doOnNext(new PayPasswordSuccessAction(this))
                // Activity生命周期绑定
                .compose(this.host
                        .bindUntilEvent(ActivityEvent.DESTROY))
                // 线程调度
                .compose(RxSchedulers.applySchedulers())
                // Rx订阅者
                .subscribe(new PayPasswordSubscriber(this));
    }
}
