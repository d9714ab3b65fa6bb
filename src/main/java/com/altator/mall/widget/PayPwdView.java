/*
 * A six-character password entry widget: an inflated layout supplies an EditText for keystrokes
 * and six dot images. Each piece of typed text is moved from the EditText into an internal
 * StringBuffer, and the EditText is emptied at once, so the characters live only in the buffer.
 * Each appended character reveals the next dot, and reaching six characters hands the whole string
 * to the completion listener. The delete key removes the last character and hides its dot, and
 * clearDelayed wipes the buffer and all dots 100 ms later through ClearPasswordTask.
 */
package com.altator.mall.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altator.mall.R;

public class PayPwdView extends LinearLayout implements TextWatcher, View.OnKeyListener {

    private EditText inputEdit;
    private ImageView[] pwdDots;
    /**
     * Package-visible so ClearPasswordTask can empty it; its length decides which dot is shown or
     * hidden next.
     */
    StringBuffer password;
    private PasswordCompleteListener listener;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        password = new StringBuffer();
        // Inflated with a null root, so the layout params must be set by hand before addView.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.pwd_dot, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        // Array order matters: index i is the dot for the (i+1)th character, so onInputChanged and
        // deleteLast index it by length minus one.
        pwdDots = new ImageView[]{
                (ImageView) layout.findViewById(R.id.pwd_dot_1),
                (ImageView) layout.findViewById(R.id.pwd_dot_2),
                (ImageView) layout.findViewById(R.id.pwd_dot_3),
                (ImageView) layout.findViewById(R.id.pwd_dot_4),
                (ImageView) layout.findViewById(R.id.pwd_dot_5),
                (ImageView) layout.findViewById(R.id.pwd_dot_6)
        };
        inputEdit = (EditText) layout.findViewById(R.id.pwd_pot_input);
        // Both listeners are needed: typed characters arrive through the text watcher, but
        // deletions only as key events, because the EditText is always emptied.
        inputEdit.addTextChangedListener(this);
        inputEdit.setOnKeyListener(this);
        addView(layout);
    }

    final void resetDots() {
        for (int i = 0; i < pwdDots.length; i++) {
            pwdDots[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only runs after an append, so the length is at least 1 and the index is never negative;
     * after the third character, pwdLen 3 shows dot index 2.
     */
    private void onInputChanged() {
        int fullLength = 6;
        String currentPwd = password.toString();
        int pwdLen = currentPwd.length();
        // If one change appends several characters and the length passes six, no dot changes and
        // no callback fires.
        if (pwdLen <= fullLength) {
            pwdDots[pwdLen - 1].setVisibility(View.VISIBLE);
        }
        // Fires only on exactly six, so a listener sees at most one completion per fill.
        if (pwdLen == fullLength && listener != null) {
            listener.onPasswordComplete(password.toString());
        }
    }

    /**
     * Posted to the view's message queue, so the reset runs 100 ms later on the UI thread; no
     * listener is told about the clear.
     */
    public void clearDelayed() {
        postDelayed(new ClearPasswordTask(this), 100);
    }


    public void setListener(PasswordCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String newString = s.toString();
        int sLen = newString.length();
        // Emptying the Editable below triggers this method again with an empty string; the
        // zero-length check ends that second pass.
        if (sLen != 0) {
            // Once six characters are stored, further input is dropped, but it is still removed
            // from the EditText.
            if (password.length() < 6) {
                password.append(newString);
                onInputChanged();
            }
            s.delete(0, sLen);
        }
    }

    public void requestInputFocus() {
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
    }

    /**
     * With 3 characters stored, this deletes index 2 and hides dot index 2; an empty buffer is
     * left alone.
     */
    public void deleteLast() {
        int curLength = password.toString().length();
        if (curLength != 0) {
            if (curLength <= 6) {
                password.delete(curLength - 1, curLength);
                pwdDots[curLength - 1].setVisibility(View.INVISIBLE);
            } else {
                // A buffer longer than six is cut back to five characters and the sixth dot is
                // hidden.
                password.delete(5, curLength);
                pwdDots[5].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the press of the delete key is consumed; its release and every other key pass on to
        // the EditText.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DEL == keyCode) {
            deleteLast();
            return true;
        }
        return false;
    }
}
