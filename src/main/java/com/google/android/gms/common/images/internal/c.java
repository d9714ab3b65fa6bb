package com.google.android.gms.common.images.internal;

import com.google.android.gms.common.internal.ay;

/**
 * Immutable pair: a holds the width and b the height, both fixed at construction.
 */
public final class c {

  public final int a;

  public final int b;

  public c(int inWidth, int inHeight) {
    a = inWidth;
    b = inHeight;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof c)) return false;
    if (this == obj) return true;
    c imageSize = (c) obj;
    return imageSize.a == a && imageSize.b == b;
  }

  @Override
  public final int hashCode() {
    // The hash uses only a and b, matching equals, so equal sizes hash alike.
    return ay.a(new Object[] {a, b});
  }
}
