/*
 * Callbacks for ChoiceDialog's buttons, called after the dialog dismisses itself.
 */
package com.altator.mall.dialog;

public interface ChoiceListener {
    /**
     * 第二个按钮点击事件
     */
    void onSecondaryClick();

    /**
     * 第一个按钮点击事件
     */
    void onPrimaryClick();
}
