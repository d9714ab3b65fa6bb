/*
 * A prompt dialog on the prompt_dialog layout with a title, content text and one confirm button,
 * each set from a string resource. The confirm button hides the dialog through CloseClickListener,
 * and a touch outside cancels it.
 */
package com.altator.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Window;
import android.widget.TextView;

import com.altator.mall.R;

public class MessageDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private TextView confirmButton;

    public MessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        window.setContentView(R.layout.prompt_dialog);
        titleView = (TextView) window.findViewById(R.id.pd_title);
        contentView = (TextView) window.findViewById(R.id.pd_content);
        confirmButton = (TextView) window.findViewById(R.id.pd_submit);

        setCanceledOnTouchOutside(true);
        confirmButton.setOnClickListener(new CloseClickListener(this));
    }

    public void setContentText(int resId) {
        contentView.setText(resId);
    }

    public void setConfirmText(int resId) {
        confirmButton.setText(resId);
    }

    /**
     * Overrides Dialog.setTitle so the text goes into the layout's own title view instead of the
     * window title.
     */
    @Override
    public void setTitle(int id) {
        titleView.setText(id);
    }
}
