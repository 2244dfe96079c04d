/*
 * Shows the signed-in user's not-yet-replied questionnaire tasks as a paged list with
 * pull-to-refresh and load-more, fetched from the solicitationTask service with isReply set to
 * false. getData does every load, and its type string decides how results merge: "" from onResume
 * and "drop" from a refresh replace the list with page 1, and "pull" from the scroll listener
 * appends the next page. The fields page and all_pages are read and written by the scroll
 * listener, the refresh handler and both request callbacks. pullCreate attaches the layout manager
 * and both listeners after a first load that fails or returns a body, and again after every
 * refresh. Tapping a row opens the detail screen with that task's type, message and dealer code.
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
import com.midanor.geelyconsumer.modulehome.activity.AsPaperDetailActivity;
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
 * Fragment listing questionnaire tasks -- not yet replied
 */
public class TabNoContentFragment extends Fragment {
    public static String TAG = "TabNoContentFragment";
    private static final String EXTRA_CONTENT = "content";

    /**
     * Inflated once and kept across onCreateView calls, so the same views and attached adapter are
     * reused.
     */
    private View contentView;
    RecyclerView recyclerViewList;
    As_PaperAdapter asPaperAdapter;
    LoadingView loadingView;
    /**
     * One list instance, cleared or appended to but never reassigned, which keeps the adapter
     * built in initData in step with it.
     */
    List<As_SolictBean> asPaperBeanList = new ArrayList<>();
    /**
     * Page last requested, counting from 1. Resume and refresh set it to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page count from the last load that left rows in the list. Until that happens it is 0, so any
     * load-more attempt only shows the "all loaded" toast.
     */
    private int all_pages = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept in one field so pullCreate can remove it before adding it back; otherwise each refresh
     * would apply the spacing once more.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);

    /**
     * Puts the content string in the arguments bundle under EXTRA_CONTENT, which survives the
     * system recreating the fragment.
     */
    public static TabNoContentFragment newInstance(String content) {

        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);

        TabNoContentFragment fragment = new TabNoContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_tab_content, null);
            recyclerViewList = (RecyclerView) contentView.findViewById(R.id.list);
            loadingView = (LoadingView) contentView.findViewById(R.id.loading_view);
            swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        }

        // The cached view may still hang from its previous container, and adding a view that
        // already has a parent throws, so it is detached here.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Runs after the first load and after every refresh. Each run replaces the layout manager and
     * scroll listener with new ones, and removes then re-adds the shared decoration.
     */
    private void pullCreate() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewList.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        recyclerViewList.removeItemDecoration(spaceItemDecoration);
        recyclerViewList.addItemDecoration(spaceItemDecoration);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is delayed 1000 ms through the handler, and the spinner keeps showing
                // until handleMessage stops it.
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);//圆圈在屏幕指定的位置的生成
        recyclerViewList.setOnScrollListener(new EndLessOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // page grows on every call, even past all_pages, and is reset only by onResume or
                // a refresh, or rolled back by a failed load. Example: with all_pages = 2, one
                // scroll loads page 2; the next sets page to 3 and only toasts.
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
     * Bound to the looper of the thread that constructs the fragment. It ignores every message
     * except REFRESH_COMPLETE.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constans.REFRESH_COMPLETE:
                    // The delayed message may land after the fragment has been detached;
                    // getActivity() is then null and nothing is reloaded.
                    if (getActivity() == null) {
                        break;
                    }
                    page = 1;
                    // "drop" tells onSuccess to clear the list before adding page 1 and to show
                    // the refresh-complete toast.
                    getData(page, "drop");
                    // The spinner is hidden once the request is sent, without waiting for its
                    // result.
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
        // Each resume reloads page 1 and replaces the list, so a task answered on the detail
        // screen can drop out of this list on return.
        page = 1;
        getData(page, "");
    }

    /**
     * The parameter page shadows the field; onError reaches the field as
     * TabNoContentFragment.this.page.
     */
    private void getData(final int page, final String type) {
        // Without network no request is made, and tapping the loading view retries the same call.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // Status 0 marks the request as started, and both callbacks set status 4.
            loadingView.setStatue(0);
            LinkedHashMap map = new LinkedHashMap();
            // The user id comes from preferences with 0 as the default and is sent as text, while
            // page and pageSize are numbers.
            map.put("userId", SharedPreferencesUtil.getLong("user_id", 0) + "");  //用户ID
            map.put("msgTaskType", "2");
            map.put("page", page);//第几页
            map.put("pageSize", 10);   //每页显示条数
            map.put("isReply", false); //false为未回复的,true为已回复的
            HttpRequests.getJsonMap("svcMng/consumerQueryService/solicitationTask", TAG, map, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    // Only a failed load-more restores the counter, so the next scroll requests
                    // the same page. Example: page 2 fails, the field becomes 1, and the next
                    // scroll asks for 2 again.
                    if (type.equals("pull")) {
                        TabNoContentFragment.this.page = page - 1;
                    }
                    // A failed first load still attaches the refresh listener, so pulling down can
                    // retry.
                    if (type.equals("")) {//第一次加载
                        pullCreate();
                    }
                    String errorMessage = "获取问卷列表失败，请稍后重试！";
                    // A missing networkResponse, as on a timeout, makes this line throw. That
                    // exception and any JSON parse failure leave the default message in place.
                    try {
                        String responseBody = new String(error.networkResponse.data);
                        AsErrorBean jsonData = new Gson().fromJson(responseBody, AsErrorBean.class);
                        errorMessage = jsonData.getMessage();
                    } catch (Exception e) {

                    }
                    ToastUtils.showToast(getActivity(), errorMessage);
                    System.out.println("==TabNoContentFragment获取回访列表失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);
                    // "pull" appends to the rows already shown; "drop" and the first load ("")
                    // clear them before new rows are added.
                    if (type.equals("drop") || type.equals("pull")) {
                        if (type.equals("drop")) {
                            asPaperBeanList.clear();
                            ToastUtils.showToast(getActivity(), "刷新完成");
                        }
                    } else {
                        asPaperBeanList.clear();
                    }
                    // An empty or null body adds nothing, yet the list was already cleared for
                    // "drop" and the first load.
                    if (response != null && !response.equals("")) {
                        List<As_SolictBean> asPaperJsonBeanList = getResModel(response, As_SolictBean.class);
                        asPaperBeanList.addAll(asPaperJsonBeanList);
                        if (type.equals("")) {//第一次加载
                            pullCreate();
                        }
                        // Nothing below runs when the combined list is empty, so all_pages keeps
                        // its old value; the adapter is notified after this block instead.
                        if (asPaperBeanList != null && asPaperBeanList.size() > 0) {
                            all_pages = JsonListUtils.getPageCount(response);
                            initData();
                        }
                    }
                    // Example: 4 rows were shown, and a refresh returns none. The list is cleared,
                    // initData is skipped, and this notify removes the 4 stale rows from view.
                    if (asPaperBeanList.isEmpty() && asPaperAdapter != null) {
                        asPaperAdapter.notifyDataSetChanged();
                    }

                    System.out.println("==TabNoContentFragment获取回访列表成功--------" + response);
                }
            });
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries with the page and type this call received; the click listener
                    // remains set on loadingView afterwards.
                    getData(page, type);
                }
            });
        }
    }

    /**
     * The adapter is built once over asPaperBeanList; each later call only notifies it of changes.
     */
    private void initData() {
        if (asPaperAdapter != null) {
            asPaperAdapter.notifyDataSetChanged();
        } else {
            asPaperAdapter = new As_PaperAdapter(getContext(), asPaperBeanList);
            recyclerViewList.setAdapter(asPaperAdapter);
            asPaperAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {//未回复的item条目被点击进入问卷详情
                    Intent intentAsPaperDetail = new Intent(getActivity(), AsPaperDetailActivity.class);
                    // A null entry at the tapped position shows a toast asking for a refresh
                    // instead of opening the detail screen.
                    if (asPaperBeanList.get(position) != null) {
                        // Each extra falls back to 0 or an empty string when its field is null, so
                        // the detail screen always receives all three keys.
                        intentAsPaperDetail.putExtra("taskType", asPaperBeanList.get(position).getTaskType() != null ? asPaperBeanList.get(position).getTaskType() : 0);
                        intentAsPaperDetail.putExtra("msgTask", asPaperBeanList.get(position).getMsgTask() != null ? asPaperBeanList.get(position).getMsgTask() : "");
                        intentAsPaperDetail.putExtra("dealerCode", asPaperBeanList.get(position).getDealerCode() != null ? asPaperBeanList.get(position).getDealerCode() : "");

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
        // Parsing stops at the first JSONException, keeping the items already converted. A body
        // without pageInfo or list yields an empty list.
        List<T> res = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray array = jsonObject.getJSONObject("pageInfo").getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                // A fresh Gson is built per item, with DateDeserializer registered for Date
                // fields; serializeNulls has no effect when reading.
                Gson gson = new GsonBuilder()
                        .serializeNulls()
                        .registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG)
                        .create();
                res.add(gson.fromJson(item.toString(), type));
            }
        } catch (JSONException e) {
            // The error is only logged, and the method still returns the list, never null.
            e.printStackTrace();
        }
        return res;
    }
}
