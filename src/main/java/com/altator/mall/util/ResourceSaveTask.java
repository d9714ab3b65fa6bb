/*
 * Copies a drawable resource to a new PNG file in external storage off the main thread. It reports
 * the file's absolute path, or null on a write failure, to a ResultCallback. doInBackground
 * decodes resource id params[0] with the application context, compresses it in memory, and writes
 * the bytes to a file named after the current time in milliseconds. onPostExecute forwards the
 * result on the main thread.
 */
package com.altator.mall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.altator.mall.act.CustomApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class ResourceSaveTask extends AsyncTask<Integer, Void, String> {
    ResultCallback callback;

    ResourceSaveTask(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Close errors are only printed, so they never replace the path or the null already chosen.
     */
    private void closeQuietly(BufferedOutputStream os) {
        try {
            if (os != null)
                os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected String saveResourceToFile(Integer... params) {
        Context ctx = CustomApplication.getInstance().getApplicationContext();
        Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), params[0]);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        File file = ExternalStorageUtils.getExternalFile(ctx, String.valueOf(System.currentTimeMillis()));
        BufferedOutputStream bos = null;

        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(byteArray);
            // The finally block closes the stream, and so flushes it, before the path reaches the
            // caller.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bos);
        }
        return null;
    }

    protected void onFileSaved(String result) {
        super.onPostExecute(result);
        if (callback != null)
            callback.onResult(result);
    }

    @Override
    protected String doInBackground(Integer... params) {
        return saveResourceToFile(params);
    }

    @Override
    protected void onPostExecute(String o) {
        onFileSaved(o);
    }
}
