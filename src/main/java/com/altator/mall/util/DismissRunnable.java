/*
 * Posted by ToastHelper to hide that toast once its duration passes.
 */
package com.altator.mall.util;

class DismissRunnable implements Runnable {

    final ToastHelper toast;

    DismissRunnable(ToastHelper toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.dismiss();
    }
}
