// Stand-in for the Baidu wallet SDK's BindFastRequest (com.baidu.paysdk.datamodel): a card binding.
package com.baidu.paysdk.datamodel;

import com.baidu.wallet.base.datamodel.CardData;
import com.baidu.wallet.core.beans.BaseRequest;

public class BindFastRequest extends BaseRequest {
    public int bindType;
    public CardData.BondCard bondCard;

    public String getCacheKey() {
        return "key_bind_card_request";
    }
}
