/*
 * Drives the start screens on Robolectric's paused main looper, using stored preferences as input.
 * The splash is checked for its LoginAct or MainAct routes and its launcher-alias states, and in a
 * debuggable build for its server-picker sheet. The guide is checked for its pages and entry
 * button, and the launch ad for its countdown against a local HTTP image server. The helpers write
 * preference files the way the app does and advance the looper clock. They then pop the next
 * started activity. Static session and server state is put back after each test.
 */
package com.altator.mall.act;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.login.LoginAct;
import com.altator.mall.api.UserApi;
import com.altator.mall.config.ServerUrls;
import com.altator.mall.dialog.BottomBtnItemDialog;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.PrefsHelper;
import com.google.gson.Gson;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Splash routes, the environment choice, the guide and the launch ad. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * The application under test, whose preferences, package manager and ApplicationInfo flags the
     * tests change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The session singleton, the static environment and the debuggable flag outlive a single test.
     * They are restored here so that each test starts from a logged-out, non-debuggable state with
     * environment 5.
     */
    @After
    public void reset() {
        UserSession.getInstance().logout();
        ServerUrls.environment = 5;
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /**
     * The pairs alternate key, value, key, value. For example, save("guide_info", "guideNum", 1)
     * writes {guideNum=1} to the guide_info file. An odd count throws at pairs[i + 1], and a
     * non-String key throws on the cast.
     */
    private void save(String file, Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        PrefsHelper.savePrefs(map, app, file);
    }

    /** Stores a user the way the app does; null stores a logged-out one. */
    private void storeUser(String sessionId) {
        // The session in memory is cleared before the stored JSON is replaced, so the old login
        // does not carry over to the next screen.
        UserSession.getInstance().logout();
        User user = new User();
        user.sessionId = sessionId;
        save("user_info", "user", new Gson().toJson(user));
    }

    /**
     * Moves the paused main looper's clock forward by ms, running every posted task that falls due
     * in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the next activity started from this one and checks its class. It throws a
     * NullPointerException if nothing was started.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void splashOpensLoginOrMainAndEnablesTheLauncherAlias() {
        // With the guide count stored and a user without a session id, the splash shows no sheet
        // and starts LoginAct once 1500 ms have passed.
        save("guide_info", "guideNum", 1);
        storeUser(null);
        WelcomeAct splash = Robolectric.setupActivity(WelcomeAct.class);
        assertNull(ShadowDialog.getLatestDialog());
        idle(1500);
        next(splash, LoginAct.class);
        PackageManager pm = app.getPackageManager();
        // The splash leaves NormalAct enabled and NewYearAct disabled as launcher aliases.
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, "com.altator.mall.act.NormalAct")));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, "com.altator.mall.act.NewYearAct")));

        // Closed during the wait (back, below Android 12): nothing opens afterwards.
        splash = Robolectric.setupActivity(WelcomeAct.class);
        // Finishing the splash before the delay ends cancels the route, so nothing starts even
        // after the full 1500 ms.
        splash.finish();
        idle(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Logged in with a stored ad: MainAct at once, with the four extras.
        storeUser("sid-1");
        // With a session id and a stored ad that is switched on, MainAct starts during setup, with
        // no idle needed, and its advertisement extra is 1.
        save("advertisement_info", "switchOn", true, "adImage", "http://127.0.0.1/ad.png");
        splash = Robolectric.setupActivity(WelcomeAct.class);
        Bundle extras = next(splash, MainAct.class).getExtras();
        assertEquals("MallNative", extras.getString("componentName"));
        assertEquals("00", extras.getString("userStatus"));
        assertEquals("sid-1", extras.getString("accessToken"));
        assertEquals(1, extras.getInt("advertisement"));
    }

    @Test
    public void debuggableSplashAsksForTheServerAndMovesOnWithThePickedOne() {
        save("guide_info", "guideNum", 1);
        storeUser(null);
        // Filling the client cache first lets the later empty-map check show that picking a server
        // clears it.
        ApiClientCache.create(UserApi.class);
        // Setting the debuggable bit in the live ApplicationInfo makes the splash open the server
        // sheet instead of waiting.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        WelcomeAct splash = Robolectric.setupActivity(WelcomeAct.class);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        LinearLayout rows = sheet.findViewById(R.id.lLayout_content);
        // The sheet's rows are a title followed by four servers, so there are five children in
        // total.
        String[] texts = {"Choose the server", "Development", "Test", "Staging", "Production"};
        assertEquals(texts.length, rows.getChildCount());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) rows.getChildAt(i)).getText().toString());
        }
        // While the sheet is open, the 1500 ms delay passes without starting anything.
        idle(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Child 2 is the "Test" row, after the title and Development, and picking it sets
        // environment 3.
        rows.getChildAt(2).performClick();
        assertEquals(3, ServerUrls.environment);
        assertTrue(((Map<?, ?>) ReflectionHelpers.getStaticField(ApiClientCache.class, "clients")).isEmpty());
        assertFalse(sheet.isShowing());
        idle(1500);
        next(splash, LoginAct.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // shown again, the sheet keeps its rows once each
        ReflectionHelpers.<BottomBtnItemDialog>getField(splash, "dialog").show();
        assertEquals(texts.length, rows.getChildCount());
    }

    @Test
    public void guideHasThreePagesTheButtonOnTheLastAndEntersMain() {
        storeUser("sid-2");
        // The session is reloaded from the stored JSON so that MainAct's accessToken extra reads
        // sid-2.
        UserSession.getInstance().reloadUser();
        GuideAct guide = Robolectric.setupActivity(GuideAct.class);
        // There are three pages with one radio button each, and the enter button stays hidden
        // until the last page.
        assertEquals(3, guide.mVp.getAdapter().getCount());
        assertEquals(3, guide.mRg.getChildCount());
        assertEquals(View.GONE, guide.mNow.getVisibility());
        // Page index 2 is the last page, so it checks the third button and shows the enter button.
        guide.mVp.setCurrentItem(2);
        assertTrue(((RadioButton) guide.mRg.getChildAt(2)).isChecked());
        assertEquals(View.VISIBLE, guide.mNow.getVisibility());

        guide.mNow.performClick();
        Bundle extras = next(guide, MainAct.class).getExtras();
        assertEquals("sid-2", extras.getString("accessToken"));
        // Entering from the guide passes advertisement 0, unlike the splash route with a stored
        // ad.
        assertEquals(0, extras.getInt("advertisement"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void launchAdShowsTheImageCountsDownIgnoresBackAndCloses() throws Exception {
        // The asset is read from a path relative to the module root, so the test must run from
        // there.
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/mall_code.png"));
        // Port 0 lets the system pick a free loopback port, and the actual port is read back into
        // the stored ad URL.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/ad.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        images.start();
        save("advertisement_info", "adImage", "http://127.0.0.1:" + images.getAddress().getPort() + "/ad.png");
        AdvertisementAct ad = Robolectric.setupActivity(AdvertisementAct.class);
        // The image loads off the main thread, so each round sleeps 10 ms of real time and then
        // runs 50 ms of looper time. The loop stops when the container appears, or after 500
        // rounds (about 5 s of sleep).
        for (int i = 0; i < 500 && ad.mCon.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle(50);
        }
        assertNotNull(ad.mImage.getDrawable());
        // The countdown label starts at 3 once the image is shown.
        assertEquals("3'S", ad.mText.getText().toString());

        // A full back press, down and then up, leaves the ad open.
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(ad.isFinishing());
        // Each 1000 ms of looper time lowers the count by one, from 3 to 2 to 1, and the third
        // tick finishes the activity.
        idle(1000);
        assertEquals("2'S", ad.mText.getText().toString());
        idle(1000);
        assertEquals("1'S", ad.mText.getText().toString());
        idle(1000);
        assertTrue(ad.isFinishing());
        images.stop(0);
    }
}
