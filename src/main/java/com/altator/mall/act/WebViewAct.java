/*
 * Shows the page given as the "url" extra in a WebView under a toolbar, and lets the page upload
 * an image picked from content or taken with the camera. initViews reads the URL and closes the
 * screen when it is missing; otherwise it sets up the toolbar and WebView settings and loads the
 * page. initListeners attaches the back, chrome and navigation clients. When the page asks for a
 * file, WebViewChromeClient calls openImageChooser or openImageChooserMulti, which store the
 * page's callback and start a chooser. onActivityResult then answers that callback with the picked
 * or captured Uri.
 */
package com.altator.mall.act;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.altator.mall.R;

import butterknife.Bind;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载网页的 WebView 页面，支持上传图片（相册或拍照）
 */
public class WebViewAct extends BaseAct {

    /**
     * Request codes that tell onActivityResult which stored callback, single or array, gets the
     * result.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    private static final int INPUT_FILE_REQUEST_CODE_MULTI = 2;
    private String url;

    @Bind(R.id.webView) WebView mWebView;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.toolbar_title) TextView mToolbarTitle;

    /**
     * Set by createCameraIntent each time a chooser opens; onActivityResult sends cameraPhotoUri
     * when a result carries no Uri.
     */
    private Uri cameraPhotoUri;
    private String cameraPhotoPath;

    /**
     * Hold the page's pending callback between starting the chooser and onActivityResult.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Titles already shown, filled by WebViewChromeClient so that a title equal to the last one is
     * skipped.
     */
    List<String> titleHistory = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.webview;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            url = bundle.getString("url");
        }

        // Without a URL there is nothing to load, so the screen closes before any view is set up.
        if (null == url) {
            finish();
            return;
        }

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true); // 启用JS
        settings.setDomStorageEnabled(true); // 启用DOM
        settings.setDatabaseEnabled(true); // 启用数据库
        settings.setAppCacheEnabled(true); // 启用缓存

        // Remote debugging of web contents exists only from KitKat on, and it is turned on here
        // only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        mToolbar.setNavigationOnClickListener(new WebViewBackClickListener(this));
        mWebView.setWebChromeClient(new WebViewChromeClient(this));
        mWebView.setWebViewClient(new WebViewClientImpl(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }

    final void openImageChooser(ValueCallback<Uri> valueCallback) {
        uploadMessage = valueCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // The camera intent is listed next to the content picker, which goes in as EXTRA_INTENT,
        // so the user can choose either source.
        Intent chooserIntent = createChooserIntent(createCameraIntent());
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
    }

    void openImageChooserMulti(ValueCallback<Uri[]> valueCallback) {

        uploadMessageArray = valueCallback;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = createChooserIntent(createCameraIntent());
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        this.startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE_MULTI);

    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片来源");
        return chooserIntent;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each call makes a new file name from the current time in milliseconds, as
        // DCIM/browser-photos/<millis>.jpg, and the camera writes its photo there.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
        cameraDataDir.mkdirs();
        cameraPhotoPath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        cameraPhotoUri = Uri.fromFile(new File(cameraPhotoPath));

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
        return cameraIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == INPUT_FILE_REQUEST_CODE) {
            // With no stored callback there is nothing to answer, so the result is dropped.
            if (null == uploadMessage) {
                return;
            }

            // A cancelled pick gives null, which the page still receives; a result with no Uri is
            // the camera's photo, written to cameraPhotoUri.
            Uri result = resultCode != RESULT_OK ? null
                    : data == null || data.getData() == null ? cameraPhotoUri : data.getData();
            uploadMessage.onReceiveValue(result);

            // Clearing the callback means the page is answered only once per request.
            uploadMessage = null;
        } else if (requestCode == INPUT_FILE_REQUEST_CODE_MULTI) {
            if (null == uploadMessageArray) {
                return;
            }

            // If the picker returned no Uri, the camera file Uri is sent instead; a result that is
            // not RESULT_OK sends null, which cancels the page's request.
            Uri picked = data == null || resultCode != RESULT_OK ? null : data.getData();

            if (picked != null) {
                uploadMessageArray.onReceiveValue(new Uri[]{picked});
            } else {
                uploadMessageArray.onReceiveValue(resultCode == RESULT_OK ? new Uri[]{cameraPhotoUri} : null);
            }

            uploadMessageArray = null;
        }
    }
}
