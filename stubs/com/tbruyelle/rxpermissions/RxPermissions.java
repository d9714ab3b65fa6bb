// Stand-in for RxPermissions 0.9 (RxJava 1), com.tbruyelle.rxpermissions. No permission dialog is
// shown: each permission answers from the context's current grant state. The request runs through
// the library's own pipeline EnsureTransformer, AllGrantedFunc, RequestOnTrigger. An answer with
// every permission granted comes at once, on the subscribing thread, as the library gives it; one
// holding a refusal was asked of the system, and comes on the main thread, as the system answers.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxPermissions {
    private final Context context;

    RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /** getInstance. */
    public static RxPermissions a(Context context) {
        return getInstance(context);
    }

    /** Emits true when every permission is granted, false otherwise, nothing when none is asked. */
    public Observable<Boolean> request(String... permissions) {
        if (permissions.length == 0) {
            // EnsureTransformer's buffer(0) would throw: the empty list goes to AllGrantedFunc directly
            return Observable.just(Collections.<Permission>emptyList())
                    .flatMap(new AllGrantedFunc(new EnsureTransformer(this, permissions)));
        }
        return Observable.just(null).compose(new EnsureTransformer(this, permissions));
    }

    /** request. */
    public Observable<Boolean> b(String... permissions) {
        return request(permissions);
    }

    /** One check of all permissions for each trigger emission (RequestOnTrigger asks for it). */
    Observable<Permission> requestOn(Observable<Object> trigger, String[] permissions) {
        return trigger.flatMap(new RequestOnTrigger(this, permissions));
    }

    /** The grant state of each permission. */
    Observable<Permission> requestImplementation(String[] permissions) {
        List<Permission> list = new ArrayList<>(permissions.length);
        boolean allGranted = true;
        for (String permission : permissions) {
            boolean granted = context.checkPermission(permission, Process.myPid(),
                    Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            allGranted &= granted;
            list.add(new Permission(permission, granted));
        }
        return allGranted ? Observable.from(list) : Observable.from(list).observeOn(AndroidSchedulers.mainThread());
    }
}
