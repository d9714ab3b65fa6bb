package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static com.altator.mall.act.setting.SettingsRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.user.UserSession;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    @Rule
    public SettingsRule api = new SettingsRule();
    private JsonObject account;

    @Before
    public void userWithoutPayPassword() {
        account = api.server.account(SettingsRule.MOBILE);
        account.remove("payPassword");
        UserSession.getInstance().getUser().isPayPassword = 0;
    }

    /** Types six digits into the pad, then lets its delayed clearing run. */
    private static void enter(SettingsPayPwdAct act, String pin) {
        ((EditText) act.findViewById(R.id.pwd_pot_input)).setText(pin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static String prompt(SettingsPayPwdAct act) {
        return ((TextView) act.findViewById(R.id.spp_show_text)).getText().toString();
    }

    @Test
    public void codeCheckedThenPasswordEnteredTwiceIsStored() {
        InputVerifyCodeAct check = Robolectric.setupActivity(InputVerifyCodeAct.class);
        assertEquals(SettingsRule.MOBILE, ((TextView) check.findViewById(R.id.ic_mobile)).getText().toString());
        TextView getCode = (TextView) check.findViewById(R.id.ic_get_code);
        api.click(getCode);
        await(() -> getCode.getText().toString().matches("\\d+s"));
        List<String> codes = api.server.codes(SettingsRule.MOBILE);
        assertEquals(1, codes.size());
        assertFalse(getCode.isClickable());
        api.click(check, R.id.ic_voice_verify_code);
        api.clickDialog("Get a new code");
        await(() -> api.server.codes(SettingsRule.MOBILE).size() == 2);

        EditText input = (EditText) check.findViewById(R.id.ic_code);
        input.setText(codes.get(0));
        api.click(check, R.id.ic_next);
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        input.setText(api.server.codes(SettingsRule.MOBILE).get(1));
        api.click(check, R.id.ic_next);
        await(check::isFinishing);
        assertEquals(SettingsPayPwdAct.class, next(check));

        SettingsPayPwdAct pay = Robolectric.setupActivity(SettingsPayPwdAct.class);
        enter(pay, "111111");
        assertEquals("Enter the pay password again", prompt(pay));
        enter(pay, "222222");
        assertEquals("The two passwords differ", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter a new pay password", prompt(pay));
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.pwd_dot_1).getVisibility());
        enter(pay, "654321");
        enter(pay, "654321");
        await(pay::isFinishing);
        assertEquals("Pay password set", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", account.get("payPassword").getAsString());
        assertEquals(1, UserSession.getInstance().getUser().isPayPassword);
    }

    @Test
    public void passwordRefusedWithoutCodeCheckLeavesTheFlag() {
        SettingsPayPwdAct pay = Robolectric.setupActivity(SettingsPayPwdAct.class);
        enter(pay, "654321");
        enter(pay, "654321");
        await(() -> "verify the SMS code first".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing() && !account.has("payPassword"));
        assertEquals(0, UserSession.getInstance().getUser().isPayPassword);
    }
}
