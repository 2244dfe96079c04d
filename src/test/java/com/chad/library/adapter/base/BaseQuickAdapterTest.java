package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private Activity activity;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item.toUpperCase());
            }
        };
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String textAt(int position) {
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void bindsEachItemBelowTheHeaderAndReportsClicksByItemPosition() {
        TextView header = new TextView(activity);
        adapter.addHeaderView(header);
        final List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked.add(a.getItem(position));
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        layout();
        assertEquals(4, adapter.getItemCount());
        assertEquals("A", textAt(1));
        assertEquals("C", textAt(3));

        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.<Object>asList("b"), clicked);
    }

    @Test
    public void asksForTheNextPageOnceUntilItArrives() {
        final int[] requests = new int[1];
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests[0]++;
            }
        });
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(1, requests[0]);
        adapter.notifyDataSetChanged();
        layout();
        assertEquals("no second request while the page is loading", 1, requests[0]);

        adapter.addData(Arrays.asList("d", "e"));
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
        layout();
        assertEquals("E", textAt(4));
        assertEquals(2, requests[0]);

        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(false);
        layout();
        assertEquals(5, adapter.getItemCount());
        assertEquals(2, requests[0]);
    }

    @Test
    public void showsTheEmptyViewWithTheHeaderWhileThereAreNoItems() {
        adapter.bindToRecyclerView(recyclerView);
        TextView header = new TextView(activity);
        adapter.addHeaderView(header);
        adapter.setHeaderAndEmpty(true);
        TextView empty = new TextView(activity);
        adapter.setEmptyView(empty);
        adapter.setNewData(new ArrayList<String>());
        layout();
        assertEquals(2, adapter.getItemCount());
        assertTrue(header.isShown());
        assertTrue(empty.isShown());

        adapter.setNewData(new ArrayList<>(Arrays.asList("x")));
        layout();
        assertEquals("X", textAt(1));
        assertTrue(!empty.isShown());
    }
}
