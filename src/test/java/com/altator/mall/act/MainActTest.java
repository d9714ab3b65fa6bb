/*
 * Tests MainAct's start-up against a local ApiServer that ServerRule seeds for each test. Static
 * helpers log in a demo account through UserApi, poll the main looper until a condition holds,
 * build MainAct with the extras the splash sends, and upload bytes to the server to get a download
 * URL. One test checks the React root view, the ad screen, preference writes and push token
 * sending; the other checks the update dialogs with and without storage permission, and the
 * installer intent through FileProvider.
 */
package com.altator.mall.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.api.UserApi;
import com.altator.mall.dialog.ChoiceDialog;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.PrefsHelper;
import com.facebook.react.ReactRootView;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen's start-up work against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    /**
     * The rule starts a new server before each test and clears mall.api.url after it, so the seeds
     * made here do not carry over to other tests.
     */
    @Rule
    public ServerRule api = new ServerRule();

    /** Logs in the demo shopkeeper and keeps the session as the login screens do. */
    public static void logIn() {
        Map<String, Object> form = new HashMap<>();
        form.put("username", "13800000001");
        form.put("password", "demo1234");
        // The blocking single() waits for the login reply on this thread, so the session is set
        // before any activity is built.
        UserSession.getInstance().updateUser(
                ApiClientCache.create(UserApi.class).loginByMobile(form).toBlocking().single().data);
    }

    /** Runs the main looper until done holds: requests answer on background threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 5 ms real sleep plus 10 ms of looper time, about 2.5 s of wall
        // clock; the final assert fails the test if done never holds.
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The main screen as the splash opens it, on a device with its storage mounted. */
    public static ActivityController<MainAct> start(int advertisement) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // These are the extras the splash sends: the React module name and the ad flag, where 1
        // opens the ad screen and 0 does not.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAct.class)
                .putExtra("componentName", "MallNative").putExtra("advertisement", advertisement);
        return Robolectric.buildActivity(MainAct.class, intent).setup();
    }

    /** Stores bytes on the server stand-in (as an identity-card upload) and gives the URL it serves them at. */
    public static String upload(ServerRule api, byte[] bytes, String format) throws IOException {
        // The session header comes from UserSession, so logIn must run before upload.
        HttpURLConnection c = (HttpURLConnection) new URL(api.server.url()
                + "usershop/user/manager/uploadUserCard.htm").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("sessionId", UserSession.getInstance().getUser().sessionId);
        c.getOutputStream().write(("{\"imgData\":\"" + Base64.getEncoder().encodeToString(bytes)
                + "\",\"format\":\"" + format + "\"}").getBytes());
        // The reply is read as text and the first run from http up to a quote is taken as the URL;
        // a reply without one fails the assert.
        Matcher url = Pattern.compile("http[^\"]+").matcher(new String(c.getInputStream().readAllBytes()));
        assertTrue(url.find());
        return url.group();
    }

    @Test
    public void startUpRefreshesUserStoresAdSendsEachNewPushTokenOnceAndOpensTheAd() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // Storage is granted before start, so storageGranted is true and the stored results can be
        // checked.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn();
        // account returns the server's live JSON for that login, so the rename here is what later
        // requests see, and pushTokens can be read back from it.
        JsonObject account = api.server.account("13800000001");
        account.addProperty("nikeName", "Renamed shop");
        // The ad's adImage is a relative path; the stored value is expected as an absolute URL on
        // the server.
        api.server.seed("{\"ads\":{\"ZmallHomeLoadAd\":{\"switchOn\":true,\"adImage\":\"files/ad.png\"}}}");

        MainAct main = start(1).get();
        // The content view's first child is the React root; its module name and launch options
        // come from the intent extras.
        ReactRootView root = (ReactRootView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("MallNative", root.getJSModuleName());
        assertEquals(1, root.getLaunchOptions().getInt("advertisement"));
        assertTrue(main.storageGranted);
        assertEquals(AdvertisementAct.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // All three results arrive from background requests, so the test waits until the token,
        // the new name and the ad switch are all stored.
        await(() -> app.deviceToken.equals(PrefsHelper.loadPrefs(app, "device_token_info").get("token"))
                && "Renamed shop".equals(UserSession.getInstance().getUser().nikeName)
                && "true".equals(PrefsHelper.loadPrefs(app, "advertisement_info").get("switchOn")));
        assertEquals(api.server.url() + "files/ad.png", PrefsHelper.loadPrefs(app, "advertisement_info").get("adImage"));
        assertEquals(app.deviceToken, account.getAsJsonArray("pushTokens").get(0).getAsJsonObject().get("token").getAsString());

        // The same token is not sent again, a new one is; no ad screen without advertisement=1.
        account.remove("pushTokens");
        // Removing pushTokens first shows whether a second start resends the same token; with
        // advertisement 0 no ad screen is started.
        assertNull(shadowOf(start(0).get()).getNextStartedActivity());
        app.deviceToken = "token-2";
        start(0);
        await(() -> "token-2".equals(PrefsHelper.loadPrefs(app, "device_token_info").get("token")));
        // Only token-2 is sent after the removal, so the list holds exactly one entry.
        assertEquals(1, account.getAsJsonArray("pushTokens").size());
    }

    @Test
    public void updateDownloadsOnlyWithStoragePermissionAndOpensTheInstallerThroughTheFileProvider() throws Exception {
        logIn();
        byte[] apk = "apk of 1.2".getBytes();
        // The apk bytes are uploaded so that the version's url serves them for the download.
        String url = upload(api, apk, "apk");
        api.server.seed("{\"versions\":[{\"version\":\"1.1\",\"desc\":\"Faster\",\"url\":\"" + url + "\"}]}");

        // Storage refused: the optional update shows two buttons, and "update now" only explains.
        MainAct refused = start(0).get();
        assertFalse(refused.storageGranted);
        // Without storage permission, the force_update string is toasted during start-up.
        assertEquals(refused.getString(R.string.force_update), ShadowToast.getTextOfLatestToast());
        await(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        Dialog optional = ShadowDialog.getLatestDialog();
        // A visible confirm_btn_layout is the two-button form of an optional update.
        assertEquals(View.VISIBLE, optional.findViewById(R.id.confirm_btn_layout).getVisibility());
        optional.findViewById(R.id.confirm_yes).performClick();
        assertEquals(refused.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());

        // A forced update between leaves one button, which downloads and opens the installer.
        // (Each test has its own storage folders; FileProvider keeps the first test's for good.)
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        api.server.seed("{\"versions\":[{\"version\":\"1.2\",\"force\":true,\"url\":\"" + url + "\"}]}");
        MainAct main = start(0).get();
        // Comparing with optional makes the wait end on the new dialog, not the earlier one.
        await(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog && ShadowDialog.getLatestDialog() != optional);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.confirm_btn_layout).getVisibility());
        forced.findViewById(R.id.confirm_force).performClick();
        // The download finishes in the background; peekNextStartedActivity leaves the intent in
        // place for the following getNextStartedActivity.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is FileProvider's content URI for the zmMall/zmMall file under external
        // storage, not a file path.
        assertEquals("content://com.altator.mall.provider/external/zmMall/zmMall", install.getDataString());
        // NEW_TASK and the read grant are the only flags, and the grant lets the installer read
        // the file through the provider.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags());
        // The downloaded file holds exactly the bytes that were uploaded.
        assertArrayEquals(apk, Files.readAllBytes(Environment.getExternalStorageDirectory().toPath().resolve("zmMall/zmMall")));
    }
}
