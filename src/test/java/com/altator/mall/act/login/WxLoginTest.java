/*
 * Drives WeChat login end to end under Robolectric against the fake server from ServerRule. A
 * screen's WeChat button is tapped and the test checks that the SDK launched the WeChat package.
 * The test then plays WeChat's reply by building the entry activity from a SendAuth response. The
 * asking screen exchanges the code at the server: a bound account goes straight to the main
 * screen, while an unknown union id opens the mobile binding screen, where a fetched SMS code
 * completes the login.
 */
package com.altator.mall.act.login;

import static com.altator.mall.act.login.Screens.await;
import static com.altator.mall.act.login.Screens.click;
import static com.altator.mall.act.login.Screens.next;
import static com.altator.mall.act.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.altator.mall.R;
import com.altator.mall.ServerRule;
import com.altator.mall.user.UserSession;
import com.altator.mall.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat login: the screen sends the auth request through the WeChat SDK, WeChat answers the entry
 * activity, whose code the asking screen spends at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {

    /**
     * Supplies api.server, used here to seed accounts, to get a WeChat code for a union id, and to
     * read back SMS codes and stored accounts.
     */
    @Rule
    public ServerRule api = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        // UserSession is a shared singleton, so a session left by an earlier test would make the
        // isLoggedIn check and the login flows start from the wrong state; logging out first
        // resets it for every test.
        UserSession.getInstance().logout();
    }

    private void installWeChat() {
        // Robolectric's package manager starts without the WeChat package, and the first test
        // shows the button only toasting the unavailable message until this is registered.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** Taps the screen's WeChat button: the SDK sends the auth request to WeChat. */
    private void askWeChat(android.app.Activity screen, int button) {
        click(screen, button);
        // getNextStartedActivity removes the launch from the shadow application's queue, so every
        // askWeChat call must see a fresh launch caused by its own click.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** WeChat's answer to the auth request, as the SDK's handleIntent reads it. */
    private void answer(String code, int errCode) {
        // The response is written into a Bundle with the SDK's own toBundle, so the entry activity
        // reads back exactly this code and errCode.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // Besides the response, the extras carry the message token, the content, SDK version 1,
        // the sending package and the checksum key's value, which is computed from that same
        // content, version and package.
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, 1)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // Building the activity through create runs its handling of the intent, and the assertion
        // requires it to be finishing right afterwards.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void boundShopOwnerLogsInToMainAndOnlyTheAskingScreenSpendsTheCode() throws Exception {
        // One shopkeeper account bound to union id wx-owner, so a code issued for that id logs in
        // without binding.
        api.server.seed("{\"accounts\":[{\"mobile\":\"13800000009\",\"shopkeeperFlag\":true,\"unionId\":\"wx-owner\"}]}");
        // A second screen that can also ask WeChat is open at the same time; its loading view
        // staying GONE later shows that only the asking screen acts on the answer.
        WxLoginAct other = Robolectric.buildActivity(WxLoginAct.class).setup().get();
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();

        click(login, R.id.login_wx);
        assertEquals(login.getString(R.string.wechat_client_inavailable), ShadowToast.getTextOfLatestToast());
        installWeChat();
        askWeChat(login, R.id.login_wx);

        answer(api.server.wechatCode("wx-owner"), BaseResp.ErrCode.ERR_OK);
        // The login screen shows its loading view while it spends the code at the server.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_loading).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.wx_loading).getVisibility());
        // next idles the main looper until the login screen has started main, because the server's
        // reply arrives on another thread.
        LoginActTest.assertMainOpened(next(login), null);
    }

    @Test
    public void unboundWeChatUserBindsAMobileThenOpensMain() throws Exception {
        WxLoginAct wx = Robolectric.buildActivity(WxLoginAct.class).setup().get();
        installWeChat();
        askWeChat(wx, R.id.wx_login);
        // A cancelled answer carries no code and only shows the not-logged-in toast; the same
        // screen can then ask again.
        answer(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(app.getString(R.string.wechat_not_login), ShadowToast.getTextOfLatestToast());

        askWeChat(wx, R.id.wx_login);
        answer(api.server.wechatCode("wx-new"), BaseResp.ErrCode.ERR_OK);
        // An unbound union id sends the user to the binding screen with the union id as an extra,
        // and no session is created yet.
        Intent bind = next(wx);
        assertEquals(WxBindMobileAct.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-new", bind.getStringExtra("unionId"));
        assertFalse(UserSession.getInstance().isLoggedIn());

        WxBindMobileAct bindAct = Robolectric.buildActivity(WxBindMobileAct.class, bind).setup().get();
        type(bindAct, R.id.wx_bind_mobile, LoginActTest.OWNER);
        click(bindAct, R.id.wx_bind_mobile_get_code);
        // The server creates the SMS code on another thread, so the test waits until exactly one
        // code is recorded for the number before typing it.
        await(() -> api.server.codes(LoginActTest.OWNER).size() == 1);
        type(bindAct, R.id.wx_bind_mobile_code, api.server.codes(LoginActTest.OWNER).get(0));
        click(bindAct, R.id.wx_bind_mobile_now);
        LoginActTest.assertMainOpened(next(bindAct), null);
        // Binding stores the union id on the account of the bound mobile.
        assertEquals("wx-new", api.server.account(LoginActTest.OWNER).get("unionId").getAsString());
    }
}
