/*
 * Covers the two-step add-card flow. AddBankAct takes the owner and a card number, either typed or
 * filled in from a photographed card, and passes a BankCard to AddBankInfoAct. AddBankInfoAct
 * picks the bank and region and posts the card to the fake server. Wallets supplies clicks, a fake
 * camera photograph with recognized fields, and until-polling; ServerRule holds the server whose
 * account JSON the tests inspect. Result code 10 from step two is passed back and closes step one.
 */
package com.altator.mall.act.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.act.wallet.Wallets;
import com.altator.mall.model.BankCard;
import com.altator.mall.util.PickerHelper;
import com.google.gson.JsonObject;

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
public class AddBankActTest {
    /**
     * The seeded account's mobile, also typed as the valid phone number in step two.
     */
    static final String M = "13800000014";
    @Rule public ServerRule api = new ServerRule();
    @Rule public Wallets wallets = new Wallets();

    @Test
    public void stepOneTakesOwnerAndNumberTypedOrScanned() throws Exception {
        AddBankAct act = Robolectric.buildActivity(AddBankAct.class).setup().get();
        act.mPerson.setText("Card Owner");
        assertFalse(act.mSubmit.isEnabled());
        // Any text in both fields turns submit on; the card number itself is only checked on
        // submit, so "1234 5678 90" is refused there.
        act.mBankNum.setText("1234 5678 90");
        assertTrue(act.mSubmit.isEnabled());
        wallets.click(act.mSubmit);
        assertEquals(act.getString(R.string.input_bank_card_error), ShadowToast.getTextOfLatestToast());

        // The camera path runs with CAMERA already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        wallets.click(act.mCamera);
        // The capture is answered as a bankCard scan; the arguments after it are field and value
        // pairs.
        Wallets.photograph(act, "bankCard", "bankCardNumber", "6222020200009876543", "bankName", "Demo Bank");
        Wallets.until(() -> act.mBankNum.getText().toString().equals("6222020200009876543"));
        assertEquals("Demo Bank", act.bankCard.bankName);

        wallets.click(act.mSubmit);
        IntentForResult next = shadowOf(act).getNextStartedActivityForResult();
        // Request code 1000 marks the step-two request that the first screen waits on.
        assertEquals(1000, next.requestCode);
        BankCard card = (BankCard) next.intent.getSerializableExtra("bankCard");
        assertEquals("Card Owner", card.ownerName);
        assertEquals("6222020200009876543", card.cardNum);
        // Step two's result code 10 is relayed, and the first screen finishes with that same code.
        shadowOf(act).receiveResult(next.intent, 10, null);
        assertTrue(act.isFinishing());
        assertEquals(10, shadowOf(act).getResultCode());
    }

    @Test
    public void aScanWithoutACardToastsItsFailureOnTheMainThread() throws Exception {
        AddBankAct act = Robolectric.buildActivity(AddBankAct.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        wallets.click(act.mCamera);
        // A bankCard scan with no fields counts as a failed recognition.
        Wallets.photograph(act, "bankCard");
        Wallets.until(() -> act.getString(R.string.ocr_name_card_failure).equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the number field untouched.
        assertEquals("", act.mBankNum.getText().toString());
    }

    @Test
    public void stepTwoPicksBankAndRegionAndAddsTheCard() throws Exception {
        // Step two posts the card to the server, so it needs a seeded, logged-in account.
        api.server.seed(Wallets.account(M, "1"));
        Wallets.login(M);
        BankCard card = new BankCard();
        card.ownerName = "Card Owner";
        card.cardNum = "6222020200009876543";
        card.bankName = "Demo Bank";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBankInfoAct.class).putExtra("bankCard", card);
        AddBankInfoAct act = Robolectric.buildActivity(AddBankInfoAct.class, intent).setup().get();
        // the scanned bank is chosen once the banks are loaded
        Wallets.until(() -> act.mBankType.getText().toString().equals("Demo Bank"));
        wallets.click(act.mBankType);
        // Confirming the bank picker without scrolling selects Sample Savings Bank, replacing the
        // scanned Demo Bank.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_ok).performClick();
        assertEquals("Sample Savings Bank", act.mBankType.getText().toString());

        wallets.click(act.mAgreement);
        Intent page = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), page.getComponent().getClassName());
        // The agreement link opens a bundled asset page in WebViewAct.
        assertEquals("file:///android_asset/www/bank_card_agreement.html", page.getStringExtra("url"));
        wallets.click(act.mBankWarn);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A ten-digit mobile is accepted for enabling, but submit stays off because no region has
        // been picked yet.
        act.mMobile.setText("1380000001");
        act.mBankBranch.setText("Main Street");
        act.mCheck.setChecked(true);
        assertFalse(act.mSubmit.isEnabled());
        // The warning dialog is still the latest, so the wait below ends once the region picker
        // has replaced it.
        Dialog warn = ShadowDialog.getLatestDialog();
        wallets.click(act.mProCity);
        Wallets.until(() -> ShadowDialog.getLatestDialog() != warn);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_ok).performClick();
        // The picker's first entry gives province, city and district joined by spaces.
        assertEquals("Beijing Beijing Dongcheng", act.mProCity.getText().toString());
        assertTrue(act.mSubmit.isEnabled());
        // The agreement checkbox alone switches submit off and back on.
        act.mCheck.setChecked(false);
        assertFalse(act.mSubmit.isEnabled());
        act.mCheck.setChecked(true);
        assertTrue(act.mSubmit.isEnabled());

        wallets.click(act.mSubmit);
        // The ten-digit mobile is refused only at submit; eleven digits pass.
        assertEquals(act.getString(R.string.input_mobile_error), ShadowToast.getTextOfLatestToast());
        act.mMobile.setText("13800000014");
        wallets.click(act.mSubmit);
        Wallets.until(act::isFinishing);
        assertEquals(10, shadowOf(act).getResultCode());
        JsonObject added = api.server.account(M).getAsJsonArray("bankCards").get(0).getAsJsonObject();
        assertEquals("Sample Savings Bank", added.get("bankName").getAsString());
        // The server stores the region split into fields, with city holding "Beijing".
        assertEquals("Beijing", added.get("city").getAsString());
        // an option picker given no list still opens
        PickerHelper.createOptionPicker(act, act, null, 5);
        // A picker created with a null list still shows its dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
