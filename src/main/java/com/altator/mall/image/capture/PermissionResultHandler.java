/*
 * Handles the RxPermissions result for one permission that ImageCapture requested. On a grant it
 * first has the owner create a fresh capture file. It then opens the gallery for the storage
 * permission, or the camera with that file for the camera permission. On a denial it shows the
 * matching explanation toast.
 */
package com.altator.mall.image.capture;

import android.Manifest;
import android.text.TextUtils;

import com.altator.mall.R;
import com.altator.mall.util.ToastHelper;

import rx.functions.Action1;

class PermissionResultHandler implements Action1<Boolean>{
    final ImageCapture owner;
    final String permission;

    PermissionResultHandler(ImageCapture owner, String permission) {
        this.owner = owner;
        this.permission = permission;
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            // This must run before openCamera, which reads owner.imageFile.
            owner.createNewImageFile();
            if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                ImageCaptureUtils.openGallery(owner.activity);
            else if (TextUtils.equals(permission, Manifest.permission.CAMERA))
                ImageCaptureUtils.openCamera(owner.activity, owner.imageFile);
        } else {
            if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                ToastHelper.show(owner.activity, R.string.msg_need_pick_permission, true);
            else if (TextUtils.equals(permission, Manifest.permission.CAMERA))
                ToastHelper.show(owner.activity, R.string.msg_need_camera_permission, true);
        }
    }
}
