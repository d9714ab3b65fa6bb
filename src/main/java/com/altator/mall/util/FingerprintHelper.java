/*
 * Wraps the platform fingerprint manager so a screen can start authentication, retry automatically
 * and be told the outcome through a weakly held FingerprintListener. authenticate starts a request
 * with a FingerprintCallback, which reports back through notifyError, notifyHelp, handleFailure
 * and notifySucceeded. After a failure the request is cancelled and restarted after 300 ms, until
 * the third failure triggers onLockout. The state field tracks a request: 2 while it runs, 1 once
 * it is cancelled, 0 after the system calls back.
 */
package com.altator.mall.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHelper {

    private FingerprintManager fingerprintManager;
    /**
     * Bound to the main looper, so retries run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable retryRunnable = new FingerprintRetryRunnable(this);

    private int failedAttempts = 0;
    /**
     * Held weakly so the helper does not keep the listener alive; each notify method checks get()
     * for null.
     */
    private WeakReference<FingerprintListener> listenerRef;
    private CancellationSignal cancelSignal;

    private FingerprintManager.AuthenticationCallback authCallback;

    private boolean hardwareAvailable = false;
    int state = 0;

    /**
     * hardwareAvailable is fixed here and is true only if the service exists and querying it does
     * not throw.
     */
    public FingerprintHelper(Context context) {
        this.fingerprintManager = getFingerprintManager(context);
        this.hardwareAvailable
                = (fingerprintManager != null && detectHardware());
    }

    /**
     * Returns null instead of throwing when the service lookup fails.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        FingerprintManager manager = null;
        try {
            manager = (FingerprintManager) context.getSystemService(Context
                    .FINGERPRINT_SERVICE);
        } catch (Throwable ignored) {}
        return manager;
    }

    /**
     * Lockout fires only when the count is exactly 3 and the listener is still reachable; in any
     * other case one retry is queued, after any pending one is removed. The first and second
     * failures each queue a retry, and the third calls onLockout and queues none. The count is not
     * reset in this class.
     */
    void handleFailure(int code) {
        failedAttempts++;
        cancelAuthentication();
        handler.removeCallbacks(retryRunnable);
        if (failedAttempts == 3 && listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onLockout();
        } else {
            handler.postDelayed(retryRunnable, 300L);
        }
    }

    void notifyError(int code, CharSequence message) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onError(code);
        }
    }

    void notifyHelp(int helpMessageId, String helpString) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onHelp(helpMessageId);
        }
    }

    /**
     * If the call with the given crypto object throws, it is tried once more without one.
     * onResult(true) means only that the request was accepted; a match arrives later through
     * onAuthenticated.
     */
    void authenticateWith(FingerprintManager.CryptoObject crypto) {
        initCallbacks();
        state = 2;
        try {
            fingerprintManager.authenticate(crypto, cancelSignal, 0, authCallback, null);
            notifyResult(true, "");
        } catch (Exception e) {
            try {
                fingerprintManager.authenticate(null, cancelSignal, 0, authCallback, null);
                notifyResult(true, "");
            } catch (Exception e0) {
                notifyResult(false, Log.getStackTraceString(e0));
            }
        }
    }

    void notifyResult(boolean isSuccess, String what) {
        if (isSuccess) {
            if (listenerRef.get() != null) {
                listenerRef.get().onResult(true);
            }
        } else {
            if (listenerRef.get() != null) {
                listenerRef.get().onResult(false);
            }
        }

    }

    final void notifySucceeded() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onAuthenticated();
        }
    }

    /**
     * A cancelled signal stays cancelled, so cancelAuthentication drops it and this creates a new
     * one for the next request; the callback is created once and kept.
     */
    private void initCallbacks() {
        if (cancelSignal == null)
            cancelSignal = new CancellationSignal();
        if (authCallback == null)
            authCallback = new FingerprintCallback(this);
    }

    public void authenticate() {
        authenticateWith(null);
    }

    public void setListener(FingerprintListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Does nothing when there is no signal or the state is already 1, so repeated calls cancel
     * only once per request.
     */
    public void cancelAuthentication() {
        if (cancelSignal != null) {
            if (state != 1) {
                state = 1;
                cancelSignal.cancel();
                cancelSignal = null;
            }
        }
    }

    public boolean isHardwareAvailable() {
        return hardwareAvailable;
    }

    // Only checks that the call does not throw; its result is not used.
    public boolean detectHardware() {
        try {
            fingerprintManager.isHardwareDetected();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Any exception counts as no enrolled fingerprints.
     */
    public boolean hasEnrolledFingerprints() {
        boolean hasFingerprints = false;
        try {
            hasFingerprints
                    = fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
        } catch (Exception ignored) {}
        return hasFingerprints;
    }

    /**
     * Cancels any running request and clears every reference; later calls that reach the handler
     * or the manager find them null.
     */
    public void release() {
        cancelAuthentication();
        handler = null;
        authCallback = null;
        listenerRef = null;
        cancelSignal = null;
        fingerprintManager = null;
    }
}
