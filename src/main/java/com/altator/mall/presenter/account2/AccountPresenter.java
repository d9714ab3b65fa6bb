/*
 * Starts WeChat bind and unbind requests for a ProfileView screen. Each method builds a WechatApi
 * from ApiClientCache and ties the request to the host activity until DESTROY. It then applies the
 * shared scheduler transform and hands the reply to a subscriber that reports back through this
 * presenter's view.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.WechatApi;
import com.altator.mall.callback.form.ProfileView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class AccountPresenter extends BasePresenter<ProfileView, RxAppCompatActivity> {

  public AccountPresenter(ProfileView view, RxAppCompatActivity host) {
    super(view, host);
  }

  public void unbindWechat() {
    WechatApi api = ApiClientCache.create(WechatApi.class);
    // Lifecycle binding is composed first, so once the activity is destroyed the stream ends and
    // UnbindWechatSubscriber gets no further reply.
    api.unbindWechat()
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new UnbindWechatSubscriber(this));
  }

  /**
   * code goes unchanged to bindWechat, and BindWechatSubscriber handles the reply.
   */
  public void bindWechat(String code) {
    WechatApi api = ApiClientCache.create(WechatApi.class);
    api.bindWechat(code)
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new BindWechatSubscriber(this));
  }
}
