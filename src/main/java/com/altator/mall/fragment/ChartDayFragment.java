/*
 * Lets the user pick a day range with a radio group and shows the matching chart fragment for the
 * chart type passed in the "id" argument. initData reads chartType, initListener hands the group's
 * checked changes to DayCountCallback, and showChart dispatches first on chartType and then on the
 * checked button id. Each chart and range pair gets one fragment, created on first use and cached
 * in its field. Later it is only shown or hidden inside chart_day_container through the child
 * fragment manager, so switching back reuses the same instance.
 */
package com.altator.mall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.altator.mall.R;

/**
 * Holds one chart container and switches between chart fragments for a chart type and a 7, 30 or
 * 90 day range.
 */
public class ChartDayFragment extends BaseFragment {

    @Bind(R.id.chart_day_rg)
    RadioGroup mDayRg;

    /**
     * A view id (R.id.chart_revenue, R.id.chart_order or R.id.chart_visitor) read from the "id" argument.
     */
    private int chartType;
    private Fragment currentFragment;
    private ChartVisitorFragment visitor7Days;
    private ChartVisitorFragment visitor30Days;
    private ChartVisitorFragment visitor90Days;

    private ChartRevenueFragment revenue7Days;
    private ChartRevenueFragment revenue30Days;
    private ChartRevenueFragment revenue90Days;

    private ChartOrderFragment order7Days;
    private ChartOrderFragment order30Days;
    private ChartOrderFragment order90Days;
    private FragmentManager fragmentManager;

    /**
     * The chart type travels as a fragment argument, so it is still there when the system
     * re-creates the fragment.
     */
    public static ChartDayFragment newInstance(int chartType) {
        ChartDayFragment fragment = new ChartDayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", chartType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the given fragment and hides the current one in a single transaction, then records the
     * given one as current.
     */
    private void showFragment(Fragment fragment) {
        // The manager is fetched on first use and kept. It is the child manager because the charts
        // live inside this fragment's own view.
        if (fragmentManager == null)
            fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            ft.show(fragment).hide(currentFragment);
        } else {
            // A fragment not yet added is added to the container first. On the very first call
            // there is no current fragment to hide.
            ft.add(R.id.chart_day_container, fragment);
            if (currentFragment == null)
                ft.show(fragment);
            else ft.show(fragment).hide(currentFragment);
        }
        // currentFragment is updated before commit, and commit applies the transaction later on
        // the main thread.
        currentFragment = fragment;
        ft.commit();
    }

    /**
     * day is a radio button id (chart_day_7, chart_day_30 or chart_day_90), not a day count. A
     * chartType other than the three chart ids shows nothing.
     */
    void showChart(Integer day) {
        switch (chartType) {
            case R.id.chart_revenue:
                showRevenueChart(day);
                break;
            case R.id.chart_order:
                showOrderChart(day);
                break;
            case R.id.chart_visitor:
                showVisitorChart(day);
                break;
        }
    }

    /**
     * Switching on the Integer unboxes it, so day must not be null. The button id itself is passed
     * to newInstance, and an id outside the three cases shows nothing.
     */
    private void showRevenueChart(Integer day) {
        switch (day) {
            case R.id.chart_day_7:
                if (revenue7Days == null) {
                    revenue7Days = ChartRevenueFragment.newInstance(day);
                }
                showFragment(revenue7Days);
                break;
            case R.id.chart_day_30:
                if (revenue30Days == null) {
                    revenue30Days = ChartRevenueFragment.newInstance(day);
                }
                showFragment(revenue30Days);
                break;
            case R.id.chart_day_90:
                if (revenue90Days == null) {
                    revenue90Days = ChartRevenueFragment.newInstance(day);
                }
                showFragment(revenue90Days);
                break;
        }
    }

    /**
     * Same create-once-then-reuse scheme as showRevenueChart, with order chart fragments.
     */
    private void showOrderChart(Integer day) {
        switch (day) {
            case R.id.chart_day_7:
                if (order7Days == null) {
                    order7Days = ChartOrderFragment.newInstance(day);
                }
                showFragment(order7Days);
                break;
            case R.id.chart_day_30:
                if (order30Days == null) {
                    order30Days = ChartOrderFragment.newInstance(day);
                }
                showFragment(order30Days);
                break;
            case R.id.chart_day_90:
                if (order90Days == null) {
                    order90Days = ChartOrderFragment.newInstance(day);
                }
                showFragment(order90Days);
                break;
        }
    }

    /**
     * Same create-once-then-reuse scheme as showRevenueChart, with visitor chart fragments.
     */
    private void showVisitorChart(Integer day) {
        switch (day) {
            case R.id.chart_day_7:
                if (visitor7Days == null) {
                    visitor7Days = ChartVisitorFragment.newInstance(day);
                }
                showFragment(visitor7Days);
                break;
            case R.id.chart_day_30:
                if (visitor30Days == null) {
                    visitor30Days = ChartVisitorFragment.newInstance(day);
                }
                showFragment(visitor30Days);
                break;
            case R.id.chart_day_90:
                if (visitor90Days == null) {
                    visitor90Days = ChartVisitorFragment.newInstance(day);
                }
                showFragment(visitor90Days);
                break;
        }
    }

    /**
     * No presenter is needed, because this fragment only hosts the chart fragments.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // BaseFragment runs this before initListener, so chartType is set before any checked
        // change is handled.
        Bundle b = getArguments();
        chartType = b.getInt("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chart_day;
    }

    @Override
    protected void initListener() {
        // bindToLifecycle ends the subscription at the matching lifecycle event, so the callback,
        // which holds this fragment, stops receiving changes when the fragment goes away.
        com.jakewharton.rxbinding.widget.RxRadioGroup.checkedChanges(mDayRg).compose(bindToLifecycle()).subscribe(new DayCountCallback(this));
    }
}
