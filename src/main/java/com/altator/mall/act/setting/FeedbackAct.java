/*
 * Collects a feedback form: a type chosen from three views whose labels come from the server, a
 * text, and up to three images. Each picked image goes through ImageCapture and is uploaded by the
 * presenter. On success, its bitmap fills the next free slot and its url joins imageUrls. Submit
 * sends the type, the text and that url list in one map. The loading view is shown before each
 * request and hidden again through hideLoading.
 */
package com.altator.mall.act.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.form.IdCardView;
import com.altator.mall.image.capture.CaptureCallback;
import com.altator.mall.image.capture.ImageCapture;
import com.altator.mall.model.IdCard;
import com.altator.mall.presenter.account2.FeedbackPresenter;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.LoadingView;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Feedback: one of the server's types, a text and up to three images, each image uploaded as it
 * is picked. The presenter's view callbacks carry other names: onIdCardLoaded is an uploaded
 * image, showLoading the sent feedback.
 */
public class FeedbackAct extends BaseAct<FeedbackPresenter> implements IdCardView, CaptureCallback, View.OnClickListener {
    TextView mEdNumber;
    private EditText mContent;
    private LinearLayout mTypes;
    private ImageView[] mImages;
    private LoadingView mLoading;

    /**
     * Index into the three type views.
     */
    int feedbackType;
    /**
     * Null until onTagsLoaded runs. While it is null, or too short for feedbackType, the index
     * itself is sent as the type.
     */
    private List<String> types;
    /**
     * Its size is also the index of the next free image slot, so slots fill from left to right and
     * a filled slot is not replaced.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private ImageCapture imageCapture;
    /**
     * Holds the last picked bitmap between onImageReady and the upload result, which draws it into
     * the slot.
     */
    private Bitmap pendingImage;

    /**
     * Colours the selected type red and the rest dark gray; call it after every change to
     * feedbackType. With feedbackType 1, child 1 turns red and children 0 and 2 gray.
     */
    final void updateTypeView() {
        for (int i = 0; i < mTypes.getChildCount(); i++) {
            ((TextView) mTypes.getChildAt(i)).setTextColor(i == feedbackType ? Color.RED : Color.DKGRAY);
        }
    }

    /**
     * An empty text is refused with a toast. The type goes out as its name once the types have
     * loaded.
     */
    final void finishFeedback() {
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(this, R.string.feedback_empty, true);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // With types [A, B, C] and feedbackType 2, "C" is sent; before the types have loaded, "2"
        // is sent instead.
        map.put("type", types != null && feedbackType < types.size() ? types.get(feedbackType) : String.valueOf(feedbackType));
        map.put("content", content);
        // The list may be empty, since the text is the only field that is checked.
        map.put("imgUrls", imageUrls);
        mLoading.setVisibility(View.VISIBLE);
        presenter.submitFeedback(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new FeedbackPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mEdNumber = (TextView) findViewById(R.id.feedback_content_number);
        mContent = (EditText) findViewById(R.id.feedback_content_ed);
        mTypes = (LinearLayout) findViewById(R.id.feedback_type);
        mLoading = (LoadingView) findViewById(R.id.feedback_loading);
        mImages = new ImageView[]{(ImageView) findViewById(R.id.feedback_img_1),
                (ImageView) findViewById(R.id.feedback_img_2), (ImageView) findViewById(R.id.feedback_img_3)};
        // Marks type 0 before the labels arrive, because feedbackType starts at 0.
        updateTypeView();
        presenter.loadSuggestionTypes();
    }

    @Override
    protected void initListeners() {
        RxTextView.textChanges(mContent).compose(this.<CharSequence>lifecycleTransformer()).subscribe(new FeedbackTextWatcherCallback(this));
        // clicks are throttled to one per second
        RxView.clicks(mTypes.getChildAt(0)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new FeedbackTypeCallback(this));
        RxView.clicks(mTypes.getChildAt(1)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new FeedbackTypeCallbackTwo(this));
        RxView.clicks(mTypes.getChildAt(2)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new FeedbackTypeCallbackThree(this));
        RxView.clicks(findViewById(R.id.feedback_submit)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new FeedbackSubmitCallback(this));
        // Every slot opens the same picker; which slot was tapped does not matter, as onClick
        // ignores v.
        for (ImageView image : mImages) {
            image.setOnClickListener(this);
        }
    }

    /**
     * Any image slot picks the next image, up to three.
     */
    @Override
    public void onClick(View v) {
        // Once three urls are held, taps do nothing.
        if (imageUrls.size() < mImages.length) {
            // A new ImageCapture for each pick, kept in the field so onActivityResult can hand it
            // the result.
            imageCapture = new ImageCapture(this, this);
            imageCapture.takePhoto();
        }
    }

    @Override
    public void onImageReady(String path, File picture, Bitmap scaled, Uri uri) {
        pendingImage = scaled;
        mLoading.setVisibility(View.VISIBLE);
        presenter.uploadImage(this, path, picture, scaled, uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6 gallery, 7 camera (ImageCaptureUtils)
        if (resultCode == RESULT_OK && (requestCode == 6 || requestCode == 7) && imageCapture != null) {
            // If no capture was started from this screen, the result is ignored.
            imageCapture.handleResult(data);
        }
    }

    /**
     * An image was uploaded: it takes the next slot.
     */
    @Override
    public void onIdCardLoaded(IdCard idCard) {
        // A null result, or a result arriving when all three slots are taken, is dropped. This
        // keeps the slot index inside mImages.
        if (idCard != null && imageUrls.size() < mImages.length) {
            // The slot index is the url count before adding, so the first upload lands in slot 0
            // and the second in slot 1.
            mImages[imageUrls.size()].setImageBitmap(pendingImage);
            imageUrls.add(idCard.url);
        }
    }

    /**
     * The feedback was stored.
     */
    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void hideLoading() {
        // Guarded so a call before initViews has set mLoading does nothing.
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTagsLoaded(List<String> tags) {
        types = tags;
        // Sets only as many labels as both lists allow. Tags beyond the third are kept in types
        // but have no view.
        for (int i = 0; tags != null && i < tags.size() && i < mTypes.getChildCount(); i++) {
            ((TextView) mTypes.getChildAt(i)).setText(tags.get(i));
        }
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }
}
