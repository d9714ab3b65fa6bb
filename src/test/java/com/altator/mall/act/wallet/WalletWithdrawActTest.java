/*
 * Tests the withdraw screen as WithdrawHelper opens it. Each test seeds an account with a balance
 * and the given cards, logs in, installs WithdrawHelper callbacks that record into js, and waits
 * for the screen to load. A withdrawal goes amount entry, submit, pay-password check (built and
 * answered by hand), then server balance, JS callbacks and result code. Clicks go through Wallets,
 * which moves the throttle clock on one second each time, and waits go through Wallets.until,
 * which idles the main looper up to 3000 times, 10 ms apart.
 */
package com.altator.mall.act.wallet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.act.setting.BankCardListAct;
import com.altator.mall.act.setting.CheckPayPwdAct;
import com.altator.mall.act.setting.InputVerifyCodeAct;
import com.altator.mall.model.BankCard;
import com.altator.mall.react.module.WithdrawHelper;
import com.altator.mall.user.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawActTest {
    /**
     * The seeded account and the login in open both use this mobile, so they must stay the same.
     */
    static final String M = "13800000011";
    @Rule public ServerRule api = new ServerRule();
    @Rule public Wallets wallets = new Wallets();
    /**
     * Callback calls in order: a success adds its arguments, a failure adds "fail".
     */
    final List<String> js = new ArrayList<>();

    /** Opened from the main screen as WithdrawHelper opens it, with the JS callbacks. */
    WalletWithdrawAct open(String... cards) throws Exception {
        // The account is seeded before logging in, because login asks the server for it.
        api.server.seed(Wallets.account(M, "1", cards));
        Wallets.login(M);
        // The callbacks are static fields and are set before the screen is built, so the screen
        // reports to this test's list.
        WithdrawHelper.successCallback = args -> js.add("success " + Arrays.toString(args));
        WithdrawHelper.failCallback = args -> js.add("fail");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletWithdrawAct.class).putExtra("isAsgWithdraw", false);
        WalletWithdrawAct act = Robolectric.buildActivity(WalletWithdrawAct.class, intent).setup().get();
        // The loading view going away marks that the balance and cards have been loaded.
        Wallets.until(() -> act.mLoadingView.getVisibility() == View.GONE);
        return act;
    }

    @Test
    public void withdrawsToTheFirstCardAfterThePayPasswordCheck() throws Exception {
        WalletWithdrawAct act = open("{id:7,bankName:'Demo Bank',cardNum:'6222020200001234567',type:'debit'}",
                "{id:8,bankName:'Other Bank',cardNum:'6222020200007654321',type:'debit'}");
        // 1280.50 is the balance that Wallets.account seeds.
        assertTrue(act.mWithdrawAmount.getText().toString().contains("1280.50"));
        assertTrue(act.mWithdrawHintAmount.getText().toString().contains(act.getString(2131624654)));
        assertEquals("Demo Bank", act.mBankCardName.getText().toString());
        // The info text is the card number's tail followed straight by the type, for example
        // "...567debit" for the first card.
        assertTrue(act.mBankCardInfo.getText().toString().endsWith("567debit"));
        // Submit is not clickable until an amount has been typed.
        assertFalse(act.mSubmit.isClickable());

        act.mAmountEd.setText("100");
        wallets.click(act.mSubmit);
        IntentForResult check = shadowOf(act).getNextStartedActivityForResult();
        // Request code 2 is the one the screen uses to start the pay-password check.
        assertEquals(2, check.requestCode);
        Activity pwd = Robolectric.buildActivity(CheckPayPwdAct.class, check.intent).setup().get();
        ((EditText) pwd.findViewById(R.id.pwd_pot_input)).setText("123456");
        Wallets.until(pwd::isFinishing);
        // The check's result code is forwarded with no data intent, as the system would return it.
        shadowOf(act).receiveResult(check.intent, shadowOf(pwd).getResultCode(), null);

        Wallets.until(act::isFinishing);
        // 1280.50 − 100 = 1180.50 is kept on the server.
        assertEquals("1180.50", api.server.account(M).get("balanceAmount").getAsString());
        // The success callback gets the new balance and then the amount, both with two decimals.
        assertEquals(Arrays.asList("success [1180.50, 100.00]"), js);
        assertEquals(50, shadowOf(act).getResultCode());
        Intent success = shadowOf(act).getNextStartedActivity();
        assertEquals(WalletWithdrawSuccessAct.class.getName(), success.getComponent().getClassName());
        // The success screen is built from the started intent only to show that it sets up without
        // failing.
        Robolectric.buildActivity(WalletWithdrawSuccessAct.class, success).setup();
    }

    @Test
    public void withoutCardsTheDialogLeadsToTheCardListAndTheRulesHold() throws Exception {
        WalletWithdrawAct act = open();
        // With no cards the screen opens a dialog, and its right button leads to the card list.
        wallets.click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_right_btn));
        IntentForResult list = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(BankCardListAct.class.getName(), list.intent.getComponent().getClassName());
        assertTrue(list.intent.getBooleanExtra("isForResult", false));
        // The queue is cleared so that the later assertNull sees only starts made after this
        // point.
        shadowOf(act).clearNextStartedActivities();
        BankCard card = new BankCard();
        card.bankName = "Picked Bank";
        // A card returned in the "bankCard" extra becomes the selected card.
        shadowOf(act).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra("bankCard", card));
        assertEquals("Picked Bank", act.mBankCardName.getText().toString());

        // no leading zero, "." becomes "0.", two decimals at most
        for (char c : "0.1234".toCharArray()) {
            // Characters are appended one at a time so the input filter sees each keystroke, and
            // "0.1234" ends as "0.12".
            act.mAmountEd.getText().append(c);
        }
        assertEquals("0.12", act.mAmountEd.getText().toString());
        wallets.click(act.mSubmit);
        assertEquals(act.getString(2131624656), ShadowToast.getTextOfLatestToast());
        // 1280.51 is one cent above the balance, so submit is refused with a toast and no screen
        // is started.
        act.mAmountEd.setText("1280.51");
        wallets.click(act.mSubmit);
        assertEquals(act.getString(2131624645), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());

        // the server refuses a card it does not know: the overlay goes and JS hears of it
        act.mAmountEd.setText("60");
        wallets.click(act.mSubmit);
        // The pay-password request is answered RESULT_OK with no data, which sends the withdrawal
        // with the picked card.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Wallets.until(() -> js.contains("fail"));
        assertEquals(View.GONE, act.mLoadingView.getVisibility());

        // With no pay password set, submit starts InputVerifyCodeAct instead of the password
        // check.
        UserSession.getInstance().getUser().isPayPassword = 0;
        wallets.click(act.mSubmit);
        assertEquals(InputVerifyCodeAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
