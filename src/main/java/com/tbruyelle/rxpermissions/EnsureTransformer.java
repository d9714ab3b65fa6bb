package com.tbruyelle.rxpermissions;

import rx.Observable;

/**
 * Requests all permissions for each trigger, then AllGrantedFunc folds their results into one Boolean.
 */
class EnsureTransformer implements Observable.Transformer<Object, Boolean> {
    final RxPermissions owner;
    final String[] permissions;

    EnsureTransformer(RxPermissions owner, String[] permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public Observable<Boolean> call(Observable<Object> trigger) {
        // permissions.length is passed so the results arrive as one list.
        return owner.requestOn(trigger, permissions)
                .buffer(permissions.length)
                .flatMap(new AllGrantedFunc(this));
    }
}
