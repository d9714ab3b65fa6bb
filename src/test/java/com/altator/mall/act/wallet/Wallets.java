package com.altator.mall.act.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.melremex.ocr.OcrClientTest;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Shared by the wallet and card tests; as a rule, a clock for the screens' clicks throttled to one a second. */
public class Wallets extends ExternalResource {
    final TestScheduler clock = new TestScheduler();

    @Override
    protected void before() {
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @Override
    protected void after() {
        RxJavaHooks.setOnComputationScheduler(null);
    }

    public void click(View view) {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        view.performClick();
    }

    /** An account with pay password 123456, a balance and the cards given. */
    public static String account(String mobile, String verifyFlag, String... cards) {
        return "{accounts:[{mobile:'" + mobile + "',password:'pass1234',payPassword:'123456',realName:'Card Owner',"
                + "verifyFlag:'" + verifyFlag + "',balanceAmount:'1280.50',bankCards:[" + String.join(",", cards) + "]}]}";
    }

    /** Logs in through the app's API and keeps the user as the login screens do. */
    public static void login(String mobile) {
        Map<String, Object> form = new HashMap<>();
        form.put("username", mobile);
        form.put("password", "pass1234");
        User user = ApiClientCache.create(UserApi.class).loginByMobile(form).toBlocking().first().data;
        UserSession.getInstance().updateUser(user);
    }

    /** Runs the main looper, where the replies land, until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int n = 0; n < 3000 && !condition.getAsBoolean(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The camera stand-in, started from the screen's request, is given a PNG carrying the fields. */
    public static void photograph(Activity screen, String contentType, String... fields) throws Exception {
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(contentType, request.intent.getStringExtra("contentType"));
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), OcrClientTest.png(fields));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).setup().get();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(screen).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
