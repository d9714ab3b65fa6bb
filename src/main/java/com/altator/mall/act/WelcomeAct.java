/*
 * Splash screen that decides where the app starts. initViews reloads the user and updates the
 * launcher icon. A debuggable build is then asked to pick a server environment; other builds check
 * the stored ad settings. Both paths reach enterNextPage, either at once or after 1.5 seconds
 * through WelcomeEnterRunnable. enterNextPage opens the guide, the login screen or MainAct.
 */
package com.altator.mall.act;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.altator.mall.R;
import com.altator.mall.act.login.LoginAct;
import com.altator.mall.config.CodeConstants;
import com.altator.mall.config.NativeBundleNames;
import com.altator.mall.config.ServerUrls;
import com.altator.mall.dialog.BottomBtnItemDialog;
import com.altator.mall.listener.ItemListener;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.DialogUtils;
import com.altator.mall.util.LauncherIconSwitcher;
import com.altator.mall.util.PrefsHelper;

import java.util.Map;

public class WelcomeAct extends BaseAct implements ItemListener {

    private BottomBtnItemDialog dialog;

    /**
     * Sent to MainAct as the "advertisement" extra. It is 0 by default and 1 when the stored ad
     * settings ask for an ad; the debug path never reads those settings, so it stays 0 there.
     */
    private int advertisement = 0;

    private Handler handler = new Handler();

    /**
     * Guide number this build shows; the guide appears whenever the stored guideNum is missing or
     * below it.
     */
    private int guideNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.welcome;
    }

    @Override
    protected void initViews() {
        UserSession.getInstance().reloadUser();

        LauncherIconSwitcher switcher = new LauncherIconSwitcher(this);
        switcher.updateIcon();

        // A debuggable app asks for the environment first; the row picked moves on through onItemChanged.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            dialog = DialogUtils.createBottomDialog(this, new int[]{R.string.environment_development,
                    R.string.environment_test, R.string.environment_staging, R.string.environment_production},
                    this, getString(R.string.environment_title));
        } else {
            checkAdvertisement();
        }
    }

    @Override
    public void onItemChanged(int environment) {
        ServerUrls.environment = environment;
        // Clearing the cached clients after setting the environment means no client cached before
        // the change is reused.
        ApiClientCache.clearClients();
        dialog.dismiss();
        scheduleEnter();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        // A splash left early (back) drops its pending move to the next screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 验证广告是否显示
     */
    private void checkAdvertisement() {
        Map<String, Object> advertisement_info = PrefsHelper.loadPrefs(this, "advertisement_info");
        // When switchOn is present, adImage must be present too, because its value is read with
        // toString.
        if (!advertisement_info.containsKey("switchOn")) {
            scheduleEnter();
        } else {
            String show = advertisement_info.get("switchOn").toString();
            //广告链接
            String ad_image = advertisement_info.get("adImage").toString();
            //展示
            if (TextUtils.equals(show, "false") || TextUtils.isEmpty(ad_image)) {
                scheduleEnter();
            } else {
                // An ad to show skips the 1.5 s wait and goes on at once with the flag set to 1.
                advertisement = 1;
                enterNextPage();
            }
        }
    }

    /**
     * 1.5秒后进入下一页
     */
    private void scheduleEnter() {
        handler.postDelayed(new WelcomeEnterRunnable(this), 1500L);
    }

    /**
     * 进入下一页
     */
    final void enterNextPage() {
        Intent intent = new Intent();
        Map<String, Object> guide_info = PrefsHelper.loadPrefs(this, "guide_info");
        //进入多页界面
        if (!guide_info.containsKey("guideNum") || Integer.parseInt(guide_info.get("guideNum").toString()) < guideNum) {
            guide_info.put("guideNum", guideNum);
            PrefsHelper.savePrefs(guide_info, this, "guide_info");
            intent.setClass(this, GuideAct.class);
            startActivity(intent);
            startTransition();
            // Each branch finishes the splash after starting the next screen, so back does not
            // return to it.
            finish();
        } else {
            //是否登录
            if (!UserSession.getInstance().isLoggedIn()) {
                intent.setClass(this, LoginAct.class);
                startActivity(intent);
                startTransition();
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("componentName", NativeBundleNames.folderName);
                bundle.putString("userStatus", CodeConstants.codeSuffix);
                // Reads sessionId from getUser() directly, relying on a logged-in session having a
                // user.
                bundle.putString("accessToken", UserSession.getInstance().getUser().sessionId);
                bundle.putInt("advertisement", advertisement);
                intent.putExtras(bundle);
                intent.setClass(this, MainAct.class);
                startActivity(intent);
                startTransition();
                finish();
            }
        }
    }
}
