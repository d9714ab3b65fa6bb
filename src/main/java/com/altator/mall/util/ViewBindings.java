/*
 * Hooks views to RxBinding streams and hands each stream to one of this package's subscribers.
 * bindDebouncedClick opens the share picker on throttled clicks of moreTv. bindPasswordToggle
 * shows or masks an EditText's text as a CheckBox changes.
 */
package com.altator.mall.util;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.altator.mall.listener.DataListener;
import com.altator.mall.widget.ImageTextLRView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ViewBindings {

    public static void bindDebouncedClick(Activity activity,
                                          ImageTextLRView moreTv,
                                          List<String> imgUrls,
                                          DataListener listener) {
        // Clicks on moreTv go through throttleFirst with a one-second window before ShareClickSubscriber opens
        // the picker.
        rx.Observable<Void> moreClick = RxView.clicks(moreTv).throttleFirst(1L, TimeUnit.SECONDS);
        ShareClickSubscriber subscriber = new ShareClickSubscriber(activity, listener, imgUrls);
        moreClick.subscribe(subscriber);
    }

    public static void bindPasswordToggle(final CheckBox checkBox, final EditText editText) {
        // checkedChanges also emits the box's state on subscribe, so the field matches the box
        // right away.
        rx.Observable<Boolean> checkChanges = RxCompoundButton.checkedChanges(checkBox);
        PasswordToggleSubscriber subscriber = new PasswordToggleSubscriber(editText);
        checkChanges.subscribe(subscriber);
    }
}
