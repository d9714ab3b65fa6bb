// Stand-in for the Baidu wallet SDK's WalletLoginProvider (com.baidu.paysdk.login). The session is
// the one in SessionStore; no account service is reached here, so a login asked for fails.
package com.baidu.paysdk.login;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.wallet.login.LoginProvider;
import com.baidu.wallet.login.LoginResultListener;
import com.baidu.wallet.login.SessionStore;

public class WalletLoginProvider implements LoginProvider {
    public static final int ERROR_NO_LOGIN_SERVICE = 5;

    public WalletLoginProvider(Context context) {
    }

    @Override
    public void doLogin(LoginResultListener listener) {
        listener.onLoginFailed(ERROR_NO_LOGIN_SERVICE, "no login service");
    }

    @Override
    public boolean hasLogin() {
        return !TextUtils.isEmpty(SessionStore.getInstance().bduss);
    }

    @Override
    public int getAccountType() {
        return SessionStore.getInstance().accountType;
    }

    @Override
    public String getPassBduss() {
        return SessionStore.getInstance().bduss;
    }
}
