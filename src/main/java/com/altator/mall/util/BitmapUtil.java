/*
 * Decodes images from a URL stream or a Base64 string, writes each as a JPEG into a folder on
 * external storage, and registers the file with the media store. Both entry points name the file
 * after the current time in milliseconds and go through decodeAndSave, which returns null without
 * writing when decoding fails. saveBitmap writes the file. insertImageToGallery then adds it to
 * MediaStore, looks up the stored image's path through a content query and broadcasts a media scan
 * for that path.
 */
package com.altator.mall.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.altator.mall.act.CustomApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtil {

    /**
     * Returns the decoded bitmap even if saving fails, since saveBitmap only prints its errors.
     */
    public static Bitmap decodeAndSave(InputStream is, String filename) {
        Context context = CustomApplication.getInstance().getApplicationContext();
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        if (bitmap == null) {
            return null;
        }
        saveBitmap(context, bitmap, filename);
        return bitmap;
    }

    /**
     * Network errors are printed and return null; the saved file is named by the millisecond
     * clock, a plain string of digits.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            InputStream in = new URL(url).openStream();
            if (in != null) {
                return decodeAndSave(in, String.valueOf(System.currentTimeMillis()));
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the DATA column of the first row for the content Uri, which gives the file path the
     * media store keeps for that image.
     */
    private static String getRealPathFromUri(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String picName) {
        // mkdir creates only this one folder, directly under the external storage root.
        File appDir = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, picName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the file keeps picName exactly, with no
            // extension added.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even if writing the file failed; only FileNotFoundException from the gallery step
        // is caught here.
        try {
            insertImageToGallery(context, file, picName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void insertImageToGallery(Context context, File file, String picName) throws FileNotFoundException {
        // insertImage copies the file into the media store and returns the new content Uri as a
        // string; the path behind that Uri is what gets scanned.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), picName, null);
        scanFile(new File(getRealPathFromUri(Uri.parse(url), context)), context);
    }

    /**
     * Broadcasts a scan request so the media scanner indexes the file.
     */
    private static void scanFile(File file, Context ctx) {
        Intent mediaScanIntent = new Intent();
        mediaScanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        ctx.sendBroadcast(mediaScanIntent);
    }

    public static Bitmap decodeBase64Bitmap(String src) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which propagates to
        // the caller; an empty result returns null without writing.
        byte[] buffer = Base64.decode(src, Base64.NO_WRAP);
        if (buffer != null && buffer.length > 0) {
            return decodeAndSave(new ByteArrayInputStream(buffer), String.valueOf(System.currentTimeMillis()));
        }
        return null;
    }

}
