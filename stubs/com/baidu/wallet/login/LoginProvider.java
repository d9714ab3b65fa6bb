// Stand-in for the Baidu wallet SDK's LoginProvider (com.baidu.wallet.login).
package com.baidu.wallet.login;

public interface LoginProvider {
    void doLogin(LoginResultListener listener);

    boolean hasLogin();

    int getAccountType();

    String getPassBduss();
}
