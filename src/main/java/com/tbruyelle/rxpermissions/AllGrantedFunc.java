/*
 * Folds one buffered batch of permission results into a single Boolean for EnsureTransformer.
 */
package com.tbruyelle.rxpermissions;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class AllGrantedFunc implements Func1<List<Permission>, Observable<Boolean>> {
    final EnsureTransformer transformer;

    AllGrantedFunc(EnsureTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<Boolean> call(List<Permission> permissions) {
        // Nothing requested: emit nothing
        if (permissions.isEmpty()) {
            return Observable.empty();
        }

        // Returns false at the first entry whose b flag is unset, so true means b was set on every
        // entry in the batch.
        for (Permission p : permissions) {
            if (!p.b) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
