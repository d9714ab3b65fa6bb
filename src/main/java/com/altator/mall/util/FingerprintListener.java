/*
 * Callbacks a screen implements to receive fingerprint help, lockout, success, error and start
 * results.
 */
package com.altator.mall.util;

public interface FingerprintListener {

    void onHelp(int helpMessageId);

    void onLockout();

    void onAuthenticated();

    void onError(int errMsgId);

    void onResult(boolean isOK);
}
