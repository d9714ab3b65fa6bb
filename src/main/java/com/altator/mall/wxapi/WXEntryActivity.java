/*
 * Receives the WeChat SDK results that come back to the app and routes them by response type.
 * onCreate gives the launching intent to the SDK with this activity as the handler, so the outcome
 * arrives in onResp. Authorization replies go out over RxBus; every other reply is reported as a
 * share result. Both paths then close the activity.
 */
package com.altator.mall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.altator.mall.R;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.react.AsgRNTControlCenter;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ToastHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    /**
     * Created anew in each onCreate and used only to hand that launch's intent to the SDK.
     */
    private IWXAPI api;

    /**
     * Both branches of onResp end here, so every close plays the horizontal slide animation pair.
     */
    @Override
    public void finish() {
        super.finish();
        // 设置窗口切换动画
        overridePendingTransition(R.anim.anim_slide_h_remove,
                R.anim.anim_slide_h_show);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Passing this activity as the handler is what routes the SDK's parsed reply to onResp
        // below.
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp respInfo = (SendAuth.Resp) resp;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // On success the authorization code is carried in the payload's text field to
                    // whichever RxBus subscriber is waiting to finish the login.
                    EventPayload payload = new EventPayload();
                    payload.text = respInfo.code;
                    RxBus.getInstance().post(payload);
                    break;
                default:
                    // A null session id picks the not-logged-in message; otherwise the generic
                    // authorization failure message is shown.
                    if(UserSession.getInstance().getUser().sessionId == null){
                        ToastHelper.show(this,R.string.wechat_not_login,true);
                    }else{
                        ToastHelper.show(this,R.string.wechat_auth_fail,true);
                    }
                    break;
            }
            finish();
        } else {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The outcome string is reported to AsgRNTControlCenter before the toast, for
                    // both success and failure.
                    AsgRNTControlCenter.shareDone("shareSuccess");
                    ToastHelper.show(this, R.string.share_ok, true);
                    break;
                default:
                    AsgRNTControlCenter.shareDone("shareFail");
                    ToastHelper.show(this, R.string.share_fail, true);
                    break;
            }

            finish();
        }


    }
}
