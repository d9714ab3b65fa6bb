/*
 * Covers invite registration from the login screen against the rule's local server. The test
 * follows the login screen's link, builds LoginInviteAct from the intent that link started, and
 * fetches a code. It then submits an unknown invite code and a known one, reading the account's
 * fields back from the server. A second test checks that the invitation page opens in WebViewAct.
 */
package com.altator.mall.act.login;

import static com.altator.mall.act.login.Screens.await;
import static com.altator.mall.act.login.Screens.click;
import static com.altator.mall.act.login.Screens.next;
import static com.altator.mall.act.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.user.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Experience registration with an invite code, opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginInviteActTest {

    @Rule
    public ServerRule api = new ServerRule();

    @Test
    public void unknownInviteCodeIsRefusedAKnownOneRegistersAndOpensMain() throws Exception {
        // The session is cleared so the new account's login is the only one in effect.
        UserSession.getInstance().logout();
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login, R.id.login_register_shopkeeper);
        Intent start = next(login);
        assertEquals(LoginInviteAct.class.getName(), start.getComponent().getClassName());
        // The invite screen is built from the exact intent the login screen started, so it gets
        // whatever extras that intent carries.
        LoginInviteAct invite = Robolectric.buildActivity(LoginInviteAct.class, start).setup().get();

        String mobile = "13900000003";
        type(invite, R.id.text_ed, mobile);
        click(invite, R.id.get_ver_code_btn);
        await(() -> api.server.codes(mobile).size() == 1);
        type(invite, R.id.ver_ed, api.server.codes(mobile).get(0));
        // The server rejects an unknown invite code with a toast. The loading view is hidden
        // again, and nothing starts or logs in.
        type(invite, R.id.login_account_invite, "NOPE0000");
        click(invite, R.id.login_submit);
        await(() -> "invalid invite code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, invite.findViewById(R.id.login_loading).getVisibility());
        assertNull(shadowOf(invite).getNextStartedActivity());
        assertFalse(UserSession.getInstance().isLoggedIn());

        // The same code entry is reused with a known invite code, which registers the account and
        // opens MainAct. The server stores the account as a shopkeeper with that invite code.
        type(invite, R.id.login_account_invite, "INVITE01");
        click(invite, R.id.login_submit);
        Intent main = next(invite);
        LoginActTest.assertMainOpened(main, mobile);
        assertTrue(api.server.account(mobile).get("shopkeeperFlag").getAsBoolean());
        assertEquals("INVITE01", api.server.account(mobile).get("inviteCode").getAsString());
    }

    @Test
    public void invitationPageOpensInTheBrowser() throws Exception {
        // Built without an intent, the screen still opens the invitation page in WebViewAct with a
        // query string.
        LoginInviteAct invite = Robolectric.buildActivity(LoginInviteAct.class).setup().get();
        click(invite, R.id.login_register_shopkeeper);
        Intent page = next(invite);
        assertEquals(WebViewAct.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("http://mp.shop.example/invitation?"));
    }
}
