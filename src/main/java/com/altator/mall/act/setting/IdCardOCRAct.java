/*
 * Collects photos of both sides of an ID card and passes them on to InfoAuthAct. Tapping a side
 * opens the camera activity with a file to write and request code 101. The result is sent to
 * OcrClient for that side, and onTextChanged later receives an image path, shows it in that side's
 * ImageView and enables Next once both sides have one. isFrontPending and ocrResult are not set in
 * this class, yet onTextChanged and goToInfoAuth read them. OcrClient is initialised in initViews
 * and released in onDestroy.
 */
package com.altator.mall.act.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.form.TextInputView;
import com.altator.mall.image.ImageLoaders;
import com.altator.mall.model.ImageInfo;
import com.altator.mall.presenter.account2.AvatarPresenter;
import com.altator.mall.util.InternalFileUtils;
import com.altator.mall.util.StringUtils;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.LoadingView;
import com.melremex.ocr.GeneralOcrResult;
import com.melremex.ocr.OcrClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class IdCardOCRAct extends BaseAct<AvatarPresenter> implements TextInputView {
  @Bind(R.id.id_card_front_img) /*default*/ ImageView mFrontImg;
  @Bind(R.id.id_card_back_img) /*default*/ ImageView mBackImg;
  @Bind(R.id.id_card_ocr_submit) /*default*/ TextView mNext;
  @Bind(R.id.id_card_ocr_loading) /*default*/ LoadingView mLoadingView;

  /*default*/ boolean isFrontPending;
  /*default*/ GeneralOcrResult ocrResult;
  /*default*/ File photoFile;
  /**
   * Each side's path field and URL field receive the same image path in onTextChanged, and all
   * four travel to InfoAuthAct.
   */
  private String frontPath;
  private String backPath;
  private String idCardFrontUrl;
  private String idCardBackUrl;

  @Override
  protected int getLayoutId() {
    return R.layout.id_card_ocr_layout;
  }

  @Override
  protected void initViews() {
    OcrClient.init(this);
    setToolbarTitle(R.string.authentication_hint);
  }

  @Override
  protected void initListeners() {
    // 订阅控件事件
    com.jakewharton.rxbinding.view.RxView.clicks(mFrontImg).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new IdCardOCRFrontCallback(this));
    com.jakewharton.rxbinding.view.RxView.clicks(mBackImg).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new IdCardOCRBackCallback(this));
    com.jakewharton.rxbinding.view.RxView.clicks(mNext).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new IdCardOCRNextCallback(this));
    // Next stays unclickable until onTextChanged has a path for both sides.
    mNext.setClickable(false);
  }

  @Override
  protected void initPresenter() {
    presenter = new AvatarPresenter(this, this);
  }

  @Override
  public void finish() {
    super.finish();
    finishTransition();
  }

  /**
   * 进入信息认证
   */
  /*default*/ final void goToInfoAuth() {
    Intent intent = new Intent(this, InfoAuthAct.class);
    Bundle bundle = new Bundle();
    bundle.putString("frontPath", frontPath);
    bundle.putString("backPath", backPath);
    bundle.putString("idCardFront", idCardFrontUrl);
    bundle.putString("idCardBack", idCardBackUrl);
    // ocrResult must be non-null here; its name and number prefill InfoAuthAct's form.
    bundle.putString("name", ocrResult.name);
    bundle.putString("idNumber", ocrResult.idNumber);
    intent.putExtras(bundle);
    // A RESULT_OK reply to 102 closes this screen too; InfoAuthAct sends it when a submission is
    // under review.
    startActivityForResult(intent, 102);
  }

  @Override
  public void onSubmit() {
    mLoadingView.setVisibility(View.GONE);
  }

  /*default*/ final void openFrontCamera() {
    Intent intent = new Intent(this, CameraActivity.class);
    // Both sides share photoFile and request code 101, so only the latest camera launch's file is
    // read, and the side comes back in the result's contentType extra.
    photoFile = InternalFileUtils.getFilesFile(this, "frontPic.jpg");
    intent.putExtra("outputFilePath", photoFile.getAbsolutePath());
    intent.putExtra("contentType", "IDCardFront");
    startActivityForResult(intent, 101);
  }

  /*default*/ final void openBackCamera() {
    Intent intent = new Intent(this, CameraActivity.class);
    photoFile = InternalFileUtils.getFilesFile(this, "backPic.jpg");
    intent.putExtra("outputFilePath", photoFile.getAbsolutePath());
    intent.putExtra("contentType", "IDCardBack");
    startActivityForResult(intent, 101);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled camera or auth screen leaves everything unchanged.
    if (resultCode == RESULT_OK) {
      if (requestCode == 101) {
        handleCameraResult(data);
      } else if (requestCode == 102) {
        finish();
      }
    }
  }

  /**
   * 处理拍照写入数据
   */
  private void handleCameraResult(Intent data) {
    if (data != null) {
      mLoadingView.setVisibility(View.VISIBLE);
      String idCardType = data.getStringExtra("contentType");
      // The path comes from photoFile rather than from the result intent.
      String imagePath = photoFile.getAbsolutePath();
      // A missing or unknown contentType starts no recognition.
      if (!TextUtils.isEmpty(idCardType)) {
        if ("IDCardFront".equals(idCardType)) {
          recognizeIdCard("front", imagePath);
        } else if ("IDCardBack".equals(idCardType)) {
          recognizeIdCard("back", imagePath);
        }
      }
    }
  }

  /**
   * 上传身份证正反面
   */
  private void recognizeIdCard(String side, String imagePath) {
    // The same side string, "front" or "back", goes to both OcrClient and the callback.
    OcrClient.recognizeIdCard(imagePath, side, new IdCardOCRUploadCallback(this, side));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    OcrClient.release();
  }

  @Override
  public void onTextChanged(String imagePath) {
    // The camera's local file is deleted once an image path arrives; the display uses that path
    // instead.
    if (photoFile != null && photoFile.exists()) {
      photoFile.delete();
    }
    ImageInfo info = new ImageInfo();
    info.url = imagePath;
    info.context = this;
    // For example, with isFrontPending false the path fills the back fields and the back
    // ImageView.
    if (isFrontPending) {
      frontPath = imagePath;
      info.imageView = mFrontImg;
      idCardFrontUrl = imagePath;
    } else {
      backPath = imagePath;
      info.imageView = mBackImg;
      idCardBackUrl = imagePath;
    }
    ImageLoaders.create().load(info);

    // Both URLs must be non-empty: after only the front arrives, Next stays disabled; once the
    // back arrives too, it turns clickable and green. Nothing here disables it again.
    if (!StringUtils.nullToEmpty(idCardFrontUrl).isEmpty() && !StringUtils.nullToEmpty(idCardBackUrl).isEmpty()) {
      mNext.setClickable(true);
      mNext.setBackgroundColor(getResources().getColor(R.color.text_green));
    }
    mLoadingView.setVisibility(View.GONE);
    ToastHelper.show(this, R.string.id_card_uploaded, true);
  }
}
