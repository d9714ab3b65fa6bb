// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): keeps the date it was
// built with and reports it, cut to the fields its type shows.
package com.bigkoo.pickerview;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final e_2 listener;
    private final Calendar date;

    TimePickerView(d_2 builder) {
        super(builder.context, builder.layoutRes, builder.customListener);
        listener = builder.listener;
        date = (Calendar) builder.date.clone();
        if (builder.start != null && date.before(builder.start)) {
            date.setTime(builder.start.getTime());
        }
        if (builder.end != null && date.after(builder.end)) {
            date.setTime(builder.end.getTime());
        }
        if (builder.type == Type.YEAR_MONTH) {
            date.set(Calendar.DAY_OF_MONTH, 1);
        }
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
    }

    /** returnData: the selected date goes to the select listener. */
    public void a() {
        listener.a(date.getTime(), contentView);
    }

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }
}
