/*
 * Passes each changed text value to the implementer and signals a submit action.
 */
package com.altator.mall.callback.form;

public interface TextInputView {
    void onTextChanged(String text);

    void onSubmit();
}
