/*
 * Tests the pay-password check screen opened with an amount. It shows the amount, checks six typed
 * digits against the server and finishes with RESULT_OK on a match; a mismatch toasts and keeps
 * the screen open. Forget leads to the SMS check screen, and cancel finishes with RESULT_CANCELED.
 * When ShadowFingerprintManager reports hardware and enrolled prints, the fingerprint panel shows
 * first and gives way to the password panel after three failures or on request.
 */
package com.altator.mall.act.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.act.wallet.Wallets;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class CheckPayPwdActTest {
    @Rule public ServerRule api = new ServerRule();
    @Rule public Wallets wallets = new Wallets();

    /**
     * The amount is passed as a string and shown as given.
     */
    CheckPayPwdAct open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPayPwdAct.class).putExtra("amount", "100.0");
        return Robolectric.buildActivity(CheckPayPwdAct.class, intent).setup().get();
    }

    @Test
    public void aRightPasswordAnswersOkAWrongOneIsRefusedCancelCloses() throws Exception {
        api.server.seed(Wallets.account("13800000012", "1"));
        Wallets.login("13800000012");
        CheckPayPwdAct act = open();
        assertEquals("100.0", ((TextView) act.findViewById(R.id.pp_pwd_amount)).getText().toString());
        assertEquals(View.VISIBLE, act.mPwdCon.getVisibility());
        EditText input = (EditText) act.findViewById(R.id.pwd_pot_input);

        // Filling all six digits submits the check with no button press.
        input.setText("654321");
        Wallets.until(() -> "wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        // Six DEL key presses empty the pad before the second try.
        for (int i = 0; i < 6; i++) {
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        input.setText("123456");
        Wallets.until(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());

        CheckPayPwdAct other = open();
        wallets.click(other.findViewById(R.id.pp_pwd_forget));
        assertEquals(InputVerifyCodeAct.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        wallets.click(other.findViewById(R.id.pp_pwd_cancel));
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void fingerprintFirstThenThePasswordOnLockoutOrByChoice() {
        // The shadow controls what the screen's FingerprintManager reports and lets the test
        // signal failed scans.
        ShadowFingerprintManager prints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        prints.setIsHardwareDetected(true);
        prints.setHasEnrolledFingerprints(true);
        CheckPayPwdAct act = open();
        assertEquals(View.VISIBLE, act.mFingerCon.getVisibility());
        assertEquals(View.GONE, act.mPwdCon.getVisibility());
        // Each failure shows the retry tip, and 300 ms of looper time lets any posted UI work
        // finish before the next attempt.
        for (int i = 0; i < 3; i++) {
            prints.authenticationFails();
            assertEquals(act.getString(R.string.fg_tips), act.mFingerText.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // After the third failure the screen swaps to the password panel.
        assertEquals(View.GONE, act.mFingerCon.getVisibility());
        assertEquals(View.VISIBLE, act.mPwdCon.getVisibility());

        CheckPayPwdAct chooser = open();
        // The password option switches panels with no failed scans.
        wallets.click(chooser.findViewById(R.id.pp_pwd_use));
        assertEquals(View.GONE, chooser.mFingerCon.getVisibility());
        assertEquals(View.VISIBLE, chooser.mPwdCon.getVisibility());
    }
}
