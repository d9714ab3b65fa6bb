/*
 * Drives the screen that adds or edits one shipping address and hands the result back to the
 * caller. initViews picks the mode from the "flag" extra: 20 adds, 21 edits with a prefilled form
 * and a visible delete row, and any other value closes the screen. Clicks on the area, save and
 * delete views go to callback classes that hold this activity, and so does the delete dialog's
 * confirm button. submitAddress validates the form, copies it into address and passes it to
 * AddressPresenter; the SettingsView callbacks onSave and onReset return address under the
 * "address" extra and close.
 */
package com.altator.mall.act.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.act.setting.HandlerAddressCityCallback;
import com.altator.mall.act.setting.HandlerAddressDeleteCallback;
import com.altator.mall.act.setting.HandlerAddressSaveCallback;
import com.altator.mall.act.setting.HandlerAddressPickerListener;
import com.altator.mall.act.setting.HandlerAddressDeleteConfirmListener;
import com.altator.mall.callback.form.SettingsView;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.model.Address;
import com.altator.mall.presenter.account2.AddressPresenter;
import com.altator.mall.util.CommonUtils;
import com.altator.mall.util.KeyboardUtils;
import com.altator.mall.util.PickerHelper;
import com.altator.mall.util.StringConcat;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.LoadingView;

import java.util.concurrent.TimeUnit;

public class HandlerAddressAct extends BaseAct<AddressPresenter> implements SettingsView {
  @Bind(R.id.address_person) /*default*/ EditText mPerson;
  @Bind(R.id.address_mobile) /*default*/ EditText mMobile;
  @Bind(R.id.address_detail) /*default*/ EditText mDetail;
  @Bind(R.id.address_city) /*default*/ TextView mCity;
  @Bind(R.id.address_save) /*default*/ TextView mSave;
  @Bind(R.id.address_delete_con) /*default*/ LinearLayout mDeleteCon;
  @Bind(R.id.address_delete) /*default*/ TextView mDelete;
  @Bind(R.id.address_loading) /*default*/ LoadingView mLoading;

  /**
   * Stays -1 when the extra is absent; besides choosing the mode, it becomes the result code in
   * onSave.
   */
  private int actionFlag;
  /*default*/ Address address;
  /*default*/ MessageDialogBuilder dialog;

  @Override
  protected int getLayoutId() {
    return R.layout.handler_address;
  }

  @Override
  protected void initViews() {
    actionFlag = getIntent().getIntExtra("flag", -1);
    address = (Address) getIntent().getSerializableExtra("address");
    switch (actionFlag) {
      case 20://添加地址
        setToolbarTitle(R.string.add_address);
        break;
      case 21://编辑地址
        setToolbarTitle(R.string.edit_address);
        // Edit mode needs the "address" extra, since fillForm reads its fields, including
        // username's length.
        fillForm();
        mDeleteCon.setVisibility(View.VISIBLE);
        break;
      default://地址类型异常
        // finish only asks the system to close the activity; initViews keeps going and still
        // builds the dialog below.
        finish();
        break;
    }

    // initListeners attaches the confirm handler to this dialog, so the dialog must be built before
    // that runs.
    dialog = new MessageDialogBuilder(this).build();
    dialog.setMessage(R.string.sure_delete);
  }

  @Override
  protected void initListeners() {
    // 订阅控件事件
    com.jakewharton.rxbinding.view.RxView.clicks(mCity).throttleFirst(1L, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe(new HandlerAddressCityCallback(this));
    com.jakewharton.rxbinding.view.RxView.clicks(mSave).throttleFirst(1L, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe(new HandlerAddressSaveCallback(this));
    com.jakewharton.rxbinding.view.RxView.clicks(mDelete).throttleFirst(1L, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe(new HandlerAddressDeleteCallback(this));
    // The "sure" label sits on the negative button, which carries the delete listener; the
    // "cancel" label sits on the positive button with no listener.
    dialog.setNegativeButton(R.string.sure, new HandlerAddressDeleteConfirmListener(this));
    dialog.setPositiveButton(R.string.cancel, null);
  }

  /**
   * 展示要编辑的地址
   */
  private void fillForm() {
    mPerson.setText(address.username);
    mMobile.setText(address.mobile);
    // Joins the three parts with single spaces, the format submitAddress splits back into
    // province, city and district.
    mCity.setText(StringConcat.concat(address.province, " ", address.city," ",address.district));
    mDetail.setText(address.detail);
    mPerson.setSelection(address.username.length());
  }

  @Override
  protected void initPresenter() {
    presenter = new AddressPresenter(this, this);
  }

  /**
   * 保存地址
   */
  final void submitAddress() {
    String person = mPerson.getText().toString().trim();
    String mobile = mMobile.getText().toString().trim();
    String city = mCity.getText().toString().trim();
    String detail = mDetail.getText().toString().trim();
    // Checks run in order and only the first failure is shown: an empty name with a bad mobile
    // gives only the no_person_for_address toast, and nothing is saved.
    if (TextUtils.isEmpty(person)) {
      ToastHelper.show(this, R.string.no_person_for_address, true);
    } else if (TextUtils.isEmpty(mobile)) {
      ToastHelper.show(this, R.string.no_mobile, true);
    } else if (!CommonUtils.isValidPhone(mobile)) {
      ToastHelper.show(this, R.string.invalid_mobile, true);
    } else if (TextUtils.isEmpty(city)) {
      ToastHelper.show(this, R.string.please_select_area, true);
    } else if (TextUtils.isEmpty(detail)) {
      ToastHelper.show(this, R.string.no_detail_for_address, true);
    } else {
      // In edit mode the object received from the caller is updated in place, so any of its fields
      // not written below keep their values.
      if (address == null) {
        address = new Address();
      }
      // The area text holds three space-separated parts, e.g. "A B C" gives province A, city B,
      // district C. It is split untrimmed, so a city without districts ("A B ") keeps its empty
      // district; any parts past the third are dropped.
      String[] area = mCity.getText().toString().split(" ", -1);
      address.province = area[0];
      address.city = area[1];
      address.district = area[2];
      address.username = person;
      address.mobile = mobile;
      address.detail = detail;
      // The second argument is true only in add mode (flag 20).
      presenter.saveAddress(address, actionFlag == 20);
    }
  }

  @Override
  public void finish() {
    super.finish();
    finishTransition();
  }

  /**
   * 展示地址选择对话框
   */
  final void showCityPicker() {
    // Closes the soft keyboard before the picker opens.
    KeyboardUtils.hideKeyboard(this);
    PickerHelper.createAddressPicker(this, new HandlerAddressPickerListener(this), 6);
  }

  @Override
  public void showLoading() {
    // mLoading is null once the binder's unbind has run, so a late call does nothing.
    if (mLoading != null) {
      mLoading.setVisibility(View.GONE);
    }
  }

  @Override
  public void onSave() {
    // The caller gets the saved address back with result code 20 or 21, so it can tell an added
    // address from an edited one.
    Intent intent = new Intent();
    intent.putExtra("address", address);
    setResult(actionFlag, intent);
    finish();
  }

  @Override
  public void onReset() {
    Intent intent = new Intent();
    intent.putExtra("address", address);
    // Same as onSave, but with the fixed result code 22 instead of actionFlag.
    setResult(22, intent);
    finish();
  }
}
