/*
 * Stores the advertisement's switchOn flag and adImage value in the advertisement_info preferences
 * when a loadAdvertisement response succeeds, before the response reaches AdvertisementSubscriber.
 */
package com.altator.mall.presenter;

import android.content.Context;

import com.altator.mall.act.CustomApplication;
import com.altator.mall.model.Advertisement;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class AdSaveAction implements Action1<HttpResult<Advertisement>> {

    final HomePresenter presenter;

    AdSaveAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(HttpResult<Advertisement> response) {

        // Only ret == 1 counts as success; any other code leaves the stored preferences as they
        // were.
        if (response.ret == 1) {
            Advertisement advertisement = response.data;
            Map<String, Object> adMap = new HashMap<>();
            adMap.put("switchOn", advertisement.switchOn);
            adMap.put("adImage", advertisement.adImage);

            // The application context comes from the application singleton, so the write does not
            // depend on the host activity.
            final Context context = CustomApplication.getInstance().getApplicationContext();

            PrefsHelper.savePrefs(adMap, context, "advertisement_info");
        }
    }
}
