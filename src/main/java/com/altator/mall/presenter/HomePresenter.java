/*
 * Drives the home screen's background work as RxJava chains: storage permission, saving remote or
 * encoded images, app update checks, refreshing the user, loading the advertisement and
 * registering the device token. Each public method builds one chain from small package-private
 * steps (parameter fillers, request and map functions, side actions) and ends in a subscriber that
 * calls the UpdateCallback view or shows toasts. Chains are bound to the RxAppCompatActivity
 * host's lifecycle, so callers need not unsubscribe.
 */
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
import com.altator.mall.model.ErrorCodeResult;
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

public class HomePresenter extends BasePresenter<UpdateCallback, RxAppCompatActivity>{

    public HomePresenter(UpdateCallback view, RxAppCompatActivity host) {
        super(view, host);
    }

    /**
     * The granted flag goes to view.onStoragePermissionResult through StoragePermissionSubscriber.
     */
    public void requestStoragePermission() {

        // bindToLifecycle ends the subscription at the lifecycle event matching the one when it
        // was bound, unlike the DESTROY binding used by the other chains.
        RxPermissions.a(CustomApplication.getInstance().getApplicationContext())
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(host.bindToLifecycle())
                .subscribe(new StoragePermissionSubscriber(this));
    }

    /**
     * Asks for write-storage permission, then on a new thread loads every string in images into
     * bitmaps; observeOn must come before the map because LoadImagesFunc blocks on each Glide
     * load. A denied permission or any failed image yields a null list, which SaveImagesSubscriber
     * turns into a failure toast; it dismisses waitingDialog on both outcomes.
     */
    public void saveImages(ReadableArray images, LoadingDialog waitingDialog) {

        final Context context = CustomApplication.getInstance().getApplicationContext();

        RxPermissions.a(context)
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(new PermissionResultLogger(this, context))
                .observeOn(rx.schedulers.Schedulers.newThread())
                .map(new LoadImagesFunc(this, images, context) )
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<List<Bitmap>>applySchedulers())
                .subscribe(new SaveImagesSubscriber(this, context, waitingDialog));

    }

    /**
     * Same shape as saveImages for a single URL: PermissionDeniedToast toasts on a denial, the
     * download runs on a new thread, and ImageSaveSubscriber reports success when the bitmap is
     * non-null.
     */
    public void saveAdImage(String adUrl) {

        final Context context = CustomApplication.getInstance().getApplicationContext();

        RxPermissions.a(context)
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(new PermissionDeniedToast(this, context))
                .observeOn(rx.schedulers.Schedulers.newThread())
                .map(new DownloadAdBitmapFunc(this, adUrl))
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<Bitmap>applySchedulers())
                .subscribe(new ImageSaveSubscriber(this, context));
    }


    /**
     * Builds the map with device type and version name, drops it if the version name is empty,
     * calls getAppUpdateList and keeps only responses whose data.url is set. With no URL the chain
     * emits nothing and view.onVersionLoaded is not called.
     */
    public void checkVersion() {
        MapObservables.emptyMap()
                .doOnNext(new DeviceParamsFiller(this))
                .filter(new AppVersionCheckFunc(this))
                .flatMap(new VersionRequestFunc(this))
                .filter(new HasUpdateFunc(this))
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult<Version>>applySchedulers())
                .subscribe(new VersionSubscriber(this));
    }

    /**
     * base64Content is decoded as base64 by DecodeBitmapFunc; SaveBitmapSubscriber reports the
     * result.
     */
    public void saveImageUrl(String base64Content) {

        final Context context = CustomApplication.getInstance().getApplicationContext();

        RxPermissions.a(context)
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(new CheckPermissionAction(this, context))
                .map(new DecodeBitmapFunc(this, base64Content))
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<Bitmap>applySchedulers())
                .subscribe(new SaveBitmapSubscriber(this, context));
    }

    /**
     * Fetches the user info; UserSaveAction hands it to UserSession on ret == 1 before
     * UserSubscriber receives it.
     */
    public void loadUser() {

        ApiClientCache.create(UserApi.class).getUserInfo()
                .doOnNext(new UserSaveAction(this))
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult<User>>applySchedulers())
                .subscribe(new UserSubscriber(this));

    }

    /**
     * Sends actType ZmallHomeLoadAd to findActivityPackage and, on success, caches switchOn and
     * adImage in the advertisement_info preferences.
     */
    public void loadAdvertisement() {
        MapObservables.emptyMap()
                .doOnNext(new AdParamsFiller(this))
                .flatMap(new AdRequestFunc(this))
                .doOnNext(new AdSaveAction(this))
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult<Advertisement>>applySchedulers())
                .subscribe(new AdvertisementSubscriber(this));
    }

    /**
     * Sends the application's device token unless it is null or equals the stored token entry.
     * Example: stored x and current x returns early; current y builds a map with token y and
     * deviceType 1 and passes it to ServiceCallMapper.
     */
    public void registerDeviceToken() {
        final String token = CustomApplication.getInstance().getDeviceToken();
        if (token != null) {
            final Context context = CustomApplication.getInstance().getApplicationContext();


            // containsKey is checked before get so a missing entry never reaches toString.
            Map<String, Object> deviceMap = PrefsHelper.loadPrefs(context, "device_token_info");

            // this token has already been registered
            if (deviceMap.containsKey("token") && TextUtils.equals(token, deviceMap.get("token").toString())) {
                return;
            }

            MapObservables.emptyMap()
                    .doOnNext(new TokenParamsFiller(this, token))
                    .flatMap(new ServiceCallMapper(this))
                    .doOnNext(new DeviceTokenSaver(this, token, context))
                    .compose(RxSchedulers.<ErrorCodeResult>applySchedulers())
                    .compose(host.bindToLifecycle())
                    .subscribe(new ResponseSubscriber(this));
        }
    }

 }
