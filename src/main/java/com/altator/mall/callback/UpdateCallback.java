/*
 * Reports a fetched Version and, as a separate event, whether storage permission was granted.
 */
package com.altator.mall.callback;

import com.altator.mall.model.Version;

public interface UpdateCallback {
	void onVersionLoaded(Version version);

	void onStoragePermissionResult(boolean granted);
}
