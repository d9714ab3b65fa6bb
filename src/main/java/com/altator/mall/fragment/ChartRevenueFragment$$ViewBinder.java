/*
 * Binds the six ChartRevenueFragment view fields to views looked up by resource id, and clears
 * them again. bind fills the fields from a source, which is a view or activity as the Finder
 * decides. unbind sets each field back to null so the fragment no longer holds the views.
 */
package com.altator.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altator.mall.R;

public class ChartRevenueFragment$$ViewBinder<T extends com.altator.mall.fragment.ChartRevenueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_revenue_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.c_revenue_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.c_revenue_achievement_amount, "field 'mAchievementAmount'");
    target.mAchievementAmount = finder.castView(view, R.id.c_revenue_achievement_amount, "field 'mAchievementAmount'");
    view = finder.findRequiredView(source, R.id.c_revenue_commission_amount, "field 'mCommissionAmount'");
    target.mCommissionAmount = finder.castView(view, R.id.c_revenue_commission_amount, "field 'mCommissionAmount'");
    view = finder.findRequiredView(source, R.id.c_revenue_achievement, "field 'mAchievement'");
    target.mAchievement = finder.castView(view, R.id.c_revenue_achievement, "field 'mAchievement'");
    view = finder.findRequiredView(source, R.id.c_revenue_commission, "field 'mCommission'");
    target.mCommission = finder.castView(view, R.id.c_revenue_commission, "field 'mCommission'");
    view = finder.findRequiredView(source, R.id.c_revenue_loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.c_revenue_loading, "field 'mLoading'");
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
