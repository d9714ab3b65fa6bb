package com.google.android.gms.common.images.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ImageSizeTest {

    @Test
    public void equalSizesAreEqualAndHashAlike() {
        assertEquals(new c(640, 480), new c(640, 480));
        assertEquals(new c(640, 480).hashCode(), new c(640, 480).hashCode());
        assertNotEquals(new c(640, 480), new c(480, 640));
    }
}
