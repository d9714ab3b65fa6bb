/*
 * Drives the account-binding, SMS-check and pay-password screens against the fake server held by
 * SettingsRule, and asserts both what the screens show and what the server's account JSON stores.
 * The WeChat test sends a crafted entry intent to WXEntryActivity so the open bind screen receives
 * the code, then unbinds through the confirmation dialog. The pay-password test first shows the
 * server refusing a password before any SMS check. It then walks the code screen, where a stale
 * code is refused and the newest accepted, and the six-digit pad through a mismatch and then a
 * matching pair. Steps that wait on a server reply are polled with await rather than asserted at
 * once.
 */
package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static com.altator.mall.act.setting.SettingsRule.next;
import static com.altator.mall.act.setting.SettingsRule.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.user.UserSession;
import com.altator.mall.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Account and security: WeChat binding, the SMS check and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    /**
     * Supplies the fake server (api.server) and the click, dialog and picker helpers that both
     * tests use.
     */
    @Rule
    public SettingsRule api = new SettingsRule();

    /** The intent WeChat sends the entry activity with a granted auth code. */
    private static Intent wechatAnswer(String code) {
        // The SDK's own toBundle writes the response into the extras, so the entry activity reads
        // the code back as it would from a real reply.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The _mmessage_checksum extra is built from the same content, SDK version and package
        // values that the other extras carry, so changing any of them means changing that call as
        // well.
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void wechatBindsWithTheEntryCodeAndUnbindsAfterItsDialog() {
        // Both screens are destroyed at the end: they listen for WeChat codes on the bus.
        ActivityController<AccountBindAct> screen = Robolectric.buildActivity(AccountBindAct.class).setup();
        AccountBindAct act = screen.get();
        // This is the server's live account object: later reads of unionId see what the bind and
        // unbind requests did to it.
        JsonObject account = api.server.account(SettingsRule.MOBILE);
        assertEquals(SettingsRule.MOBILE, value(act, R.id.account_bind_mobile));

        // While the row shows unbound, tapping it starts the auth request; the entry activity
        // built next plays WeChat's answer to it.
        api.click(act, R.id.account_bind_wx);
        // The server hands out a code tied to union id wx-union-9, which must come back through
        // the bind request for unionId to be stored.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(api.server.wechatCode("wx-union-9"))).setup();
        await(() -> value(act, R.id.account_bind_wx).equals("Bound"));
        assertEquals("wx-union-9", account.get("unionId").getAsString());
        assertEquals(1, UserSession.getInstance().getUser().wechatFlag);
        // A freshly opened screen must show Bound from stored state, not from the first screen's
        // views.
        ActivityController<AccountBindAct> reopened = Robolectric.buildActivity(AccountBindAct.class).setup();
        assertEquals("Bound", value(reopened.get(), R.id.account_bind_wx));
        reopened.destroy();

        // While bound, the same row asks for confirmation instead of starting auth.
        api.click(act, R.id.account_bind_wx);
        api.clickDialog("Unbind");
        await(() -> value(act, R.id.account_bind_wx).equals("Not bound"));
        assertFalse(account.has("unionId"));
        assertEquals(0, UserSession.getInstance().getUser().wechatFlag);

        api.click(act, R.id.account_bind_withdraw);
        // next returns the class of the activity the screen started.
        assertEquals(InputVerifyCodeAct.class, next(act));
        screen.destroy();
    }

    /** Types six digits into the pad, then lets its delayed clearing run. */
    private static void enter(SettingsPayPwdAct act, String pin) {
        ((EditText) act.findViewById(R.id.pwd_pot_input)).setText(pin);
        // idleFor moves the paused main looper's clock 200 ms ahead, so the pad's delayed clearing
        // has run before the next entry starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static String prompt(SettingsPayPwdAct act) {
        // This heading names the pad's current step, first entry or repeat.
        return ((TextView) act.findViewById(R.id.spp_show_text)).getText().toString();
    }

    @Test
    public void codeCheckedThenPasswordEnteredTwiceIsStored() {
        // The server copy and the session flag are both reset, so neither side starts with a pay
        // password.
        JsonObject account = api.server.account(SettingsRule.MOBILE);
        account.remove("payPassword");
        UserSession.getInstance().getUser().isPayPassword = 0;
        // Before the SMS check the server refuses the password, and the user's flag stays.
        SettingsPayPwdAct early = Robolectric.setupActivity(SettingsPayPwdAct.class);
        // The pad takes the password twice, because the first entry only moves it to the repeat
        // step.
        enter(early, "654321");
        enter(early, "654321");
        await(() -> "verify the SMS code first".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!early.isFinishing() && !account.has("payPassword"));
        assertEquals(0, UserSession.getInstance().getUser().isPayPassword);

        InputVerifyCodeAct check = Robolectric.setupActivity(InputVerifyCodeAct.class);
        // The code screen shows the session's mobile number.
        assertEquals(SettingsRule.MOBILE, ((TextView) check.findViewById(R.id.ic_mobile)).getText().toString());
        TextView getCode = (TextView) check.findViewById(R.id.ic_get_code);
        api.click(getCode);
        // Once a code has been sent, the button shows a countdown such as "59s" and stops taking
        // clicks.
        await(() -> getCode.getText().toString().matches("\\d+s"));
        // The server lists the codes sent to this number oldest first, so index 0 is the first
        // code and index 1 the voice-requested one.
        List<String> codes = api.server.codes(SettingsRule.MOBILE);
        assertEquals(1, codes.size());
        assertFalse(getCode.isClickable());
        api.click(check, R.id.ic_voice_verify_code);
        api.clickDialog("Get a new code");
        await(() -> api.server.codes(SettingsRule.MOBILE).size() == 2);

        EditText input = (EditText) check.findViewById(R.id.ic_code);
        // The first code is stale once a second one has been issued, so the server rejects it and
        // the screen stays open.
        input.setText(codes.get(0));
        api.click(check, R.id.ic_next);
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        input.setText(api.server.codes(SettingsRule.MOBILE).get(1));
        api.click(check, R.id.ic_next);
        await(check::isFinishing);
        assertEquals(SettingsPayPwdAct.class, next(check));

        // A new pay screen is opened, now after a passed SMS check, so the server accepts the
        // password.
        SettingsPayPwdAct pay = Robolectric.setupActivity(SettingsPayPwdAct.class);
        enter(pay, "111111");
        assertEquals("Enter the pay password again", prompt(pay));
        enter(pay, "222222");
        // A mismatch toasts, sends the pad back to the first step and hides the filled dots.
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
}
