package com.altator.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altator.mall.R;

public class ChartDayFragment$$ViewBinder<T extends ChartDayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks chart_day_rg. The quoted field name appears in
    // that error.
    view = finder.findRequiredView(source, R.id.chart_day_rg, "field 'mDayRg'");
    target.mDayRg = finder.castView(view, R.id.chart_day_rg, "field 'mDayRg'");
  }

  @Override public void unbind(T target) {
    // Clears the field so the fragment holds no view after unbinding.
    target.mDayRg = null;
  }
}
