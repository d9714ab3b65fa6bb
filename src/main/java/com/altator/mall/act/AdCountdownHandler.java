/*
 * Counts down the ad screen once per second. Each message 0 lowers timeShow and shows the
 * remaining seconds on the advertisement's text view. It then posts message 0 again on the
 * advertisement's handler one second later, and when the count reaches zero it finishes the
 * activity.
 */
package com.altator.mall.act;

import android.os.Handler;
import android.os.Message;

class AdCountdownHandler extends Handler {

    final AdvertisementAct advertisement;

    /**
     * Starts at 4, so the first message shows 3'S and the fourth message finishes the screen.
     */
    int timeShow = 4;

    AdCountdownHandler(AdvertisementAct advertisement) {
        this.advertisement = advertisement;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                //广告倒数计时
                timeShow--;
                if (timeShow == 0) {
                    // Drops any other pending countdown message so that none runs after finish.
                    advertisement.handler.removeMessages(msg.what);
                    advertisement.finish();
                } else {
                    advertisement.mText.setText(String.valueOf(timeShow) + "'S");
                    advertisement.handler.sendEmptyMessageDelayed(msg.what, 1000L);
                }
                break;
        }
    }
}
