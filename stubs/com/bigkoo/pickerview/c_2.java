// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview): a = onOptionsSelect.
package com.bigkoo.pickerview;

import android.view.View;

public interface c_2 {
    void a(int options1, int options2, int options3, View v);
}
