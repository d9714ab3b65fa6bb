/*
 * Starts one new background task per call, since each AsyncTask instance can execute only once.
 */
package com.altator.mall.util;

public class TaskLauncher {

    public static void downloadImage(String url, ResultCallback callback) {
        new ImageDownloadTask(callback).execute(url);
    }

    public static void saveResourceToFile(int id, ResultCallback callback) {
        new ResourceSaveTask(callback).execute(id);
    }
}
