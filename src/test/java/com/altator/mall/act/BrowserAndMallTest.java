/*
 * Drives WebViewAct and OpenZMallAct under Robolectric through their fields, the ShadowWebView and
 * the shadow activity's record of started intents and results. The browser test covers link
 * loading, titles, both file-chooser entry points, back navigation and finishing without a url.
 * The popup test checks the size taken from the screen width, saving the QR code to storage and to
 * the Gallery provider, and closing.
 */
package com.altator.mall.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.altator.mall.Gallery;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser and the "open mall" popup. */
@RunWith(RobolectricTestRunner.class)
public class BrowserAndMallTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the toolbar's first ImageButton child, which the test uses as the navigation button.
     */
    private static View navButton(WebViewAct web) {
        for (int i = 0; i < web.mToolbar.getChildCount(); i++) {
            if (web.mToolbar.getChildAt(i) instanceof ImageButton) {
                return web.mToolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void browserLoadsOnceTitlesPicksFilesAndWalksBack() {
        WebViewAct web = Robolectric.buildActivity(WebViewAct.class,
                new Intent(app, WebViewAct.class).putExtra("url", "http://127.0.0.1/a")).setup().get();
        // The shadow records the last URL given to loadUrl, so the url extra must have been loaded
        // during setup.
        ShadowWebView view = shadowOf(web.mWebView);
        assertEquals("http://127.0.0.1/a", view.getLastLoadedUrl());
        // A link is loaded by the app and reported handled, so the WebView does not load it again.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(web.mWebView, "http://127.0.0.1/b"));
        assertEquals("http://127.0.0.1/b", view.getLastLoadedUrl());

        WebChromeClient chrome = view.getWebChromeClient();
        chrome.onReceivedTitle(web.mWebView, "Shop");
        assertEquals("Shop", web.mToolbarTitle.getText().toString());
        chrome.onReceivedTitle(web.mWebView, null);
        // A null title falls back to the fixed text "Web page".
        assertEquals("Web page", web.mToolbarTitle.getText().toString());

        // <input type=file>: a chooser of camera and gallery; the pick reaches the page.
        Uri[][] picked = new Uri[1][];
        // The callback stores the page's result array in picked[0] so later asserts can read it;
        // null is passed for the chooser params.
        chrome.onShowFileChooser(web.mWebView, uris -> picked[0] = uris, null);
        // getNextStartedActivityForResult also removes the entry, and receiveResult needs this
        // same intent to route the result back.
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The camera capture intent is the first initial intent, and the wrapped EXTRA_INTENT asks
        // for images by type.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);
        // A cancelled chooser gives the page null; a photo taken for the older one-file chooser
        // reaches the page as the camera's file.
        chrome.onShowFileChooser(web.mWebView, uris -> picked[0] = uris, null);
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(picked[0]);
        Uri[] single = new Uri[1];
        ((WebViewChromeClient) chrome).openFileChooser(uri -> single[0] = uri, "image/*", "camera");
        chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // RESULT_OK with no data intent means the camera wrote to its EXTRA_OUTPUT uri, so that
        // uri is what the one-file callback receives.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), single[0]);

        // With history, the navigation click calls goBack once and keeps the activity open;
        // without history the same click finishes it.
        view.setCanGoBack(true);
        navButton(web).performClick();
        assertEquals(1, view.getGoBackInvocations());
        assertFalse(web.isFinishing());
        view.setCanGoBack(false);
        navButton(web).performClick();
        assertTrue(web.isFinishing());

        // Built with no url extra, the activity finishes during setup.
        assertTrue(Robolectric.setupActivity(WebViewAct.class).isFinishing());
    }

    @Test
    @Config(shadows = Gallery.FileDecoder.class)
    public void mallPopupIsSizedFromTheScreenSavesTheQrCodeAndCloses() throws Exception {
        OpenZMallAct mall = Robolectric.setupActivity(OpenZMallAct.class);
        LinearLayout.LayoutParams size = (LinearLayout.LayoutParams) mall.mPopup.getLayoutParams();
        float density = app.getResources().getDisplayMetrics().density;
        // The width is the screen width less 60 dp, rounded the way DensityUtil rounds; at density
        // 2 on a 720 px screen that is 720 - 120 = 600.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels - (int) (60 * density + 0.5f), size.width);
        // The height keeps an 850:642 ratio by integer division; a width of 600 gives 600 * 850 /
        // 642 = 794.
        assertEquals(size.width * 850 / 642, size.height);

        // Installing the media provider before the click makes the gallery insert land in
        // gallery.images; the FileDecoder shadow lets insertImage decode the saved file.
        Gallery gallery = Gallery.install();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mall.mSave.performClick();
        // The loop allows for work on another thread: it sleeps in real time and idles the looper
        // between checks, giving up after 300 rounds.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The QR image is written under myQrcode on external storage and also becomes the
        // gallery's first image.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "myQrcode/mall_qrcode").length() > 0);
        assertTrue(gallery.images.get(0).length() > 0);

        mall.mClose.performClick();
        assertTrue(mall.isFinishing());
    }
}
