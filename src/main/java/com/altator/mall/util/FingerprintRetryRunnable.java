/*
 * Restarts fingerprint authentication without a crypto object when its owner's handler runs it
 * after a failure.
 */
package com.altator.mall.util;

class FingerprintRetryRunnable implements Runnable {
    final FingerprintHelper owner;

    FingerprintRetryRunnable(FingerprintHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.authenticateWith(null);
    }
}
