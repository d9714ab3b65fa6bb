/*
 * Receives the clicked row's view, its list item and its position.
 */
package com.altator.mall.adapter;

import android.view.View;

/**
 * 项目点击事件的回调定义。
 */

public interface OnItemClickCallback {
    void onItemClick(View view, Object item, int position);
}
