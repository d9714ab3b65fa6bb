/*
 * Receives a finished capture from ImageCapture; the uri and the bitmap can be null.
 */
package com.altator.mall.image.capture;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public interface CaptureCallback {
    void onImageReady(String path, File picture, Bitmap scaled, Uri uri);
}
