// Stand-in for the Baidu wallet SDK's OrderCallback (com.baidu.wallet.base.flow).
package com.baidu.wallet.base.flow;

public interface OrderCallback {
    void onOrderDone();
}
