/*
 * Generic RecyclerView adapter over a list. onCreateViewHolder inflates layoutId into a
 * ViewHolder, and onBindViewHolder passes the item at that position to the subclass's bindItem. It
 * then attaches a click listener that reports the view, item and position to itemClickListener.
 */
package com.altator.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 基础适配器
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter {

    protected List<T> items;
    protected Context context;
    private int layoutId;

    public BaseAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return ViewHolder.inflate(context, layoutId, parent);
    }

    /**
     * bindItem runs before the row click listener is set. Each bind replaces the previous
     * listener, so a reused row reports its current item and position.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        T item = items.get(position);
        bindItem(holder, item, position);

        View view = holder.itemView;
        if (view != null) {
            view.setOnClickListener(new ItemClickListener(this, view, item, position));
        }
    }

    public abstract void bindItem(ViewHolder viewHolder, T item, int currentPosition);

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Read on each click; while it is null, row clicks do nothing.
     */
    protected OnItemClickCallback itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
