/*
 * Shows the session user's profile and lets each row change one field. The avatar goes through
 * ImageCapture and the presenter's upload, which reports in onFileSelected. The nickname goes to
 * EditTextAct and comes back under request 30. Sex, birthday and area open pickers handled by
 * their own listeners. onUploadDone then redraws only the row named by editType and stores the
 * session. showLoading, despite its name, hides the loading view.
 */
package com.altator.mall.act.setting;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.form.UploadView;
import com.altator.mall.image.ImageLoaders;
import com.altator.mall.image.capture.ImageCapture;
import com.altator.mall.model.ImageInfo;
import com.altator.mall.model.User;
import com.altator.mall.presenter.account2.ImageUploadPresenter;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.DialogUtils;
import com.altator.mall.util.PickerHelper;
import com.altator.mall.util.StringConcat;
import com.altator.mall.util.StringUtils;
import com.altator.mall.widget.ImageTextLRView;
import com.altator.mall.widget.LoadingView;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

/**
 * Profile: avatar, nickname, sex, birthday and area, each saved on the server as it is chosen.
 * The pickers write userInfo before the request; the rows and the stored session follow on
 * success.
 */
public class PersonInfoAct extends BaseAct<ImageUploadPresenter> implements UploadView {
    LoadingView mLoading;
    private ImageView mAvatar;
    private ImageTextLRView mName;
    private ImageTextLRView mSex;
    private ImageTextLRView mBirth;
    private ImageTextLRView mArea;

    /**
     * Read once in initViews; every row is drawn from it.
     */
    User userInfo;
    /**
     * The field being saved: 0 sex, 1 area, 2 birthday.
     */
    int editType;
    private ImageCapture imageCapture;

    /**
     * Shows the loading view and sends param as the form. The view stays visible until the
     * presenter calls showLoading.
     */
    final void saveUser(Map<String, Object> param) {
        mLoading.setVisibility(View.VISIBLE);
        presenter.submitForm(param);
    }

    /**
     * requestCode comes back to onActivityResult with the edited nickname.
     */
    final void openEditor(int requestCode) {
        // The current nickname is passed in so the editor opens with it filled in.
        Intent intent = new Intent(this, EditTextAct.class);
        intent.putExtra("text", userInfo.nikeName);
        startActivityForResult(intent, requestCode);
        startTransition();
    }

    final void showImagePicker() {
        // A new ImageCapture for each pick, kept in the field so onActivityResult can pass it the
        // gallery or camera result.
        imageCapture = new ImageCapture(this, new PersonInfoImageListener(this));
        imageCapture.takePhoto();
    }

    final void showBirthPicker() {
        PickerHelper.createDatePicker(this, new PersonInfoBirthPickerListener(this), 7);
    }

    /**
     * Rows 1 and 2 of the sheet, with no title row.
     */
    final void showSexPicker() {
        DialogUtils.createBottomDialog(this, new int[]{R.string.male, R.string.female}, new PersonInfoSexPickerListener(this), null);
    }

    final void showAreaPicker() {
        PickerHelper.createAddressPicker(this, new PersonInfoAreaPickerListener(this), 6);
    }

    /**
     * Draws every row from userInfo. The avatar is loaded only for a non-empty url, so a missing
     * one leaves the layout's default image.
     */
    private void showUser() {
        mName.setText(StringUtils.nullToEmpty(userInfo.nikeName));
        showField(0);
        showField(1);
        showField(2);
        if (userInfo.nikeImg != null && !userInfo.nikeImg.isEmpty()) {
            ImageLoaders.create().load(new ImageInfo(userInfo.nikeImg, mAvatar, this));
        }
    }

    private void showField(int type) {
        // Any type other than 0, 1 or 2 draws nothing.
        switch (type) {
            case 0:
                // The sheet's first row sends 1, its second 0.
                mSex.setText(userInfo.sex == 1 ? R.string.male : R.string.female);
                break;
            case 1:
                // Empty parts still leave their spaces in the middle, but trim removes them at the
                // ends. For example, province "P", city null and region "R" give "P  R", and all
                // three null give "".
                mArea.setText(StringConcat.concat(StringUtils.nullToEmpty(userInfo.province), " ",
                        StringUtils.nullToEmpty(userInfo.city), " ", StringUtils.nullToEmpty(userInfo.region)).trim());
                break;
            case 2:
                mBirth.setText(StringUtils.nullToEmpty(userInfo.birth));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_info;
    }

    @Override
    protected void initPresenter() {
        presenter = new ImageUploadPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mLoading = (LoadingView) findViewById(R.id.person_loading);
        mAvatar = (ImageView) findViewById(R.id.person_avatar_src);
        mName = (ImageTextLRView) findViewById(R.id.person_name);
        mSex = (ImageTextLRView) findViewById(R.id.person_sex);
        mBirth = (ImageTextLRView) findViewById(R.id.person_birth);
        mArea = (ImageTextLRView) findViewById(R.id.person_area);
        // Must come before showUser, which reads every field.
        userInfo = UserSession.getInstance().getUser();
        showUser();
    }

    @Override
    protected void initListeners() {
        bindClick(R.id.person_avatar, new PersonInfoAvatarCallback(this));
        bindClick(R.id.person_name, new PersonInfoNameCallback(this));
        bindClick(R.id.person_sex, new PersonInfoSexCallback(this));
        bindClick(R.id.person_birth, new PersonInfoBirthCallback(this));
        bindClick(R.id.person_area, new PersonInfoAreaCallback(this));
    }

    // clicks are throttled to one per second
    private void bindClick(int id, Subscriber<Void> subscriber) {
        RxView.clicks(findViewById(id)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(subscriber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, even for a pending image capture.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 6 gallery, 7 camera (ImageCaptureUtils); 30 the nickname editor
        if ((requestCode == 6 || requestCode == 7) && imageCapture != null) {
            // Needs a capture started on this screen; otherwise the result is dropped.
            imageCapture.handleResult(data);
        } else if (requestCode == 30 && data != null) {
            // Only the row and the stored session are updated here; no request is sent.
            userInfo.nikeName = data.getStringExtra("text");
            mName.setText(StringUtils.nullToEmpty(userInfo.nikeName));
            UserSession.getInstance().saveUser();
        }
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }

    /**
     * Called when a request ends: hides the loading view.
     */
    @Override
    public void showLoading() {
        // Guarded so a call before initViews has set mLoading does nothing.
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The avatar was uploaded: url is where the server keeps it.
     */
    @Override
    public void onFileSelected(String url, File file) {
        // The session is saved before the image is shown. The bitmap is decoded from the local
        // file, not downloaded from url.
        userInfo.nikeImg = url;
        UserSession.getInstance().saveUser();
        mAvatar.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    @Override
    public void onUploadDone() {
        // Redraws only the row for editType: with editType 1, only the area row changes.
        showField(editType);
        UserSession.getInstance().saveUser();
    }
}
