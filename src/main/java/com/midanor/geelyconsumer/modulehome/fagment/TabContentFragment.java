/*
 * Shows the signed-in user's replied questionnaire tasks as a paged list with pull-to-refresh and
 * load-more, fetched from the solicitationTask service with isReply set to true. Every load goes
 * through getData, and its type string picks the mode: "" from onResume starts at page 1 and
 * replaces the list, "drop" from a refresh does the same and shows a toast, and "pull" from
 * scrolling to the end appends the next page. The page counter and all_pages are shared by the
 * scroll listener, the refresh handler and the request callbacks. The layout manager, refresh
 * listener and scroll listener are attached only by pullCreate. That runs when a first load fails
 * or returns a body, and again after each refresh. Rows are parsed from pageInfo.list by
 * getResModel into one list that the adapter built in initData keeps reading.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import java.text.DateFormat;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.Constans;
import com.midanor.geelyconsumer.modulehome.net.DateDeserializer;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.activity.AsPaperDetailSuccessActivity;
import com.midanor.geelyconsumer.modulehome.adapter.As_PaperAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.bean.As_SolictBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.EndLessOnScrollListener;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment listing questionnaire tasks -- the replied
 */
public class TabContentFragment extends Fragment {
    public static String TAG = "TabContentFragment";
    private static final String EXTRA_CONTENT = "content";
    private View contentView;
    RecyclerView recyclerViewList;
    As_PaperAdapter asPaperAdapter;
    LoadingView loadingView;
    /**
     * Backing list shared with the adapter. Loads only clear or append to this same instance and
     * never reassign it, so the adapter created once in initData always sees the current rows.
     */
    List<As_SolictBean> asPaperBeanList = new ArrayList<>();
    /**
     * Page last requested, counting from 1. It is set by onResume and the refresh handler, raised
     * by onLoadMore, and rolled back by a failed load-more.
     */
    private int page = 1;
    /**
     * Total pages from the last non-empty load. While it is still 0, load-more sends nothing: page
     * is at least 2 by then, and 2 <= 0 fails, so only the "all loaded" toast shows.
     */
    private int all_pages = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A single shared instance lets pullCreate remove it before adding it back. Adding it again
     * without removing it would apply its spacing once more after every refresh.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);

    /**
     * The content string goes into the arguments bundle under EXTRA_CONTENT, which the system
     * keeps if it recreates the fragment.
     */
    public static TabContentFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);
        TabContentFragment fragment = new TabContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and child view references are built only on the first call. Later calls reuse
        // the same views, with the adapter already attached.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_tab_content, null);
            recyclerViewList = (RecyclerView) contentView.findViewById(R.id.list);
            loadingView = (LoadingView) contentView.findViewById(R.id.loading_view);
            swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        }
        // A reused view can still be attached to its previous container. Android throws when a
        // view that already has a parent is added again, so it is detached here first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Can run repeatedly. Each call installs a new LinearLayoutManager and a new scroll listener,
     * replacing the previous ones, and re-adds the one shared decoration.
     */
    private void pullCreate() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewList.setLayoutManager(mLayoutManager);
        recyclerViewList.removeItemDecoration(spaceItemDecoration);
        recyclerViewList.addItemDecoration(spaceItemDecoration);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh itself is deferred by 1000 ms through the handler, and the spinner
                // keeps turning until handleMessage stops it.
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);//圆圈在屏幕指定的位置的生成
        recyclerViewList.setOnScrollListener(new EndLessOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // page is advanced before the check and rolled back only on a failed request, so
                // every scroll past the end raises it further. Only onResume or a refresh resets
                // it to 1. Example: with all_pages = 3, scrolling loads pages 2 and 3; the next
                // scroll sets page to 4 and only shows the toast.
                page += 1;
                if (page <= all_pages) {
                    getData(page, "pull");

                } else {
                    ToastUtils.showToast(getActivity(), "数据加载完毕");
                }
            }
        });

    }

    /**
     * Created with no looper argument, it binds to the looper of the thread that constructs the
     * fragment. It acts only on REFRESH_COMPLETE.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constans.REFRESH_COMPLETE:
                    // The delayed message can arrive after the fragment has been detached.
                    // getActivity() is null then, and the refresh is skipped.
                    if (getActivity() == null) {
                        break;
                    }
                    // Message REFRESH_COMPLETE is the one posted by onRefresh.
                    page = 1;
                    // "drop" makes onSuccess clear the list before adding page 1 and show the
                    // refresh-complete toast.
                    getData(page, "drop");
                    // The spinner stops as soon as the request is sent, not when it finishes.
                    swipeRefreshLayout.setRefreshing(false);
                    pullCreate();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 1 and replaces the list, so coming back from the detail
        // screen reloads the first page.
        page = 1;
        getData(page, "");
    }

    /**
     * The parameter page shadows the field. That is why onError writes
     * TabContentFragment.this.page to change the counter.
     */
    private void getData(final int page, final String type) {
        // With no network nothing is sent, and the else branch waits for a tap to retry.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            // Status 0 is set before the request, and both callbacks set status 4.
            loadingView.setStatue(0);
            LinkedHashMap map = new LinkedHashMap();
            // The user id is read from preferences with 0 as the default and sent as a string;
            // page and pageSize go as numbers.
            map.put("userId", SharedPreferencesUtil.getLong("user_id", 0) + "");  //用户ID
            map.put("msgTaskType", "2");
            map.put("page", page);//第几页
            map.put("pageSize", 10);   //每页显示条数
            map.put("isReply", true); //false为未回复的,true为已回复的
            Log.e("-------", "----TabContentFragment请求接口--");
            HttpRequests.getJsonMap("svcMng/consumerQueryService/solicitationTask", TAG, map, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    // Only a failed load-more rolls the counter back, so the next scroll asks for
                    // the same page again. Example: a request for page 3 fails, the field returns
                    // to 2, and the next scroll asks for 3 again.
                    if (type.equals("pull")) {
                        TabContentFragment.this.page = page - 1;
                    }
                    // A failed first load still attaches the refresh listener, so the user can
                    // pull down to try again.
                    if (type.equals("")) {//第一次加载
                        pullCreate();
                    }
                    String errorMessage = "获取问卷列表失败，请稍后重试！";
                    // When Volley got no HTTP response, for example on a timeout, networkResponse
                    // is null and this line throws. Any exception here, including a body that is
                    // not valid JSON, keeps the default message.
                    try {
                        String responseBody = new String(error.networkResponse.data);
                        AsErrorBean jsonData = new Gson().fromJson(responseBody, AsErrorBean.class);
                        errorMessage = jsonData.getMessage();
                    } catch (Exception e) {

                    }
                    ToastUtils.showToast(getActivity(), errorMessage);
                    System.out.println("==TabContentFragment获取回访列表失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);
                    // "pull" keeps the rows already shown and appends to them; "drop" and the
                    // first load ("") clear them first.
                    if (type.equals("drop") || type.equals("pull")) {
                        if (type.equals("drop")) {
                            asPaperBeanList.clear();
                            ToastUtils.showToast(getActivity(), "刷新完成");
                        }
                    } else {
                        asPaperBeanList.clear();
                    }
                    // A null or empty body skips parsing, but the list has already been cleared
                    // for "drop" and the first load.
                    if (response != null && !response.equals("")) {
                        // If pageInfo or list is missing, getResModel returns an empty list rather
                        // than an error.
                        List<As_SolictBean> asPaperJsonBeanList = getResModel(response, As_SolictBean.class);
                        asPaperBeanList.addAll(asPaperJsonBeanList);
                        if (type.equals("")) {//第一次加载
                            pullCreate();
                        }
                        // all_pages and the adapter are updated only when the combined list has
                        // rows. An empty result keeps the old all_pages; the adapter is notified
                        // below.
                        if (asPaperBeanList != null && asPaperBeanList.size() > 0) {
                            all_pages = JsonListUtils.getPageCount(response);
                            initData();
                        }
                    }
                    // Example: a refresh that returns no rows after 5 were shown clears the list
                    // and skips initData. This call then makes the adapter drop the 5 stale rows.
                    if (asPaperBeanList.isEmpty() && asPaperAdapter != null) {
                        asPaperAdapter.notifyDataSetChanged();
                    }

                    System.out.println("==TabContentFragment获取回访列表成功--------" + response);
                }
            });
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry reuses the page and type captured by this call, and the listener
                    // stays on loadingView afterwards.
                    getData(page, type);
                }
            });
        }
    }

    /**
     * Only the first call creates the adapter and item listener. Later calls just notify the
     * adapter, which works because asPaperBeanList is never reassigned.
     */
    private void initData() {

        if (asPaperAdapter != null) {
            asPaperAdapter.notifyDataSetChanged();
        } else {
            asPaperAdapter = new As_PaperAdapter(getContext(), asPaperBeanList);
            recyclerViewList.setAdapter(asPaperAdapter);
            asPaperAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {//回复的item条目被点击进入问卷详情
                    Intent intentAsPaperDetail = new Intent(getActivity(), AsPaperDetailSuccessActivity.class);
                    // position indexes the same list the adapter shows. A null entry shows a toast
                    // asking for a refresh instead of opening the detail screen.
                    if (asPaperBeanList.get(position) != null) {
                        // The whole bean is passed along with separate extras. Each extra falls
                        // back to 0, an empty string or 0.0 when its field is null, so every key
                        // is always present.
                        intentAsPaperDetail.putExtra("bean", asPaperBeanList.get(position));
                        intentAsPaperDetail.putExtra("taskType", asPaperBeanList.get(position).getTaskType() != null ? asPaperBeanList.get(position).getTaskType() : 0);
                        intentAsPaperDetail.putExtra("msgTask", asPaperBeanList.get(position).getMsgTask() != null ? asPaperBeanList.get(position).getMsgTask() : "");
                        intentAsPaperDetail.putExtra("comprehensiveScore", asPaperBeanList.get(position).getComprehensiveScore() != null ? asPaperBeanList.get(position).getComprehensiveScore() : 0.0);
                        intentAsPaperDetail.putExtra("serviceScore", asPaperBeanList.get(position).getServiceScore() != null ? asPaperBeanList.get(position).getServiceScore() : 0.0);
                        intentAsPaperDetail.putExtra("technicalScore", asPaperBeanList.get(position).getTechnicalScore() != null ? asPaperBeanList.get(position).getTechnicalScore() : 0.0);
                        intentAsPaperDetail.putExtra("environmentScore", asPaperBeanList.get(position).getEnvironmentScore() != null ? asPaperBeanList.get(position).getEnvironmentScore() : 0.0);
                        intentAsPaperDetail.putExtra("reviewsContent", asPaperBeanList.get(position).getReviewsContent() != null ? asPaperBeanList.get(position).getReviewsContent() : "");
                        startActivity(intentAsPaperDetail);
                    } else {
                        Toast.makeText(getContext(), "界面需要刷新", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    /**
     * 解析结构 字段list内容含在pageInfo中  泛型T为实体类的类型
     */

    public <T> List<T> getResModel(String data, Class<T> type) {
        // Items parsed before a JSONException stay in the result. If pageInfo or list is missing,
        // the result is empty, and the caller treats it as a page with no rows.
        List<T> res = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray array = jsonObject.getJSONObject("pageInfo").getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                // A new Gson is built for every item, with DateDeserializer registered for Date
                // fields; serializeNulls affects only writing JSON, not this parsing.
                Gson gson = new GsonBuilder()
                        .serializeNulls()
                        .registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG)
                        .create();
                res.add(gson.fromJson(item.toString(), type));
            }
        } catch (JSONException e) {
            // The exception is only logged, so the caller always gets a list, never null.
            e.printStackTrace();
        }
        return res;
    }
}
