/*
 * Wraps an inflated row view and caches child lookups by resource id, so adapters can call
 * findView and setText on every bind without searching the row again.
 */
package com.altator.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView的通用ViewHolder，缓存查找过的子视图
 */

public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> viewCache;
    private View rootView;

    public ViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        viewCache = new SparseArray<>();
    }

    public static ViewHolder inflate(Context context, int layoutId, ViewGroup parent) {
        View layout = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(layout);
    }


    /**
     * The first lookup of an id searches the row, and later lookups come from the cache. A missing
     * id stores null, which the next call treats as a miss and searches again.
     */
    public View findView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = rootView.findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    /**
     * Skips ids the row lacks and returns this so that calls can chain.
     */
    public ViewHolder setText(int resId, String value) {
        TextView textView = (TextView) findView(resId);
        if (textView != null) {
            textView.setText(value);
        }
        return this;
    }

}
