/*
 * Runs LoginAct against a local server held by a JUnit rule. The rule records each code it sends
 * for a mobile number and keeps the accounts, so the tests read the real code back and check who
 * got one. Each test opens a logged-out LoginAct, types into fields and clicks through the Screens
 * helpers, and waits for server round trips before checking toasts, dialogs and the started
 * activity. A shared assertion checks a successful login by its MainAct intent and the session,
 * and the other login tests reuse it.
 */
package com.altator.mall.act.login;

import static com.altator.mall.act.login.Screens.await;
import static com.altator.mall.act.login.Screens.click;
import static com.altator.mall.act.login.Screens.next;
import static com.altator.mall.act.login.Screens.text;
import static com.altator.mall.act.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.act.MainAct;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.LogoutEvent;
import com.altator.mall.user.UserSession;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LoginAct against the server stand-in: codes, code and password login, its fields and links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActTest {

    /**
     * The test account that both code login and the password demo1234 log into MainAct. The
     * non-owner number gets a notice instead.
     */
    static final String OWNER = "13800000001";

    /**
     * The rule's server records each code sent to a mobile number and keeps each account's fields,
     * which the tests read back.
     */
    @Rule
    public ServerRule api = new ServerRule();

    private LoginAct login;

    @Before
    public void openLogin() {
        UserSession.getInstance().logout();
        login = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    /**
     * Waits until exactly one code has been recorded for the number and the button has become
     * unclickable, which shows that the countdown has started.
     */
    private void requestCode(String mobile) throws InterruptedException {
        type(login, R.id.text_ed, mobile);
        click(login, R.id.get_ver_code_btn);
        await(() -> api.server.codes(mobile).size() == 1 && !login.findViewById(R.id.get_ver_code_btn).isClickable());
    }

    /**
     * A successful login opens MainAct with advertisement 0 and the new session id as accessToken.
     * Passing a null mobile skips the check of the stored mobile number.
     */
    static void assertMainOpened(Intent main, String mobile) {
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getExtras().getInt("advertisement"));
        assertEquals(UserSession.getInstance().getUser().sessionId, main.getStringExtra("accessToken"));
        assertTrue(UserSession.getInstance().isLoggedIn());
        if (mobile != null) {
            assertEquals(mobile, UserSession.getInstance().getUser().mobile);
        }
    }

    @Test
    public void smsCodeRunsTheCountdownAndLogsInAShopOwner() throws Exception {
        // A seven-digit number is refused with a toast, before any code request.
        type(login, R.id.text_ed, "1380000");
        click(login, R.id.get_ver_code_btn);
        assertEquals(login.getString(R.string.invalid_mobile), ShadowToast.getTextOfLatestToast());

        requestCode(OWNER);
        // Right after the request, the button reads 59 plus the suffix. Sixty seconds of looper
        // time restore the label and make the button clickable again.
        assertEquals("59" + login.getString(R.string.again_get_auth_code_time), text(login, R.id.get_ver_code_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(login.getString(R.string.again_get_auth_code), text(login, R.id.get_ver_code_btn));
        assertTrue(login.findViewById(R.id.get_ver_code_btn).isClickable());

        // The code the server actually sent is typed into the field.
        type(login, R.id.ver_ed, api.server.codes(OWNER).get(0));
        click(login, R.id.login_submit);
        assertMainOpened(next(login), OWNER);
    }

    @Test
    public void codeLoginOfANonOwnerShowsTheNoticeWhoseButtonResetsTheCodeEntry() throws Exception {
        requestCode("13900000002");
        type(login, R.id.ver_ed, api.server.codes("13900000002").get(0));
        click(login, R.id.login_submit);
        // The non-owner is not logged in and nothing is started. The screen shows a notice dialog
        // instead.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());

        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice's single button closes it, empties the code field and ends the countdown
        // early.
        notice.findViewById(R.id.common_dialog_single_btn).performClick();
        assertFalse(notice.isShowing());
        assertEquals("", text(login, R.id.ver_ed));
        assertEquals(login.getString(R.string.again_get_auth_code), text(login, R.id.get_ver_code_btn));
        assertTrue(login.findViewById(R.id.get_ver_code_btn).isClickable());
    }

    @Test
    public void passwordLoginWithTheModeSwitchAndTheButtonState() throws Exception {
        View submit = login.findViewById(R.id.login_submit);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_ver_layout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_psw_layout).getVisibility());
        // The password link switches between the code layout and the password layout each time it
        // is clicked.
        click(login, R.id.login_account_psw);
        assertEquals(View.GONE, login.findViewById(R.id.login_ver_layout).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_psw_layout).getVisibility());

        type(login, R.id.text_ed, OWNER);
        // The mobile number alone leaves submit unclickable, and typing a password makes it
        // clickable.
        assertFalse(submit.isClickable());
        type(login, R.id.login_psw_ed, "wrong-pass");
        assertTrue(submit.isClickable());
        click(login, R.id.login_submit);
        // The server's error message for a wrong password appears as a toast, with no login and no
        // screen started.
        await(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserSession.getInstance().isLoggedIn());

        type(login, R.id.login_psw_ed, "demo1234");
        click(login, R.id.login_submit);
        assertMainOpened(next(login), OWNER);

        // Back to code mode: the button follows the empty code field.
        click(login, R.id.login_account_psw);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_ver_layout).getVisibility());
        assertFalse(submit.isClickable());
    }

    @Test
    public void voiceCodeDialogAsksTheServerForAVoiceCode() throws Exception {
        // Closed, then asked again for a corrected number: the code goes to the number on screen.
        type(login, R.id.text_ed, "13800000009");
        // The dialog is cancelled and then reopened after the number is corrected. Only the number
        // on screen when confirm is pressed gets a code.
        click(login, R.id.login_voice_verify_code);
        ShadowDialog.getLatestDialog().findViewById(R.id.voice_verify_code_cancel).performClick();
        type(login, R.id.text_ed, OWNER);
        click(login, R.id.login_voice_verify_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.voice_verify_code_confirm).performClick();
        await(() -> api.server.codes(OWNER).size() == 1);
        await(() -> login.getString(R.string.verification_code_send_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertTrue(api.server.codes("13800000009").isEmpty());
    }

    @Test
    public void linksOpenTheBrowserAndALogoutEventClosesTheScreen() throws Exception {
        click(login, R.id.login_privacy);
        // Both links pass their page URL in the url extra, and the agreement link's target is
        // checked as WebViewAct.
        assertEquals("http://static.shop.example/tzlc_privacy.html", next(login).getStringExtra("url"));
        click(login, R.id.login_agreement);
        Intent agreement = next(login);
        assertEquals(WebViewAct.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://static.shop.example/tzlc_register.html", agreement.getStringExtra("url"));
        assertFalse(login.isFinishing());

        // Posting a LogoutEvent finishes the screen before post returns, with no looper idling.
        RxBus.getInstance().post(new LogoutEvent());
        assertTrue(login.isFinishing());
    }
}
