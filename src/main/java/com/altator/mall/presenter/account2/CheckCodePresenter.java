package com.altator.mall.presenter.account2;

import com.altator.mall.callback.form.StatusView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class CheckCodePresenter extends BasePresenter<StatusView, RxAppCompatActivity> {

  private final String sendCodeKey = "sendCheckCode";
  private final String validateCodeKey = "validationCheckCode";

  public CheckCodePresenter(StatusView view, RxAppCompatActivity host) {
    super(view, host);
  }

  /**
   * The request map holds only mobile. SendCodeSubscriber calls onCodeSent on a reply and shows no
   * loading.
   */
  public void sendCheckCode(String mobile) {
    // 获取验证码
    MapObservables.emptyMap()
        .doOnNext(new MobileParamsAction(this, mobile))
        .flatMap(new SendCodeFunc(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new SendCodeSubscriber(this));
  }

  /**
   * The request map holds only verifyCode. VerifyCodeSubscriber calls onCodeChecked on a reply.
   */
  public void validateCheckCode(String code) {
    MapObservables.emptyMap()
        .doOnNext(new VerifyCodeParamsAction(this, code))
        .flatMap(new VerifyCodeFunc(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new VerifyCodeSubscriber(this));
  }
}
