/*
 * Static helpers behind the capture flow: starting the camera or gallery, mapping a returned uri
 * to a file path, and post-processing a captured image. openCamera and openGallery start
 * activities with the request codes below. Afterwards getRealPathFromUri turns a gallery uri into
 * a file uri, and loadBitmapFromPath decodes the camera's file. saveCapturedImage shrinks the
 * bitmap, rotates it by the EXIF orientation that getRotationDegrees reads, and writes it to the
 * capture file. uriToFile resolves file and content uris to a File through the MediaStore DATA
 * column, for that EXIF read.
 */
package com.altator.mall.image.capture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.altator.mall.R;
import com.altator.mall.util.BitmapUtils;
import com.altator.mall.util.Logger;
import com.altator.mall.util.PhotoFileUtils;
import com.altator.mall.util.ToastHelper;

import java.io.File;
import java.io.IOException;

public class ImageCaptureUtils {
	/**
	 * Request codes that the activity gets back with its result, so a gallery result can be told
	 * from a camera result.
	 */
	static protected final int REQUEST_GALLERY = 6;
	static protected final int REQUEST_CAMERA = 7;

	/**
	 * Reads the EXIF orientation from path, or from the file the uri resolves to when imagefile
	 * does not exist; for example, ORIENTATION_ROTATE_90 gives 90. Mirrored and transverse
	 * orientations and an IOException leave the result at 0.
	 */
	private static int getRotationDegrees(Activity activity, Uri uri, File imagefile, String path) {
		int degree = 0;
		try {
			if(!imagefile.exists())
			{
				path = uriToFile(activity, uri).getPath();
			}
			ExifInterface exif = new ExifInterface(path);

			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation)
			{
				case ExifInterface.ORIENTATION_NORMAL:
					degree = 0;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * Returns the decoded bitmap, or null when decoding yields nothing or throws; only the
	 * throwing case shows the load-error toast.
	 */
	public static Bitmap loadBitmapFromPath(Activity activity, String path) {
		Bitmap result = null;
		try {
			result = BitmapUtils.decodeBitmap(path);
			if (result != null)
				return result;
		} catch (Exception e) {
			ToastHelper.show(activity, R.string.msg_load_pic_err, true);
		}
		return null;
	}

	public static Bitmap rotateBitmap(Bitmap src, int degree) {
		// create new matrix object
		Matrix matrix = new Matrix();
		// setup rotation degree
		matrix.postRotate(degree);
		// return new bitmap rotated using matrix
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}

	/**
	 * Resolves a picked image uri to a file uri through the MediaStore DATA column, falls back to
	 * the uri itself when no path is found, and returns null if any step throws.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static Uri getRealPathFromUri(Activity activity, Uri contentUri) {
		String path = null;
		try {
			if (DocumentsContract.isDocumentUri(activity, contentUri)) {
				String docId = DocumentsContract.getDocumentId(contentUri);
				// Media document ids have the form "type:id"; the part after the colon (or the
				// whole id, without one) is the MediaStore row id.
				String id = docId.substring(docId.indexOf(':') + 1);
				String[] column = {MediaStore.Images.Media.DATA };
				// Get the image file path
				String selection = MediaStore.Images.Media._ID + "=?";
				// A document uri is resolved by looking up its row by _ID in the external images
				// table, not by querying the document uri itself.
				Cursor cursor = activity.getContentResolver().
						query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								column, selection, new String[]{id}, null);
				int columnIndex = cursor.getColumnIndex(column[0]);
				if (cursor.moveToFirst()) {
					path = cursor.getString(columnIndex);
				}
				cursor.close();
			} else {
				String[] projection = { MediaStore.Images.Media.DATA };
				Cursor cursor = activity.getContentResolver().query(contentUri, projection,
						null, null, null);
				if (cursor != null) {
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// The result of moveToFirst is ignored, so on an empty cursor getString throws
					// and the catch returns null.
					cursor.moveToFirst();
					path = cursor.getString(column_index);
					cursor.close();
				} else {
					// With no cursor, the uri's own path is used.
					path = contentUri.getPath();
				}
			}
			// An image the media store does not list is read through its own uri.
			return path == null ? contentUri : Uri.fromFile(new File(path));
		} catch (Exception e) {
			Logger.log("Exception: " + e.toString());
			return null;
		}
	}
	
	/**
	 * Asks for any image through ACTION_GET_CONTENT; the chosen uri comes back as the data of the
	 * result intent.
	 */
	public static void openGallery(Activity activity) {
		Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
		imageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(imageIntent, REQUEST_GALLERY);
	}

	public static void openCamera(Activity activity, File photoFile) {

		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri photoURI;
		// From Android N on, passing a file uri to another app throws. The file is shared instead
		// through the FileProvider registered under the package name plus ".provider", and read
		// access is granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			photoURI = FileProvider.getUriForFile(activity,
					activity.getPackageName() + ".provider",
					photoFile);
		} else {
			photoURI = Uri.fromFile(photoFile);
		}
		// EXTRA_OUTPUT tells the camera app to write the full picture to photoFile instead of
		// returning it in the intent.
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
		takePictureIntent.setAction("android.media.action.IMAGE_CAPTURE");
		activity.startActivityForResult(takePictureIntent, REQUEST_CAMERA);
	}

