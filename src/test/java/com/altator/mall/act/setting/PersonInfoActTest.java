package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static com.altator.mall.act.setting.SettingsRule.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;

import com.altator.mall.R;
import com.altator.mall.user.UserSession;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActTest {
    @Rule
    public SettingsRule api = new SettingsRule();

    @Test
    public void avatarNicknameSexBirthdayAndAreaAreSavedAndShown() throws Exception {
        PersonInfoAct act = Robolectric.setupActivity(PersonInfoAct.class);
        JsonObject account = api.server.account(SettingsRule.MOBILE);
        assertEquals("Demo shop", value(act, R.id.person_name));

        api.click(act, R.id.person_avatar);
        api.answerCamera(act);
        await(() -> account.has("nikeImg"));
        await(() -> account.get("nikeImg").getAsString().equals(UserSession.getInstance().getUser().nikeImg));
        assertNotNull(((ImageView) act.findViewById(R.id.person_avatar_src)).getDrawable());

        api.click(act, R.id.person_name);
        ShadowActivity.IntentForResult editor = shadowOf(act).getNextStartedActivityForResult();
        ActivityController<EditTextAct> edit = Robolectric.buildActivity(EditTextAct.class, editor.intent).setup();
        EditText text = (EditText) edit.get().findViewById(R.id.edit_text);
        assertEquals("Demo shop", text.getText().toString());
        text.setText("Corner shop");
        ((Toolbar) edit.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_edit_text, 0);
        await(edit.get()::isFinishing);
        assertEquals("Corner shop", account.get("nikeName").getAsString());
        shadowOf(act).receiveResult(editor.intent, Activity.RESULT_OK, shadowOf(edit.get()).getResultIntent());
        assertEquals("Corner shop", value(act, R.id.person_name));

        api.click(act, R.id.person_sex);
        api.clickDialog("Male");
        await(() -> value(act, R.id.person_sex).equals("Male"));
        assertEquals(1, account.get("sex").getAsInt());

        // The date picker starts at January 1st, nine years back.
        String birth = (Calendar.getInstance().get(Calendar.YEAR) - 9) + "-01-01";
        api.pick(act, R.id.person_birth);
        await(() -> value(act, R.id.person_birth).equals(birth));
        assertEquals(birth, account.get("birth").getAsString());

        api.pick(act, R.id.person_area);
        await(() -> value(act, R.id.person_area).equals("Beijing Beijing Dongcheng"));
        assertEquals("Dongcheng", account.get("area").getAsString());
        assertEquals("Beijing", UserSession.getInstance().getUser().province);
    }
}
