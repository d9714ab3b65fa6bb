// Stand-in for the Baidu wallet SDK's LoginSyncHelper (com.baidu.wallet.core.utils): the listeners
// told when the login changes (no change ever comes here).
package com.baidu.wallet.core.utils;

import java.util.ArrayList;
import java.util.List;

public class LoginSyncHelper {
    static final List<LoginSyncListener> listeners = new ArrayList<>();

    public static synchronized void register(LoginSyncListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
