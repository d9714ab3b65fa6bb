package com.tbruyelle.rxpermissions;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {

    @Test
    public void requestAnswersTrueOnlyWhenEveryPermissionIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RxPermissions permissions = RxPermissions.a(app);

        assertEquals(singletonList(true), permissions.b(Manifest.permission.CAMERA).toList().toBlocking().single());
        assertEquals(singletonList(false), permissions.b(Manifest.permission.CAMERA, Manifest.permission.SEND_SMS)
                .toList().toBlocking().single());
        assertEquals(emptyList(), permissions.b().toList().toBlocking().single());
    }
}
