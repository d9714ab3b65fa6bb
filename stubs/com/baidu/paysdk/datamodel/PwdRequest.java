// Stand-in for the Baidu wallet SDK's PwdRequest (com.baidu.paysdk.datamodel): a pay-password check or set.
package com.baidu.paysdk.datamodel;

import com.baidu.wallet.core.beans.BaseRequest;

public class PwdRequest extends BaseRequest {
    public int requestType;
    public int checkFrom;

    public String getRequestKey() {
        return "key_pwd_request";
    }
}
