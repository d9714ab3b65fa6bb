// Stand-in for Play services' internal Objects helper (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class ay {
    /** hashCode of several values, equal for equal values. */
    public static int a(Object... values) {
        return Arrays.hashCode(values);
    }
}
