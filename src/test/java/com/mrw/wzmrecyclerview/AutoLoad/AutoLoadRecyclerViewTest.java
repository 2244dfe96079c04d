package com.mrw.wzmrecyclerview.AutoLoad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutoLoadRecyclerViewTest {

    private final List<Integer> loads = new ArrayList<>();
    private int refreshes;

    private AutoLoadRecyclerView list(Activity activity, final int rows) {
        AutoLoadRecyclerView list = new AutoLoadRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        list.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                loads.add(skip);
            }
        });
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                refreshes++;
            }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1000);
        return list;
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPageOnceUntilItComes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoLoadRecyclerView list = list(activity, 30);
        list.scrollBy(0, 1000);
        assertEquals(0, loads.size());
        list.scrollBy(0, 5000);
        list.scrollBy(0, 100);
        assertEquals(1, loads.size());
        assertEquals(Integer.valueOf(30), loads.get(0));

        list.completeLoad(30);
        list.scrollBy(0, -200);
        list.scrollBy(0, 200);
        assertEquals(2, loads.size());

        list.completeLoad(30);
        list.setNoMore(true);
        list.scrollBy(0, -200);
        list.scrollBy(0, 200);
        assertEquals(2, loads.size());
    }

    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullingDownFromTheTopRefreshesOnlyWhenRefreshIsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoLoadRecyclerView list = list(activity, 30);
        float far = 200 * activity.getResources().getDisplayMetrics().density;
        list.setRefreshEnable(false);
        drag(list, 10, 10 + far);
        assertEquals(0, refreshes);

        list.setRefreshEnable(true);
        drag(list, 10, 10 + far / 10);
        assertEquals("a short pull does not refresh", 0, refreshes);
        drag(list, 10, 10 + far);
        assertEquals(1, refreshes);
        drag(list, 10, 10 + far);
        assertEquals("no second refresh before completeRefresh", 1, refreshes);
        list.completeRefresh();
        drag(list, 10, 10 + far);
        assertEquals(2, refreshes);
    }
}
