package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static com.altator.mall.act.setting.SettingsRule.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.WebViewAct;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest {
    @Rule
    public SettingsRule api = new SettingsRule();

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() {
        AboutAct act = Robolectric.setupActivity(AboutAct.class);
        assertEquals("Version 1.0", ((TextView) act.findViewById(R.id.about_version)).getText().toString());
        api.click(act, R.id.about_zmall);
        assertEquals(DescriptionAct.class, next(act));
        api.click(act, R.id.about_advice);
        assertEquals(FeedbackAct.class, next(act));
        api.click(act, R.id.about_question);
        Intent help = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), help.getComponent().getClassName());
        assertEquals("file:///android_asset/www/question.html", help.getStringExtra("url"));
    }

    @Test
    public void feedbackWithTypeTextAndThreeImagesIsStored() throws Exception {
        FeedbackAct act = Robolectric.setupActivity(FeedbackAct.class);
        LinearLayout types = (LinearLayout) act.findViewById(R.id.feedback_type);
        await(() -> ((TextView) types.getChildAt(1)).getText().toString().equals("Orders"));
        api.click(types.getChildAt(1));
        assertEquals(Color.RED, ((TextView) types.getChildAt(1)).getCurrentTextColor());

        api.click(act, R.id.feedback_submit);
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.feedback_content_ed)).setText("Faster delivery");
        assertEquals("15", ((TextView) act.findViewById(R.id.feedback_content_number)).getText().toString());

        int[] slots = {R.id.feedback_img_1, R.id.feedback_img_2, R.id.feedback_img_3};
        for (int slot : slots) {
            api.click(act, R.id.feedback_img_1);
            api.answerCamera(act);
            await(() -> ((ImageView) act.findViewById(slot)).getDrawable() != null);
        }
        // A fourth image is not asked for.
        int dialogs = ShadowDialog.getShownDialogs().size();
        api.click(act, R.id.feedback_img_1);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        api.click(act, R.id.feedback_submit);
        await(act::isFinishing);
        JsonObject stored = api.server.account(SettingsRule.MOBILE).getAsJsonArray("suggestions").get(0).getAsJsonObject();
        assertEquals("Orders", stored.get("type").getAsString());
        assertEquals("Faster delivery", stored.get("content").getAsString());
        assertEquals(3, stored.getAsJsonArray("imgUrls").size());
    }
}
