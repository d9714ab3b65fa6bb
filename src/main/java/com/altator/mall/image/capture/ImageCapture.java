/*
 * Lets the user pick a picture source from a bottom dialog, asks for the matching runtime
 * permission, and turns the returned activity result into a bitmap for the caller. takePhoto shows
 * the dialog with this object as its listener. onItemChanged then requests a permission through
 * RxPermissions, and PermissionResultHandler creates a fresh capture file and starts the camera or
 * the gallery. The hosting activity must pass its result intent to handleResult, which reads the
 * capture file or decodes the chosen uri and reports through CaptureCallback. imagePath and
 * imageFile are shared with the handler and replaced on each grant.
 */
package com.altator.mall.image.capture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.altator.mall.R;
import com.altator.mall.listener.ItemListener;
import com.altator.mall.util.BitmapUtils;
import com.altator.mall.util.DialogUtils;
import com.altator.mall.util.PhotoFileUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

public class ImageCapture implements ItemListener
{
	public String imagePath;
	File imageFile;
	Activity activity;
	private CaptureCallback callback;

	private boolean askedForPermission;
	/**
	 * String resource ids for the dialog rows, passed to DialogUtils in this order.
	 */
	private int[]sourceOptions;

	public ImageCapture(Activity activity, CaptureCallback callback) {
		this.activity = activity;
		this.callback = callback;
		sourceOptions = new int[] {R.string.capture_from_camera,R.string.capture_from_gallery};
	}

	private void requestPermission(String permission) {
		RxPermissions.getInstance(activity)
		.request(permission)
		.subscribe(new PermissionResultHandler(this, permission));
	}

	/**
	 * Deletes the previous capture file, if any, before pointing imagePath and imageFile at a new
	 * file in the photo directory; runs every time a permission is granted.
	 */
	final void createNewImageFile() {
		imagePath = PhotoFileUtils.newPhotoFileName(activity);
		if (imageFile != null && imageFile.exists())
			imageFile.delete();
		imageFile = PhotoFileUtils.fileFromPath(imagePath);
	}

	public void takePhoto() {
		askedForPermission = false;
		DialogUtils.createBottomDialog(activity, sourceOptions, this, null);
	}

	//see if data is null, if it is null, load pic from imagePath
	public void handleResult(Intent data) {
		// An intent that has neither a uri nor extras produces no callback at all.
		if(data != null)
		{
			Uri uri = data.getData();
			if(uri == null)
			{
				Bundle extras = data.getExtras();
				if(extras != null)
				{
					Bitmap result = ImageCaptureUtils.loadBitmapFromPath(activity, imagePath);
					callback.onImageReady(imagePath, imageFile, result, uri);
				}
			}
			else
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// getRealPathFromUri returns null when any lookup step throws, and then no
					// callback is made.
					uri = ImageCaptureUtils.getRealPathFromUri(activity, uri);
				}
				if (uri != null)
				{
					Bitmap bitmap = BitmapUtils.decodeUri(activity, uri);
					callback.onImageReady(imagePath, imageFile, bitmap, uri);
				}
			}
		}
		else
		{
			Bitmap result = ImageCaptureUtils.loadBitmapFromPath(activity, imagePath);
			callback.onImageReady(imagePath, imageFile, result, null);
		}
	}

	@Override
	public void onItemChanged(int id)
	{
		// Case 1 requests the camera permission and case 3 the storage permission; case 2 requests
		// storage unless askedForPermission is set, and the camera permission otherwise.
		switch(id)
		{
			case 1:
				if(!askedForPermission)
				{
					requestPermission(Manifest.permission.CAMERA);
				}
				break;
			case 2:
				if(!askedForPermission)
				{
					requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
				else
					requestPermission(Manifest.permission.CAMERA);
				break;
			case 3:
				requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				break;
		}
	}
}
