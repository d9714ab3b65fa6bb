package com.tbruyelle.rxpermissions;

import rx.Observable;
import rx.functions.Func1;

/**
 * Ignores the trigger value; each emission requests the same permissions again.
 */
class e implements Func1<Object, Observable<Permission>> {
    final RxPermissions b;
    final String[] a;

    e(RxPermissions owner, String[] permissions) {
        this.b = owner;
        this.a = permissions;
    }

    @Override
    public Observable<Permission> call(Object trigger) {
        return b(trigger);
    }

    public Observable<Permission> b(Object trigger) {
        return RxPermissions.access$2600(b, a);
    }
}
