/*
 * Builds the manifest's launcher entry under Robolectric and follows it to the splash, then
 * advances the main looper in two steps to pin the 1.5 s delay: nothing starts at 1.4 s and the
 * guide starts at 1.5 s. It also checks the first-run value saved in preferences and that the
 * splash finishes.
 */
package com.altator.mall.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.altator.mall.util.PrefsHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher entry of the manifest starts the splash, which moves on after its wait. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void launcherOpensSplashThenGuideOnFirstRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Application class the manifest names exists before the test runs, and getInstance
        // returns that same object.
        assertTrue(app instanceof CustomApplication);
        assertEquals(app, CustomApplication.getInstance());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.altator.mall.act.NormalAct", launch.getComponent().getClassName());
        ActivityInfo info = app.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        // The launcher component is the NormalAct alias; its targetActivity names the class
        // actually built, which must be the splash.
        Activity splash = Robolectric.buildActivity(
                Class.forName(info.targetActivity).asSubclass(Activity.class), launch).setup().get();
        assertTrue(splash instanceof WelcomeAct);

        // No ad: the splash waits 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        // getNextStartedActivity removes what it returns, so the later call sees only starts made
        // after this point.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // No stored guide number: the guide opens, once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideAct.class.getName(), next.getComponent().getClassName());
        // Opening the guide stores guideNum "1" in the guide_info preferences.
        assertEquals("1", PrefsHelper.loadPrefs(app, "guide_info").get("guideNum"));
        assertTrue(splash.isFinishing());
    }
}
