// Stand-in for the Baidu wallet SDK's LoginResultListener (com.baidu.wallet.login).
package com.baidu.wallet.login;

public interface LoginResultListener {
    void onLoginSuccess(int loginChannel, String tokenValue);

    void onLoginFailed(int error, String msg);
}
