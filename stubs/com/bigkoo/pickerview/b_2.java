// Stand-in for Android-PickerView's OptionsPickerView.Builder (com.bigkoo.pickerview).
package com.bigkoo.pickerview;

import android.content.Context;

public class b_2 {
    final Context context;
    final c_2 listener;
    int selected;
    int layoutRes;
    com.bigkoo.pickerview.b.a_2 customListener;

    public b_2(Context context, c_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setSelectOptions. */
    public b_2 b(int option1) {
        selected = option1;
        return this;
    }

    /** setLayoutRes. */
    public b_2 a(int layoutRes, com.bigkoo.pickerview.b.a_2 customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** setDividerColor: no wheels are drawn, so it is not kept. */
    public b_2 a(int color) {
        return this;
    }

    /** build. */
    public a_2 a() {
        return new a_2(this);
    }
}
