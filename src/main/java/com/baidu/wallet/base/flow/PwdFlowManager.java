/*
 * Lazily created singleton that launches the password-check, password-set and forgot-password
 * screens, holding one pending ResultCallback per flow. Start methods cache a request in
 * RequestCache and launch the activity with NEW_TASK. Each notify method calls its stored callback
 * and clears it, so a repeated notify is ignored. Static helpers build upper-cased nested MD5
 * digests, and three of them pass the digest to SafePay.encrypt.
 */
package com.baidu.wallet.base.flow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pay.SafePay;
import com.baidu.paysdk.cache.PayDataCache;
import com.baidu.paysdk.datamodel.BindFastRequest;
import com.baidu.paysdk.datamodel.PwdRequest;
import com.baidu.paysdk.flow.PayCompleteListener;
import com.baidu.paysdk.ui.BindCardNoActivity;
import com.baidu.paysdk.ui.PwdCheckActivity;
import com.baidu.paysdk.ui.PwdSetAndConfirmActivity;
import com.baidu.paysdk.ui.SelectBindCardActivity;
import com.baidu.wallet.base.stat.StatHelper;
import com.baidu.wallet.core.beans.BaseRequest;
import com.baidu.wallet.core.beans.RequestCache;
import com.baidu.wallet.core.utils.ActivityHelper;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.Md5Utils;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class PwdFlowManager {
    private static PwdFlowManager instance;
    /**
     * Overwritten by each startPwdCheck, so an earlier unanswered callback is dropped without
     * being called.
     */
    private ResultCallback pwdCallback;
    private ResultCallback pwdSetCallback;
    private ResultCallback bindFastCallback;
    private ResultCallback bindCallback;
    private PayCompleteListener payController;

    public static PwdFlowManager getInstance() {
        if (instance == null) {
            instance = new PwdFlowManager();
        }
        return instance;
    }

    private PwdFlowManager() {
    }

    /**
     * The cached PwdRequest carries requestType 1 and checkFrom 2. ActivityHelper is notified only
     * after startActivity returns.
     */
    public void startPwdCheck(Context context, ResultCallback callback) {
        this.pwdCallback = callback;
        PwdRequest request = new PwdRequest();
        request.requestType = 1;
        request.checkFrom = 2;
        RequestCache.getInstance().put(request.getRequestKey(), request);
        Intent intent = new Intent(context, PwdCheckActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityHelper.onActivityStarted(context);
    }

    public void notifyPwdSuccess(String result) {
        if (this.pwdCallback != null) {
            this.pwdCallback.onSuccess(result);
            this.pwdCallback = null;
        }
    }

    public void notifyPwdFailure(int code, String msg) {
        if (this.pwdCallback != null) {
            this.pwdCallback.onFail(code, msg);
            this.pwdCallback = null;
        }
    }

    /**
     * A null callback keeps whatever pwdSetCallback was already stored.
     */
    public void startPwdSet(Context context, boolean validPwd, ResultCallback callback) {
        if (callback != null) {
            this.pwdSetCallback = callback;
        }
        PwdRequest request;
        BaseRequest cached = RequestCache.getInstance().get("key_pwd_request");
        // With validPwd true, a cached PwdRequest under "key_pwd_request" is reused as is.
        // Otherwise a new request with requestType 0 is cached.
        if (validPwd && cached != null && cached instanceof PwdRequest) {
            request = (PwdRequest) cached;
        } else {
            request = new PwdRequest();
            request.requestType = 0;
        }
        RequestCache.getInstance().put(request.getRequestKey(), request);
        Intent intent = new Intent(context, PwdSetAndConfirmActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void notifyPwdSetSuccess(String result) {
        if (this.pwdSetCallback != null) {
            this.pwdSetCallback.onSuccess(result);
            this.pwdSetCallback = null;
        }
    }

    public void notifyPwdSetFailure(int code, String msg) {
        if (this.pwdSetCallback != null) {
            this.pwdSetCallback.onFail(code, msg);
            this.pwdSetCallback = null;
        }
    }

    /**
     * The stat event is logged even when callback is null, in which case nothing else happens. A
     * null context fails the callback at once with -1 and "".
     */
    public void startForgetPwd(Context context, ResultCallback callback) {
        StatHelper.onEvent(context, "forgetPWD", "");
        if (callback != null) {
            if (context == null) {
                callback.onFail(-1, "");
            } else {
                this.bindFastCallback = callback;
                BindFastRequest request = new BindFastRequest();
                request.bindType = 3;
                RequestCache.getInstance().put(request.getCacheKey(), request);
                // With saved cards the card list opens; without any, card-number entry opens. Both
                // use bindType 3.
                Intent intent = (PayDataCache.getInstance().hasBindCards()) ? new Intent(context, SelectBindCardActivity.class) : new Intent(context, BindCardNoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public void notifyBindFastSuccess(String result) {
        if (this.bindFastCallback != null) {
            this.bindFastCallback.onSuccess(result);
        }
        // Cleared even when no callback was stored.
        this.bindFastCallback = null;
    }

    public void releasePayController(String reason) {
        if (this.payController != null) {
            this.payController.onComplete();
            this.payController = null;
        }
    }

    /**
     * Takes the MD5 of text, upper-cases it, hashes that again and upper-cases the result; a null
     * digest passes through unchanged.
     */
    public static String doubleHash(String text) {
        return md5Upper(md5Upper(text));
    }

    /**
     * Two MD5 passes like doubleHash, but without upper-casing, before encryption.
     */
    public static String encryptMd5(String content) {
        String hashed = Md5Utils.md5(Md5Utils.md5(content));
        return SafePay.getInstance().encrypt(hashed);
    }

    /**
     * Hashes pwd with UCS-2 MD5, then raw MD5, appends the token and runs raw MD5 once more,
     * upper-casing each result, then encrypts. Because the token joins only after two hashes, the
     * same pwd with a different token gives a different output.
     */
    public static String encryptPayPwd(String pwd, String token) {
        String pcPwd = hashPwd(pwd, true);
        String result = hashPwd(pcPwd, false) + token;
        result = hashPwd(result, false);
        return SafePay.getInstance().encrypt(result);
    }

    public static String randomToken() {
        // 64 random bits written in decimal, from 0 to 2^64−1, so the length varies and there is
        // no zero padding.
        return new BigInteger(64, new SecureRandom()).toString();
    }

    public static String encryptWithSalt(String content, String salt) {
        // Three upper-cased MD5 passes, then the salt is appended and a fourth pass runs before
        // encryption.
        String hashed = md5Upper(md5Upper(md5Upper(content)) + salt);
        return SafePay.getInstance().encrypt(hashed);
    }

    @SuppressLint({"DefaultLocale"})
    private static String hashPwd(String pwd, boolean ucs2) {
        LogUtil.debug("handlePcPwd. MD5UCS2.");
        String result;
        if (ucs2) {
            result = Md5Utils.md5Ucs2(pwd);
        } else {
            result = Md5Utils.md5Raw(pwd);
        }
        return result != null ? result.toUpperCase() : result;
    }

    @SuppressLint({"DefaultLocale"})
    private static String md5Upper(String s) {
        String md5 = Md5Utils.md5(s);
        return md5 != null ? md5.toUpperCase() : md5;
    }

    /**
     * Calls bindCallback once and then clears it, matching the other notify methods.
     */
    public void notifyBindSuccess(String result) {
        if (this.bindCallback != null) {
            this.bindCallback.onSuccess(result);
            this.bindCallback = null;
        }
    }

    public void notifyBindFailure(int code, String msg) {
        if (this.bindCallback != null) {
            this.bindCallback.onFail(code, msg);
            this.bindCallback = null;
        }
    }
}
