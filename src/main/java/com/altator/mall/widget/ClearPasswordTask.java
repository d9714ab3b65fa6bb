/*
 * Runnable that empties a PayPwdView's stored password and hides every dot, used for delayed
 * clearing.
 */
package com.altator.mall.widget;

class ClearPasswordTask implements Runnable {
    final PayPwdView view;

    ClearPasswordTask(PayPwdView view) {
        this.view = view;
    }

    public void run() {
        view.password.setLength(0);
        view.resetDots();
    }
}
