/*
 * Logs an Android warning under the PullToRefresh tag naming an old attribute and the replacement
 * to switch to.
 */
package com.midanor.geelyconsumer.modulehome.pullToRefresh.internal;

import android.util.Log;

public class DeprecatedAttrLogger {

	static final String TAG = "PullToRefresh";

	public static void logDeprecatedAttr(String oldAttr, String newAttr) {
		Log.w(TAG, "You're using the deprecated " + oldAttr + " attr, please switch over to "
				+ newAttr);
	}
}
