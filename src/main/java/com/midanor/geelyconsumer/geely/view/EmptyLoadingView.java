/*
 * Relative layout holding one image field; its constructor only hands the context to the parent.
 */
package com.midanor.geelyconsumer.geely.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class EmptyLoadingView extends RelativeLayout {
    ImageView mImgEmpty;

    public EmptyLoadingView(Context context) {
        super(context);
    }
}
