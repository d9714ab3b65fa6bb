package com.altator.mall.act.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.api.UserApi;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The server stand-in with the demo account logged in (through the app's own login call), and a
 * clock for the screens' one-click-per-second throttles.
 */
class SettingsRule extends ServerRule {
    static final String MOBILE = "13800000001";
    private final TestScheduler clock = new TestScheduler();

    @Override
    protected void before() throws IOException {
        super.before();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        Map<String, Object> form = new HashMap<>();
        form.put("username", MOBILE);
        form.put("password", "demo1234");
        UserSession.getInstance().updateUser(
                ApiClientCache.create(UserApi.class).loginByMobile(form).toBlocking().first().data);
    }

    @Override
    protected void after() {
        RxJavaHooks.reset();
        super.after();
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(20_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A click one throttle period after the last one. */
    void click(View view) {
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The right-hand value of an ImageTextLRView row. */
    static String value(Activity activity, int rowId) {
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.image_text_lr_id)).getText().toString();
    }

    static Class<?> next(Activity activity) {
        return shadowOf(shadowOf(activity).getNextStartedActivity()).getIntentClass();
    }

    /** Answers the camera that the "Take a photo" row opened with a small photo at its target. */
    void answerCamera(Activity activity) throws Exception {
        // Each test has its own storage folders; FileProvider keeps the first test's for good.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickDialog("Take a photo");
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Uri target = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), target.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Clicks a row that opens a picker, then the picker's OK. */
    void pick(Activity activity, int rowId) {
        int shown = ShadowDialog.getShownDialogs().size();
        click(activity, rowId);
        await(() -> ShadowDialog.getShownDialogs().size() > shown);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.picker_ok));
    }

    /** Clicks the row of the latest dialog that shows this text. */
    void clickDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        click(found.get(0));
    }
}
