/*
 * Makes the tail of a service-phone message a tappable link. Tapping it opens the dialer
 * pre-filled with the text from index 16 onward. The span draws in the link colour from resources,
 * with no underline. ServicePhoneDialog attaches it over that same range and supplies the Context
 * used to launch the dialer.
 */
package com.baidu.paysdk.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.wallet.core.utils.ResUtils;

class PhoneDialSpan extends ClickableSpan {
    final ServicePhoneDialog dialog;
    final String phoneNumber;

    PhoneDialSpan(ServicePhoneDialog dialog, String phoneNumber) {
        super();
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View widget) {
        if (phoneNumber == null || phoneNumber.length() <= 0) return;
        // This is the same start offset setServicePhone uses for its spans, so the dialed text is
        // exactly the clickable text.
        int displayNumPos = 16;
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phoneNumber.substring(displayNumPos, phoneNumber.length())));
        dialog.context.startActivity(phoneIntent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResUtils.getColor(dialog.context,
                "ebpay_text_link_nomal"));
        ds.setUnderlineText(false);
    }
}
