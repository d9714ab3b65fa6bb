/*
 * Binds sale rows with a 1-based serial, the creation date as yyyy-MM-dd, the order number and the
 * total price. The commission is shown only when setOrderStatus has set status 2.
 */
package com.altator.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.model.SaleInfo;
import com.altator.mall.util.DateUtils;

import java.util.List;

/**
 * 销售订单列表适配器
 */

public class SaleOrderAdapter extends BaseAdapter<SaleInfo> {

    private int orderStatus;

    public SaleOrderAdapter(Context context, List<SaleInfo> sales, int layoutId) {
        super(context, sales, layoutId);
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, SaleInfo item, int currentPosition) {

        TextView saleState = (TextView) viewHolder.findView(R.id.so_item_comm);

        // Only status 2 touches the commission view; other statuses leave its visibility and text
        // as they were.
        if (this.orderStatus == 2) {
            saleState.setVisibility(View.VISIBLE);
            saleState.setText(item.commission);
        }

        // The serial comes from the list position, so position 0 shows "1".
        viewHolder.setText(R.id.so_item_serial, String.valueOf(currentPosition + 1))
                .setText(R.id.so_item_date, DateUtils.formatTimestamp(item.createDate, "yyyy-MM-dd"))
                .setText(R.id.so_item_no, item.orderNo)
                .setText(R.id.so_item_amount, item.totalPrice);
    }
}
