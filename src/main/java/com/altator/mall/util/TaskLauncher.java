package com.altator.mall.util;

public class TaskLauncher {

    public static void startStringTask(String url, ResultCallback callback) {
        new ImageDownloadTask(callback).execute(url);
    }

    public static void startIntTask(int id, ResultCallback callback) {
        new ResourceSaveTask(callback).execute(id);
    }
}
