package com.altator.mall.act;

import com.altator.mall.R;
import com.altator.mall.util.DownloadGuard;
import com.altator.mall.util.ToastHelper;

/**
 * for MainAct
 */
class MainDownloadGuard implements DownloadGuard {

    final MainAct mainAct;

    MainDownloadGuard(MainAct mainAct) {
        this.mainAct = mainAct;
    }

    /**
     * Allows the download only when storage permission was granted. Otherwise a no-permission
     * toast is shown and false is returned.
     */
    @Override
    public boolean isAllowed() {
        if (!mainAct.storageGranted) {
            ToastHelper.show(mainAct, R.string.no_permission, true);
        }
        return mainAct.storageGranted;
    }
}
