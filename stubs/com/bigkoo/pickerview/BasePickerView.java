// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview): the custom layout,
// inflated when built and handed to the custom listener, shown in a dialog. No wheels are drawn.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class BasePickerView {
    final View contentView;
    private final Dialog dialog;

    BasePickerView(Context context, int layoutRes, com.bigkoo.pickerview.b.a_2 customListener) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        if (customListener != null) {
            customListener.a(contentView);
        }
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
    }

    /** show. */
    public void f() {
        dialog.show();
    }

    /** dismiss. */
    public void h() {
        dialog.dismiss();
    }
}
