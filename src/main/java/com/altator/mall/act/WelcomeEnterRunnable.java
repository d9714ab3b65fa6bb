/*
 * Moves the splash on by calling WelcomeAct.enterNextPage when run.
 */
package com.altator.mall.act;

class WelcomeEnterRunnable implements Runnable {

    final WelcomeAct welcomeAct;

    WelcomeEnterRunnable(WelcomeAct welcomeAct) {
        this.welcomeAct = welcomeAct;
    }

    @Override
    public void run() {
        welcomeAct.enterNextPage();
    }
}
