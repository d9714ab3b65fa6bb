/*
 * Row click handler that BaseAdapter makes on each bind, holding that bind's view, item and
 * position. On click it forwards them to the adapter's itemClickListener, which is read at click
 * time, and does nothing if that listener is null.
 */
package com.altator.mall.adapter;

import android.view.View;

/**
 * item项点击监听。
 */

class ItemClickListener implements View.OnClickListener {

    final BaseAdapter adapter;
    final View view;
    final Object item;
    final int position;

    ItemClickListener(BaseAdapter adapter
            , View view
            , Object item
            , int position) {
        this.adapter = adapter;
        this.view = view;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, item, position);
        }
    }
}
