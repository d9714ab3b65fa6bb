/*
 * Drives the settings screens under Robolectric against the server behind SettingsRule, which logs
 * in the demo account before each test and swaps the RxJava computation scheduler for a test
 * clock. Each test builds one activity, clicks through the rule so throttled clicks pass, and then
 * checks the next started intent, a toast, a row's text or the account JSON the server kept.
 * Replies are handled off the test thread, so every check on what a reply changes goes through
 * await, which idles the main looper up to 250 times, 20 ms apart, until the condition holds.
 */
package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static com.altator.mall.act.setting.SettingsRule.next;
import static com.altator.mall.act.setting.SettingsRule.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.api.UserApi;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.RefreshEvent;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings hub, about, feedback and personal info against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The rule runs around every test, so each one starts logged in with a fresh clock, and the
     * RxJava hooks are reset afterwards.
     */
    @Rule
    public SettingsRule api = new SettingsRule();

    /** The page of the web screen started last. */
    private static String webPage(Activity act) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each click that
        // starts a screen needs exactly one webPage or next call, or later checks read the wrong
        // start.
        Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        // The page comes from the "url" extra and is read only after the target class has matched.
        return web.getStringExtra("url");
    }

    @Test
    public void rowsOpenTheirScreensAndRefreshEventReshowsTheAccount() {
        // setupActivity runs create, start and resume, so the rows and their click listeners exist
        // before the first click.
        SettingsAct act = Robolectric.setupActivity(SettingsAct.class);
        // This array and screens below are parallel: row i must open screens[i], so a new row
        // needs its screen at the same index.
        int[] rows = {R.id.setting_person, R.id.setting_account, R.id.setting_address, R.id.setting_bank,
                R.id.setting_verify, R.id.setting_about};
        Class<?>[] screens = {PersonInfoAct.class, AccountBindAct.class, ReceiptAddressAct.class,
                BankCardListAct.class, InfoAuthAct.class, AboutAct.class};
        for (int i = 0; i < rows.length; i++) {
            // Each click first moves the clock on two seconds, so back-to-back clicks are not
            // dropped by the one-per-second throttle.
            api.click(act, rows[i]);
            assertEquals(screens[i], next(act));
        }
        // An unverified user photographs the ID card first.
        UserSession.getInstance().getUser().verifyFlag = "0";
        // The same row now opens IdCardOCRAct, which shows that the verify flag is read at click
        // time and not when the screen is created.
        api.click(act, R.id.setting_verify);
        assertEquals(IdCardOCRAct.class, next(act));
        api.click(act, R.id.setting_privacy);
        assertEquals("http://static.shop.example/privacy.html", webPage(act));
        api.click(act, R.id.setting_register);
        assertEquals("http://static.shop.example/register.html", webPage(act));

        // The account row starts with the logged-in mobile; changing the session user alone does
        // not redraw it until a RefreshEvent is posted.
        assertEquals(SettingsRule.MOBILE, value(act, R.id.setting_account));
        UserSession.getInstance().getUser().mobile = "13900000009";
        RxBus.getInstance().post(new RefreshEvent());
        // The check polls instead of asserting at once, which gives the event time to reach the
        // screen and the row to be redrawn.
        await(() -> value(act, R.id.setting_account).equals("13900000009"));
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndAnswers40() {
        SettingsAct act = Robolectric.setupActivity(SettingsAct.class);
        // The id is saved before logout so that it can be put back later to ask the server about
        // it.
        String session = UserSession.getInstance().getUser().sessionId;
        api.click(act, R.id.setting_logout);
        // clickDialog keeps only views whose text equals "OK" exactly, then clicks the first one.
        api.clickDialog("OK");
        await(act::isFinishing);
        // 40 is the result code the settings screen sets when it finishes after a logout.
        assertEquals(40, shadowOf(act).getResultCode());
        assertNull(UserSession.getInstance().getUser().sessionId);
        // The server no longer knows the session.
        UserSession.getInstance().getUser().sessionId = session;
        // With the old id restored, getUserInfo answers ret -99, so the logout also ended the
        // session on the server.
        assertEquals(-99, ApiClientCache.create(UserApi.class).getUserInfo().toBlocking().first().ret);
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() {
        AboutAct act = Robolectric.setupActivity(AboutAct.class);
        // The version is asserted right after setup with no await, so the screen sets it while it
        // is created.
        assertEquals("Version 1.0", ((TextView) act.findViewById(R.id.about_version)).getText().toString());
        api.click(act, R.id.about_zmall);
        assertEquals(DescriptionAct.class, next(act));
        api.click(act, R.id.about_advice);
        assertEquals(FeedbackAct.class, next(act));
        api.click(act, R.id.about_question);
        // This page is a bundled asset URL, not a server page.
        assertEquals("file:///android_asset/www/question.html", webPage(act));
    }

    @Test
    public void feedbackWithTypeTextAndThreeImagesIsStored() throws Exception {
        FeedbackAct act = Robolectric.setupActivity(FeedbackAct.class);
        LinearLayout types = (LinearLayout) act.findViewById(R.id.feedback_type);
        // The type buttons are filled from a reply, so the test waits for child 1 to read "Orders"
        // before clicking it.
        await(() -> ((TextView) types.getChildAt(1)).getText().toString().equals("Orders"));
        api.click(types.getChildAt(1));
        // The chosen type is marked by turning its text red.
        assertEquals(Color.RED, ((TextView) types.getChildAt(1)).getCurrentTextColor());

        api.click(act, R.id.feedback_submit);
        // Submitting with empty content only shows this toast, and the screen stays open.
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.feedback_content_ed)).setText("Faster delivery");
        // The counter shows the content length: "Faster delivery" is 6 + 1 + 8 = 15 characters.
        assertEquals("15", ((TextView) act.findViewById(R.id.feedback_content_number)).getText().toString());

        int[] slots = {R.id.feedback_img_1, R.id.feedback_img_2, R.id.feedback_img_3};
        for (int slot : slots) {
            // Every round clicks the first slot, yet photos fill slots 1, 2 and 3 in turn, because
            // the screen puts each new photo in the next empty slot.
            api.click(act, R.id.feedback_img_1);
            // answerCamera clears FileProvider's path cache, grants the camera permission, picks
            // "Take a photo", writes an 8x8 PNG where the camera intent points and returns
            // RESULT_OK.
            api.answerCamera(act);
            await(() -> ((ImageView) act.findViewById(slot)).getDrawable() != null);
        }
        // A fourth image is not asked for.
        int dialogs = ShadowDialog.getShownDialogs().size();
        api.click(act, R.id.feedback_img_1);
        // An unchanged dialog count means that no chooser opened once three images were set.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        api.click(act, R.id.feedback_submit);
        await(act::isFinishing);
        // The saved feedback is the first entry of the account's "suggestions" array on the
        // server.
        JsonObject stored = api.server.account(SettingsRule.MOBILE).getAsJsonArray("suggestions").get(0).getAsJsonObject();
        assertEquals("Orders", stored.get("type").getAsString());
        assertEquals("Faster delivery", stored.get("content").getAsString());
        // All three photos reach the stored feedback, not just the last one.
        assertEquals(3, stored.getAsJsonArray("imgUrls").size());
    }

    @Test
    public void avatarNicknameSexBirthdayAndAreaAreSavedAndShown() throws Exception {
        PersonInfoAct act = Robolectric.setupActivity(PersonInfoAct.class);
        JsonObject account = api.server.account(SettingsRule.MOBILE);
        // The nickname row shows the seeded account's nickname as soon as the screen is set up.
        assertEquals("Demo shop", value(act, R.id.person_name));

        api.click(act, R.id.person_avatar);
        api.answerCamera(act);
        // The avatar counts as saved once the server's nikeImg equals the session user's, so this
        // waits for both the server and the local copy.
        await(() -> account.has("nikeImg")
                && account.get("nikeImg").getAsString().equals(UserSession.getInstance().getUser().nikeImg));
        assertNotNull(((ImageView) act.findViewById(R.id.person_avatar_src)).getDrawable());

        api.click(act, R.id.person_name);
        ShadowActivity.IntentForResult editor = shadowOf(act).getNextStartedActivityForResult();
        // Robolectric does not launch the started intent itself, so the editor is built from it by
        // hand.
        ActivityController<EditTextAct> edit = Robolectric.buildActivity(EditTextAct.class, editor.intent).setup();
        EditText text = (EditText) edit.get().findViewById(R.id.edit_text);
        assertEquals("Demo shop", text.getText().toString());
        text.setText("Corner shop");
        ((Toolbar) edit.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_edit_text, 0);
        await(edit.get()::isFinishing);
        assertEquals("Corner shop", account.get("nikeName").getAsString());
        // The editor's result intent is handed back to PersonInfoAct by hand, and that is what
        // updates the name row.
        shadowOf(act).receiveResult(editor.intent, Activity.RESULT_OK, shadowOf(edit.get()).getResultIntent());
        assertEquals("Corner shop", value(act, R.id.person_name));

        api.click(act, R.id.person_sex);
        api.clickDialog("Male");
        await(() -> value(act, R.id.person_sex).equals("Male"));
        // "Male" is stored on the server as sex 1.
        assertEquals(1, account.get("sex").getAsInt());

        // The date picker starts at January 1st, nine years back.
        String birth = (Calendar.getInstance().get(Calendar.YEAR) - 9) + "-01-01";
        // pick opens the date dialog and presses OK without turning the wheels, so the default
        // date is the one saved.
        api.pick(act, R.id.person_birth);
        await(() -> value(act, R.id.person_birth).equals(birth));
        assertEquals(birth, account.get("birth").getAsString());

        api.pick(act, R.id.person_area);
        // The area picker's defaults give province, city and district; the row joins all three
        // with spaces.
        await(() -> value(act, R.id.person_area).equals("Beijing Beijing Dongcheng"));
        // The server keeps only the district in "area", while the session user also keeps the
        // province.
        assertEquals("Dongcheng", account.get("area").getAsString());
        assertEquals("Beijing", UserSession.getInstance().getUser().province);
    }
}
