/*
 * Shows a prompt dialog that fills its title and message from string resources. It also shows a
 * spare text view holding a service phone line whose tail is blue and dialable. onCreate must run
 * before setServicePhone, because onCreate is where that view is looked up.
 */
package com.baidu.paysdk.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.baidu.wallet.base.widget.PromptDialog;
import com.baidu.wallet.core.utils.ResUtils;

public class ServicePhoneDialog extends PromptDialog {

    private TextView servicePhoneView;

    public ServicePhoneDialog(Context context) {
        super(context);
    }

    /**
     * Add phone spannable string to view
     */
    public void setServicePhone(String phone) {
        // Both spans cover index 16 to the end. A 20-character string gets its last 4 characters
        // coloured and clickable, and the first 16 stay plain.
        android.text.SpannableStringBuilder sp = new android.text.SpannableStringBuilder(phone);
        sp.setSpan(new android.text.style.ForegroundColorSpan(Color.BLUE), 16, phone.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new PhoneDialSpan(this, phone), 16, phone.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        servicePhoneView.setText(sp);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span still draws but
        // never receives clicks.
        servicePhoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        servicePhoneView = contentView.findViewById(ResUtils.getId(context, "ebpay_dialog_spare1"));
        servicePhoneView.setVisibility(View.VISIBLE);
        setTitleText(ResUtils.getString(context, "ebpay_get_sms_error"));
        String tip = ResUtils.getString(context, "ebpay_operation_tip");
        messageView.setText(tip);
        setServicePhone(ResUtils.getString(context, "ebpay_operation_tip_baidu_service_phonenum"));
    }

}
