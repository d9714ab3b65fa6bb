// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): keeps the selected
// first-level option (the others stay at 0) and reports it.
package com.bigkoo.pickerview;

import java.util.List;

public class a_2 extends BasePickerView {
    private final c_2 listener;
    private final int selected;
    private List<?> items;

    a_2(b_2 builder) {
        super(builder.context, builder.layoutRes, builder.customListener);
        listener = builder.listener;
        selected = builder.selected;
    }

    /** setPicker. */
    public void a(List<?> options) {
        items = options;
    }

    /** setPicker, three linked levels. */
    public void a(List<?> options1, List<?> options2, List<?> options3) {
        items = options1;
    }

    /** returnData: -1 when there is nothing to pick. */
    public void a() {
        int option1 = items == null ? -1 : Math.min(selected, items.size() - 1);
        listener.a(option1, 0, 0, contentView);
    }
}
