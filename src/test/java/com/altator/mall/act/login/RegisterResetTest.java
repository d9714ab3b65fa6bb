/*
 * Covers registration and password reset, each opened from a logged-out login screen against the
 * rule's local server. One helper follows a login link and builds the started screen from its
 * intent. Another fetches a code for a number and types the recorded code in. Each test then
 * checks the password stored in the server's account. The reset test also logs in on the original
 * login screen with the new password.
 */
package com.altator.mall.act.login;

import static com.altator.mall.act.login.Screens.await;
import static com.altator.mall.act.login.Screens.click;
import static com.altator.mall.act.login.Screens.next;
import static com.altator.mall.act.login.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.user.UserSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration and password reset, opened from the login screen, change the server's account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterResetTest {

    @Rule
    public ServerRule api = new ServerRule();

    private LoginAct login;

    @Before
    public void openLogin() {
        UserSession.getInstance().logout();
        login = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    /**
     * Clicks a link on the login screen, checks which screen it started, and builds that screen
     * from the captured intent.
     */
    private <A extends Activity> A open(int link, Class<A> screen) throws InterruptedException {
        click(login, link);
        Intent start = next(login);
        assertEquals(screen.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(screen, start).setup().get();
    }

    /**
     * Requests a code, waits until the server has recorded exactly one for the number, and types
     * that code in.
     */
    private void code(Activity screen, String mobile) throws InterruptedException {
        type(screen, R.id.text_ed, mobile);
        click(screen, R.id.get_ver_code_btn);
        await(() -> api.server.codes(mobile).size() == 1);
        type(screen, R.id.ver_ed, api.server.codes(mobile).get(0));
    }

    @Test
    public void registrationCreatesTheAccountStoresTheSessionAndOpensMain() throws Exception {
        RegisterAct register = open(R.id.login_register, RegisterAct.class);
        code(register, "13900000004");
        type(register, R.id.psw_ed, "newpass1");
        click(register, R.id.register_submit);
        LoginActTest.assertMainOpened(next(register), "13900000004");
        // The password typed at registration is the one the server stores for the new account.
        assertEquals("newpass1", api.server.account("13900000004").get("password").getAsString());
    }

    @Test
    public void passwordResetChangesThePasswordThatLoginThenTakes() throws Exception {
        ResetPasswordAct reset = open(R.id.login_forget_psw, ResetPasswordAct.class);
        code(reset, LoginActTest.OWNER);
        // Both reset fields are layouts that each contain a view with the psw_ed id. Each one is
        // looked up inside its own layout, because a lookup on the activity would find only one of
        // them.
        for (int field : new int[]{R.id.reset_psw_ed_layout, R.id.reset_psw_again_ed_layout}) {
            ((EditText) reset.findViewById(field).findViewById(R.id.psw_ed)).setText("fresh123");
        }
        click(reset, R.id.reset_psw_submit);
        // The reset screen finishes on success, and the password check waits for that.
        await(reset::isFinishing);
        assertEquals("fresh123", api.server.account(LoginActTest.OWNER).get("password").getAsString());

        // The login screen from the setup method is still open, so it is switched to password mode
        // and logs in with the new password.
        click(login, R.id.login_account_psw);
        type(login, R.id.text_ed, LoginActTest.OWNER);
        type(login, R.id.login_psw_ed, "fresh123");
        click(login, R.id.login_submit);
        LoginActTest.assertMainOpened(next(login), LoginActTest.OWNER);
    }
}
