/*
 * Responds to each click by starting WebViewAct with the page address in an Intent extra, then
 * running the screen's opening transition.
 */
package com.altator.mall.act.login;

import android.content.Intent;

import com.altator.mall.act.WebViewAct;
import com.altator.mall.bus.subscriber.ApiSubscriber;

/**
 * Opens the invitation page in WebViewAct with the opening transition.
 */
class LoginInviteLinkObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInviteLinkObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    public void handleClick(Void click) {
        Intent intent = new Intent(activity, WebViewAct.class);
        // Uses the same "url" key that the other observers put into their Bundle for WebViewAct.
        intent.putExtra("url", "http://mp.shop.example/invitation?invite_code=INVITE_CODE&type=0");
        activity.startActivity(intent);
        activity.startTransition();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // Void has no instances, so only null passes this cast; the value is ignored.
        handleClick((Void) value);
    }
}
