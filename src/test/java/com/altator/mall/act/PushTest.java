/*
 * Checks that the custom Application registers for push at startup and that its push message
 * handler turns a message into a notification and sends a launcher badge broadcast. The test reads
 * the handler the Application installed on the PushAgent instance. It fakes the running-process
 * list to set the app's foreground state, then calls the handler directly and reads the newest
 * broadcast for the badge count. The expected badge is 1 in the foreground and 0 in the
 * background.
 */
package com.altator.mall.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.altator.mall.R;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The Application's push registration, and a message's notification and launcher badge. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The Robolectric application cast to the app's own class, so its device token can be read.
     */
    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();

    /**
     * Replaces the ActivityManager's process list with one entry for this package, at foreground
     * or cached importance, so code that checks the app's state sees the chosen one.
     */
    private void foreground(boolean front) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /**
     * Returns the badge_count extra of the newest broadcast, or -1 if that intent has no such
     * extra; it throws if nothing has been broadcast yet.
     */
    private int lastBadge() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getIntExtra("badge_count", -1);
    }

    @Test
    public void registersForPushAndNotifiesWithTheBadgeByForegroundState() {
        // Registration at startup has already produced a token, before any message is handled.
        assertNotNull(app.getDeviceToken());

        // A launcher that takes badge broadcasts.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "launcher";
        launcher.activityInfo.name = "launcher.BadgeReceiver";
        // Gives the package manager a receiver for the badge action, so a lookup of that action
        // finds a launcher.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);

        // The private field read from the PushAgent instance is the handler the Application set,
        // so the test exercises the app's own handler and not a fresh one.
        UmengMessageHandler handler = ReflectionHelpers.getField(PushAgent.getInstance(app), "messageHandler");
        UMessage msg = new UMessage();
        msg.title = "New order";
        msg.text = "Order 1001 paid";
        foreground(true);
        Notification n = handler.getNotification(app, msg);
        assertEquals("New order", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order 1001 paid", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Order 1001 paid", n.tickerText.toString());
        // Masking with the flag checks only the auto-cancel bit, whatever other flags are set.
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(Notification.PRIORITY_MAX, n.priority);
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        assertEquals(1, lastBadge());

        // The same message handled again in the background resets the badge to 0.
        foreground(false);
        handler.getNotification(app, msg);
        assertEquals(0, lastBadge());
    }
}
