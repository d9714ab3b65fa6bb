/*
 * On an upload reply, gives the view the returned URL together with the local file that was
 * uploaded.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;

import java.io.File;

class ImageUploadSubscriber extends ApiSubscriber<HttpResult<User>> {
  final ImageUploadPresenter presenter;
  /**
   * The file passed to uploadImage, handed back unchanged alongside the reply URL.
   */
  final File file;

  ImageUploadSubscriber(ImageUploadPresenter presenter, File file) {
    this.presenter = presenter;
    this.file = file;
  }

  @Override
  public void onSuccess(HttpResult<User> data) {
    presenter.view.onFileSelected(data.data.url, file);
  }

  @Override
  public void setLoading(boolean loading) {
    presenter.view.showLoading();
  }
}
