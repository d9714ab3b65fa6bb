/*
 * Checks the statistics screen of a shop against the fake server's data. Each tab and day range
 * shows a chart fragment, fills its figures and lists, and hands the chart page a setData
 * JavaScript call. Each test logs the demo account in before opening the activity. shown() presses
 * the tab and range buttons, finds the visible child fragment, and fires the WebView's
 * page-finished event either before or after the data arrives, so both orders are covered. The
 * second test follows the revenue labels into paged sale-order lists.
 */
package com.altator.mall.act.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.api.UserApi;
import com.altator.mall.fragment.ChartDayFragment;
import com.altator.mall.fragment.ChartOrderFragment;
import com.altator.mall.fragment.ChartRevenueFragment;
import com.altator.mall.fragment.ChartVisitorFragment;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Statistics of the demo shop (stubs/server/data.json) and the drill down to its sale orders. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsChartActTest {

    @Rule
    public ServerRule api = new ServerRule();

    @Before
    public void login() {
        // Logs in through the login API, blocking on its single result, so the session exists
        // before any activity is set up.
        Map<String, Object> m = new HashMap<>();
        m.put("username", "13800000001");
        m.put("password", "demo1234");
        UserSession.getInstance().updateUser(
                ApiClientCache.create(UserApi.class).loginByMobile(m).toBlocking().single().data);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of sleeping 10 ms and idling the main looper, about 5 s. Unlike
        // Screens.await, it asserts the condition at the end, so a timeout fails the test.
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens a tab and range and returns its chart fragment once its data has arrived. The chart
     * page reports ready before the data (pageFirst) or after it; the JS it was handed is last.
     */
    static Fragment shown(StatisticsChartAct act, int tab, int range, boolean pageFirst) throws Exception {
        act.findViewById(tab).performClick();
        // executePendingTransactions applies the tab's and range's fragment changes at once, so
        // the lookups that follow see the new fragments.
        act.getSupportFragmentManager().executePendingTransactions();
        ChartDayFragment day = (ChartDayFragment) act.getSupportFragmentManager().findFragmentById(R.id.chart_container);
        day.getView().findViewById(range).performClick();
        day.getChildFragmentManager().executePendingTransactions();
        Fragment f = null;
        // Fragments of earlier ranges stay attached but hidden; the loop keeps the last child that
        // is not hidden.
        for (Fragment c : day.getChildFragmentManager().getFragments()) {
            f = c.isHidden() ? f : c;
        }
        WebView web = (WebView) f.getView().findViewById(ids(f)[0]);
        View loading = f.getView().findViewById(ids(f)[1]);
        // Before any data is handed over, the WebView must have loaded the bundled echarts page.
        assertEquals("file:///android_asset/echarts/index.html", shadowOf(web).getLastLoadedUrl());
        // With pageFirst the page reports finished before the data, so the fragment must pass the
        // data on arrival. Otherwise the data comes first and is handed over only at
        // onPageFinished. Either way the last loaded URL must end up as the setData call.
        if (pageFirst) {
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        }
        await(() -> loading.getVisibility() == View.GONE);
        if (!pageFirst) {
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        }
        // The first argument prints the actual URL when the check fails.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:setData('["));
        return f;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String daysAgo(int n) {
        // Expected dates are computed from the day the test runs, matching orders seeded by days
        // ago.
        return LocalDate.now().minusDays(n).toString();
    }

    /** The chart page's and the loading view's ids. */
    static int[] ids(Fragment f) {
        // Only the revenue and order fragments are recognised; any other fragment is taken for the
        // visitor chart.
        return f instanceof ChartRevenueFragment ? new int[]{R.id.c_revenue_webview, R.id.c_revenue_loading}
                : f instanceof ChartOrderFragment ? new int[]{R.id.c_order_webview, R.id.c_order_loading}
                : new int[]{R.id.c_visitor_webview, R.id.c_visitor_loading};
    }

    /** The JS handed to the chart page: setData('<categories>','<series>'). */
    static String js(Fragment f) {
        return shadowOf((WebView) f.getView().findViewById(ids(f)[0])).getLastLoadedUrl();
    }

    /** The row at pos of a list laid out 1000 x 300 px. */
    static View row(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        // The list is scrolled to pos, then measured and laid out at exactly 1000 by 300 px so the
        // row gets bound; findViewByPosition returns null if the row is still outside that area.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 300);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    static String cells(View row, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            TextView t = (TextView) row.findViewById(id);
            // A hidden cell reads as -, so a column the list hides appears as a dash, as in the
            // order list without commission.
            b.append(b.length() > 0 ? " " : "").append(t.getVisibility() == View.VISIBLE ? t.getText() : "-");
        }
        return b.toString();
    }

    @Test
    public void tabsAndRangesShowTheShopsFiguresListsAndCharts() throws Exception {
        // type 1 opens on the orders tab, which the checked radio button confirms.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), StatisticsChartAct.class)
                .putExtra("shopId", 1001).putExtra("type", 1);
        StatisticsChartAct act = Robolectric.buildActivity(StatisticsChartAct.class, in).setup().get();
        assertTrue(((RadioButton) act.findViewById(R.id.chart_order)).isChecked());

        // Orders, 7 days: counts, the finished orders' list and both series.
        Fragment f = shown(act, R.id.chart_order, R.id.chart_day_7, false);
        assertTrue(f instanceof ChartOrderFragment);
        // Orders to ship, then finished orders: 1 and 2.
        assertEquals("1 2", text(f.getView(), R.id.c_order_send) + " " + text(f.getView(), R.id.c_order_finish));
        // substring(5) drops the year and dash from the ISO date, leaving MM-dd as the last
        // category. Each series then gives seven daily points.
        assertTrue(js(f), js(f).endsWith("\"" + daysAgo(0).substring(5) + "\"]','[{\"name\":\"Orders to ship\","
                + "\"type\":\"line\",\"data\":[\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"1\"]},{\"name\":\"Completed orders\","
                + "\"type\":\"line\",\"data\":[\"0\",\"0\",\"0\",\"1\",\"0\",\"1\",\"0\"]}]')"));
        assertEquals(daysAgo(1) + " A0002 56.50", cells(row(f.getView().findViewById(R.id.c_order_recycler), 0),
                R.id.coi_date, R.id.coi_orderNo, R.id.coi_amount));

        // Revenue of each range: all orders' sales, the finished ones' commission, one point a day.
        String[][] ranges = {{"7", "483.50 35.55"}, {"30", "563.50 43.55"}, {"90", "608.50 48.05"}};
        // Each row of ranges holds the day count, then the sales and commission totals; the totals
        // grow as wider windows take in older orders.
        int[] ids = {R.id.chart_day_7, R.id.chart_day_30, R.id.chart_day_90};
        for (int i = 0; i < 3; i++) {
            // i == 1 makes only the 30-day range take the page-first path.
            f = shown(act, R.id.chart_revenue, ids[i], i == 1);
            assertTrue(f instanceof ChartRevenueFragment);
            assertEquals(ranges[i][1], text(f.getView(), R.id.c_revenue_achievement_amount) + " "
                    + text(f.getView(), R.id.c_revenue_commission_amount));
            // The categories before ]',' split on commas must give one point per day, for example
            // 30 for the 30-day range.
            assertEquals(Integer.parseInt(ranges[i][0]), js(f).substring(0, js(f).indexOf("]','")).split(",").length);
            assertTrue(js(f), js(f).contains("\"name\":\"Sales\"") && js(f).contains("\"name\":\"Commission\""));
        }

        // Visitors, 7 days: the page is ready first, so the data is handed over on arrival.
        f = shown(act, R.id.chart_visitor, R.id.chart_day_7, true);
        assertTrue(f instanceof ChartVisitorFragment);
        assertEquals("17 5 39", text(f.getView(), R.id.c_visitor_num) + " " + text(f.getView(), R.id.c_visitor_share_num)
                + " " + text(f.getView(), R.id.c_visitor_browse_num));
        assertTrue(js(f), js(f).contains("{\"name\":\"Visitors\",\"type\":\"line\",\"data\":[\"0\",\"0\",\"0\",\"0\",\"5\",\"0\",\"12\"]}"));
        // Row 1 of the visitor list shows the second share channel with its share and browse
        // counts.
        assertEquals("QQ 1 9", cells(row(f.getView().findViewById(R.id.c_visitor_recycler), 1),
                R.id.coi_share, R.id.coi_share_num, R.id.coi_browse_num));
    }

    @Test
    public void revenueLabelsOpenTheRangesCommissionsOrOrdersPageByPage() throws Exception {
        // Adds 22 finished orders five days old, 10.00 each with 1.00 commission, on top of the
        // demo data, so the lists need more than one page of 20.
        StringBuilder more = new StringBuilder();
        for (int i = 1; i <= 22; i++) {
            more.append(i > 1 ? "," : "").append("{\"shopId\":\"1001\",\"orderNo\":\"B").append(i)
                    .append("\",\"daysAgo\":5,\"totalPrice\":\"10.00\",\"commission\":\"1.00\",\"status\":\"finish\"}");
        }
        api.server.seed("{\"orders\":[" + more + "]}");
        StatisticsChartAct chart = Robolectric.buildActivity(StatisticsChartAct.class,
                new Intent().putExtra("shopId", 1001)).setup().get();
        View rev = shown(chart, R.id.chart_revenue, R.id.chart_day_30, false).getView();
        int[] cols = {R.id.so_item_serial, R.id.so_item_date, R.id.so_item_no, R.id.so_item_amount, R.id.so_item_comm};

        // Commissions: the 25 finished orders of 30 days, newest first, 20 a page, commission shown.
        rev.findViewById(R.id.c_revenue_commission).performClick();
        // The commission label opens SaleOrderAct for 30 days with state 2.
        Intent next = shadowOf(chart).getNextStartedActivity();
        assertEquals(SaleOrderAct.class.getName() + " 30 2", next.getComponent().getClassName() + " "
                + next.getIntExtra("day", 0) + " " + next.getIntExtra("state", 0));
        SaleOrderAct act = Robolectric.buildActivity(SaleOrderAct.class, next).setup().get();
        View list = act.findViewById(R.id.sale_order_recycler);
        // The first page holds 20 rows; scrolling far down loads the rest, 25 in all (22 seeded
        // plus 3 from the demo data).
        await(() -> ((RecyclerView) list).getAdapter().getItemCount() == 20);
        // Commission total: the demo's 30-day 43.55 plus 22 × 1.00 gives 65.55.
        assertEquals("65.55", text(act.getWindow().getDecorView(), R.id.sale_order_amount));
        assertEquals(View.VISIBLE, act.findViewById(R.id.sale_order_comm).getVisibility());
        // Today's A0001 is missing from this list, so the first row is yesterday's finished A0002,
        // with serial 1 and commission shown.
        assertEquals("1 " + daysAgo(1) + " A0002 56.50 5.65", cells(row(list, 0), cols));
        ((RecyclerView) list).scrollBy(0, 100000);
        await(() -> ((RecyclerView) list).getAdapter().getItemCount() == 25);
        // Row 24 is the oldest, 12 days ago, and comes after the 22 seeded five-day orders.
        assertEquals("25 " + daysAgo(12) + " A0004 80.00 8.00", cells(row(list, 24), cols));

        // Orders: every order of 30 days, no commission column.
        rev.findViewById(R.id.c_revenue_achievement).performClick();
        next = shadowOf(chart).getNextStartedActivity();
        // The sales label asks for state 1, meaning every order of the range.
        assertEquals(1, next.getIntExtra("state", 0));
        act = Robolectric.buildActivity(SaleOrderAct.class, next).setup().get();
        View orders = act.findViewById(R.id.sale_order_recycler);
        await(() -> ((RecyclerView) orders).getAdapter().getItemCount() == 20);
        // Sales total: the demo's 30-day 563.50 plus 22 × 10.00 gives 783.50.
        assertEquals("783.50", text(act.getWindow().getDecorView(), R.id.sale_order_amount));
        assertEquals(View.GONE, act.findViewById(R.id.sale_order_comm).getVisibility());
        // The list starts with today's A0001, and its commission reads - because that column is
        // hidden here.
        assertEquals("1 " + daysAgo(0) + " A0001 128.00 -", cells(row(orders, 0), cols));
    }
}
