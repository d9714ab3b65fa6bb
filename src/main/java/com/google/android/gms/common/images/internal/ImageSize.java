package com.google.android.gms.common.images.internal;

import com.google.android.gms.common.internal.ay;

/**
 * Immutable pair: a width and a height, both fixed at construction.
 */
public final class ImageSize {

  public final int width;

  public final int height;

  public ImageSize(int inWidth, int inHeight) {
    width = inWidth;
    height = inHeight;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ImageSize)) return false;
    if (this == obj) return true;
    ImageSize imageSize = (ImageSize) obj;
    return imageSize.width == width && imageSize.height == height;
  }

  @Override
  public final int hashCode() {
    // The hash uses only width and height, matching equals, so equal sizes hash alike.
    return ay.a(new Object[] {width, height});
  }
}
