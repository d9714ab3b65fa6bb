/*
 * Forwards fingerprint authentication callbacks to a FingerprintHelper, setting its state to 0
 * first in each one. Failures and help messages also count toward the helper's retry and lockout
 * logic, while errors and success do not.
 */
package com.altator.mall.util;

import android.hardware.fingerprint.FingerprintManager;

class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    final FingerprintHelper owner;

    FingerprintCallback(FingerprintHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        owner.state = 0;
        owner.notifyError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        // A rejected finger is reported as help code 0 with an empty message.
        owner.state = 0;
        owner.notifyHelp(0, "");
        owner.handleFailure(0);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        owner.state = 0;
        owner.notifyHelp(helpMsgId, helpString.toString());
        owner.handleFailure(helpMsgId);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        owner.state = 0;
        owner.notifySucceeded();
    }
}
