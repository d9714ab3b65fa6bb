/*
 * Callbacks for a password entry being cleared or changed to a new value.
 */
package com.altator.mall.widget;

public interface PasswordChangeListener {
    public void onCleared();

    public void onChanged(String password);
}
