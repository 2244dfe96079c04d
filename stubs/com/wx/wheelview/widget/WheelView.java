/*
 * Replacement for the open library WheelView (com.wx.wheelview), which no registry serves at a
 * fitting version: a vertical wheel of rows, wheelSize of them in view, the middle one being the
 * selection. Blank rows above and below let the first and last items reach the middle; when a
 * scroll stops the wheel settles on the nearest row. The style colours and zooms the middle row
 * and fades the others; the skin draws the lines (and for Common the band) around the middle.
 * Only the members the app calls are here.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin {
        Common,
        LINE
    }

    /** Colours (-1: the row's own) and the middle row's zoom and the other rows' alpha (-1: none). */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public float textAlpha = -1;
        public float selectedTextZoom = -1;
    }

    private final Paint paint = new Paint();
    private List<T> data = new ArrayList<>();
    private BaseWheelAdapter<T> wheelAdapter;
    private int wheelSize = 3;
    private int itemHeight;
    private int currentPosition = -1;
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin = Skin.Common;
    private boolean scrolling;

    private final BaseAdapter padded = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.size() + 2 * blankRows();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int index = position - blankRows();
            return index >= 0 && index < data.size() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = position - blankRows();
            FrameLayout row = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight()));
            if (index >= 0 && index < data.size()) {
                View old = row.getChildCount() > 0 ? row.getChildAt(0) : null;
                View item = wheelAdapter.getView(index, old, row);
                if (item != old) {
                    row.removeAllViews();
                    if (item.getParent() != null) {
                        ((ViewGroup) item.getParent()).removeView(item);
                    }
                    row.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                row.removeAllViews();
            }
            row.setTag(index);
            return row;
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setSelector(android.R.color.transparent);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                scrolling = scrollState != SCROLL_STATE_IDLE;
                if (!scrolling) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the user's scroll moves the selection; a layout keeps it.
                if (scrolling && getChildCount() > 0) {
                    currentPosition = middleIndex();
                    refreshRows();
                }
            }
        });
    }

    private int blankRows() {
        return wheelSize / 2;
    }

    private int itemHeight() {
        if (itemHeight == 0) {
            itemHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    /** The data index of the row in the middle: the first row in view, or the next if it is mostly out of view. */
    private int middleIndex() {
        View first = getChildAt(0);
        int position = getFirstVisiblePosition();
        if (first != null && -first.getTop() > first.getHeight() / 2) {
            position++;
        }
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    private void settle() {
        if (data.isEmpty()) {
            return;
        }
        setSelection(middleIndex());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight() * wheelSize, MeasureSpec.EXACTLY));
    }

    public void setWheelData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        if (wheelAdapter != null) {
            wheelAdapter.setData(data);
        }
    }

    /** The number of rows in view; an even number is made odd so that one row is in the middle. */
    public void setWheelSize(int size) {
        wheelSize = size % 2 == 0 ? size + 1 : size;
        padded.notifyDataSetChanged();
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
        refreshRows();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        adapter.setData(data);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                padded.notifyDataSetChanged();
            }
        });
        setAdapter(padded);
    }

    /** Brings the item at position to the middle. */
    @Override
    public void setSelection(int position) {
        if (data.isEmpty()) {
            return;
        }
        currentPosition = Math.max(0, Math.min(data.size() - 1, position));
        // With blankRows() blank rows on top, the item at the top of the list shows in the middle.
        super.setSelection(currentPosition);
        refreshRows();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public T getSelectionItem() {
        return currentPosition >= 0 && currentPosition < data.size() ? data.get(currentPosition) : null;
    }

    public int getWheelCount() {
        return data.size();
    }

    private void refreshRows() {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            boolean middle = Integer.valueOf(currentPosition).equals(row.getTag());
            row.setAlpha(middle || style.textAlpha == -1 ? 1f : style.textAlpha);
            float zoom = middle && style.selectedTextZoom != -1 ? style.selectedTextZoom : 1f;
            row.setScaleX(zoom);
            row.setScaleY(zoom);
            int color = middle ? style.selectedTextColor : style.textColor;
            if (color != -1) {
                tint(row, color);
            }
        }
    }

    private static void tint(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tint(((ViewGroup) view).getChildAt(i), color);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshRows();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int top = itemHeight() * blankRows();
        int bottom = top + itemHeight();
        if (skin == Skin.Common) {
            paint.setColor(Color.argb(0x22, 0x88, 0x88, 0x88));
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        super.dispatchDraw(canvas);
        paint.setColor(style.selectedTextColor != -1 ? style.selectedTextColor : Color.LTGRAY);
        canvas.drawRect(0, top, getWidth(), top + 2, paint);
        canvas.drawRect(0, bottom - 2, getWidth(), bottom, paint);
    }
}
