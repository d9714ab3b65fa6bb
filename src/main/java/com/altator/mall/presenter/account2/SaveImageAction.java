/*
 * Saves a captured feedback image through ImageCaptureUtils. It then reads the saved file at path
 * back, encodes it as Base64 and puts that data and the image format into the request map.
 */
package com.altator.mall.presenter.account2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.altator.mall.image.capture.ImageCaptureUtils;
import com.altator.mall.util.BitmapUtils;

import java.io.File;
import java.util.Map;

import rx.functions.Action1;

class SaveImageAction implements Action1<Map<String, Object>> {
  final FeedbackPresenter owner;
  final Activity activity;
  final String path;
  final File file;
  final Bitmap bitmap;
  final Uri uri;

  SaveImageAction(FeedbackPresenter owner, Activity activity, String path, File file,
      Bitmap bitmap, Uri uri) {
    this.owner = owner;
    this.activity = activity;
    this.path = path;
    this.file = file;
    this.bitmap = bitmap;
    this.uri = uri;
  }

  @Override
  public void call(Map<String, Object> map) {
    // Must run before the decode below, since the Base64 data is read from path after saving;
    // bitmap and uri are used only by this save step.
    ImageCaptureUtils.saveCapturedImage(activity, path, file, bitmap, uri);
    final Bitmap thumbnail = BitmapUtils.decodeBitmap(path);
    final String imgData = BitmapUtils.encodeBase64(thumbnail);
    final String format = BitmapUtils.getImageFormat(path);
    map.put("imgData", imgData);
    map.put("format", format);
  }
}
