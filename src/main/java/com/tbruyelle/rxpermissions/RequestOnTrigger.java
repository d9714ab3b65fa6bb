/*
 * A Func1 that turns a trigger into the Observable of Permission results that
 * owner.requestImplementation produces for the stored permission names; call only delegates to
 * requestAll.
 */
package com.tbruyelle.rxpermissions;

import rx.Observable;
import rx.functions.Func1;

/**
 * Ignores the trigger value; each emission requests the same permissions again.
 */
class RequestOnTrigger implements Func1<Object, Observable<Permission>> {
    final RxPermissions owner;
    final String[] permissions;

    RequestOnTrigger(RxPermissions owner, String[] permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> call(Object trigger) {
        return requestAll(trigger);
    }

    public Observable<Permission> requestAll(Object trigger) {
        // The trigger argument is not passed on.
        return owner.requestImplementation(permissions);
    }
}
