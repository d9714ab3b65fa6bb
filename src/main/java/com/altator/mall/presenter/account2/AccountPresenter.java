package com.altator.mall.presenter.account2;

import com.altator.mall.api.WechatApi;
import com.altator.mall.callback.form.ProfileView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Account requests. Each chain is bound to the host, so it is dropped once the activity is
 * destroyed.
 */
public class AccountPresenter extends BasePresenter<ProfileView, RxAppCompatActivity> {

  public AccountPresenter(ProfileView view, RxAppCompatActivity host) {
    super(view, host);
  }

  public void logout() {
    WechatApi api = ApiClientCache.create(WechatApi.class);
    api.unbindWechat()
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ClearCacheSubscriber(this));
  }

  /**
   * oldPwd goes unchanged to bindWechat, and AccountSubscriber handles the reply.
   */
  public void changePassword(String oldPwd) {
    WechatApi api = ApiClientCache.create(WechatApi.class);
    api.bindWechat(oldPwd)
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new AccountSubscriber(this));
  }
}
