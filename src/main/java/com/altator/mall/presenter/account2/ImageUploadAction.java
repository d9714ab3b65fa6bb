/*
 * Fills a request map for ImageUploadPresenter with image data. It first calls
 * ImageCaptureUtils.saveCapturedImage with the captured values. It then decodes the bitmap at
 * path, stores it Base64-encoded under imgData, and stores the format taken from path under
 * format.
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

class ImageUploadAction implements Action1<Map<String, Object>> {
    final ImageUploadPresenter presenter;
    final Activity activity;
    final String path;
    final File file;
    final Bitmap bitmap;
    final Uri uri;

    ImageUploadAction(ImageUploadPresenter presenter,
            Activity activity, String path, File file, Bitmap bitmap,
            Uri uri) {
        this.presenter = presenter;
        this.activity = activity;
        this.path = path;
        this.file = file;
        this.bitmap = bitmap;
        this.uri = uri;
    }

    @Override
    public void call(Map<String, Object> map) {
        // This call must stay before the decode below, which reads from the same path.
        ImageCaptureUtils.saveCapturedImage(activity, path, file,
                bitmap, uri);
        map.put("imgData",
                BitmapUtils.encodeBase64(BitmapUtils.decodeBitmap(path)));
        map.put("format",
                BitmapUtils.getImageFormat(path));
    }
}
