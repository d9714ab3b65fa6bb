package com.tbruyelle.rxpermissions;

import rx.i;
import rx.l;

/**
 * Requests all permissions for each trigger, then d folds their results into one Boolean.
 */
class c implements l<Object, Boolean> {
    final RxPermissions b;
    final String[] a;

    c(RxPermissions owner, String[] permissions) {
        this.b = owner;
        this.a = permissions;
    }

    @Override
    public i<Boolean> a(i<Object> trigger) {
        // a.length is passed so the results arrive as one list.
        return RxPermissions.access$2500(b, trigger, a)
                .a(a.length)
                .c(new d(this));
    }
}
