/*
 * Fills the request map for an address delete with the session user's id, a fixed ref of 1 and the
 * target address id.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.user.UserSession;

import java.util.Map;

import rx.functions.Action1;

class AddressIdParamsAction implements Action1<Map<String, Object>> {
  final AddressPresenter presenter;
  final int addressId;

  AddressIdParamsAction(AddressPresenter presenter, int addressId) {
    this.presenter = presenter;
    this.addressId = addressId;
  }

  @Override
  public void call(Map<String, Object> map) {
    // Assumes a signed-in user, since getUser() is dereferenced without a check.
    map.put("userId", UserSession.getInstance().getUser().userId);
    map.put("ref", 1);
    map.put("id", addressId);
  }
}
