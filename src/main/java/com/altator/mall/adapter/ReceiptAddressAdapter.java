/*
 * Binds address rows with the name, the mobile number and a joined address line, plus an edit
 * control and a select control whose icon marks the default address. Clicks on those two controls
 * reach the ReceiptAddressCallback given to setCallback, as onEdit and onDelete for that row's
 * Address.
 */
package com.altator.mall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.model.Address;
import com.altator.mall.util.DensityUtil;
import com.altator.mall.util.StringConcat;

import java.util.List;

/**
 * 收货地址列表适配器。
 */

public class ReceiptAddressAdapter extends BaseAdapter<Address> {

    /**
     * The click listeners read this at click time, so it can be set after rows are bound.
     */
    ReceiptAddressCallback callback;

    private int drawablePadding;

    public ReceiptAddressAdapter(Context context, List<Address> addressList, int resId) {
        super(context, addressList, resId);
        // Converted from 5dp once, since every row uses the same gap between icon and text.
        drawablePadding = DensityUtil.dpToPx(context, 5.0F);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final Address address, int currentPosition) {

        // Province, city and district are separated by spaces, but detail follows district
        // directly. For example, "P C D" + "12 Road" gives "P C D12 Road".
        String addressDetail = 
                StringConcat.concat(address.province, " "
                , address.city, " "
                , address.district, address.detail);

        viewHolder.setText(R.id.ra_item_username, address.username)
                .setText(R.id.ra_item_mobile, address.mobile)
                .setText(R.id.ra_item_city, addressDetail);

        viewHolder.findView(R.id.ra_item_edit).setOnClickListener(new AddressEditClickListener(this, address));

        // The default address (isDefault 1) shows the checked icon, the others the unchecked one.
        int drawable = address.isDefault == 1
                ? R.drawable.img_checked
                : R.drawable.img_nocheck;

        TextView deleteView = (TextView) viewHolder.findView(R.id.ra_item_select);

        deleteView.setCompoundDrawablePadding(drawablePadding);
        deleteView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        deleteView.setOnClickListener(new AddressDeleteClickListener(this, address));
    }

    /**
     * 设置列表操作的回调
     *
     * @param callback
     */
    public void setCallback(ReceiptAddressCallback callback) {
        this.callback = callback;
    }
}
