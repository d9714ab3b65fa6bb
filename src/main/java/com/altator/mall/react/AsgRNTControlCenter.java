/*
 * React Native native module registered under the name returned by getName, whose @ReactMethod
 * methods are called from JavaScript. It covers sharing, saving images, payment, withdrawal,
 * opening screens, SMS and the online-service page. Most methods take the current Activity and
 * either start an Intent or hand the work to a helper or to MainAct's presenter. The static
 * reactContext is set by the constructor and is read by the static methods and by shareDone, which
 * sends share results back to JavaScript. Several methods cast the current activity to MainAct or
 * RxAppCompatActivity, so they require the foreground activity to be of that type.
 */
package com.altator.mall.react;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.altator.mall.R;
import com.altator.mall.act.MainAct;
import com.altator.mall.act.react.BaseReactAct;
import com.altator.mall.act.react.StatisticsChartAct;
import com.altator.mall.act.setting.SettingsAct;
import com.altator.mall.dialog.LoadingDialog;
import com.altator.mall.react.module.PayHelper;
import com.altator.mall.react.module.ShareEventEmitter;
import com.altator.mall.react.module.ShareHelper;
import com.altator.mall.react.module.WithdrawHelper;
import com.altator.mall.util.Logger;
import com.altator.mall.util.RxSchedulers;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.util.WeChatImageShare;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class AsgRNTControlCenter extends ReactContextBaseJavaModule {
    /**
     * Static, so each new module instance overwrites it and the last one constructed wins. It
     * stays null until the first constructor runs.
     */
    public static ReactContext reactContext;

    public AsgRNTControlCenter(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this exact string, so renaming it breaks every JS
        // caller.
        return "AsgRNTControlCenter";
    }

    /**
     * 分享成功
     */
    public static void shareDone(String type) {
        // The type string becomes the event name. The payload's shareType is whatever ShareHelper
        // stored on the last startShare call.
        ShareEventEmitter.emitShareEvent(reactContext, type);
    }

    @ReactMethod
    public static void shareImageToWeChatByBase64String(String imageStr) {
        Logger.log(" ---> "+ imageStr);
        Logger.log(" ---> 111");
        // Null means the text was not Base64, decoded to nothing, or was not an image. In each
        // case the user sees a toast and nothing is shared.
        Bitmap bitmap = stringtoBitmap(imageStr);
        if (bitmap == null) {
            ToastHelper.show(AsgRNTControlCenter.reactContext, R.string.invalid_url_to_share, true);
            return;
        }
        WeChatImageShare.shareImage(null, bitmap);

    }

    @ReactMethod
    public static void saveQRImageToLibraryByBase64String(String imageStr) {
        Logger.log(" ---> "+ imageStr);
        // Requires MainAct to be the current activity. The Base64 string goes to the presenter
        // unchanged.
        MainAct mainAct = (MainAct) reactContext.getCurrentActivity();
        mainAct.getPresenter().saveImageUrl(imageStr);
    }

    /**
     * Decodes Base64 into a Bitmap. Returns null when the text is not Base64, or the bytes are
     * empty or are not an image.
     */
    public static Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        byte[] bitmapArray;
        try {
            // NO_WRAP is the flag used for decoding. Malformed input makes decode throw
            // IllegalArgumentException, which is turned into a null result.
            bitmapArray = Base64.decode(string, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // An empty string decodes to zero bytes, so image decoding is skipped and null is
        // returned. BitmapFactory.decodeStream also returns null for bytes it cannot read as an
        // image.
        if (bitmapArray != null && bitmapArray.length > 0) {
            InputStream input = new ByteArrayInputStream(bitmapArray);
            bitmap = BitmapFactory.decodeStream(input);
        }
        return bitmap;
    }

    @ReactMethod
    public static void downLoadQRCodeImageByUrl(String url) {
        MainAct mainAct = (MainAct) reactContext.getCurrentActivity();
        // Requires MainAct to be the current activity; the presenter's saveAdImage gets the URL as
        // it is.
        mainAct.getPresenter().saveAdImage(url);
    }

    @ReactMethod
    public void invokeWithdraw(Callback successCallback,
                               Callback failCallback) {
        Activity activity = this.getCurrentActivity();
        // The activity may be null here; checkWithdraw then invokes failCallback straight away.
        WithdrawHelper.checkWithdraw(activity, successCallback, failCallback);
    }

    /**
     * 支付
     */
    @ReactMethod
    public static void invokePay(int channel, String infos,
                                 Callback successCallback,
                                 Callback cancelCallback) {
        Activity activity = reactContext.getCurrentActivity();
        // Per PayHelper, channel 1 is WeChat and 2 is Alipay. Any other value starts nothing and
        // calls neither callback.
        PayHelper.pay(activity, channel, infos, successCallback, cancelCallback);
    }

    /**
     * 关闭loading
     */
    @ReactMethod
    public void closeLoadingDialog() {
        // The dialog is a static owned by BaseReactAct. The null check makes this call harmless
        // when no dialog was ever created.
        if (BaseReactAct.loadingDialog != null) {
            Logger.log(" ---> close");
            BaseReactAct.loadingDialog.dismiss();
        }
    }

    @ReactMethod
    public void openSettingPage(Callback successCallback,
                                Callback failCallback) {
        // With no activity the method returns silently, without calling either callback.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SettingsAct.class);
        // The settings result comes back to this activity's onActivityResult with request code
        // 1000.
        activity.startActivityForResult(intent, 1000);
        // Android applies the custom transition only when it is called right after the activity is
        // started.
        activity.overridePendingTransition(R.anim.start_act1, R.anim.start_act2);
    }

    /**
     * share util
     */
    @ReactMethod
    public void share(String shareInfo, String shareType) {
        // ShareHelper handles a null activity or null share info by logging and returning.
        ShareHelper.startShare(getCurrentActivity(), shareInfo, shareType);
    }

    //发送短信
    @ReactMethod
    public void sendMessage(final String mobiles) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Binding until DESTROY drops the permission result if the activity is destroyed before it
        // arrives.
        final RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
        // The Boolean this stream emits reaches SmsPermissionCallback, which opens the SMS
        // composer only when it is true.
        RxPermissions.a(activity)
        		.b(new String[]{Manifest.permission.SEND_SMS})
                .compose(RxSchedulers.applySchedulers())
                .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SmsPermissionCallback(this, mobiles, activity));
    }

    //统计
    @ReactMethod
    public void invokeChart(int shopId, int type) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, StatisticsChartAct.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_act1, R.anim.start_act2);
    }

    @ReactMethod
    public void downLoadImageByUrlArray(ReadableArray urls){//通过URL地址数组，保存图片到本地
           Logger.log(" ---> downLoadImageByUrlArray" + urls);
        // A null or empty array shows a toast and returns before any dialog is created.
        if (urls == null || urls.size() == 0) {
            ToastHelper.show(reactContext, R.string.invalid_share_content, true);
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            ToastHelper.show(reactContext, R.string.invalid_share_content, true);
            return;
        }
        // The dialog is passed on to saveImages. This class never dismisses it and replaces it
        // on each call.
        mLoadingDialog = new LoadingDialog(activity, R.style.LoadingDialog);
        mLoadingDialog.show();

        // This reads the static context's activity, not the local activity, and requires it to be
        // MainAct.
        MainAct mainAct = (MainAct) reactContext.getCurrentActivity();
        mainAct.getPresenter().saveImages(urls, mLoadingDialog);
    }

    @ReactMethod
    public void invokeOnlineService(final String url) {
        // A null or empty url returns silently, before any permission request.
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity != null) {
            final RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
            RxPermissions.a(activity)
                    .b(new String[]{Manifest.permission.CAMERA})
                    .compose(rxActivity.bindToLifecycle())
                    .subscribe(new CameraPermissionCallback(this, activity, url));
        }
    }
    /**
     * Holds the most recent dialog created by downLoadImageByUrlArray.
     */
    private LoadingDialog mLoadingDialog;
}
