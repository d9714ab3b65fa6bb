package com.altator.mall.act.setting;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;

import com.altator.mall.image.capture.CaptureCallback;

class PersonInfoImageListener implements CaptureCallback {

    private final PersonInfoAct activity;

    PersonInfoImageListener(PersonInfoAct activity) {
        this.activity = activity;
    }

    /**
     * Loading is shown before the upload. All four forms of the image are passed on.
     */
    @Override public void onImageReady(String path, File file, Bitmap bitmap, Uri uri) {
        activity.mLoading.setVisibility(View.VISIBLE);
        activity.presenter.uploadImage(activity, path, file, bitmap, uri);
    }
}
