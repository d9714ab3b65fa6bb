/*
 * Shows the user's delivery addresses in a refresh-only list that ReceiptAddressPresenter fills
 * through the AddressView callbacks. initViews wires the list, the adapter with its item listener,
 * the refresh listener and the toolbar menu, then starts the first load. Later loads come from the
 * refresh listener or a matching result code from HandlerAddressAct. The addresses list is handed
 * to the adapter when it is created, and every callback changes that same list in place and then
 * notifies the adapter.
 */
package com.altator.mall.act.setting;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.adapter.ReceiptAddressAdapter;
import com.altator.mall.callback.form.AddressView;
import com.altator.mall.model.Address;
import com.altator.mall.presenter.account2.ReceiptAddressPresenter;
import com.altator.mall.util.XRecyclerViewHelper;
import com.altator.mall.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery addresses: list, pull to refresh, set default, and add or edit in HandlerAddressAct,
 * which answers 20 (added), 21 (edited) or 22 (deleted).
 */
public class ReceiptAddressAct extends BaseAct<ReceiptAddressPresenter> implements AddressView, Toolbar.OnMenuItemClickListener {
    LoadingView mLoading;
    private XRecyclerView mRecycler;
    /**
     * Cleared and refilled in place, never reassigned, because the adapter was given this exact
     * list object.
     */
    private final List<Address> addresses = new ArrayList<>();
    private ReceiptAddressAdapter adapter;

    /**
     * flag 20 adds (address null), 21 edits address.
     */
    final void openEditAddress(int flag, Address address) {
        Intent intent = new Intent(this, HandlerAddressAct.class);
        intent.putExtra("flag", flag);
        intent.putExtra("address", address);
        // The flag is also the request code, but onActivityResult ignores requestCode and reacts
        // only to the result code.
        startActivityForResult(intent, flag);
        startTransition();
    }

    private void loadAddresses() {
        // Made visible here and hidden again by showLoading.
        mLoading.setVisibility(View.VISIBLE);
        presenter.loadAddresses();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.receipt_address;
    }

    @Override
    protected void initPresenter() {
        presenter = new ReceiptAddressPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mLoading = (LoadingView) findViewById(R.id.address_loading);
        mRecycler = (XRecyclerView) findViewById(R.id.address_recycler);
        XRecyclerViewHelper.setupRefreshOnly(mRecycler, new LinearLayoutManager(this));
        adapter = new ReceiptAddressAdapter(this, addresses, R.layout.receipt_address_item);
        adapter.setCallback(new ReceiptAddressItemListener(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setLoadingListener(new ReceiptAddressRefreshListener(this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.receipt_address);
        toolbar.setOnMenuItemClickListener(this);
        // The first load runs last, because loadAddresses and the callbacks it triggers use
        // mLoading, mRecycler and adapter.
        loadAddresses();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.receipt_address) {
            // Toolbar add item: flag 20 with no address to edit.
            openEditAddress(20, null);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of 20, 21 or 22 reloads the whole list from the server. Any other code, such as
        // RESULT_CANCELED (0) after a back press, changes nothing.
        if (resultCode == 20 || resultCode == 21 || resultCode == 22) {
            loadAddresses();
        }
    }

    /**
     * Called when a request ends: hides the loading views.
     */
    @Override
    public void showLoading() {
        // Guards a call made before initViews has set the views. mRecycler is assigned in the same
        // step, so it is covered by this check.
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
            mRecycler.refreshComplete();
        }
    }

    @Override
    public void onAddressListLoaded(List<Address> list) {
        addresses.clear();
        // A null list empties the screen instead of throwing.
        if (list != null) {
            addresses.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * address is now the default one; the others no longer are.
     */
    @Override
    public void onAddressSelected(Address address) {
        for (Address other : addresses) {
            // Compares by identity, so address must be the very object held in the list, or it is
            // cleared too. For example, with A(1), B(0), C(0) and C selected, A becomes 0 and C
            // keeps its own value.
            if (other != address) {
                other.isDefault = 0;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }
}
