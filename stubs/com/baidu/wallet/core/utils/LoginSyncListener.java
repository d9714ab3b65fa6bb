// Stand-in for the Baidu wallet SDK's LoginSyncListener (com.baidu.wallet.core.utils).
package com.baidu.wallet.core.utils;

public interface LoginSyncListener {
}
