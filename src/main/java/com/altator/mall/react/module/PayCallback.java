/*
 * Result handler passed to the payment SDK by PayHelper. It casts the response and switches on the
 * string from resp.a(). "SUCCESS" invokes PayHelper.successCallback, while "CANCEL" and every
 * other value invoke cancelCallback. Because it reads PayHelper's static callbacks, results go to
 * whichever pay call ran last.
 */
package com.altator.mall.react.module;

class PayCallback implements cn.beecloud.a.a_2 {
    @Override
    public void a(cn.beecloud.a.b_2 response) {
        // Any response of another type makes this cast throw ClassCastException.
        cn.beecloud.entity.d resp = (cn.beecloud.entity.d) response;
        switch (resp.a()) {
            case "SUCCESS": {
                // 当->付款成功<-的时候的动作
                if (PayHelper.successCallback != null)
                    PayHelper.successCallback.invoke();
                break;
            }
            case "CANCEL": {
                // 当->付款取消<-的时候的动作
                if (PayHelper.cancelCallback != null) {
                    PayHelper.cancelCallback.invoke();
                }
                break;
            }
            // Any string other than the two above is treated as a cancel.
            default: {
                if (PayHelper.cancelCallback != null) {
                    PayHelper.cancelCallback.invoke();
                }
                break;
            }

        }
    }
}
