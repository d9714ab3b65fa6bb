/*
 * Exercises the native module that the main React screen registers, calling its instance and
 * static methods and checking what they cause: started activities, toasts, dialogs, images saved
 * through the Gallery shadow, events emitted to JS, and callbacks recorded in calls. Each test
 * logs in, starts MainAct through MainActTest and takes the module from the live React context.
 * Uploads, account flag changes and image downloads go to the fake server from ServerRule. Replies
 * arrive off the main thread, so checks wait with await. WeChat's answers are played back by
 * building the entry activity by hand.
 */
package com.altator.mall.act.react;

import static com.altator.mall.act.MainActTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.altator.mall.Gallery;
import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.act.MainAct;
import com.altator.mall.act.MainActTest;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.act.login.WxLoginAct;
import com.altator.mall.act.setting.IdCardOCRAct;
import com.altator.mall.act.setting.InfoAuthAct;
import com.altator.mall.act.setting.SettingsAct;
import com.altator.mall.act.wallet.WalletWithdrawAct;
import com.altator.mall.react.AsgRNTControlCenter;
import com.altator.mall.wxapi.WXEntryActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's JS module, called as the JS side would on the instance the host registered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gallery.FileDecoder.class)
public class MainModuleTest {

    /**
     * Supplies api.server: accounts that tests change in place, and uploads whose returned URLs
     * are fetched back as images.
     */
    @Rule
    public ServerRule api = new ServerRule();

