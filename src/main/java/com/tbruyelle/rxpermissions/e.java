package com.tbruyelle.rxpermissions;

import rx.i;

/**
 * Ignores the trigger value; each emission requests the same permissions again.
 */
class e implements rx.b.e<Object, i<Permission>> {
    final RxPermissions b;
    final String[] a;

    e(RxPermissions owner, String[] permissions) {
        this.b = owner;
        this.a = permissions;
    }

    @Override
    public i<Permission> a(Object trigger) {
        return b(trigger);
    }

    public i<Permission> b(Object trigger) {
        return RxPermissions.access$2600(b, a);
    }
}
