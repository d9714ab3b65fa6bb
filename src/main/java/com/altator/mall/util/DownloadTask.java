/*
 * Downloads the file at the owner's URL on a background thread into external storage, reporting
 * progress to the owner's progress bar and label. The owning UpdateManager supplies url, context,
 * handler and the progress widgets, and receives apkFile and progressDialog from this task.
 * onPreExecute creates the dialog, doInBackground writes the file and returns 1 or 0, and
 * onPostExecute hands that status to PostExecuteRunnable after a short delay.
 */
package com.altator.mall.util;

import android.os.AsyncTask;

import com.altator.mall.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask extends AsyncTask<String, Integer, Integer> {

    final UpdateManager owner;

    private int totalLength;
    private StringBuffer progressText = new StringBuffer();

    DownloadTask(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    protected Integer doInBackground(String... params) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            URL url = new URL(owner.url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            inputStream = urlConnection.getInputStream();

            owner.apkFile = ExternalStorageUtils.getExternalFile(owner.context, "zmMall");
            if (owner.apkFile == null)
                return 0;
            outputStream = new FileOutputStream(owner.apkFile);

            // getContentLength returns -1 when the server sends no length; the download still
            // runs, and only the percentages are skipped.
            totalLength = urlConnection.getContentLength();
            byte[] buffer = new byte[1024 * 1024];
            int progress = 0;
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
                progress += count;
                // Publishes the running byte total, not the chunk size.
                publishProgress(progress);
            }
            // Status 1 means the whole stream was written; a null file and every caught exception
            // end in 0.
            return 1;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);

        // Delays the result handling by 200 ms on the owner's handler.
        owner.handler.postDelayed(new PostExecuteRunnable(this, status), 200);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // An unknown length (-1) gives no percentage.
        if (totalLength <= 0)
            return;

        // Multiplying as float keeps bytes times 100 from overflowing int: 5,242,880 of 10,485,760
        // bytes gives 50.
        int progress = (int) ((values[0] * 100.0f) / totalLength);
        owner.progressBar.setProgress(progress);
        // The buffer is cleared and refilled so one StringBuffer serves every update.
        progressText.setLength(0);
        progressText.append(progress).append("%");
        owner.progressText.setText(progressText.toString());
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.progressDialog = new DownloadProgressDialog(owner, owner.context, R.style.message_dialog_theme);
        owner.progressDialog.setCanceledOnTouchOutside(false);
    }
}
