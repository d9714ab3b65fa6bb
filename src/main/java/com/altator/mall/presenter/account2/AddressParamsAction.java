/*
 * Copies an Address into the request map for a save or update, adding the session user's id and
 * ref 1. Keys use the server's snake_case names such as detail_address and recv_phone_no, not the
 * Address field names.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.model.Address;
import com.altator.mall.user.UserSession;

import java.util.Map;

import rx.functions.Action1;

class AddressParamsAction implements Action1<Map<String, Object>> {
  final AddressPresenter presenter;
  final Address address;

  AddressParamsAction(AddressPresenter presenter, Address address) {
    this.presenter = presenter;
    this.address = address;
  }

  @Override
  public void call(Map<String, Object> map) {
    map.put("userId", UserSession.getInstance().getUser().userId);
    map.put("ref", 1);
    map.put("province", address.province);
    map.put("city", address.city);
    map.put("district", address.district);
    map.put("detail_address", address.detail);
    map.put("recv_user_name", address.username);
    map.put("recv_phone_no", address.mobile);
    map.put("is_default", address.isDefault);
    // id is put for new addresses too; AddressSaveFunc chooses the endpoint, not this map.
    map.put("id", address.id);
  }
}
