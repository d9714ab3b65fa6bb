// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview): a = onTimeSelect.
package com.bigkoo.pickerview;

import android.view.View;

import java.util.Date;

public interface e_2 {
    void a(Date date, View v);
}
