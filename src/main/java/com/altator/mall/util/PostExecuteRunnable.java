/*
 * Handles the download result on the owner's handler: status 1 installs the package, showing the
 * update dialog first when updateType is 1, and status 0 shows a failure toast. The progress
 * dialog is cancelled in both cases.
 */
package com.altator.mall.util;

import com.altator.mall.R;

class PostExecuteRunnable implements Runnable {
    final DownloadTask owner;
    final Integer status;

    PostExecuteRunnable(DownloadTask owner, Integer status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public void run() {
        if (status == 1) {
            if (owner.owner.updateType == 1)
                owner.owner.updateDialog.show();
            owner.owner.installApk();
        } else if (status == 0) {
            ToastHelper.show(owner.owner.context, R.string.download_failed, true);
        }
        owner.owner.progressDialog.cancel();
    }
}
