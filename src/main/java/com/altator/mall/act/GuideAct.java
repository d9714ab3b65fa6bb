/*
 * Runs the guide screens: a ViewPager fed by GuidePagerAdapter, with one RadioGroup indicator per
 * entry in guideImages, plus a throttled tap target handled by GuideFinishCallback. jumpToNext
 * sends a signed-out user to LoginAct. It sends a signed-in user to MainAct with session extras.
 * In both cases it finishes this activity afterwards.
 */
package com.altator.mall.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.act.login.LoginAct;
import com.altator.mall.config.CodeConstants;
import com.altator.mall.config.NativeBundleNames;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.DensityUtil;
import com.altator.mall.util.RadioGroupHelper;

import java.util.concurrent.TimeUnit;

/**
 * 引导页.
 *
 */
public class GuideAct extends BaseAct<Object> {

    /**
     * 指示按钮之间的距离.
     */
    private int indicatorSpacing;

    /**
     * 引导图片.
     */
    int[] guideImages = {R.mipmap.new_guide_1, R.mipmap.new_guide_2, R.mipmap.new_guide_3};

    @Bind(R.id.guide_vp)
    ViewPager mVp;
    @Bind(R.id.guide_rg)
    RadioGroup mRg;
    @Bind(R.id.guide_now)
    TextView mNow;

    /**
     * 跳转到下一个页面.
     */
    final void jumpToNext() {
        Intent intent = new Intent();
        // Signed-out users go to LoginAct with no extras. The other branch reads
        // getUser().sessionId, so it needs a non-null user whenever isLoggedIn is true.
        if (!UserSession.getInstance().isLoggedIn()) {
            intent.setClass(this, LoginAct.class);
            startActivity(intent);
            startTransition();
            // Finishing after the next activity starts removes the guide from the back stack, so
            // back from the next screen does not return here.
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("componentName", NativeBundleNames.folderName);
            bundle.putString("userStatus", CodeConstants.codeSuffix);
            bundle.putString("accessToken", UserSession.getInstance().getUser().sessionId);
            // advertisement is 0 here, so MainAct.initViews does not open AdvertisementAct when
            // entered from the guide; only the value 1 does.
            bundle.putInt("advertisement", 0);
            intent.putExtras(bundle);
            intent.setClass(this, MainAct.class);
            startActivity(intent);
            startTransition();
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guide;
    }

    @Override
    protected void initViews() {
        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        mVp.setAdapter(adapter);
        indicatorSpacing = DensityUtil.dpToPx(this, 8.0F);
        // The indicator count follows guideImages.length, which is three here. The spacing is 8dp
        // converted to pixels, e.g. 24px at 3x density.
        RadioGroupHelper.setupIndicators(this, mRg, indicatorSpacing, guideImages.length);
    }

    @Override
    protected void initListeners() {
        mVp.addOnPageChangeListener(new GuidePageChangeListener(this));
        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a double tap cannot start the next screen twice. bindToLifecycle ends the
        // subscription along with the activity.
        com.jakewharton.rxbinding.view.RxView.clicks(mNow).throttleFirst(1L, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe(new GuideFinishCallback(this));

    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        // Sets the animation pair for this activity's exit: no_change for the screen coming back
        // and left_out for the guide.
        overridePendingTransition(R.anim.no_change, R.anim.left_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
