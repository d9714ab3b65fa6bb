/*
 * Expects RxPermissions.a(app) to give an object whose b(...) emits a single true at once when
 * every permission is granted. If any permission is not granted, b is expected to emit nothing
 * until the main looper runs and then a single false. With no permissions, b is expected to
 * complete without emitting anything.
 */
package com.tbruyelle.rxpermissions;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {

    @Test
    public void requestAnswersTrueOnlyWhenEveryPermissionIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Only CAMERA is granted, so SEND_SMS in the second request stays ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RxPermissions permissions = RxPermissions.a(app);

        assertEquals(singletonList(true), permissions.b(Manifest.permission.CAMERA).toList().toBlocking().single());
        // A refusal comes from the system, on the main thread.
        List<Boolean> refused = new ArrayList<>();
        permissions.b(Manifest.permission.CAMERA, Manifest.permission.SEND_SMS).subscribe(refused::add);
        // Nothing has arrived yet because the refusal is delivered through the main looper.
        assertEquals(emptyList(), refused);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(singletonList(false), refused);
        // With no permissions requested, the sequence completes with no items.
        assertEquals(emptyList(), permissions.b().toList().toBlocking().single());
    }
}
