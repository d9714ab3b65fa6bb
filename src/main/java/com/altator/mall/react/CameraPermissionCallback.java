/*
 * Handles the camera permission result for invokeOnlineService. When the result is true it opens
 * WebViewAct with the url under the extra "url". When it is false it shows a toast saying camera
 * permission is required.
 */
package com.altator.mall.react;

import android.app.Activity;
import android.content.Intent;

import com.altator.mall.R;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.ToastHelper;

class CameraPermissionCallback extends ApiSubscriber<Boolean> {
	CameraPermissionCallback(AsgRNTControlCenter asgRNTControlCenter, Activity activity, String url) {
		this.center = asgRNTControlCenter;
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onSuccess(Boolean data) {
		if (!data) {
			// The application context is used for the toast rather than the activity.
			ToastHelper.show(activity.getApplicationContext(), R.string.camera_permission_required, true);
			return;
		}
		Intent intent = new Intent(activity, WebViewAct.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.start_act1,
				R.anim.start_act2);
	}

	/**
	 * Left empty, so no loading indicator is shown while waiting for the permission result.
	 */
	@Override
	public void setLoading(boolean loading) {
	}

	final AsgRNTControlCenter center;
	final Activity activity;
	final String url;
}
