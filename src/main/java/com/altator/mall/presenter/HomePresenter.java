package com.altator.mall.presenter;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;
import com.altator.mall.act.CustomApplication;
import com.altator.mall.api.UserApi;
import com.altator.mall.callback.UpdateCallback;
import com.altator.mall.dialog.LoadingDialog;
import com.altator.mall.model.Advertisement;
import com.altator.mall.model.HttpRes2;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.model.Version;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.PrefsHelper;
import com.altator.mall.util.RxSchedulers;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;
import java.util.Map;

/**
 * Runs the home screen's background work: storage permission, image saving, version check, user,
 * advertisement and device-token registration.
 */
public class HomePresenter extends BasePresenter<UpdateCallback, RxAppCompatActivity>{

    public HomePresenter(UpdateCallback view, RxAppCompatActivity host) {
        super(view, host);
    }

    /**
     * The granted flag goes to view.onForceUpdateChanged through StoragePermissionSubscriber.
     */
    public void requestStoragePermission() {

        RxPermissions.a(CustomApplication.getInstance().getApplicationContext())
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .a(host.p())
                .b(new StoragePermissionSubscriber(this));
    }

    /**
     * A refused permission reaches SaveImagesSubscriber as a null list, which still dismisses
     * waitingDialog and shows the failure toast.
     */
    public void saveImages(ReadableArray images, LoadingDialog waitingDialog) {

        final Context context = CustomApplication.getInstance().getApplicationContext();

        RxPermissions.a(context)
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .a(new PermissionResultLogger(this, context))
                .a(rx.f.a_2.b())
                .d(new LoadImagesFunc(this, images, context) )
                .a(host.bindUntilEvent(ActivityEvent.DESTROY))
                .a(RxSchedulers.<List<Bitmap>>applySchedulers())
                .b(new SaveImagesSubscriber(this, context, waitingDialog));

    }

    /**
     * Downloads the image at adUrl; ImageSaveSubscriber toasts success or failure.
     */
    public void saveAdImage(String adUrl) {

        final Context context = CustomApplication.getInstance().getApplicationContext();

        RxPermissions.a(context)
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .a(new PermissionDeniedToast(this, context))
                .d(new DownloadAdBitmapFunc(this, adUrl))
                .a(host.bindUntilEvent(ActivityEvent.DESTROY))
                .a(RxSchedulers.<Bitmap>applySchedulers())
                .b(new ImageSaveSubscriber(this, context));
    }


    /**
     * The params carry deviceType and appVersion; HasUpdateFunc treats a version with a null url
     * as no update.
     */
    public void checkVersion() {
        MapObservables.emptyMap()
                .a(new DeviceParamsFiller(this))
                .b(new AppVersionCheckFunc(this))
                .c(new VersionRequestFunc(this))
                .b(new HasUpdateFunc(this))
                .a(host.bindUntilEvent(ActivityEvent.DESTROY))
                .a(RxSchedulers.<HttpResult<Version>>applySchedulers())
                .b(new VersionSubscriber(this));
    }

    /**
     * base64Content is decoded as base64 by DownloadBitmapFunc; SaveBitmapSubscriber reports the
     * result.
     */
    public void saveImageUrl(String base64Content) {

        final Context context = CustomApplication.getInstance().getApplicationContext();

        RxPermissions.a(context)
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .a(new CheckPermissionAction(this, context))
                .d(new DownloadBitmapFunc(this, base64Content))
                .a(host.bindUntilEvent(ActivityEvent.DESTROY))
                .a(RxSchedulers.<Bitmap>applySchedulers())
                .b(new SaveBitmapSubscriber(this, context));
    }

    /**
     * UserSaveAction stores the user in UserSession only when ret is 1; UserSubscriber itself does
     * nothing.
     */
    public void loadUser() {

        ApiClientCache.create(UserApi.class).getUserInfo()
                .a(new UserSaveAction(this))
                .a(host.bindUntilEvent(ActivityEvent.DESTROY))
                .a(RxSchedulers.<HttpResult<User>>applySchedulers())
                .b(new UserSubscriber(this));

    }

    /**
     * AdSaveAction keeps switchOn and adImage in prefs when ret is 1.
     */
    public void loadAdvertisement() {
        MapObservables.emptyMap()
                .a(new AdParamsFiller(this))
                .c(new AdRequestFunc(this))
                .a(new AdSaveAction(this))
                .a(host.bindUntilEvent(ActivityEvent.DESTROY))
                .a(RxSchedulers.<HttpResult<Advertisement>>applySchedulers())
                .b(new AdvertisementSubscriber(this));
    }

    /**
     * Sends the device token to the server once per distinct value; a null token sends nothing.
     */
    public void registerDeviceToken() {
        final String token = CustomApplication.getInstance().getDeviceToken();
        if (token != null) {
            final Context context = CustomApplication.getInstance().getApplicationContext();


            // A missing token key or a different stored value leads to a new registration.
            Map<String, Object> deviceMap = PrefsHelper.loadPrefs(context, "device_token_info");

            // this token has already been registered
            if (deviceMap.containsKey("token") && TextUtils.equals(token, deviceMap.get("token").toString())) {
                return;
            }

            MapObservables.emptyMap()
                    .a(new TokenParamsFiller(this, token))
                    .c(new ServiceCallMapper(this))
                    .a(new DeviceTokenSaver(this, token, context))
                    .a(RxSchedulers.<HttpRes2>applySchedulers())
                    .a(host.p())
                    .b(new ResponseSubscriber(this));
        }
    }

 }
