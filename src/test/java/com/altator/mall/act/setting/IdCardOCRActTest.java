/*
 * Walks identity verification. IdCardOCRAct scans both sides of an ID card through the fake
 * photograph in Wallets, and its next button becomes clickable once both sides are recognized.
 * InfoAuthAct then checks the name length and ID number and saves the record, which leaves both
 * the session and the server with verifyFlag "2". Saved records are reopened by their verifyFlag:
 * "3" shows the failure cause with editable fields and a resubmit that goes back to scanning,
 * while "1" hides submit and disables the field's editable part.
 */
package com.altator.mall.act.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.act.wallet.Wallets;
import com.altator.mall.user.UserSession;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdCardOCRActTest {
    static final String M = "13800000015";
    /**
     * An 18-character number; its 17-character substring fails the ID check.
     */
    static final String ID = "110101199001011234";
    @Rule public ServerRule api = new ServerRule();
    @Rule public Wallets wallets = new Wallets();

    @Test
    public void bothSidesRecognizedAndUploadedThenTheFormIsSavedForReview() throws Exception {
        api.server.seed(Wallets.account(M, "0"));
        Wallets.login(M);
        IdCardOCRAct act = Robolectric.buildActivity(IdCardOCRAct.class).setup().get();
        // The button tracks clickability, not enabled state.
        assertFalse(act.mNext.isClickable());
        wallets.click(act.mFrontImg);
        Wallets.photograph(act, "IDCardFront", "name", "Li Lei", "idNumber", ID);
        // Each recognized side toasts once, so counting toasts waits for that side to finish.
        Wallets.until(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(act.mNext.isClickable());
        wallets.click(act.mBackImg);
        Wallets.photograph(act, "IDCardBack", "issueAuthority", "City Office");
        Wallets.until(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(act.mNext.isClickable());

        wallets.click(act.mNext);
        IntentForResult form = shadowOf(act).getNextStartedActivityForResult();
        // Request code 102 is the form request that the scan screen waits on.
        assertEquals(102, form.requestCode);
        assertEquals("Li Lei", form.intent.getStringExtra("name"));
        assertEquals(ID, form.intent.getStringExtra("idNumber"));

        InfoAuthAct info = Robolectric.buildActivity(InfoAuthAct.class, form.intent).setup().get();
        assertEquals("Li Lei", info.mAuthName.getText());
        // A 23-character name is refused as too long.
        info.mAuthName.setText("Li Lei Li Lei Li Lei Li");
        wallets.click(info.mSubmit);
        assertEquals(info.getString(R.string.name_id_card_length), ShadowToast.getTextOfLatestToast());
        info.mAuthName.setText("Li Lei");
        info.mAuthIdCard.setText(ID.substring(1));
        wallets.click(info.mSubmit);
        assertEquals(info.getString(R.string.check_id_number), ShadowToast.getTextOfLatestToast());
        info.mAuthIdCard.setText(ID);
        wallets.click(info.mSubmit);
        Wallets.until(() -> info.mInfoAuthHint.getVisibility() == View.VISIBLE);
        assertEquals(info.getString(R.string.temp_audit), info.mInfoAuthHint.getText().toString());
        // Both the session user and the server account move to "2", under review.
        assertEquals("2", UserSession.getInstance().getUser().verifyFlag);
        JsonObject account = api.server.account(M);
        assertEquals("2", account.get("verifyFlag").getAsString());
        assertEquals("Li Lei", account.get("realName").getAsString());
        // The back-image value passed in the intent is the one stored as cardBack.
        assertEquals(form.intent.getStringExtra("idCardBack"), account.get("cardBack").getAsString());

        info.finish();
        // The form's result code is relayed, and the scan screen finishes on it.
        shadowOf(act).receiveResult(form.intent, shadowOf(info).getResultCode(), null);
        assertTrue(act.isFinishing());
    }

    @Test
    public void aScanWithoutFieldsHidesTheLoadingAndToastsOnTheMainThread() throws Exception {
        IdCardOCRAct act = Robolectric.buildActivity(IdCardOCRAct.class).setup().get();
        wallets.click(act.mFrontImg);
        // A front scan with no fields counts as a failed recognition.
        Wallets.photograph(act, "IDCardFront");
        Wallets.until(() -> act.getString(R.string.idcard_ocr_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The loading view is hidden again after the failure.
        assertEquals(View.GONE, act.mLoadingView.getVisibility());
        assertFalse(act.mNext.isClickable());
    }

    @Test
    public void aSavedRecordIsShownByItsState() throws Exception {
        api.server.seed(Wallets.account(M, "3"));
        Wallets.login(M);
        JsonObject account = api.server.account(M);
        // These are added after seeding so that InfoAuthAct loads them from the server.
        account.addProperty("idCard", ID);
        account.addProperty("failureCause", "Photo unclear");
        InfoAuthAct failed = Robolectric.buildActivity(InfoAuthAct.class).setup().get();
        Wallets.until(() -> failed.mInfoLayout.getVisibility() == View.VISIBLE);
        // The name comes from the seeded account.
        assertEquals("Card Owner", failed.mAuthName.getText());
        assertEquals(ID, failed.mAuthIdCard.getText());
        assertEquals("Photo unclear", failed.mInfoAuthHint.getText().toString());
        // Child 1 is the field's editable part, enabled when a failed record can be corrected.
        assertTrue(((ViewGroup) failed.mAuthName).getChildAt(1).isEnabled());
        wallets.click(failed.mSubmit);
        assertEquals(IdCardOCRAct.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(failed.isFinishing());

        // Only the flag changes on the same account, and a fresh screen shows the verified state.
        account.addProperty("verifyFlag", "1");
        InfoAuthAct verified = Robolectric.buildActivity(InfoAuthAct.class).setup().get();
        Wallets.until(() -> verified.mInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, verified.mSubmit.getVisibility());
        assertFalse(((ViewGroup) verified.mAuthName).getChildAt(1).isEnabled());
    }
}
