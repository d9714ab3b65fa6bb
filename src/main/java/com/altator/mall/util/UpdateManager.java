/*
 * Drives an app update. showUpdateDialog stores the Version's url and type and shows a reused
 * ChoiceDialog. The secondary button starts a DownloadTask when a url is present and the
 * DownloadGuard allows it, and installApk opens the downloaded apkFile with the package installer.
 * Package-private fields are shared within this package; DownloadProgressDialog fills progressBar
 * and progressText.
 */
package com.altator.mall.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.dialog.ChoiceDialog;
import com.altator.mall.dialog.ChoiceListener;
import com.altator.mall.model.Version;
import com.altator.mall.widget.CircleProgress;

import java.io.File;

public class UpdateManager implements ChoiceListener {

    DownloadProgressDialog progressDialog;
    Context context;
    private DownloadGuard callback;

    /*package*/
    Handler handler;
    /*package*/
    CircleProgress progressBar;
    /*package*/
    TextView progressText;
    /*package*/
    int updateType;
    /*package*/
    String url;
    /*package*/
    File apkFile;

    ChoiceDialog updateDialog;

    public UpdateManager(Context context) {
        this.context = context;
        // Bound to the constructing thread's looper, so the manager must be built on a thread that
        // has one.
        handler = new Handler();
    }

    /**
     * apkFile must be set before this runs.
     */
    final void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) { // android 7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From API 24 a content Uri comes from FileProvider with authority packageName +
            // ".provider", so package a.b uses a.b.provider.
            String authority = context.getPackageName() + ".provider";
            uri = FileProvider.getUriForFile(context, authority, apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        Logger.log("install app uri : " + uri);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onPrimaryClick() {
    }

    @Override
    public void onSecondaryClick() {
        // setCallback must have been called before this; a null or empty url does nothing.
        if (url != null && !TextUtils.equals(url, "") && callback.isAllowed()) {
            DownloadTask task = new DownloadTask(this);
            task.execute("");
        }
    }

    public void setCallback(DownloadGuard callback) {
        this.callback = callback;
    }

    public void showUpdateDialog(Version version) {
        url = version.url;
        updateType = version.type;

        // Created once; later calls reuse the dialog and only update its message and buttons.
        if (updateDialog == null) {
            updateDialog = new ChoiceDialog(context, R.style.common_dialog);
            updateDialog.setCanceledOnTouchOutside(true);
            updateDialog.setChoiceListener(this);
        }
        updateDialog.setMessage(version.desc);
        // 类型 0 显示两个按钮，其余只显示一个
        if (updateType == 0) {
            updateDialog.setSecondButtonText(R.string.now_update);
            updateDialog.setFirstButtonText(R.string.cancel_update);
        } else {
            updateDialog.setSingleMode();
        }
        updateDialog.show();
    }
}
