/*
 * Pages, reloads, adds, swipe-deletes and picks bank cards in BankCardListAct, opened with
 * isForResult, against 21 seeded cards. The first page holds 20 cards, and an idle scroll state at
 * the end loads the 21st. A pull refresh, or an added card reported with result 10, goes back to
 * the first page. A SwipeView row is checked through its scroll offset during and after a drag,
 * then its delete button and confirm dialog remove a card on the server, and tapping a card
 * returns it as the result.
 */
package com.altator.mall.act.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.os.Looper;
import android.view.MotionEvent;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.act.wallet.Wallets;
import com.altator.mall.model.BankCard;
import com.altator.mall.widget.SwipeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankCardListActTest {
    static final String M = "13800000013";
    @Rule public ServerRule api = new ServerRule();
    @Rule public Wallets wallets = new Wallets();

    @Test
    public void pagesDeletesAddsAndPicksCards() throws Exception {
        // Ids run from 101 to 121 and card number endings from 10 to 30, so every card is
        // distinct.
        String[] cards = new String[21];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = "{id:" + (101 + i) + ",bankName:'Bank " + i + "',cardNum:'62220202000012" + (10 + i) + "',type:'debit'}";
        }
        api.server.seed(Wallets.account(M, "1", cards));
        Wallets.login(M);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardListAct.class).putExtra("isForResult", true);
        BankCardListAct act = Robolectric.buildActivity(BankCardListAct.class, intent).setup().get();
        XRecyclerView list = (XRecyclerView) act.findViewById(R.id.bank_card_list_recycler);
        // Waiting for the first row's holder as well ensures the rows are bound, not just the data
        // loaded.
        Wallets.until(() -> act.cards.size() == 20 && list.findViewHolderForAdapterPosition(0) != null);

        // scrolled to the end: the next page; a pull and an added card both reload the first
        list.scrollToPosition(19);
        Wallets.until(() -> list.findViewHolderForAdapterPosition(19) != null);
        // The idle scroll state is sent directly, so the list's load-more check runs at the last
        // position.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wallets.until(() -> act.cards.size() == 21);
        list.refresh();
        Wallets.until(() -> act.cards.size() == 20);
        // After a refresh, loading more works again from the first page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wallets.until(() -> act.cards.size() == 21);
        ((Toolbar) act.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_bank_card, 0);
        IntentForResult add = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(AddBankAct.class.getName(), add.intent.getComponent().getClassName());
        // AddBankAct's result code 10 makes the list reload its first page.
        shadowOf(act).receiveResult(add.intent, 10, null);
        Wallets.until(() -> act.cards.size() == 20);

        // the swipe menu's button, confirmed, deletes the card
        list.scrollToPosition(0);
        Wallets.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        // that button is 80dp wide, and a short slow drag towards it snaps the row back closed
        SwipeView row = (SwipeView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bank_card_item_swipe_view);
        // Under Robolectric's default density, 80dp is 80 px.
        assertEquals(80, row.getChildAt(1).getWidth());
        // The drag goes from x=100 to x=70, 500 ms per step: 30 px in 1.5 s, well short of the 80
        // px button.
        int[][] drag = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 80}, {MotionEvent.ACTION_MOVE, 70}, {MotionEvent.ACTION_UP, 70}};
        for (int i = 0; i < drag.length; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 500 * i, drag[i][0], drag[i][1], 50, 0));
        }
        // While open, the row follows the finger, so it is offset by exactly the 30 px dragged.
        assertEquals(30, row.getScrollX());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms, computeScroll applies the snap-back's scroller position, which returns the
        // offset to 0.
        row.computeScroll();
        assertEquals(0, row.getScrollX());
        wallets.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bank_card_item_del));
        wallets.click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_right_btn));
        // Card 101 is gone, so 102 now heads the list.
        Wallets.until(() -> act.cards.get(0).id == 102);
        assertEquals(20, api.server.account(M).getAsJsonArray("bankCards").size());

        // a tapped card goes back to the withdraw screen
        wallets.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bank_card_item_layout));
        // In result mode a tapped card finishes the list with RESULT_OK and the card in the
        // bankCard extra.
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(102, ((BankCard) shadowOf(act).getResultIntent().getSerializableExtra("bankCard")).id);
    }
}
