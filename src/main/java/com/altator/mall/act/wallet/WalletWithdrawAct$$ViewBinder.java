/*
 * Connects the activity's eleven view fields to their views and later releases them. bind looks up
 * each view by its integer with findRequiredView and casts it to the field's type with castView.
 * The quoted string names the field in the error ButterKnife raises when a view is missing or has
 * the wrong type. unbind sets every field back to null, which is why WalletWithdrawAct.hideLoading
 * checks mLoadingView for null.
 */
package com.altator.mall.act.wallet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WalletWithdrawAct$$ViewBinder<T extends WalletWithdrawAct> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order and stop at the first view that cannot be found or cast, so later
   * fields stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296813, "field 'mGoCardList'");
    target.mGoCardList = finder.castView(view, 2131296813, "field 'mGoCardList'");
    view = finder.findRequiredView(source, 2131296819, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, 2131296819, "field 'mSubmit'");
    view = finder.findRequiredView(source, 2131296322, "field 'mAddBankCardHintTv'");
    target.mAddBankCardHintTv = finder.castView(view, 2131296322, "field 'mAddBankCardHintTv'");
    view = finder.findRequiredView(source, 2131296812, "field 'mWalletWithdrawCardLayout'");
    target.mWalletWithdrawCardLayout = finder.castView(view, 2131296812, "field 'mWalletWithdrawCardLayout'");
    view = finder.findRequiredView(source, 2131296814, "field 'mBankImg'");
    target.mBankImg = finder.castView(view, 2131296814, "field 'mBankImg'");
    view = finder.findRequiredView(source, 2131296818, "field 'mBankCardName'");
    target.mBankCardName = finder.castView(view, 2131296818, "field 'mBankCardName'");
    view = finder.findRequiredView(source, 2131296815, "field 'mBankCardInfo'");
    target.mBankCardInfo = finder.castView(view, 2131296815, "field 'mBankCardInfo'");
    view = finder.findRequiredView(source, 2131296810, "field 'mWithdrawAmount'");
    target.mWithdrawAmount = finder.castView(view, 2131296810, "field 'mWithdrawAmount'");
    view = finder.findRequiredView(source, 2131296811, "field 'mAmountEd'");
    target.mAmountEd = finder.castView(view, 2131296811, "field 'mAmountEd'");
    view = finder.findRequiredView(source, 2131296816, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, 2131296816, "field 'mLoadingView'");
    view = finder.findRequiredView(source, 2131296817, "field 'mWithdrawHintAmount'");
    target.mWithdrawHintAmount = finder.castView(view, 2131296817, "field 'mWithdrawHintAmount'");
  }

  /**
   * Only clears the eleven field references; subscriptions and filters set up in initListeners are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.mGoCardList = null;
    target.mSubmit = null;
    target.mAddBankCardHintTv = null;
    target.mWalletWithdrawCardLayout = null;
    target.mBankImg = null;
    target.mBankCardName = null;
    target.mBankCardInfo = null;
    target.mWithdrawAmount = null;
    target.mAmountEd = null;
    target.mLoadingView = null;
    target.mWithdrawHintAmount = null;
  }
}
