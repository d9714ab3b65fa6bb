package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static com.altator.mall.act.setting.SettingsRule.next;
import static com.altator.mall.act.setting.SettingsRule.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;

import com.altator.mall.R;
import com.altator.mall.user.UserSession;
import com.altator.mall.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountBindActTest {
    @Rule
    public SettingsRule api = new SettingsRule();

    /** The intent WeChat sends the entry activity with a granted auth code. */
    private static Intent wechatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void wechatBindsWithTheEntryCodeAndUnbindsAfterItsDialog() {
        AccountBindAct act = Robolectric.setupActivity(AccountBindAct.class);
        JsonObject account = api.server.account(SettingsRule.MOBILE);
        assertEquals(SettingsRule.MOBILE, value(act, R.id.account_bind_mobile));

        api.click(act, R.id.account_bind_wx);
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(api.server.wechatCode("wx-union-9"))).setup();
        await(() -> value(act, R.id.account_bind_wx).equals("Bound"));
        assertEquals("wx-union-9", account.get("unionId").getAsString());
        assertEquals(1, UserSession.getInstance().getUser().wechatFlag);
        assertEquals("Bound", value(Robolectric.setupActivity(AccountBindAct.class), R.id.account_bind_wx));

        api.click(act, R.id.account_bind_wx);
        api.clickDialog("Unbind");
        await(() -> value(act, R.id.account_bind_wx).equals("Not bound"));
        assertFalse(account.has("unionId"));
        assertEquals(0, UserSession.getInstance().getUser().wechatFlag);

        api.click(act, R.id.account_bind_withdraw);
        assertEquals(InputVerifyCodeAct.class, next(act));
    }
}
