/*
 * Fills each share-way row with its name, share count and browse count, through chained
 * ViewHolder.setText calls that skip ids the layout lacks.
 */
package com.altator.mall.adapter;

import android.content.Context;

import com.altator.mall.R;
import com.altator.mall.model.ShareWay;

import java.util.List;

/**
 * 访客统计明细
 */

public class ChartVisitorAdapter extends BaseAdapter<ShareWay> {

    public ChartVisitorAdapter(Context context, List<ShareWay> shareWays, int layoutId) {
        super(context, shareWays, layoutId);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, ShareWay item, int currentPosition) {
        viewHolder.setText(R.id.coi_share, item.name)
                .setText(R.id.coi_share_num, item.count)
                .setText(R.id.coi_browse_num, item.browseCount);
    }
}
