/*
 * Prepares an avatar upload: saves the captured image at path, then reads the file back and puts
 * its Base64 data and image format into the request map.
 */
package com.altator.mall.presenter.account2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.altator.mall.image.capture.ImageCaptureUtils;
import com.altator.mall.util.BitmapUtils;

import java.io.File;
import java.util.Map;

import rx.functions.Action1;

class AvatarFileAction implements Action1<Map<String, Object>> {
  final AvatarPresenter presenter;
  final Activity activity;
  final String path;

  AvatarFileAction(AvatarPresenter presenter, Activity activity, String path) {
    this.presenter = presenter;
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void call(Map<String, Object> map) {
    final File file = new File(path);
    final Bitmap bitmap = BitmapUtils.decodeBitmap(path);
    // Runs before the second decode below, so the data that gets encoded is read from path after
    // this call returns; uri is passed as null here.
    ImageCaptureUtils.saveCapturedImage(activity, path, file, bitmap, null);

    final Bitmap thumbnail = BitmapUtils.decodeBitmap(path);
    final String imgData = BitmapUtils.encodeBase64(thumbnail);
    final String format = BitmapUtils.getImageFormat(path);
    map.put("imgData", imgData);
    map.put("format", format);
  }
}
