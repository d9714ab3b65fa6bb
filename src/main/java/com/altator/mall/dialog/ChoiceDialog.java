/*
 * A confirm dialog on the dialog_confirm layout with two buttons and an optional single-button
 * mode. A button click dismisses the dialog, then notifies the ChoiceListener if one is set. The
 * first button reports onPrimaryClick, while the second button and the single-mode third button
 * both report onSecondaryClick. The back key is consumed, so it cannot close the dialog.
 */
package com.altator.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altator.mall.R;

public class ChoiceDialog extends Dialog implements View.OnClickListener {
    private TextView firstButton;
    private TextView secondButton;
    private TextView messageView;
    private ChoiceListener choiceListener;
    private TextView thirdButton;
    private LinearLayout buttonBar;

    public ChoiceDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    /**
     * Runs from the constructor, so every setter below can assume the views exist.
     */
    private void initViews() {
        Window window = getWindow();
        window.setContentView(R.layout.dialog_confirm);
        window.setBackgroundDrawableResource(R.drawable.colorTransparent3);

        firstButton = (TextView) window.findViewById(R.id.confirm_no);
        secondButton = (TextView) window.findViewById(R.id.confirm_yes);
        messageView = (TextView) window.findViewById(R.id.confirm_content);
        thirdButton = (TextView) window.findViewById(R.id.confirm_force);
        buttonBar = (LinearLayout) window.findViewById(R.id.confirm_btn_layout);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
    }

    /**
     * Replaces the two-button bar with the third button, labelled close_button, and makes the
     * dialog non-cancelable; a click on that button is reported as onSecondaryClick.
     */
    public void setSingleMode() {
        buttonBar.setVisibility(View.GONE);
        thirdButton.setVisibility(View.VISIBLE);
        thirdButton.setText(R.string.close_button);
        setCancelable(false);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    public void setFirstButtonText(int resId) {
        firstButton.setText(resId);
    }

    public void setChoiceListener(ChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    public void setSecondButtonText(int resId) {
        secondButton.setText(resId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_force:
            case R.id.confirm_yes:
                // The dialog is dismissed before the listener runs, and it is dismissed even when
                // no listener is set.
                ChoiceDialog.this.dismiss();
                if (choiceListener != null) {
                    choiceListener.onSecondaryClick();
                }
                break;
            case R.id.confirm_no:
                ChoiceDialog.this.dismiss();
                if (choiceListener != null) {
                    choiceListener.onPrimaryClick();
                }
                break;
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key-up, so Dialog's default handling, which would
        // cancel the dialog, never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 捕获返回键按下的事件
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }
}
