/*
 * Downloads an image off the main thread and hands the decoded bitmap to a ResultCallback.
 * doInBackground fetches and decodes the first url, and onPostExecute forwards the result on the
 * main thread.
 */
package com.altator.mall.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.URL;

class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    private ResultCallback callback;

    public ImageDownloadTask(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Only params[0] is used. An IOException, or a stream that BitmapFactory cannot decode, yields
     * null, and that null still reaches the callback.
     */
    protected Bitmap loadBitmap(String... params) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(params[0]);
            bitmap = BitmapFactory.decodeStream(url.openStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    protected void onBitmapLoaded(Bitmap result) {
        super.onPostExecute(result);
        if (callback != null)
            callback.onResult(result);
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap o) {
        onBitmapLoaded(o);
    }
}
