/*
 * Exercises the receipt-address list, ReceiptAddressAct, and its add and edit form,
 * HandlerAddressAct, against the addresses array in the fake server's account. The list starts the
 * form for a result. form() builds the form from that recorded intent, and answer() hands the
 * form's result code and data back to the list, since Robolectric records started activities
 * without running them. Rows are read after laying out the recycler at 1080x1920, so its children
 * exist. Add, edit and delete close the form with result codes 20, 21 and 22.
 */
package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altator.mall.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public SettingsRule api = new SettingsRule();
    /**
     * form() and answer() share these two fields: form() records the request that answer() then
     * replies to, so form() must run first.
     */
    private ReceiptAddressAct list;
    private ShadowActivity.IntentForResult request;

    private JsonArray stored() {
        // This is the server's live array, so each read sees the latest writes.
        return api.server.account(SettingsRule.MOBILE).getAsJsonArray("addresses");
    }

    /** The list, laid out. */
    private XRecyclerView recycler() {
        XRecyclerView recycler = (XRecyclerView) list.findViewById(R.id.address_recycler);
        // Without this measure and layout pass the recycler has no child views under Robolectric,
        // and row lookups would find nothing.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private TextView row(int index, int id) {
        return (TextView) recycler().getChildAt(index).findViewById(id);
    }

    private boolean checked(int index) {
        // Each load gives a new Drawable, so the check compares the left drawable's shared
        // constant state with img_checked's.
        return row(index, R.id.ra_item_select).getCompoundDrawables()[0].getConstantState()
                == list.getDrawable(R.drawable.img_checked).getConstantState();
    }

    /** The form the list opened last. */
    private HandlerAddressAct form() {
        // Each call takes the next recorded start-for-result, so call it once per form the list
        // opens.
        request = shadowOf(list).getNextStartedActivityForResult();
        return Robolectric.buildActivity(HandlerAddressAct.class, request.intent).setup().get();
    }

    /** The form closes with this result, which goes back to the list. */
    private void answer(HandlerAddressAct form, int result) {
        await(form::isFinishing);
        assertEquals(result, shadowOf(form).getResultCode());
        // The list gets the form's own result intent, just as if the form had been launched for
        // real.
        shadowOf(list).receiveResult(request.intent, result, shadowOf(form).getResultIntent());
    }

    private void save(HandlerAddressAct form, String refusal) {
        api.click(form, R.id.address_save);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addRefusesMissingOrInvalidFieldsThenSaves() {
        list = Robolectric.setupActivity(ReceiptAddressAct.class);
        // The list is ready once its loading view is gone.
        await(() -> list.findViewById(R.id.address_loading).getVisibility() == View.GONE);
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.receipt_address, 0);
        HandlerAddressAct form = form();
        // The form checks fields in this order: recipient, mobile, area, street. Each refusal
        // names the first one that is missing or invalid.
        save(form, "Please enter the recipient");
        ((EditText) form.findViewById(R.id.address_person)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.address_mobile)).setText("12345");
        save(form, "Invalid mobile number");
        ((EditText) form.findViewById(R.id.address_mobile)).setText("13912345678");
        save(form, "Please select the area");
        api.pick(form, R.id.address_city);
        save(form, "Please enter the street address");
        // Nothing reaches the server while the form refuses to save.
        assertEquals(0, stored().size());

        ((EditText) form.findViewById(R.id.address_detail)).setText("1 Main St");
        api.click(form, R.id.address_save);
        answer(form, 20);
        assertEquals("Li Lei", stored().get(0).getAsJsonObject().get("recv_user_name").getAsString());
        await(() -> recycler().getChildCount() == 1);
        // The row joins province, city and district with spaces and then appends the detail with
        // no space, giving "Dongcheng1 Main St".
        assertEquals("Beijing Beijing Dongcheng1 Main St", row(0, R.id.ra_item_city).getText().toString());
        // The server makes the first address the default.
        assertTrue(checked(0));
    }

    @Test
    public void defaultRefreshEditAndDeleteFollowTheServer() {
        // Gson's JsonParser reads these single-quoted keys and strings leniently.
        String address = "{'recv_phone_no':'13912345678','province':'%s','city':'%s','district':'%s',"
                + "'detail_address':'%s','recv_user_name':'%s','is_default':%d,'id':%d}";
        api.server.account(SettingsRule.MOBILE).add("addresses", new JsonParser().parse("["
                + String.format(address, "Beijing", "Beijing", "Dongcheng", "1 Main St", "Li Lei", 1, 1) + ","
                + String.format(address, "Guangdong", "Dongguan", "", "2 Side St", "Han Mei", 0, 2) + "]"));
        list = Robolectric.setupActivity(ReceiptAddressAct.class);
        await(() -> recycler().getChildCount() == 2);
        assertTrue(checked(0));
        assertFalse(checked(1));
        // Tapping the second row's select moves the default on the server, and both rows update
        // from its reply.
        api.click(row(1, R.id.ra_item_select));
        await(() -> checked(1) && !checked(0));
        assertEquals(0, stored().get(0).getAsJsonObject().get("is_default").getAsInt());
        assertEquals(1, stored().get(1).getAsJsonObject().get("is_default").getAsInt());

        // Changing the server copy and then pulling to refresh shows the list reloading from the
        // server.
        stored().get(0).getAsJsonObject().addProperty("recv_user_name", "Wang Wu");
        recycler().refresh();
        await(() -> row(0, R.id.ra_item_username).getText().toString().equals("Wang Wu"));

        // A city without districts keeps its empty district.
        api.click(row(1, R.id.ra_item_edit));
        HandlerAddressAct form = form();
        // A form opened for editing shows the delete section.
        assertEquals(View.VISIBLE, form.findViewById(R.id.address_delete_con).getVisibility());
        ((EditText) form.findViewById(R.id.address_detail)).setText("9 Harbour Rd");
        api.click(form, R.id.address_save);
        answer(form, 21);
        JsonObject edited = stored().get(1).getAsJsonObject();
        assertEquals("9 Harbour Rd", edited.get("detail_address").getAsString());
        assertEquals("", edited.get("district").getAsString());
        // With an empty district the join gives "Dongguan " followed directly by the detail.
        await(() -> row(1, R.id.ra_item_city).getText().toString().equals("Guangdong Dongguan 9 Harbour Rd"));

        api.click(row(0, R.id.ra_item_edit));
        form = form();
        api.click(form, R.id.address_delete);
        api.clickDialog("OK");
        answer(form, 22);
        // After deleting id 1, id 2 is the only address stored.
        assertEquals(2, stored().get(0).getAsJsonObject().get("id").getAsInt());
        await(() -> recycler().getChildCount() == 1);
    }
}
