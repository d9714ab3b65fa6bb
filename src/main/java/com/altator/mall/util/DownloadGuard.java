/*
 * Gate UpdateManager checks before starting a download; false stops it.
 */
package com.altator.mall.util;

public interface DownloadGuard {

    boolean isAllowed();
}
