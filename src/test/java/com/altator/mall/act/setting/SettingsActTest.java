package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static com.altator.mall.act.setting.SettingsRule.next;
import static com.altator.mall.act.setting.SettingsRule.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altator.mall.R;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.api.UserApi;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.RefreshEvent;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActTest {
    @Rule
    public SettingsRule api = new SettingsRule();

    @Test
    public void rowsOpenTheirScreensAndRefreshEventReshowsTheAccount() {
        SettingsAct act = Robolectric.setupActivity(SettingsAct.class);
        int[] rows = {R.id.setting_person, R.id.setting_account, R.id.setting_address, R.id.setting_bank,
                R.id.setting_verify, R.id.setting_about};
        Class<?>[] screens = {PersonInfoAct.class, AccountBindAct.class, ReceiptAddressAct.class,
                BankCardListAct.class, InfoAuthAct.class, AboutAct.class};
        for (int i = 0; i < rows.length; i++) {
            api.click(act, rows[i]);
            assertEquals(screens[i], next(act));
        }
        // An unverified user photographs the ID card first.
        UserSession.getInstance().getUser().verifyFlag = "0";
        api.click(act, R.id.setting_verify);
        assertEquals(IdCardOCRAct.class, next(act));
        for (String page : new String[]{"privacy", "register"}) {
            api.click(act, page.equals("privacy") ? R.id.setting_privacy : R.id.setting_register);
            Intent web = shadowOf(act).getNextStartedActivity();
            assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
            assertEquals("http://static.shop.example/" + page + ".html", web.getStringExtra("url"));
        }

        assertEquals(SettingsRule.MOBILE, value(act, R.id.setting_account));
        UserSession.getInstance().getUser().mobile = "13900000009";
        RxBus.getInstance().post(new RefreshEvent());
        await(() -> value(act, R.id.setting_account).equals("13900000009"));
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndAnswers40() {
        SettingsAct act = Robolectric.setupActivity(SettingsAct.class);
        String session = UserSession.getInstance().getUser().sessionId;
        api.click(act, R.id.setting_logout);
        api.clickDialog("OK");
        await(act::isFinishing);
        assertEquals(40, shadowOf(act).getResultCode());
        assertNull(UserSession.getInstance().getUser().sessionId);
        // The server no longer knows the session.
        UserSession.getInstance().getUser().sessionId = session;
        assertEquals(-99, ApiClientCache.create(UserApi.class).getUserInfo().toBlocking().first().ret);
    }
}
