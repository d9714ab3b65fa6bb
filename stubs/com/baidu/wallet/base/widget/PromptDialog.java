// Stand-in for the Baidu wallet SDK's PromptDialog (com.baidu.wallet.base.widget): a title, a
// message and a spare line (hidden until a subclass shows it).
package com.baidu.wallet.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.wallet.core.utils.ResUtils;

public class PromptDialog extends Dialog {
    public final Context context;
    protected View contentView;
    protected TextView titleView;
    protected TextView messageView;

    public PromptDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        TextView spare = new TextView(context);
        spare.setId(ResUtils.getId(context, "ebpay_dialog_spare1"));
        spare.setVisibility(View.GONE);
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(spare);
        contentView = layout;
        setContentView(layout);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
