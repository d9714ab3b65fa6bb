package com.tbruyelle.rxpermissions;

import rx.Observable;

/**
 * Requests all permissions for each trigger, then d folds their results into one Boolean.
 */
class c implements Observable.Transformer<Object, Boolean> {
    final RxPermissions b;
    final String[] a;

    c(RxPermissions owner, String[] permissions) {
        this.b = owner;
        this.a = permissions;
    }

    @Override
    public Observable<Boolean> call(Observable<Object> trigger) {
        // a.length is passed so the results arrive as one list.
        return RxPermissions.access$2500(b, trigger, a)
                .buffer(a.length)
                .flatMap(new d(this));
    }
}
