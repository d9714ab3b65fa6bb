/*
 * Rx action that moves the guide screen on by calling GuideAct.jumpToNext each time it is called.
 */
package com.altator.mall.act;

import rx.functions.Action1;

class GuideFinishCallback implements Action1<Void> {

    final GuideAct guideAct;

    GuideFinishCallback(GuideAct guideAct) {
        this.guideAct = guideAct;
    }

    @Override
    public void call(Void aVoid) {
        guideAct.jumpToNext();
    }
}