    private Application app;
    private ActivityController<MainAct> host;
    private MainAct main;
    private ReactContext react;
    private AsgRNTControlCenter js;
    /**
     * Names of the callbacks the module ran, in order; tests compare it with Arrays.asList, so
     * both order and count matter.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void openMain() {
        app = RuntimeEnvironment.getApplication();
        MainActTest.logIn();
        host = MainActTest.start(0);
        main = host.get();
        // The module is looked up in the current React context, so the test calls the instance the
        // host registered rather than a new one.
        react = main.mReactInstanceManager.getCurrentReactContext();
        js = react.getNativeModule(AsgRNTControlCenter.class);
    }

    private Callback callback(String name) {
        // Each callback only appends its name and ignores the arguments it is given.
        return args -> calls.add(name);
    }

    private Intent next() throws InterruptedException {
        // peek waits without removing the intent, then getNextStartedActivity takes it off the
        // queue, so successive next() calls return launches one at a time, in order.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private String opened() throws InterruptedException {
        return next().getComponent().getClassName();
    }

    private void withdraw() {
        js.invokeWithdraw(callback("withdrawn"), callback("failed"));
    }

    private String toast(int id) {
        return app.getString(id);
    }

    private static String png() {
        // A 40 by 30 bitmap in a single colour, compressed to PNG and base64-encoded; this is the
        // form the base64 methods take, and decoding it gives the bytes uploaded as a remote
        // image.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** WeChat as installed on a device: its package with its signing certificate. */
    private void installWeChat() throws Exception {
        // WX_APP_SIGNATURE is read by reflection, and setAccessible is needed because the field
        // cannot be reached directly; the installed package then carries that exact certificate.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** The share request WeChat received. */
    private SendMessageToWX.Req wechatGot() throws InterruptedException {
        Intent intent = next();
        // The share must be launched into the WeChat package; fromBundle rebuilds the request from
        // the extras the SDK wrote.
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(intent.getExtras());
        return req;
    }

    /** WeChat's answer to a share, delivered to the app's entry activity as WeChat sends it. */
    private void wechatAnswers(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // Same shape as a real WeChat reply: the token, content, SDK version, sending package and
        // checksum value, all written with their literal key names.
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
    }

    private void assertJsEvent(String event, String shareType) {
        // Only the newest recorded JS call is checked; it must be an emit of the named event whose
        // map carries the share type.
        Object[] call = react.jsCalls.get(react.jsCalls.size() - 1);
        assertEquals("emit", call[0]);
        assertEquals(event, call[1]);
        assertEquals(shareType, ((WritableMap) call[2]).getString("shareType"));
    }

    @Test
    public void sharesReachEachAppAndWeChatsAnswerGoesBackToJs() throws Exception {
        installWeChat();
        // QQ is faked as an activity with a SEND filter for text/plain in the default category, so
        // the qq and QQZone shares resolve to its package.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Share");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qq, send);
        String icon = MainActTest.upload(api, Base64.getDecoder().decode(png()), "png");
        // page is left unclosed so each share can append either a shareIcon field and brace or
        // just the closing brace.
        String page = "{\"title\":\"My shop\",\"url\":\"http://shop.test/1\",\"content\":\"Fresh tea\"";

        // A remote icon is downloaded for the thumbnail; without one the bundled icon is used.
        js.share(page + ",\"shareIcon\":\"" + icon + "\"}", "wxFriend");
        SendMessageToWX.Req req = wechatGot();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("My shop", req.message.title);
        assertNotNull(req.message.thumbData);
        js.share(page + "}", "wxFriendCircle");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, wechatGot().scene);
        // errCode 0 gives shareSuccess and the share_ok toast, and -2 gives shareFail; both events
        // name wxFriendCircle, the type of the last share sent.
        wechatAnswers(0);
        assertJsEvent("shareSuccess", "wxFriendCircle");
        assertEquals(toast(R.string.share_ok), ShadowToast.getTextOfLatestToast());
        wechatAnswers(-2);
        assertJsEvent("shareFail", "wxFriendCircle");

        for (String type : new String[]{"qq", "QQZone"}) {
            js.share(page + "}", type);
            Intent sent = next();
            assertEquals("com.tencent.mobileqq", sent.getPackage());
            assertEquals("Fresh tea http://shop.test/1", sent.getStringExtra(Intent.EXTRA_TEXT));
        }
        js.share(page + "}", "sms");
        Intent sms = next();
        // The SMS composer opens with an empty smsto: recipient; the body puts the content in
        // brackets, then fixed text, then the URL.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("【Fresh tea】推荐您逛逛我的店铺：http://shop.test/1", sms.getStringExtra("sms_body"));

        // An image as base64 goes to a WeChat chat; a string that gives no image only gets the toast.
        AsgRNTControlCenter.shareImageToWeChatByBase64String(png());
        req = wechatGot();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        // Both the empty string and the data-URI string end in the invalid toast, and nothing is
        // launched. Because of the reset in between, the second check can only pass if a new toast
        // was shown.
        AsgRNTControlCenter.shareImageToWeChatByBase64String("");
        assertEquals(toast(R.string.invalid_url_to_share), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        AsgRNTControlCenter.shareImageToWeChatByBase64String("data:image/png;base64," + png());
        assertEquals(toast(R.string.invalid_url_to_share), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void savesQrCodeImageAndImageListsToTheGallery() throws Exception {
        // Storage is granted up front; without it, saves end in the permission message, as the
        // next test shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery gallery = Gallery.install();
        String url = MainActTest.upload(api, Base64.getDecoder().decode(png()), "png");

        AsgRNTControlCenter.saveQRImageToLibraryByBase64String(png());
        // Each wait pairs the image count with the toast total, which rises by one per call (2, 3,
        // 4), so the two-URL list adds two images but only one toast.
        await(() -> gallery.images.size() == 1 && ShadowToast.shownToastCount() == 2);
        AsgRNTControlCenter.downLoadQRCodeImageByUrl(url);
        await(() -> gallery.images.size() == 2 && ShadowToast.shownToastCount() == 3);
        js.downLoadImageByUrlArray(urls(url, url));
        await(() -> gallery.images.size() == 4 && ShadowToast.shownToastCount() == 4);
        assertEquals(toast(R.string.qrcode_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.images.get(3).length() > 0);

        // An empty URL list is rejected at once with the invalid-content toast, and no image is
        // added.
        js.downLoadImageByUrlArray(urls());
        assertEquals(toast(R.string.invalid_share_content), ShadowToast.getTextOfLatestToast());
        assertEquals(4, gallery.images.size());
    }

    @Test
    public void aSaveWithStorageRefusedShowsThePermissionMessage() throws Exception {
        // Storage is never granted in this test, so the base64 save ends in the permission
        // message.
        AsgRNTControlCenter.saveQRImageToLibraryByBase64String(png());
        await(() -> ShadowToast.showedToast(toast(R.string.permission_deny_promt)));
    }

    @Test
    public void anAdImageSavedWithStorageRefusedIsFetchedOffTheMainThread() throws Exception {
        // The test counts the latch down only after the refusal toast has appeared; the server
        // thread records whether that happened within 2 s.
        CountDownLatch messageShown = new CountDownLatch(1);
        AtomicBoolean fetchedAfterIt = new AtomicBoolean();
        // Port 0 lets the system pick a free port, which is read back with getLocalPort to build
        // the URL.
        try (ServerSocket image = new ServerSocket(0)) {
            // The image answers only once the main thread, free, has shown the refusal.
            new Thread(() -> {
                try (Socket socket = image.accept()) {
                    fetchedAfterIt.set(messageShown.await(2, TimeUnit.SECONDS));
                    // A bare 404 makes the download fail, which leads to the save-failed toast
                    // awaited below.
                    socket.getOutputStream().write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();
            // If the download blocked the main thread, the refusal toast could not appear while
            // the socket waited. The latch would then time out after 2 s and fetchedAfterIt would
            // stay false.
            AsgRNTControlCenter.downLoadQRCodeImageByUrl("http://localhost:" + image.getLocalPort() + "/ad.png");
            await(() -> ShadowToast.showedToast(toast(R.string.permission_deny_promt)));
            messageShown.countDown();
            await(() -> ShadowToast.showedToast(toast(R.string.qrcode_save_fail)));
        }
        assertTrue(fetchedAfterIt.get());
    }

    @Test
    public void payNeedsWeChatAndTheUnpaidAnswerRunsTheCancelCallback() {
        String bill = "{\"bill_no\":\"B1\",\"total_fee\":100,\"title\":\"Tea (2)\",\"bill_timeout\":300}";
        // Without WeChat installed, pay type 1 only shows the unavailable toast and runs neither
        // callback.
        AsgRNTControlCenter.invokePay(1, bill, callback("paid"), callback("cancelled"));
        assertEquals(toast(R.string.wechat_client_inavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
        // Type 2 ends in the cancel callback alone, so calls holds exactly one entry.
        AsgRNTControlCenter.invokePay(2, bill, callback("paid"), callback("cancelled"));
        assertEquals(Arrays.asList("cancelled"), calls);
    }

    @Test
    public void withdrawRoutesByTheRefreshedVerifyFlagAndFailsWithoutAScreen() throws Exception {
        // This is the server's account object, and the next withdraw sees flag changes made to it
        // with addProperty.
        JsonObject account = api.server.account("13800000001");
        withdraw();
        Intent withdraw = next();
        assertEquals(WalletWithdrawAct.class.getName(), withdraw.getComponent().getClassName());
        // The default is true, so a missing extra also fails this check; the extra must be present
        // and false.
        assertFalse(withdraw.getBooleanExtra("isAsgWithdraw", true));

        account.addProperty("verifyFlag", "2");
        withdraw();
        // The failure callback runs only after the account refresh comes back off the main thread,
        // hence the wait; the wait tip is shown as well.
        await(() -> calls.contains("failed"));
        assertEquals(toast(R.string.wait_verify_tip), ShadowToast.getTextOfLatestToast());

        // Not verified: a dialog offers the OCR identity check; refused before: the manual one.
        account.addProperty("verifyFlag", "0");
        withdraw();
        // The dialog appears only after the refresh, so the wait polls until the latest dialog has
        // its right button.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_right_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_right_btn).performClick();
        assertEquals(IdCardOCRAct.class.getName(), opened());
        account.addProperty("verifyFlag", "3");
        withdraw();
        assertEquals(InfoAuthAct.class.getName(), opened());

        // Back leaves the screen (no JS takes it); without a screen the calls fail or do nothing.
        main.onBackPressed();
        // With no JS handling back, the screen finishes; the controller then destroys it so the
        // following calls run without a screen.
        assertTrue(main.isFinishing());
        // Cleared so that the next check sees only what the withdraw without a screen does.
        calls.clear();
        host.pause().stop().destroy();
        withdraw();
        assertEquals(Arrays.asList("failed"), calls);
        js.sendMessage("13800000002");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loadingDialogChartServiceSmsAndSettingsAnsweringForty() throws Exception {
        // loadingDialog is a static field of BaseReactAct that is showing after start;
        // closeLoadingDialog hides that same instance.
        assertTrue(BaseReactAct.loadingDialog.isShowing());
        js.closeLoadingDialog();
        assertFalse(BaseReactAct.loadingDialog.isShowing());

        js.invokeChart(1001, 2);
        Intent chart = next();
        assertEquals(StatisticsChartAct.class.getName(), chart.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing shopId or type fails the check.
        assertEquals(1001, chart.getIntExtra("shopId", 0));
        assertEquals(2, chart.getIntExtra("type", 0));

        // The service page needs the camera permission, the SMS composer its own.
        js.invokeOnlineService("http://service.test/chat");
        // Without CAMERA the service page is refused with the toast. After CAMERA and SEND_SMS are
        // granted, the same call opens WebViewAct and sendMessage can open the composer.
        await(() -> toast(R.string.camera_permission_required).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.SEND_SMS);
        js.invokeOnlineService("http://service.test/chat");
        Intent service = next();
        assertEquals(WebViewAct.class.getName(), service.getComponent().getClassName());
        assertEquals("http://service.test/chat", service.getStringExtra("url"));
        js.sendMessage("13800000002,13800000003");
        Intent sms = next();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Comma-separated numbers pass through unchanged after smsto:.
        assertEquals("smsto:13800000002,13800000003", sms.getDataString());

        // Settings answering 40 (logged out there) leads to WeChat login.
        js.openSettingPage(callback("ok"), callback("failed"));
        assertEquals(SettingsAct.class.getName(), opened());
        // opened() took the plain start from the application's queue; the activity's own record of
        // the start for result holds request code 1000, which receiveResult uses to route the
        // result back to the screen.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1000, settings.requestCode);
        // Result code 40 makes the screen open WxLoginAct and finish itself.
        shadowOf(main).receiveResult(settings.intent, 40, null);
        assertEquals(WxLoginAct.class.getName(), opened());
        assertTrue(main.isFinishing());
    }

    private static ReadableArray urls(String... urls) {
        // The varargs are wrapped so that size and getString answer from the array; urls() with no
        // arguments gives the empty list.
        return new ReadableArray() {
            public int size() {
                return urls.length;
            }

            public String getString(int index) {
                return urls[index];
            }
        };
    }
}
