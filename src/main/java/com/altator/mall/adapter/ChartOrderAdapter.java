/*
 * Fills each order row with the creation timestamp formatted as yyyy-MM-dd, the order number and
 * the price, through chained ViewHolder.setText calls that skip ids the layout lacks.
 */
package com.altator.mall.adapter;

import android.content.Context;

import com.altator.mall.R;
import com.altator.mall.model.OrderDetail;
import com.altator.mall.util.DateUtils;

import java.util.List;

/**
 * 成交明细
 */

public class ChartOrderAdapter extends BaseAdapter<OrderDetail> {

    public ChartOrderAdapter(Context context, List<OrderDetail> orders, int layoutId) {
        super(context, orders, layoutId);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, OrderDetail item, int currentPosition) {
        viewHolder.setText(R.id.coi_date, DateUtils.formatTimestamp(item.createDate, "yyyy-MM-dd"))
                .setText(R.id.coi_orderNo, item.no)
                .setText(R.id.coi_amount, item.price);
    }
}
