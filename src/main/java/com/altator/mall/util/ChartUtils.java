/*
 * Turns order, revenue and visitor statistics into pairs of JSON strings for charts: index 0 holds
 * the category labels and index 1 a list of named series. Each builder takes its labels from its
 * first data list, converts every list through buildSeries, names each series from application
 * string resources reached through the CustomApplication instance, and serializes both lists with
 * the shared GsonHelper. It also maps the 7, 30 and 90 day selector ids to a day count.
 */
package com.altator.mall.util;

import android.content.Context;
import android.content.res.Resources;

import com.altator.mall.R;
import com.altator.mall.act.CustomApplication;
import com.altator.mall.model.ChartData;
import com.altator.mall.model.ChartSeries;
import com.altator.mall.model.Order;
import com.altator.mall.model.Revenue;
import com.altator.mall.model.Visitor;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    /**
     * Unknown ids fall through the switch and give 0, so callers get no range rather than an
     * error.
     */
    public static int dayRangeFromId(int id) {
        int dayRange = 0;
        switch (id) {
            case R.id.chart_day_30:
                dayRange = 30;
                break;
            case R.id.chart_day_7:
                dayRange = 7;
                break;
            case R.id.chart_day_90:
                dayRange = 90;
                break;
        }
        return dayRange;
    }

    /**
     * Each entry contributes times when set, otherwise amount, and an entry with both null is
     * skipped, so the series can be shorter than the label list. For example, entries with times
     * "3", then amount "12.5", then neither give data ["3","12.5"].
     */
    private static ChartSeries buildSeries(List<ChartData> list) {
        ChartSeries series = new ChartSeries();

        List<String> data = new ArrayList<String>();
        for (ChartData d : list) {
            if (d.times != null) {
                data.add(d.times);
            } else if (d.amount != null) {
                data.add(d.amount);
            }
        }
        series.data = data;
        return series;
    }

    /**
     * Labels come only from waitOrderList, and the finished series is matched to them by position
     * alone. Two entries labelled "Mon" and "Tue" give index 0 as ["Mon","Tue"].
     */
    public static String[] buildOrderChart(Order order) {
        List<String> categories = new ArrayList<String>();
        for (ChartData d : order.waitOrderList) {
            categories.add(d.text);
        }

        Context context = CustomApplication.getInstance().getApplicationContext();
        Resources resources = context.getResources();

        ChartSeries series1 = buildSeries(order.waitOrderList);
        series1.name = resources.getString(R.string.chart_order_wait);

        ChartSeries series2 = buildSeries(order.finishOrderList);
        series2.name = resources.getString(R.string.chart_order_finish);

        List<ChartSeries> series = new ArrayList<ChartSeries>();
        series.add(series1);
        series.add(series2);

        // Series order in the JSON follows insertion order: waiting first, then finished.
        return new String[]{GsonHelper.getInstance().toJson(categories), GsonHelper.getInstance().toJson(series)};
    }

    /**
     * Has the same shape as the order chart, with labels from orderList and series for order
     * amounts and then commission.
     */
    public static String[] buildRevenueChart(Revenue revenue) {
        List<String> categories = new ArrayList<String>();
        for (ChartData d : revenue.orderList) {
            categories.add(d.text);
        }

        Context context = CustomApplication.getInstance().getApplicationContext();
        Resources resources = context.getResources();

        ChartSeries series1 = buildSeries(revenue.orderList);
        series1.name = resources.getString(R.string.chart_revenue_order);

        ChartSeries series2 = buildSeries(revenue.commList);
        series2.name = resources.getString(R.string.chart_revenue_commission);

        List<ChartSeries> series = new ArrayList<ChartSeries>();
        series.add(series1);
        series.add(series2);

        return new String[]{GsonHelper.getInstance().toJson(categories), GsonHelper.getInstance().toJson(series)};
    }

    /**
     * Produces three series (count, share and browse), all placed by position against labels taken
     * from visitor.data.
     */
    public static String[] buildVisitorChart(Visitor visitor) {
        List<ChartData> dataList = visitor.data;
        List<String> categories = new ArrayList<String>();
        for (ChartData d : dataList) {
            categories.add(d.text);
        }

        Context context = CustomApplication.getInstance().getApplicationContext();
        Resources resources = context.getResources();

        ChartSeries series1 = buildSeries(visitor.data);
        series1.name = resources.getString(R.string.chart_visitor_count);

        ChartSeries series2 = buildSeries(visitor.shareData);
        series2.name = resources.getString(R.string.chart_visitor_share);

        ChartSeries series3 = buildSeries(visitor.browseData);
        series3.name = resources.getString(R.string.chart_visitor_browse);

        List<ChartSeries> series = new ArrayList<ChartSeries>();
        series.add(series1);
        series.add(series2);
        series.add(series3);

        return new String[]{GsonHelper.getInstance().toJson(categories), GsonHelper.getInstance().toJson(series)};
    }
}
