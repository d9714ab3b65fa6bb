/*
 * Opens ServicePhoneDialog in a Robolectric activity and checks its phone TextView, looked up by
 * resource name through ResUtils. The text should hold exactly one clickable span, covering the
 * number 4000000000. Clicking that span should start an ACTION_DIAL intent whose data is the tel:
 * URI of the same number.
 */
package com.baidu.paysdk.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.wallet.core.utils.ResUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicePhoneDialogTest {

    @Test
    public void showsTheServiceNumberAsADialLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServicePhoneDialog dialog = new ServicePhoneDialog(activity);
        dialog.show();

        TextView phone = (TextView) dialog.findViewById(ResUtils.getId(activity, "ebpay_dialog_spare1"));
        assertEquals(View.VISIBLE, phone.getVisibility());
        Spanned text = (Spanned) phone.getText();
        // Searching spans over the whole text also catches any second link that should not be
        // there.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Only the span's own range is read, so the assertion checks that the link covers the
        // number and nothing else.
        String number = text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString();
        assertEquals("4000000000", number);

        links[0].onClick(phone);
        // Robolectric records the intent instead of opening a dialer, so the test can inspect its
        // action and data.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }
}
