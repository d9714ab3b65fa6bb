/*
 * Ends requestStoragePermission; it reaches the view through the presenter's public view field.
 */
package com.altator.mall.presenter;

import rx.functions.Action1;

/**
 * Hands the storage permission result to view.onStoragePermissionResult.
 */
class StoragePermissionSubscriber implements Action1<Boolean> {

    final HomePresenter presenter;

    StoragePermissionSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(Boolean granted) {
        presenter.view.onStoragePermissionResult(granted);
    }
}
