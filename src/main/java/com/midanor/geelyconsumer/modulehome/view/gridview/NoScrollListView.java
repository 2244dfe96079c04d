/*
 * A ListView that can be measured past its parent's limit along one axis. While recycling is
 * disabled, onMeasure swaps the parent's height or width spec, chosen by NoScrollListViewType, for
 * a very large AT_MOST bound, so the list sizes itself by its rows. setEnableRecycler switches
 * this mode at runtime and rebinds the adapter so the rows are measured again.
 */
package com.midanor.geelyconsumer.modulehome.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public static final int NoScrollListView_Type_Height = 0; // 上下逐行刷新
    public static final int NoScrollListView_Type_Width = 1;    // 左右逐行刷新

    /**
     * Only onMeasure reads this; any value other than the two constants gets the parent's specs
     * unchanged.
     */
    public int NoScrollListViewType = NoScrollListView_Type_Height;

    /**
     * False by default, so the enlarged measurement stays on until setEnableRecycler(true) is
     * called.
     */
    boolean enableRecycler = false;// 是否允许View Recycler功能

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context) {
        super(context);
    }


    /**
     * Integer.MAX_VALUE >> 2) 令adapter.getView选择convertview==null，取消掉回收功能
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!enableRecycler) {
            if (NoScrollListViewType == NoScrollListView_Type_Height) {
                // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its
                // top two bits store the mode.
                super.onMeasure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                                MeasureSpec.AT_MOST));
            } else if (NoScrollListViewType == NoScrollListView_Type_Width) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST), heightMeasureSpec);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public boolean getEnableRecycler() {
        return enableRecycler;
    }

    /**
     * 设置是否允许View Recycler功能
     *
     * @param isNeedRecycle
     */
    public void setEnableRecycler(boolean isNeedRecycle) {
        try {
            if (enableRecycler != isNeedRecycle) {
                enableRecycler = isNeedRecycle;
                ListAdapter adapter = getAdapter();
                // An adapter that is not a BaseAdapter gets no rebind, and the new flag then takes
                // effect at the next measure pass.
                if (adapter != null && adapter instanceof BaseAdapter) {
                    ((BaseAdapter) adapter).notifyDataSetChanged();
                    // Keeps the first visible row after the rebind; at position 0 nothing needs to
                    // be done.
                    int position = getFirstVisiblePosition();
                    if (position > 0) {
                        setSelection(position);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
