/*
 * Shows a full-screen advertisement image whose URL is read from the saved "advertisement_info"
 * preferences, with a text view placed just below the status bar. ImageLoaders loads the image
 * into mImage and reports to an AdImageTarget built on this activity. A handler created around
 * this activity is cleared in onDestroy. The back key is swallowed, so the user cannot leave the
 * ad that way.
 */
package com.altator.mall.act;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.image.ImageLoaders;
import com.altator.mall.model.ImageInfo;
import com.altator.mall.util.DensityUtil;
import com.altator.mall.util.PrefsHelper;

/**
 * 启动广告页
 *
 */
public class AdvertisementAct extends BaseAct {
    @Bind(R.id.welcome_con)
    FrameLayout mCon;
    @Bind(R.id.welcome_image)
    ImageView mImage;
    @Bind(R.id.welcome_text)
    TextView mText;
    Handler handler = new AdCountdownHandler(this);

    @Override
    protected void initViews() {
        // get("adImage").toString() throws if the saved map has no adImage entry, so the ad URL
        // must be stored before this screen opens.
        String content = PrefsHelper.loadPrefs(this, "advertisement_info").get("adImage").toString();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mText.getLayoutParams();
        // The top margin is the status bar height plus 10dp in pixels. For example, a 72px bar at
        // 3x density gives 72 + 30 = 102px.
        layoutParams.topMargin = getStatusBarHeight() + DensityUtil.dpToPx(this, 10.0F);
        mText.setLayoutParams(layoutParams);
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.context = this;
        imageInfo.url = content;
        imageInfo.imageView = mImage;
        ImageLoaders.create().loadBitmap(imageInfo, new AdImageTarget(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.welcome;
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
        finishTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending show and countdown so the handler does not act on a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true for the back key-up without calling super stops the default back
        // handling, so releasing back does not finish the ad.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
}
