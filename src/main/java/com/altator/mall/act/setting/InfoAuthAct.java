/*
 * Shows and submits the user's real-name check: name, ID number and both card images. Opened from
 * IdCardOCRAct with extras, it prefills the recognised name and number, shows the local photos and
 * keeps the uploaded image paths for submission. Opened without extras, it asks IdCardPresenter
 * for the stored record, and onIdCardVerified fills the form and sets what can be edited from the
 * record's verify flag. submit validates the form and sends the record. The IdCardVerifyView
 * callback showLoading then marks the session user's verifyFlag "2", which finish turns into
 * RESULT_OK for the opener.
 */
package com.altator.mall.act.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.form.IdCardVerifyView;
import com.altator.mall.image.ImageLoaders;
import com.altator.mall.model.IdCard;
import com.altator.mall.model.ImageInfo;
import com.altator.mall.presenter.account2.IdCardPresenter;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.LayoutUtils;
import com.altator.mall.util.StringUtils;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.LoadingView;
import com.altator.mall.widget.TextEditView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InfoAuthAct extends BaseAct<IdCardPresenter> implements IdCardVerifyView {
  @Bind(R.id.info_auth_layout) /*default*/ LinearLayout mInfoLayout;
  @Bind(R.id.info_auth_z_img) /*default*/ ImageView mFrontImg;
  @Bind(R.id.info_auth_f_img) /*default*/ ImageView mBackImg;
  @Bind(R.id.info_auth_name) /*default*/ TextEditView mAuthName;
  @Bind(R.id.info_auth_id_card) /*default*/ TextEditView  mAuthIdCard;
  @Bind(R.id.info_auth_submit) /*default*/ Button mSubmit;
  @Bind(R.id.inf_auth_hint) /*default*/ TextView mInfoAuthHint;
  @Bind(R.id.info_auth_loading) /*default*/ LoadingView mLoadingView;

  /**
   * Set only from the extras; submit refuses to send without frontUrl, while backUrl may be null.
   */
  private String frontUrl;
  private String backUrl;
  /**
   * Together with verifyFlag "2", this decides in finish whether RESULT_OK is returned.
   */
  private boolean fromExtras = false;
  /*default*/ IdCard idCardInfo;

  @Override
  protected int getLayoutId() {
    return R.layout.info_auth;
  }

  @Override
  protected void initViews() {
    setToolbarTitle(R.string.authentication_hint);
    // getExtras is non-null whenever the starting intent carried extras, and IdCardOCRAct always
    // adds them.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      fromExtras = true;
      mInfoLayout.setVisibility(View.VISIBLE);
      frontUrl = bundle.getString("idCardFront");
      backUrl = bundle.getString("idCardBack");
      mAuthName.setText(bundle.getString("name"));
      mAuthIdCard.setText(bundle.getString("idNumber"));
      ImageInfo imageInfo = new ImageInfo();
      imageInfo.url = bundle.getString("frontPath");
      imageInfo.context = this;
      imageInfo.imageView = mFrontImg;
      ImageLoaders.create().load(imageInfo);
      imageInfo.url = bundle.getString("backPath");
      imageInfo.context = this;
      imageInfo.imageView = mBackImg;
      ImageLoaders.create().load(imageInfo);
    } else {
      // The loading view stays up until onIdCardVerified receives a non-null record or hideLoading
      // runs.
      presenter.loadIdCard();
      mLoadingView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initListeners() {
    // 订阅控件事件
    com.jakewharton.rxbinding.view.RxView.clicks(mFrontImg).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new InfoAuthFrontImageCallback(this));
    com.jakewharton.rxbinding.view.RxView.clicks(mBackImg).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new InfoAuthBackImageCallback(this));
    com.jakewharton.rxbinding.view.RxView.clicks(mSubmit).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new InfoAuthStatusCallback(this));
  }

  @Override
  protected void initPresenter() {
    presenter = new IdCardPresenter(this, this);
  }

  @Override
  public void finish() {
    // Example: opened from IdCardOCRAct, a submission reaches showLoading, which sets verifyFlag
    // to "2"; finish then sends RESULT_OK and IdCardOCRAct closes as well. This requires the
    // session to hold a user.
    if (fromExtras && TextUtils.equals(UserSession.getInstance().getUser().verifyFlag, "2")) {
      setResult(RESULT_OK);
    }
    super.finish();
    finishTransition();
  }

  @Override
  public void hideLoading() {
    // mLoadingView is null after the binder's unbind.
    if (mLoadingView != null) {
      mLoadingView.setVisibility(View.GONE);
    }
  }

  /**
   * 提交审核
   */
  final void submit() {
    // Checks stop at the first failure. The name must be 1 to 20 characters and the ID number
    // exactly 15 or 18, so a 17-character number gives only the check_id_number toast.
    if (getRealName().isEmpty()) {
      ToastHelper.show(this, R.string.no_name_in_id_card, true);
    } else if (getRealName().length() > 20) {
      ToastHelper.show(this, R.string.name_id_card_length, true);
    } else if (getIdNumber().isEmpty()) {
      ToastHelper.show(this, R.string.no_id_number, true);
    } else if (getIdNumber().length() != 15 && getIdNumber().length() != 18) {
      ToastHelper.show(this, R.string.check_id_number, true);
    } else if (StringUtils.nullToEmpty(frontUrl).isEmpty()) {
      ToastHelper.show(this, R.string.please_auth, true);
    } else {
      // realName, idcard, cardFront and cardBack are the keys the presenter receives; cardBack is
      // sent even when null.
      Map<String,Object> infoMap = new HashMap<>();
      infoMap.put("realName", getRealName());
      infoMap.put("idcard", getIdNumber());
      infoMap.put("cardFront", frontUrl);
      infoMap.put("cardBack", backUrl);
      presenter.saveIdCard(infoMap);
      mLoadingView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showLoading() {
    // Handles an accepted submission: it hides the loading view, shows the under-review hint, sets
    // the session user's verifyFlag to "2" and locks the form.
    mLoadingView.setVisibility(View.GONE);
    showHintRes(R.string.temp_audit);
    UserSession.getInstance().getUser().verifyFlag = "2";
    setInputEnabled(false);
  }

  /**
   * Locks or unlocks all inputs together: the submit button through LayoutUtils, both image taps,
   * and the enabled and focusable states of both text fields.
   */
  private void setInputEnabled(boolean enabled) {
    LayoutUtils.setButtonEnabled(mSubmit, enabled);
    mBackImg.setClickable(enabled);
    mFrontImg.setClickable(enabled);
    mAuthName.setEnabled(enabled);
    mAuthName.setFocusable(enabled);
    mAuthIdCard.setFocusable(enabled);
    mAuthIdCard.setEnabled(enabled);
  }

  private void showHintRes(int resId) {
    mInfoAuthHint.setVisibility(View.VISIBLE);
    mInfoAuthHint.setText(resId);
  }

  private String getRealName() {
    return mAuthName.getText();
  }

  private String getIdNumber() {
    return mAuthIdCard.getText();
  }

  @Override
  public void onIdCardVerified(IdCard info) {
    // A null record changes nothing, so the loading view stays visible.
    if (info != null) {
      idCardInfo = info;
      mAuthName.setText(StringUtils.nullToEmpty(idCardInfo.realName));
      mAuthIdCard.setText(StringUtils.nullToEmpty(idCardInfo.idCard));

      // 展示图片
      if (idCardInfo.cardFront != null && !idCardInfo.cardFront.isEmpty()) {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.context = this;
        imageInfo.url = idCardInfo.cardFront;
        imageInfo.imageView = mFrontImg;
        ImageLoaders.create().load(imageInfo);
      }
      if (idCardInfo.cardBack != null && !idCardInfo.cardBack.isEmpty()) {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.context = this;
        imageInfo.url = idCardInfo.cardBack;
        imageInfo.imageView = mBackImg;
        ImageLoaders.create().load(imageInfo);
      }

      // String.valueOf turns a null flag into "null", which matches no case and leaves the inputs
      // as they are; the form is still shown below.
      switch (String.valueOf(idCardInfo.verifyFlag)) {
        case "1"://已认证
          setInputEnabled(false);
          // A verified record cannot be resubmitted: the inputs are locked and the button is
          // removed.
          mSubmit.setVisibility(View.GONE);
          break;
        case "0":// 未认证
          setInputEnabled(true);
          mSubmit.setText(R.string.submit);
          break;
        case "2":// 审核中
          setInputEnabled(false);
          showHintRes(R.string.temp_audit);
          break;
        case "3":// 认证失败
          // A failed check shows the failure cause when one is present and reopens the form for a
          // new submission.
          showHint(StringUtils.nullToEmpty(info.failureCause));
          setInputEnabled(true);
          mSubmit.setText(R.string.submit);
          break;
      }
      mLoadingView.setVisibility(View.GONE);
      mInfoLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Unlike showHintRes, this leaves the hint hidden for empty or null text.
   */
  private void showHint(String hint) {
    if (!StringUtils.nullToEmpty(hint).isEmpty()) {
      mInfoAuthHint.setVisibility(View.VISIBLE);
      mInfoAuthHint.setText(hint);
    }
  }
}
