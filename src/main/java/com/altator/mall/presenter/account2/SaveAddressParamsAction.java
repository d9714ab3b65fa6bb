/*
 * Copies an Address into the request map for ReceiptAddressPresenter.saveAddress. It adds the
 * session user's userId and the fixed values ref 1 and is_default 1.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.model.Address;
import com.altator.mall.user.UserSession;

import java.util.Map;

import rx.functions.Action1;

class SaveAddressParamsAction implements Action1<Map<String, Object>> {
    final ReceiptAddressPresenter presenter;
    final Address address;

    SaveAddressParamsAction(ReceiptAddressPresenter presenter,
            Address address) {
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public void call(Map<String, Object> params) {
        params.put("userId",
                UserSession.getInstance().getUser().userId);
        params.put("ref", 1);
        params.put("province", address.province);
        params.put("city", address.city);
        params.put("district", address.district);
        // The server keys differ from the field names: detail goes under detail_address, username
        // under recv_user_name and mobile under recv_phone_no.
        params.put("detail_address", address.detail);
        params.put("recv_user_name", address.username);
        params.put("recv_phone_no", address.mobile);
        // Every saved address is sent as default, whatever the Address's own isDefault holds.
        params.put("is_default", 1);
        params.put("id", address.id);
    }
}
