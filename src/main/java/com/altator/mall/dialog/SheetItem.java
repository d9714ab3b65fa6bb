/*
 * One action-sheet row with its text, optional color and listener. A null color means the default
 * text color, and the title row has a null listener.
 */
package com.altator.mall.dialog;

import com.altator.mall.listener.ItemListener;

public class SheetItem {
    final BottomBtnItemDialog owner;
    String text;
    ItemListener listener;
    BottomBtnItemDialog.SheetItemColor color;

    public SheetItem(BottomBtnItemDialog owner, String text, BottomBtnItemDialog.SheetItemColor color,
                     ItemListener listener) {
        this.owner = owner;
        this.text = text;
        this.listener = listener;
        this.color = color;
    }
}
