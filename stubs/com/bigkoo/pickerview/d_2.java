// Stand-in for Android-PickerView's TimePickerView.Builder (com.bigkoo.pickerview).
package com.bigkoo.pickerview;

import android.content.Context;

import java.util.Calendar;

public class d_2 {
    final Context context;
    final e_2 listener;
    Calendar date = Calendar.getInstance();
    Calendar start;
    Calendar end;
    int layoutRes;
    com.bigkoo.pickerview.b.a_2 customListener;
    TimePickerView.Type type = TimePickerView.Type.YEAR_MONTH_DAY;

    public d_2(Context context, e_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setDate. */
    public d_2 a(Calendar date) {
        this.date = date;
        return this;
    }

    /** setRangDate. */
    public d_2 a(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** setLayoutRes. */
    public d_2 a(int layoutRes, com.bigkoo.pickerview.b.a_2 customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** setType. */
    public d_2 a(TimePickerView.Type type) {
        this.type = type;
        return this;
    }

    /** setDividerColor: no wheels are drawn, so it is not kept. */
    public d_2 b(int color) {
        return this;
    }

    /** setContentSize: not kept either. */
    public d_2 a(int size) {
        return this;
    }

    /** build. */
    public TimePickerView a() {
        return new TimePickerView(this);
    }
}
