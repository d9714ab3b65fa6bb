/*
 * Runs two phone-related chains for a WxBindView; both start from MapObservables.emptyMap() and
 * end when the host emits DESTROY. sendVerifyCode adds the mobile number and requests a check
 * code. bindWechat adds mobile, unionId and verifyCode and calls the WeChat bind endpoint. It then
 * lets WxLoginAction store a session id when the reply qualifies, and finally gives the WxInfo to
 * WxInfoSubscriber.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.callback.form.WxBindView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class PhonePresenter extends BasePresenter<WxBindView, RxAppCompatActivity> {

    // region 构造器
    public PhonePresenter(WxBindView view, RxAppCompatActivity host) {
        super(view, host);
    }
    // endregion

    public void sendVerifyCode(String mobile) {
        MapObservables.emptyMap()
                // 设置手机号
                .doOnNext(new PhoneParamsAction(this, mobile))
                // 发送手机验证码
                .flatMap(new PhoneRequestFunc(this))
                // Activity生命周期绑定
                .compose(this.host
                        .bindUntilEvent(ActivityEvent.DESTROY))
                // 设置线程调度
                .compose(RxSchedulers.applySchedulers())
                // Rx订阅者
                .subscribe(new PhoneSubscriber(this));
    }

    /**
     * WxLoginAction runs in doOnNext before the subscriber, so the session is updated before the
     * view sees the WxInfo.
     */
    public void bindWechat(String mobile, String unionId, String verifyCode) {
        MapObservables.emptyMap()
                .doOnNext(new WxBindParamsAction(this, mobile, unionId,
                        verifyCode))
                // 绑定微信
                .flatMap(new WxLoginRequestFunc(this))
                // 绑定成功且shopkeeperFlag为true时保存sessionId
                .doOnNext(new WxLoginAction(this))
                // Activity生命周期绑定
                .compose(host.bindUntilEvent(
                        ActivityEvent.DESTROY))
                // 设置线程调度
                .compose(RxSchedulers.applySchedulers())
                // Rx订阅者
                .subscribe(new WxInfoSubscriber(this));
    }
}
