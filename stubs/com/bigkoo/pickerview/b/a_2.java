// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener): a = customLayout.
package com.bigkoo.pickerview.b;

import android.view.View;

public interface a_2 {
    void a(View view);
}
