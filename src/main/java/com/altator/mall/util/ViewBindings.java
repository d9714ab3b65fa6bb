package com.altator.mall.util;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.a.a.b.a_2;
import com.a.a.c.g;
import com.altator.mall.listener.DataListener;
import com.altator.mall.widget.ImageTextLRView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ViewBindings {

    public static void bindDebouncedClick(Activity activity,
                                          ImageTextLRView moreTv,
                                          List<String> imgUrls,
                                          DataListener listener) {
        // Clicks on moreTv go through b with a one-second window before ShareClickSubscriber opens
        // the picker.
        rx.i<Void> moreClick = a_2.a(moreTv).b(1L, TimeUnit.SECONDS);
        ShareClickSubscriber subscriber = new ShareClickSubscriber(activity, listener, imgUrls);
        moreClick.b(subscriber);
    }

    public static void bindPasswordToggle(final CheckBox checkBox, final EditText editText) {
        // Each checkbox state is delivered as a Boolean to PasswordToggleSubscriber.
        rx.i<Boolean> checkChanges = g.a(checkBox);
        PasswordToggleSubscriber subscriber = new PasswordToggleSubscriber(editText);
        checkChanges.b(subscriber);
    }
}
