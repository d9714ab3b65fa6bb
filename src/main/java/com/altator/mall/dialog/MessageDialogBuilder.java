/*
 * Builds an alert dialog from the common_alert_dialog layout with either a pair of buttons or a
 * single button. build inflates the views and creates the Dialog, so it must run before every
 * setter and before dismiss; only show tolerates a missing dialog. The paired buttons dismiss the
 * dialog after their callback, while the single button's ClickForwardListener leaves it open.
 */
package com.altator.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altator.mall.R;

public class MessageDialogBuilder {
    /**
     * Package-private so the button listeners can dismiss it.
     */
    Dialog dialog;

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private LinearLayout buttonBar;
    private TextView singleButton;

    private Context context;

    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

    public MessageDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_alert_dialog, null);

        titleView = (TextView) view.findViewById(R.id.common_dialog_title);
        messageView = (TextView) view.findViewById(R.id.common_dialog_content);
        positiveButton = (Button) view.findViewById(R.id.common_dialog_left_btn);
        negativeButton = (Button) view.findViewById(R.id.common_dialog_right_btn);
        buttonBar = (LinearLayout) view.findViewById(R.id.common_dialog_lr_btn_layout);
        singleButton = (TextView) view.findViewById(R.id.common_dialog_single_btn);

        dialog = new Dialog(context, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return this;
    }

    public MessageDialogBuilder setMessage(int resId) {
        messageView.setText(resId);
        return this;
    }

    /**
     * Bound to the left button. A null listener is allowed, and the click still dismisses the
     * dialog.
     */
    public MessageDialogBuilder setPositiveButton(int resId, View.OnClickListener listener) {
        positiveButton.setText(resId);
        positiveButton.setOnClickListener(new PositiveClickListener(MessageDialogBuilder.this, listener));
        return this;
    }

    /**
     * Bound to the right button. The listener must not be null, because it is called
     * unconditionally before the dialog is dismissed.
     */
    public MessageDialogBuilder setNegativeButton(int resId, View.OnClickListener listener) {
        negativeButton.setText(resId);
        negativeButton.setOnClickListener(new NegativeClickListener(MessageDialogBuilder.this, listener));
        return this;
    }

    /**
     * Hides the two-button bar and shows the single button.
     */
    public MessageDialogBuilder setSingleButton(int resId, View.OnClickListener listener) {
        singleButton.setText(resId);
        singleButton.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.GONE);
        singleButton.setOnClickListener(new ClickForwardListener(MessageDialogBuilder.this, listener));
        return this;
    }


    public void show() {
        // Any exception from showing is discarded.
        try {
            if (null != dialog) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
