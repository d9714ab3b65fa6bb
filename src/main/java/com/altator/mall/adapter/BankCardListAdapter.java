/*
 * Binds bank card rows that each sit in a two-page SwipeView, and coordinates those rows so that
 * only one stays slid open. Each bind stores the row's SwipeView by position and registers this
 * adapter as its SwipeListener. onPageChanged notes which row opened, and isLocked later either
 * lets that row proceed or closes every stored row. Throttled clicks on the row layout and the
 * unbind button go to DeleteCardObserver and UnbindCardObserver. These report back through
 * cardActions and closeAllSwipes.
 */
package com.altator.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.image.ImageLoaders;
import com.altator.mall.listener.ChangeListener;
import com.altator.mall.model.BankCard;
import com.altator.mall.model.ImageInfo;
import com.altator.mall.util.LayoutUtils;
import com.altator.mall.util.StringConcat;
import com.altator.mall.util.StringUtils;
import com.altator.mall.widget.SwipeListener;
import com.altator.mall.widget.SwipeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 银行卡列表适配器
 */
public class BankCardListAdapter extends BaseAdapter<BankCard> implements SwipeListener {

    /**
     * Gets onFinish from row-layout clicks and onBegin from unbind clicks, each with the row
     * position.
     */
    ChangeListener cardActions;

    /**
     * Set when a row reaches page 1, and cleared by setLocked or by isLocked for that same row.
     * openSwipeKey holds that row's key and is read only while this flag is true.
     */
    private boolean swiping = false;
    private String openSwipeKey;
    /**
     * Holds the SwipeView last bound at each position; rebinding a position replaces its entry,
     * and closeAllSwipes walks every entry.
     */
    Map<Integer, SwipeView> swipeViews;

    public BankCardListAdapter(Context context, List<BankCard> cards, int layoutId, ChangeListener cardActions) {
        super(context, cards, layoutId);
        this.cardActions = cardActions;
        swipeViews = new HashMap<>();
    }

    /**
     * 关闭所有侧滑面
     */
    final void closeAllSwipes() {
        for (int i : swipeViews.keySet()) {
            SwipeView swipeView = swipeViews.get(i);
            swipeView.setCurrentPage(0);
        }
    }

    @Override
    public void onPageChanged(int newPage, String swipeKey) {
        // Only opening (page 1) is recorded; going back to page 0 leaves the flag as it was.
        if (newPage == 1) {
            swiping = true;
            openSwipeKey = swipeKey;
        }
    }

    @Override
    public void bindItem(ViewHolder holder, BankCard card, int postion) {

        ImageView logo = (ImageView) holder.findView(R.id.bank_card_img);
        TextView name = (TextView) holder.findView(R.id.bank_card_name);
        TextView number = (TextView) holder.findView(R.id.bank_card_number);
        TextView type = (TextView) holder.findView(R.id.bank_card_type);
        SwipeView swipeView = (SwipeView) holder.findView(R.id.bank_card_item_swipe_view);
        RelativeLayout delButton = (RelativeLayout) holder.findView(R.id.bank_card_item_layout);
        TextView unbindButton = (TextView) holder.findView(R.id.bank_card_item_del);
        TextView errTipView = (TextView) holder.findView(R.id.bank_card_item_warn);

        String errType = card.errType;
        // A non-empty errType shows the failure prefix followed by the card's messages. With both
        // errMsg and errTip present it shows prefix + errMsg + ";" + errTip, with only errTip it
        // shows prefix + errTip, and otherwise it shows prefix + errMsg, with null turned into an
        // empty string.
        if (errType != null && !TextUtils.isEmpty(errType)) {
            errTipView.setVisibility(View.VISIBLE);

            String failPrefix = context.getResources().getString(R.string.mobile_unbindcard_failtip);
            String errMsg;
            if (card.errTip != null && !TextUtils.isEmpty(card.errTip)) {
                if (card.errMsg != null && !TextUtils.isEmpty(card.errMsg)) {
                    errMsg = StringConcat.concat(failPrefix, StringUtils.nullToEmpty(card.errMsg), ";", StringUtils.nullToEmpty(card.errTip));
                } else {
                    errMsg = StringConcat.concat(failPrefix, StringUtils.nullToEmpty(card.errTip));
                }
            } else {
                errMsg = StringConcat.concat(failPrefix, StringUtils.nullToEmpty(card.errMsg));
            }
            errTipView.setText(errMsg);
        } else {
            errTipView.setVisibility(View.GONE);
        }

        LayoutUtils.setRelativeHeightRatio(context, logo, 2, 7);
        LayoutUtils.setLinearHeightRatio(context, swipeView, 2, 7);
        LayoutUtils.setHeightRatio(context, unbindButton, 2, 7);

        ImageInfo info = new ImageInfo(StringUtils.nullToEmpty(card.bankImg), logo, context);
        ImageLoaders.create()
                .load(info);
        name.setText(card.bankName);
        number.setText(card.cardNum);
        type.setText(card.cardType);
        swipeView.setTag(postion);
        swipeViews.put(postion, swipeView);
        swipeView.setListener(this);

        // 点击事件节流：1秒内只响应一次
        com.jakewharton.rxbinding.view.RxView.clicks(delButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new DeleteCardObserver(this, postion));

        com.jakewharton.rxbinding.view.RxView.clicks(unbindButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new UnbindCardObserver(this, postion));

    }

    @Override
    public void setLocked(boolean locked) {
        this.swiping = false;
    }

    @Override
    public boolean isLocked(String swipeKey) {
        // While a row is open, a query with the same key clears the flag and returns false; any
        // other key closes all rows and returns true.
        if (swiping) {
            if (this.openSwipeKey.equals(swipeKey)) {
                swiping = false;
            } else {
                closeAllSwipes();
            }
        }
        return swiping;
    }
}