	//reduce pic size, fix its rotation and save it to imageFile
	public static void saveCapturedImage(Activity activity, String imagePath, File imageFile, Bitmap bitmap, Uri data) {
		// 480 is passed to scaleBitmap as both the width and the height bound. The orientation is
		// read before saveBitmap writes imageFile, so the angle comes from the image as it was
		// captured.
		float scaled_width = 480.0F;
		float scaled_height = 480.0F;
		Bitmap result = BitmapUtils.scaleBitmap(bitmap, scaled_width, scaled_height);
		int degree = getRotationDegrees(activity, data, imageFile, imagePath);
		result = rotateBitmap(result, degree);
		PhotoFileUtils.saveBitmap(result, imageFile);
	}

	/**
	 * Maps a uri to a File. A file uri is decoded and matched against MediaStore DATA, a content
	 * uri is queried for DATA, and any other scheme is logged and gives null.
	 */
	private static File uriToFile(Activity activity, Uri selectedFileUri){
		String filePath = null;
		File photoFile = null;
		final String scheme = selectedFileUri.getScheme();
		if (TextUtils.equals(ContentResolver.SCHEME_FILE, scheme)) {
			filePath = selectedFileUri.getEncodedPath();
			if (filePath != null)
			{
				filePath = Uri.decode(filePath);
				ContentResolver cr = activity.getContentResolver();
				StringBuffer buff = new StringBuffer();
				buff.append("(")
						.append(MediaStore.Images.ImageColumns.DATA)
						.append("=").append("?")
						.append(")");
				Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA },
						buff.toString(),
						new String[] { filePath },
						null);
				int index = 0;
				int dataIndex = 0;
				// When several rows match, the DATA of the last row wins; with no match, filePath
				// keeps the decoded uri path.
				for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
					index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
					index = cur.getInt(index);
					dataIndex = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					filePath = cur.getString(dataIndex);
				}
				cur.close();
				if (index != 0) {
					Uri temp = Uri.parse("content://media/external/images/media/" + index);
					Logger.log("temp uri is :"+temp);
				}
			}

			if (filePath != null) {
				photoFile = new File(filePath);
			}
		} else if (TextUtils.equals(ContentResolver.SCHEME_CONTENT, scheme)) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = activity.getContentResolver().query(selectedFileUri, proj, null, null, null);
			if (cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				filePath = cursor.getString(columnIndex);
			}
			cursor.close();
			photoFile = new File(filePath);
		} else {
			Logger.log("Uri Scheme:" + selectedFileUri.getScheme());
		}
		return photoFile;
	}

}
