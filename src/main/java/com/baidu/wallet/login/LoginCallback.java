/*
 * Links a LoginManager to LoginSyncHelper; setLoginProvider registers one on each call.
 */
package com.baidu.wallet.login;

import com.baidu.wallet.core.utils.LoginSyncListener;

class LoginCallback implements LoginSyncListener {
    final LoginManager manager;

    LoginCallback(LoginManager root) {
        this.manager = root;
    }
}
