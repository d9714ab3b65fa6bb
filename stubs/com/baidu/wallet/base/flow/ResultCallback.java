// Stand-in for the Baidu wallet SDK's ResultCallback (com.baidu.wallet.base.flow).
package com.baidu.wallet.base.flow;

public interface ResultCallback {
    void onSuccess(String result);

    void onFail(int code, String msg);
}
