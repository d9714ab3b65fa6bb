package com.altator.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Looks up each view by resource id and casts it to the field's type. If the layout lacks a view,
 * the error message names the quoted field.
 */
public class ChartRevenueFragment$$ViewBinder<T extends com.altator.mall.fragment.ChartRevenueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296382, "field 'webView'");
    target.webView = finder.castView(view, 2131296382, "field 'webView'");
    view = finder.findRequiredView(source, 2131296378, "field 'mAchievementAmount'");
    target.mAchievementAmount = finder.castView(view, 2131296378, "field 'mAchievementAmount'");
    view = finder.findRequiredView(source, 2131296380, "field 'mCommissionAmount'");
    target.mCommissionAmount = finder.castView(view, 2131296380, "field 'mCommissionAmount'");
    view = finder.findRequiredView(source, 2131296377, "field 'mAchievement'");
    target.mAchievement = finder.castView(view, 2131296377, "field 'mAchievement'");
    view = finder.findRequiredView(source, 2131296379, "field 'mCommission'");
    target.mCommission = finder.castView(view, 2131296379, "field 'mCommission'");
    view = finder.findRequiredView(source, 2131296381, "field 'mLoading'");
    target.mLoading = finder.castView(view, 2131296381, "field 'mLoading'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.mAchievementAmount = null;
    target.mCommissionAmount = null;
    target.mAchievement = null;
    target.mCommission = null;
    target.mLoading = null;
  }
}
