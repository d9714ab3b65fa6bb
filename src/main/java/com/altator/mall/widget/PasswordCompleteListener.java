/*
 * Callback that receives the finished password once entry is complete.
 */
package com.altator.mall.widget;

public interface PasswordCompleteListener {

    public void onPasswordComplete(String password);
}
