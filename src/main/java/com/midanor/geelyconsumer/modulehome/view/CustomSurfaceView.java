/*
 * A SurfaceView with no added behaviour; its only constructor takes just a Context.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.content.Context;
import android.view.SurfaceView;

/**
 * 现场视频的显示控件.
 */
public class CustomSurfaceView extends SurfaceView {

	public CustomSurfaceView(Context context) {
		super(context);
	}
}
