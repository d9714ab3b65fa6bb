/*
 * Shows an about screen with a version line and three rows that lead elsewhere: a description
 * screen, a feedback screen and a bundled question page in WebViewAct. initViews sets the toolbar
 * title and the version text. initListeners turns clicks on each row into a throttled stream,
 * composed with lifecycleTransformer, and hands it to a callback object built with this activity.
 * The open methods start the target screen and then play the start transition, while finish plays
 * the closing one after the activity finishes.
 */
package com.altator.mall.act.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.util.AppUtils;
import com.altator.mall.util.StringConcat;
import com.altator.mall.widget.ImageTextLRView;

import java.util.concurrent.TimeUnit;

public class AboutAct extends BaseAct {
    @Bind(R.id.about_zmall)
    ImageTextLRView mZmall;
    @Bind(R.id.about_question)
    ImageTextLRView mQuestion;
    @Bind(R.id.about_advice)
    ImageTextLRView mAdvice;
    @Bind(R.id.about_version)
    TextView mVersion;

    final void openDescription() {
        startAct(DescriptionAct.class);
        startTransition();
    }

    final void openFeedback() {
        startAct(FeedbackAct.class);
        startTransition();
    }

    final void openQuestion() {
        Bundle bundle = new Bundle();
        // WebViewAct reads the page address from the "url" key; this one points into the app's
        // assets.
        bundle.putString("url", "file:///android_asset/www/question.html");
        startAct(WebViewAct.class, bundle);
        startTransition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about;
    }

    @Override
    protected void initViews() {
        this.setToolbarTitle(R.string.about);
        // The label and version name are joined with a space, so a label of "Version" and a
        // version name of "2.1" give "Version 2.1".
        String version = StringConcat.concat(this.getResources().getString(R.string.app_version), " ", AppUtils.getVersionName());
        this.mVersion.setText(version);
    }

    @Override
    protected void initListeners() {
        // clicks are throttled to one per second
        com.jakewharton.rxbinding.view.RxView.clicks(this.mQuestion).throttleFirst(1L, TimeUnit.SECONDS).compose(this.lifecycleTransformer()).subscribe(new AboutQuestionCallback(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mAdvice).throttleFirst(1L, TimeUnit.SECONDS).compose(this.lifecycleTransformer()).subscribe(new AboutFeedbackCallback(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mZmall).throttleFirst(1L, TimeUnit.SECONDS).compose(this.lifecycleTransformer()).subscribe(new AboutDescriptionSubscriber(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void finish() {
        super.finish();
        this.finishTransition();
    }
}
