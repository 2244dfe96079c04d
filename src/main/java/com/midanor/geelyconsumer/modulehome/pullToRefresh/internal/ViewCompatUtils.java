/*
 * Sends three View operations to the newer framework calls when the running SDK level allows, and
 * to an older fallback otherwise. Each version-specific call sits in a nested helper marked with
 * @TargetApi, so it is only reached after the matching SDK check. Below level 11,
 * setLayerTypeCompat does nothing.
 */
package com.midanor.geelyconsumer.modulehome.pullToRefresh.internal;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewCompatUtils {

	@SuppressWarnings("deprecation")
	public static void setBackgroundCompat(View view, Drawable background) {
		if (Build.VERSION.SDK_INT >= 16) {
			Api16Helper.setBackground(view, background);
		} else {
			view.setBackgroundDrawable(background);
		}
	}
	
	public static void postOnAnimationCompat(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= 16) {
			Api16Helper.postOnAnimation(view, runnable);
		} else {
			// Below level 16 the runnable is just delayed by 1000/60, which integer division makes
			// 16 ms, about one frame at 60 fps.
			view.postDelayed(runnable, 1000/60);
		}
	}

	public static void setLayerTypeCompat(View view, int layerType) {
		if (Build.VERSION.SDK_INT >= 11) {
			Api11Helper.setLayerType(view, layerType);
		}
	}

	@TargetApi(16)
	static class Api16Helper {

		public static void setBackground(View view, Drawable background) {
			view.setBackground(background);
		}

		public static void postOnAnimation(View view, Runnable action) {
			view.postOnAnimation(action);
		}

	}

	@TargetApi(11)
	static class Api11Helper {

		public static void setLayerType(View view, int layerType) {
			view.setLayerType(layerType, null);
		}

	}

}
