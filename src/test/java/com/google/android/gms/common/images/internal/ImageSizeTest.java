/*
 * Checks ImageSize equality: the same two arguments give equal objects with equal hash codes, and
 * swapping the arguments gives unequal ones.
 */
package com.google.android.gms.common.images.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ImageSizeTest {

    @Test
    public void equalSizesAreEqualAndHashAlike() {
        assertEquals(new ImageSize(640, 480), new ImageSize(640, 480));
        assertEquals(new ImageSize(640, 480).hashCode(), new ImageSize(640, 480).hashCode());
        assertNotEquals(new ImageSize(640, 480), new ImageSize(480, 640));
    }
}
