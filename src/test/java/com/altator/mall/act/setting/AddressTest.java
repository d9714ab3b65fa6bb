package com.altator.mall.act.setting;

import static com.altator.mall.act.setting.SettingsRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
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
    private ReceiptAddressAct list;
    private ShadowActivity.IntentForResult request;

    private JsonArray stored() {
        JsonObject account = api.server.account(SettingsRule.MOBILE);
        return account.has("addresses") ? account.getAsJsonArray("addresses") : new JsonArray();
    }

    /** The list's rows, laid out. */
    private View row(int index) {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.address_recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getChildAt(index);
    }

    private int rows() {
        row(0);
        return ((RecyclerView) list.findViewById(R.id.address_recycler)).getChildCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private boolean checked(int index) {
        TextView select = (TextView) row(index).findViewById(R.id.ra_item_select);
        return select.getCompoundDrawables()[0].getConstantState()
                == list.getDrawable(R.drawable.img_checked).getConstantState();
    }

    /** Opens the form the list asked for, lets it run, and hands its answer back to the list. */
    private HandlerAddressAct form() {
        request = shadowOf(list).getNextStartedActivityForResult();
        return Robolectric.buildActivity(HandlerAddressAct.class, request.intent).setup().get();
    }

    private void answer(HandlerAddressAct form, int expected) {
        await(form::isFinishing);
        assertEquals(expected, shadowOf(form).getResultCode());
        shadowOf(list).receiveResult(request.intent, expected, shadowOf(form).getResultIntent());
    }

    private void save(HandlerAddressAct form, String refusal) {
        api.click(form, R.id.address_save);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addRefusesBadFieldsThenListsAndSetsTheDefault() {
        list = Robolectric.setupActivity(ReceiptAddressAct.class);
        for (String person : new String[]{"Li Lei", "Han Mei"}) {
            ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.receipt_address, 0);
            HandlerAddressAct form = form();
            save(form, "Please enter the recipient");
            ((EditText) form.findViewById(R.id.address_person)).setText(person);
            ((EditText) form.findViewById(R.id.address_mobile)).setText("12345");
            save(form, "Invalid mobile number");
            ((EditText) form.findViewById(R.id.address_mobile)).setText("13912345678");
            save(form, "Please select the area");
            api.pick(form, R.id.address_city);
            save(form, "Please enter the street address");
            assertEquals(person.equals("Li Lei") ? 0 : 1, stored().size());
            ((EditText) form.findViewById(R.id.address_detail)).setText(person.equals("Li Lei") ? "1 Main St" : "2 Side St");
            api.click(form, R.id.address_save);
            answer(form, 20);
        }
        await(() -> rows() == 2);
        assertEquals("Beijing Beijing Dongcheng2 Side St", text(row(1), R.id.ra_item_city));
        // The server makes the first address the default.
        assertEquals(1, stored().get(0).getAsJsonObject().get("is_default").getAsInt());
        assertEquals(true, checked(0));
        assertEquals(false, checked(1));

        api.click(row(1).findViewById(R.id.ra_item_select));
        await(() -> checked(1) && !checked(0));
        assertEquals(0, stored().get(0).getAsJsonObject().get("is_default").getAsInt());
        assertEquals(1, stored().get(1).getAsJsonObject().get("is_default").getAsInt());
    }

    @Test
    public void refreshEditAndDeleteFollowTheServer() {
        String address = "{'recv_phone_no':'13912345678','province':'%s','city':'%s','district':'%s',"
                + "'detail_address':'%s','recv_user_name':'%s','is_default':%d,'id':%d}";
        api.server.account(SettingsRule.MOBILE).add("addresses", new JsonParser().parse("["
                + String.format(address, "Beijing", "Beijing", "Dongcheng", "1 Main St", "Li Lei", 1, 1) + ","
                + String.format(address, "Guangdong", "Dongguan", "", "2 Side St", "Han Mei", 0, 2) + "]"));
        list = Robolectric.setupActivity(ReceiptAddressAct.class);
        await(() -> rows() == 2);

        // Pull to refresh asks the server again.
        stored().get(0).getAsJsonObject().addProperty("recv_user_name", "Wang Wu");
        ((XRecyclerView) list.findViewById(R.id.address_recycler)).refresh();
        await(() -> text(row(0), R.id.ra_item_username).equals("Wang Wu"));

        // A city without districts is kept as it is.
        api.click(row(1).findViewById(R.id.ra_item_edit));
        HandlerAddressAct form = form();
        assertEquals(View.VISIBLE, form.findViewById(R.id.address_delete_con).getVisibility());
        assertEquals("Guangdong Dongguan ", ((TextView) form.findViewById(R.id.address_city)).getText().toString());
        ((EditText) form.findViewById(R.id.address_detail)).setText("9 Harbour Rd");
        api.click(form, R.id.address_save);
        answer(form, 21);
        JsonObject edited = stored().get(1).getAsJsonObject();
        assertEquals("9 Harbour Rd", edited.get("detail_address").getAsString());
        assertEquals("", edited.get("district").getAsString());
        await(() -> text(row(1), R.id.ra_item_city).equals("Guangdong Dongguan 9 Harbour Rd"));

        api.click(row(0).findViewById(R.id.ra_item_edit));
        form = form();
        api.click(form, R.id.address_delete);
        api.clickDialog("OK");
        answer(form, 22);
        assertEquals(1, stored().size());
        assertEquals(2, stored().get(0).getAsJsonObject().get("id").getAsInt());
        await(() -> rows() == 1);
    }
}
