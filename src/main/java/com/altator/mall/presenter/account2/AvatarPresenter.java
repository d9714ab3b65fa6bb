/*
 * Uploads a user avatar for a TextInputView screen. AvatarFileAction fills an empty map with the
 * image data, and ToJsonFunc serializes it to JSON. AvatarUploadFunc posts it and AvatarSubscriber
 * handles the reply, with the chain bound to the activity until DESTROY.
 */
package com.altator.mall.presenter.account2;

import android.app.Activity;

import com.altator.mall.callback.form.TextInputView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class AvatarPresenter extends BasePresenter<TextInputView, RxAppCompatActivity> {

  public AvatarPresenter(TextInputView view, RxAppCompatActivity host) {
    super(view, host);
  }

  /**
   * activity is passed through to ImageCaptureUtils for saving the capture at path.
   */
  public void uploadAvatar(Activity activity, String path) {
    // 上传图片
    MapObservables.emptyMap()
        .doOnNext(new AvatarFileAction(this, activity, path))
        .map(new ToJsonFunc(this))
        .flatMap(new AvatarUploadFunc(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new AvatarSubscriber(this));
  }
}
