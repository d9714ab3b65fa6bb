package com.altator.mall.act.react;

import android.view.View;
import android.widget.RadioGroup;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.fragment.ChartDayFragment;

/**
 * Statistics: revenue, order and visitor charts of one shop, one tab each.
 */
public class StatisticsChartAct extends BaseAct implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The shop the chart fragments ask for; set from the "shopId" extra.
     */
    public static int shopId;

    /**
     * Tabs in the order of the "type" extra: 0 revenue, 1 orders, 2 visitors.
     */
    private static final int[] TABS = {R.id.chart_revenue, R.id.chart_order, R.id.chart_visitor};

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.chart;
    }

    @Override
    protected void initData() {
        shopId = getIntent().getIntExtra("shopId", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.chart_back).setOnClickListener(this);
        RadioGroup rg = (RadioGroup) findViewById(R.id.chart_rg);
        rg.setOnCheckedChangeListener(this);
        // An unknown type opens the revenue tab.
        rg.check(type >= 0 && type < TABS.length ? TABS[type] : TABS[0]);
    }

    /**
     * Shows the chart of the checked tab; ChartDayFragment takes the tab's id.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chart_container, ChartDayFragment.newInstance(checkedId))
                .commit();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
