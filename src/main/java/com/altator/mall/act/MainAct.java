/*
 * Hosts the React component named by NativeBundleNames.folderName. On startup it asks
 * HomePresenter to request storage permission, check the version, load the user, fetch
 * advertisement data and register the device token. Results come back through UpdateCallback: a
 * loaded Version goes to UpdateManager's dialog, and the storage answer is stored in
 * storageGranted, with a toast when it is denied. Request 1000 returning result 40 switches to
 * WxLoginAct.
 */
package com.altator.mall.act;

import android.content.Intent;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.altator.mall.R;
import com.altator.mall.act.login.WxLoginAct;
import com.altator.mall.act.react.BaseReactAct;
import com.altator.mall.callback.UpdateCallback;
import com.altator.mall.config.NativeBundleNames;
import com.altator.mall.model.Version;
import com.altator.mall.presenter.HomePresenter;
import com.altator.mall.util.LauncherIconSwitcher;
import com.altator.mall.util.Logger;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.util.UpdateManager;

/**
 * 主页面
 *
 */
public class MainAct extends BaseReactAct<HomePresenter> implements DefaultHardwareBackBtnHandler, UpdateCallback {

    /** 升级管理器 */
    private UpdateManager updater;

    /** 最近一次收到的强制升级标记 */
    boolean storageGranted;

    /** 提示图标切换.*/
    private LauncherIconSwitcher iconSwitcher;

    /**
     * Starts WxLoginAct and finishes MainAct, so back from the WeChat login screen does not land
     * on the main page.
     */
    private void navigateToWxLogin() {
        Intent bindWechatIntent = new Intent(this, WxLoginAct.class);
        startActivity(bindWechatIntent);
        overridePendingTransition(R.anim.no_change, R.anim.left_out);
        finish();
    }

    @Override
    protected void initViews() {
        //请求读写权限
        presenter.requestStoragePermission();
        updater = new UpdateManager(this);
        //检测升级与否
        presenter.checkVersion();
        //加载用户数据
        presenter.loadUser();
        //请求广告页数据
        presenter.loadAdvertisement();
        //注册设备
        presenter.registerDeviceToken();
        //开启提示图标切换器
        iconSwitcher = new LauncherIconSwitcher(this);
        // getExtras() must be non-null here, so any intent that starts MainAct has to carry
        // extras. A missing "advertisement" key reads as 0, and only 1 opens AdvertisementAct.
        int advertisement = getIntent().getExtras().getInt("advertisement");
        if (advertisement == 1) {
            Intent intent = new Intent(this, AdvertisementAct.class);
            startActivity(intent);
            // The zoom animations apply to launching the ad. MainAct is not finished, so it stays
            // underneath and is shown again when the ad closes.
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        }

    }


    /**
     * 获取服务器版本的回调.
     * @param update 服务器版本信息
     */
    @Override
    public void onVersionLoaded(Version update) {
        //获取升级信息
        updater.showUpdateDialog(update);
    }

    /**
     * 更新强制升级信息.
     * @param granted 是否授予存储权限
     */
    @Override
    public void onStoragePermissionResult(boolean granted) {
        // Holds the storage permission answer last reported by the callback.
        storageGranted = granted;
        // A denial only shows the force_update toast; the false value stays in storageGranted for
        // later readers.
        if (!granted) {
            ToastHelper.show(this, R.string.force_update, true);
        }
    }

    @Override
    protected String getMainComponentName() {
        return NativeBundleNames.folderName;
    }

    @Override
    protected void initListeners() {
        // initViews calls presenter methods, but presenter is only created here, so this method
        // has to run before initViews.
        presenter = new HomePresenter(this, this);

    }

    @Override
    protected void initPresenter() {
        // updater is only created in initViews, so this call needs initViews to have run first or
        // it throws on null.
        updater.setCallback(new MainDownloadGuard(this));
    }



    public HomePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode: " + requestCode + "resultCode: "+ resultCode);
        // Only the pair of request 1000 and result 40 triggers an action; every other pair is just
        // logged.
        switch (requestCode){
            case 1000:
                  //跳转到微信登录界面
                  switch (resultCode){
                      case 40:
                         navigateToWxLogin();
                         break;
                      default: break;
                  }
                  break;
            default: break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // iconSwitcher stays null until initViews runs.
        if (iconSwitcher != null) {
            iconSwitcher.updateIcon();
        }
    }

}
