/*
 * Uploads a captured image and submits form data for an UploadView screen. uploadImage fills an
 * empty map via ImageUploadAction, turns it into JSON and posts it through PhotoUploadFunc. The
 * reply and the local file go to ImageUploadSubscriber. submitForm serializes the given map and
 * sends it through UpdateRequestFunc to ProfileSubscriber, and both chains are bound to the
 * activity until DESTROY.
 */
package com.altator.mall.presenter.account2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.altator.mall.callback.form.UploadView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.Map;

import rx.Observable;

public class ImageUploadPresenter extends BasePresenter<UploadView, RxAppCompatActivity> {

  public ImageUploadPresenter(UploadView view, RxAppCompatActivity host) {
    super(view, host);
  }

  public void uploadImage(Activity activity, String path, File file, Bitmap bitmap, Uri uri) {
    MapObservables.emptyMap()
        .doOnNext(new ImageUploadAction(this, activity, path, file, bitmap, uri))
        .map(new MapToJsonFunc(this))
        .flatMap(new PhotoUploadFunc(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ImageUploadSubscriber(this, file));
  }

  public void submitForm(Map<String, Object> formData) {
    // Observable.just emits formData itself, so the caller's map is serialized as given rather
    // than an emptyMap filled in doOnNext.
    Observable.just(formData)
        .map(new MapToJsonStringFunc(this))
        .flatMap(new UpdateRequestFunc(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ProfileSubscriber(this));
  }
}
