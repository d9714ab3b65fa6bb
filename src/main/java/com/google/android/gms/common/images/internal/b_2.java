package com.google.android.gms.common.images.internal;

import android.graphics.Path;

/**
 * Single-method contract; the caller passes the drawing size on every call.
 */
public interface b_2 {

  /**
   * Creates a path for the given width and height.
   *
   * @param width the width the path will be drawn in.
   * @param height the height the path will be drawn in.
   * @return the created {@link Path}.
   */
  Path a(int width, int height);

}
