/*
 * A Gallery shown as a vertical strip: onDraw rotates the canvas by 90 degrees, and onScroll and
 * onFling pass the vertical distance and velocity where the base class expects horizontal ones.
 * Touches count only inside a column as wide as the first child, ending dtRight pixels from the
 * right edge. In vertical mode a private GestureDetector also sees every touch. It turns a tap
 * into an item index from the tap's y offset relative to the centred selection, then calls one of
 * two locally held click listeners, because the base tap handling is switched off.
 */
package com.midanor.geelyconsumer.modulehome.view.gridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

public class VerticalGallery extends Gallery {

    /**
     * Every override checks this flag, which starts true; when it is false each method defers to
     * Gallery, though onScroll and onFling still swap their axis values.
     */
    Boolean verticalMode = true;

    public VerticalGallery(Context context) {
        this(context, (AttributeSet) null);
    }

    public VerticalGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Example: a view width of 300 and a child width of 100 give a touch column from x 180 to x
     * 280.
     */
    final static int dtRight = 20;

    public VerticalGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every callback returns false and onTouchEvent ignores the detector's result, so the
        // detector only observes; Gallery still handles the same events.
        mGestureDetectorTmp = new GestureDetector(context, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            /*
          点击坐标对应到View的序号，自行分发onItemClickListener
          点击后落在调整后的Item上也要能响应分发
           */
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                try {
                    if (verticalMode) {
                        int parentHeight = getHeight();
                        if (getChildCount() <= 0) {
                            return false;
                        }
                        if (parentHeight <= 0) {
                            return false;
                        }
                        View viewTmp = getChildAt(0);
                        if (viewTmp == null) {
                            return false;
                        }
                        int w = viewTmp.getWidth();
                        int itemHeighth = viewTmp.getHeight();
                        int left = getWidth() - w - dtRight;
                        int right = left + w;
                        int x, y;
                        x = (int) e.getX();
                        y = (int) e.getY();
                        if (x < left || x > right) {
                            return false;
                        }
                        int select = getSelectedItemPosition();
                        // Assumes the selected item is centred and its neighbours sit one item
                        // height apart: with a height of 600 and an item height of 100, top is
                        // 250, and position select + 2 spans y 450 to 550.
                        int top = parentHeight / 2 -  itemHeighth / 2;
                        int indexTmp = -1;
                        View selectView = null;
                        for (int i = getChildCount() - 1; i >= 0; i--) {
                            View tmp = getChildAt(i);
                            int position = getPositionForView(tmp);

                            // Taps on the selected item itself are skipped, so the selected item
                            // never fires a click.
                            if (position == select){
                                continue;
                            }

                            int top1 = top + itemHeighth * (position - select);
                            // A later match overwrites an earlier one, so on a shared edge the
                            // child with the lower child index wins.
                            if (y >= top1 && y <= top1 + itemHeighth) {
                                selectView = tmp;
                                indexTmp = position;
                            }
                        }
                        if (selectView != null && indexTmp >= 0 && indexTmp != select) {
                            // Only one listener is called, and the one set through
                            // setOnItemClickListener takes precedence over the one set through
                            // setMynItemClickListener.
                            if (myOnItemClickListener != null) {
                                myOnItemClickListener.onItemClick(VerticalGallery.this, selectView, indexTmp, getAdapter().getItemId(indexTmp));
                            } else if (mynItemClickListener != null) {
                                mynItemClickListener.onItemClick(VerticalGallery.this, selectView, indexTmp, getAdapter().getItemId(indexTmp));
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (verticalMode) {
            Point point = null;
            int t = getTop();
            int l = getLeft();
            int width = getHeight();
            View view = getSelectedView();
            if (view != null) {
                int y = view.getTop();
                // Built from the selected view's left edge and height, the gallery's height and
                // its top offset; this value becomes the upward shift applied after rotation.
                int x = view.getLeft() + view.getHeight() / 2 - width / 2 - t / 2;
                point = new Point(getWidth(), x);
            }

            canvas.save();
            if (point != null){
                canvas.translate(point.x, -point.y);
            }
            // A 90-degree clockwise rotation sends x to y and y to -x, so the earlier translation
            // by the view width brings the content back into the visible area.
            canvas.rotate(90);

            super.onDraw(canvas);

        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (verticalMode) {
            if (getChildCount() <= 0) {
                return false;
            }
            View viewTmp = getChildAt(0);
            int w = viewTmp.getWidth();
            int left = getWidth() - w - dtRight;
            int right = left + w;
            int x1, y1, x2, y2;
            x1 = (int) e1.getX();
            y1 = (int) e1.getY();
            x2 = (int) e2.getX();
            y2 = (int) e2.getY();
            if (x1 < left || x2 < left) {
                return false;
            }
            if (x1 > right || x2 > right) {
                return false;
            }
            // Only gestures whose start and end x both lie inside the touch column reach Gallery,
            // and velocityY is passed as the horizontal velocity so that a vertical flick scrolls
            // the items.
            return super.onFling(e1, e2, velocityY, velocityX);
        } else {
            return super.onFling(e1, e2, velocityY, velocityX);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (verticalMode) {
            if (getChildCount() <= 0) {
                return false;
            }
            View viewTmp = getChildAt(0);
            int w = viewTmp.getWidth();
            int left = getWidth() - w - dtRight;
            int right = left + w;
            int x1, y1, x2, y2;
            x1 = (int) e1.getX();
            y1 = (int) e1.getY();
            x2 = (int) e2.getX();
            y2 = (int) e2.getY();
            if (x1 < left || x2 < left) {
                return false;
            }
            if (x1 > right || x2 > right) {
                return false;
            }
            // Uses the same column test as onFling, and distanceY drives Gallery's horizontal
            // scroll.
            return super.onScroll(e1,e2,distanceY, distanceX);
        } else {
            return super.onScroll(e1, e2,distanceY, distanceX);
        }
    }

    private GestureDetector mGestureDetectorTmp;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (verticalMode) {
            mGestureDetectorTmp.onTouchEvent(event);
            return super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    /*
    按下单击坐标对应到View的序号，自行分发onItemClickListener
     */
    AdapterView.OnItemClickListener myOnItemClickListener;

    /**
     * The listener is stored here and not passed to Gallery, so clicks reach it only through the
     * tap detector in vertical mode.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener l) {
        myOnItemClickListener = l;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // In vertical mode Gallery's own tap handling is suppressed, which leaves taps to the
        // detector.
        if (!verticalMode) {
            return super.onSingleTapUp(e);
        } else {
            return false;
        }
    }

    /**
     * A fallback listener, used only while myOnItemClickListener is null.
     */
    AdapterView.OnItemClickListener mynItemClickListener = null;

    public void setMynItemClickListener(AdapterView.OnItemClickListener mynItemClickListener) {
        this.mynItemClickListener = mynItemClickListener;
    }
}
