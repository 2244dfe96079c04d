/*
 * Shows the signed-in user's saved places as a paged list. When a row is tapped, it posts that
 * place as a MarkEvent and closes. initView asks for page 0. Each reply arrives in onListResult,
 * which stores the page index and total sent back and passes the items to loadList. loadList
 * builds the adapter on the first call and appends on later calls. The adapter's load-more
 * listener asks for the next page while the item count stays within the total. A
 * CollectionChangedEvent, such as the one posted after a delete, clears the list and restarts at
 * page 0. Registering in onCreate is paired with unregistering in onDestroy.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import com.midanor.geelyconsumer.common.geely.event.CollectionChangedEvent;
import com.midanor.geelyconsumer.common.geely.event.MarkEvent;
import com.midanor.geelyconsumer.geely.activity.divider.HorizontalDecoration;
import com.midanor.geelyconsumer.geely.utils.CollectionUtils;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionListActivity extends BaseActivity {

    @BindView(R.id.rcv_collection_list)
    RecyclerView rcvCollectionList;
    /**
     * Null until the first reply, success or failure, reaches loadList, which is why every other
     * use checks it first.
     */
    private CollectionListAdapter adapter;

    /**
     * 请求分页
     */
    private int requestPageIndex = 0;
    private int pageSize = 15;
    /**
     * 查询结果总数
     */
    private int resultTotalSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be matched by the unregister in onDestroy so events stop reaching this activity
        // once it is gone.
        EventBus.getDefault().register(this);
        setActionBarToolbarTitle(getString(R.string.collect));
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_collection_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initView();
        requestData(pageSize, requestPageIndex);
    }

    private void initView() {
        rcvCollectionList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        rcvCollectionList.addItemDecoration(
                new HorizontalDecoration(DisplayUtils.dp2px(CollectionListActivity.this, 1.0F),
                        new ColorDrawable(ContextCompat.getColor(CollectionListActivity.this, R.color.gray_line))));
    }

    private void requestData(int pageSize, int requestPageIndex) {
        CollectionUtils.queryCollectionPage(true, this, MyApplication.getUserId_2(),
                pageSize, requestPageIndex, new CollectionUtils.OnCollectionListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed() {
                        // An empty list still reaches loadList so the adapter and its empty view
                        // exist even when page 0 fails; on a later page it appends nothing.
                        loadList(new ArrayList<Collection>());
                        // Undoes the increment made by load-more, so the next scroll asks for the
                        // same page again; the guard keeps the index from going below 0.
                        if (CollectionListActivity.this.requestPageIndex > 0) {
                            CollectionListActivity.this.requestPageIndex--;
                        }
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onListResult(List<Collection> collections, int page, int total) {
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                        CollectionListActivity.this.requestPageIndex = page;
                        resultTotalSize = total;
                        loadList(collections);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionEvent(CollectionChangedEvent event) {
        requestPageIndex = 0;
        if (adapter != null) {
            // Clears the adapter's own list in place, so the reload starts from an empty list
            // rather than appending to the old rows.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            // Load-more may have been turned off once the last page was reached, so it is turned
            // back on for the fresh list.
            adapter.setEnableLoadMore(true);
        }
        requestData(pageSize, requestPageIndex);
    }

    /**
     * The first call hands the received list to a new adapter as its data and binds it to the
     * RecyclerView; every later call appends instead.
     */
    private void loadList(List<Collection> collections) {
        if (adapter == null) {
            adapter = new CollectionListAdapter(R.layout.gl_poi_history_item, collections);
            adapter.bindToRecyclerView(rcvCollectionList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Object item = adapter.getItem(position);
                    // Every row holds a Collection, so the cast holds; its place entity is turned
                    // into a Tip for the map.
                    Tip tip = CollectionUtils.toTip(((Collection) item).getInterestCollectionEntity());
                    onSingleTipClick(tip);
                }
            });

            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // 1、如果该page已经加载完所有item，直接取消loadmore
                    // 2、否则，请求下一页数据
                    if (adapter != null && resultTotalSize > 0 && adapter.getItemCount() <= resultTotalSize) {
                        // With a total of 20 and the adapter reporting 15 items, 15 ≤ 20, so the
                        // index goes from 0 to 1 and page 1 is requested.
                        requestPageIndex++;
                        requestData(pageSize, requestPageIndex);
                    } else {
                        if (adapter != null) {
                            // Reached when no total is known yet (0) or the item count has passed
                            // the total; stops further load-more calls until a reset turns it back
                            // on.
                            adapter.setEnableLoadMore(false);
                            adapter.loadMoreComplete();
                        }
                    }
                }
            });
            // Shown by the adapter whenever its data list is empty, e.g. when page 0 fails or the
            // user has nothing saved.
            adapter.setEmptyView(R.layout.gl_no_collect_layout);
        } else {
            adapter.addData(collections);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onSingleTipClick(Tip tip) {
        EventBus.getDefault().post(new MarkEvent(tip));
        // The chosen place goes out on the EventBus before this screen closes, so whoever
        // subscribes to MarkEvent receives it.
        finish();
    }
}
