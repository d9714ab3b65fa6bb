package com.altator.mall.act;

import com.altator.mall.R;
import com.altator.mall.util.DownloadGuard;
import com.altator.mall.util.ToastHelper;

/**
 * for MainAct
 */
class MainLoginGuard implements DownloadGuard {

    final MainAct mainAct;

    MainLoginGuard(MainAct mainAct) {
        this.mainAct = mainAct;
    }

    /**
     * Allows the action only when logged in. Otherwise a no-permission toast is shown and false is
     * returned.
     */
    @Override
    public boolean isAllowed() {
        if (!mainAct.loggedIn) {
            ToastHelper.show(mainAct, R.string.no_permission, true);
        }
        return mainAct.loggedIn;
    }
}
