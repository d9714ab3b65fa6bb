/*
 * Shows a popup image sized from the screen width, with lifecycle-bound click handlers on a close
 * control and a save control. Saving opens mall_code.png from the assets and passes the stream
 * into an Rx chain. That chain asks for storage permission, reacts to the answer through
 * OpenZMallResultAction, and decodes the stream with BitmapDecodeFunc. OpenZMallBitmapSubscriber
 * then receives the result.
 */
package com.altator.mall.act;

import android.Manifest;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.util.DensityUtil;
import com.altator.mall.util.RxSchedulers;
import com.altator.mall.util.ScreenUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.IOException;
import java.io.InputStream;

/**
 * 开通商城
 *
 */
public class OpenZMallAct extends BaseAct {
    @Bind(R.id.zmall_popup)
    ImageView mPopup;
    @Bind(R.id.zmall_close)
    ImageView mClose;
    @Bind(R.id.zmall_save)
    TextView mSave;

    /**
     * 读取/保存二维码
     */
    final void loadQrCodeAndSave() {
        try {
            // AssetManager.open throws IOException rather than returning null when the asset is
            // missing, so a missing file lands in the catch and nothing is saved.
            InputStream input = getAssets().open("mall_code.png");
            if (input != null) {
                saveImageWithPermission(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.open_zmall;
    }

    /**
     * 申请存储权限后处理图片.
     *
     * @param input InputStream二进制流
     */
    public void saveImageWithPermission(final InputStream input) {
        RxPermissions permissions = RxPermissions.a(OpenZMallAct.this);
        // The input stream is only read later by BitmapDecodeFunc, after the permission answer
        // arrives, so it must stay open until then. bindUntilEvent(DESTROY) ends the chain when
        // the activity is destroyed, so the subscriber is not reached afterwards.
        permissions.b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})   // 请求读写权限.
                .doOnNext(new OpenZMallResultAction(OpenZMallAct.this))                    // 响应.
                .map(new BitmapDecodeFunc(this, input))
                .compose(OpenZMallAct.this.bindUntilEvent(ActivityEvent.DESTROY))        // 上下文生命周期.
                .compose(RxSchedulers.applySchedulers())          // 线程调度.
                .subscribe(new OpenZMallBitmapSubscriber(this));
    }

    @Override
    protected void initViews() {
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(this);
        // Width is the screen width less 60dp, and height keeps a 642:850 width-to-height ratio.
        // For example, 1080px at 3x density gives 1080 - 180 = 900, and 900 * 850 / 642 = 1191
        // after integer division.
        int width = metrics.widthPixels - DensityUtil.dpToPx(this, 60.0F);
        int height = width * 850 / 642;
        // These are LinearLayout params, so mPopup's parent has to be a LinearLayout or the cast
        // fails at layout time.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mPopup.setLayoutParams(layoutParams);

    }

    @Override
    protected void initListeners() {
        // Tapping close goes to OpenZMallFinishSubscriber and tapping save goes to
        // OpenZMallLoadSubscriber. Both subscriptions end with the activity's lifecycle.
        com.jakewharton.rxbinding.view.RxView.clicks(mClose).compose(bindToLifecycle()).subscribe(new OpenZMallFinishSubscriber(this));
        com.jakewharton.rxbinding.view.RxView.clicks(mSave).compose(bindToLifecycle()).subscribe(new OpenZMallLoadSubscriber(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }


}
