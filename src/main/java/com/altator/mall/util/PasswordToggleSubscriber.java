/*
 * Receives checkbox states from ViewBindings and switches an EditText between shown and masked
 * text.
 */
package com.altator.mall.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.altator.mall.bus.subscriber.ApiSubscriber;

final class PasswordToggleSubscriber extends ApiSubscriber<Boolean> {

    final EditText editText;

    PasswordToggleSubscriber(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Boolean show) {
        toggle(show);
    }

    public void toggle(Boolean show) {
        // true shows the characters and false masks them. The cursor is then put after the last
        // character, so typing continues at the end.
        if (show) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.length());
    }
}
