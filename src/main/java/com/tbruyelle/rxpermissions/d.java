package com.tbruyelle.rxpermissions;

import java.util.List;

import rx.i;

class d implements rx.b.e<List<Permission>, i<Boolean>> {
    final c a;

    d(c transformer) {
        this.a = transformer;
    }

    /**
     * Yields false if any permission has b unset, true only if every entry has it set.
     */
    @Override
    public i<Boolean> a(List<Permission> permissions) {
        // Nothing requested: emit nothing
        if (permissions.isEmpty()) {
            return i.c();
        }

        for (Permission p : permissions) {
            if (!p.b) {
                return i.b(false);
            }
        }
        return i.b(true);
    }
}
