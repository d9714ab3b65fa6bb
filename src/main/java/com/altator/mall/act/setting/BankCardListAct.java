package com.altator.mall.act.setting;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.adapter.BankCardListAdapter;
import com.altator.mall.callback.form.BankCardListView;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.listener.ChangeListener;
import com.altator.mall.model.BankCard;
import com.altator.mall.model.Pager;
import com.altator.mall.presenter.account2.BankCardListPresenter;
import com.altator.mall.util.XRecyclerViewHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank cards, page by page. With the "isForResult" extra a tapped card goes back under
 * "bankCard"; the swipe button deletes a card after a confirm; the menu adds one.
 */
public class BankCardListAct extends BaseAct<BankCardListPresenter> implements BankCardListView, ChangeListener,
        Toolbar.OnMenuItemClickListener {
    final Pager pager = new Pager();
    final List<BankCard> cards = new ArrayList<>();
    /**
     * The card being deleted.
     */
    int selectedIndex;
    private boolean forResult;
    private XRecyclerView mRecycler;
    private View mEmpty;
    private BankCardListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_card_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new BankCardListPresenter(this, this);
    }

    @Override
    protected void initData() {
        forResult = getIntent().getBooleanExtra("isForResult", false);
    }

    @Override
    protected void initViews() {
        mRecycler = (XRecyclerView) findViewById(R.id.bank_card_list_recycler);
        mEmpty = findViewById(R.id.list_empty);
        XRecyclerViewHelper.setupRefreshAndLoadMore(mRecycler, new LinearLayoutManager(this));
        adapter = new BankCardListAdapter(this, cards, R.layout.bank_card_list_item, this);
        mRecycler.setAdapter(adapter);
        mRecycler.setLoadingListener(new BankCardRefreshListener(this));
        mEmpty.setOnClickListener(new BankCardEmptyClickListener(this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.add_bank_card);
        toolbar.setOnMenuItemClickListener(this);
        presenter.loadBankCardsByPager(pager);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.add_bank_card) {
            startActivityForResult(new Intent(this, AddBankAct.class), 1);
            startTransition();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddBankAct passes on 10 once the card is added.
        if (resultCode == 10) {
            onRefresh();
        }
    }

    /**
     * Reloads from the first page.
     */
    @Override
    public void onRefresh() {
        pager.pageNum = 1;
        presenter.loadBankCardsByPager(pager);
    }

    /**
     * Page 1 replaces the list, later pages add to it.
     */
    @Override
    public void onBankCardListLoaded(List<BankCard> list) {
        if (pager.pageNum == 1) {
            cards.clear();
        }
        if (list != null) {
            cards.addAll(list);
        }
        adapter.notifyDataSetChanged();
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        mEmpty.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The swipe button of a card: delete it once confirmed. As in the address dialog, the
     * confirming label sits on the negative button.
     */
    @Override
    public void onBegin(int position) {
        new MessageDialogBuilder(this).build().setMessage(R.string.sure_delete_card)
                .setPositiveButton(R.string.cancel, null)
                .setNegativeButton(R.string.sure, new BankCardDeleteClickListener(this, position)).show();
    }

    /**
     * The body of a card: picked, when the list was opened for a result.
     */
    @Override
    public void onFinish(int position) {
        if (forResult) {
            Intent data = new Intent();
            data.putExtra("bankCard", cards.get(position));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }
}
