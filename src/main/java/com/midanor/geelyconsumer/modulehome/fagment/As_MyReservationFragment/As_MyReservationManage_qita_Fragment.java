/*
 * Shows a paged list of the signed-in account's reservations whose order type is not M, R or BP,
 * and lets the user cancel one. onResume loads page 1 with an empty mode, and getResrvationData
 * merges each response into the shared asMyReservationBeanList before updateData refreshes the
 * adapter. pullCreate wires the layout, pull-to-refresh and scroll-to-load-more, and runs after
 * the first load, each refresh and each cancellation. The item button stores the chosen row in
 * asMyReservationBean, and the dialog listener sends it to getData, which reloads page 1 after a
 * successful cancel.
 */
package com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment;

import java.text.DateFormat;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.Constans;
import com.midanor.geelyconsumer.modulehome.net.DateDeserializer;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.activity.As_MyReservationManage;
import com.midanor.geelyconsumer.modulehome.activity.As_MyReservation_Detail;
import com.midanor.geelyconsumer.modulehome.adapter.As_MyReservationManageAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.bean.AsResultOkBean;
import com.midanor.geelyconsumer.modulehome.bean.As_MyReservationBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemButtonClickListener;
import com.midanor.geelyconsumer.modulehome.utils.EndLessOnScrollListener;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.CustomDialog;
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
 * 预约其他类型
 */
public class As_MyReservationManage_qita_Fragment extends Fragment {
    /**
     * Passed to every HttpRequests call as the request tag.
     */
    String TAG = "As_MyReservationManage_qita_Fragment";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    private As_MyReservationManageAdapter mAdapter;
    private View conuntView;
    /**
     * Cleared and refilled in place and never reassigned; updateData hands this instance to the
     * adapter once and afterwards only calls notifyDataSetChanged.
     */
    List<As_MyReservationBean> asMyReservationBeanList = new ArrayList<>();
    /**
     * The row picked by the cancel button; it must be set before the dialog opens, because
     * dialogButtonClickListener reads it when the user confirms.
     */
    As_MyReservationBean asMyReservationBean = new As_MyReservationBean();
    /**
     * A single instance lets pullCreate remove it and add it again on every call, so the spacing
     * is never stacked.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);
    /**
     * Pages are numbered from 1 and advanced by the scroll listener; all_pages stays 0 until a
     * response with items sets it.
     */
    private int page = 1;
    private int all_pages = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once and then reused when the fragment's view is
        // recreated.
        if (conuntView == null) {
            conuntView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all, null);
            ButterKnife.bind(this, conuntView);
        }
        // 缓存的conuntView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个paconuntView已经有parent的错误。
        ViewGroup parent = (ViewGroup) conuntView.getParent();
        if (parent != null) {
            parent.removeView(conuntView);
        }
        return conuntView;
    }

    /**
     * Message REFRESH_COMPLETE is sent by the pull-to-refresh listener one second after the gesture. It
     * reloads page 1 in "drop" mode and stops the spinner without waiting for the response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constans.REFRESH_COMPLETE: {
                    // The delayed message can arrive after the fragment is detached; stopping here
                    // avoids touching views without an activity.
                    if (getActivity() == null) {
                        break;
                    }
                    page = 1;
                    getResrvationData(page, "drop");
                    swipeRefreshLayout.setRefreshing(false);
                    // Each call installs a new layout manager and scroll listener on the list.
                    pullCreate();
                    break;
                }
            }
        }
    };

    private void pullCreate() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        // Removing before adding keeps exactly one decoration even though pullCreate runs many
        // times.
        recyclerview.removeItemDecoration(spaceItemDecoration);
        recyclerview.addItemDecoration(spaceItemDecoration);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);

        swipeRefreshLayout.setProgressViewEndTarget(false, 200);
        recyclerview.setOnScrollListener(new EndLessOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // page is advanced before the check. With all_pages 3 and page 3, the next call
                // makes page 4, which fails the check and only shows the toast.
                page++;
                if (page <= all_pages) {
                    getResrvationData(page, "pull");
                } else {
                    ToastUtils.showToast(getActivity(), "数据加载完毕");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1 with mode "", which replaces the list
        // on success.
        page = 1;
        getResrvationData(1, "");
    }

    /**
     * -----------------------获取预约信息 ：供应商名称 、预约时间  再预约列表的接口中--------------------------------
     */
    public void getResrvationData(final int start, final String mod) {
        // mod picks the merge rule. "" is the first load: the list is replaced and pullCreate
        // runs. "pull" appends the next page, and "drop" replaces the list and shows a toast.
        // Without a network connection, nothing is sent and a tap on the loading view retries with
        // the same arguments.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            // Asks for ten rows per page, newest appointment first.
            params.put("page", start);
            params.put("pageSize", 10);
            params.put("orderBy", "appointmentAt desc");
            LinkedHashMap<String, Object> query = new LinkedHashMap<>();
            query.put("a#orderType.notin", "M,R,BP");
            // The account filter is added only when a non-zero user_id is stored; otherwise only
            // the order-type filter is sent.
            if (SharedPreferencesUtil.getLong("user_id", 0L) != 0L) {
                query.put("o#AccountId.eq", SharedPreferencesUtil.getLong("user_id", 0L));//APP端账户id
            }
            params.put("query", query);
            HttpRequests.getJsonMap("svcMng/consumerQueryService/customerAppointmentList", TAG, params, new HttpCallback() {

                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    if (mod.equals("pull")) {
                        // Undoes the increment made in onLoadMore, so the next scroll asks for the
                        // same page again.
                        page--;
                    }
                    if (mod.equals("")) {//初次访问网络
                        // Even a failed first load wires the refresh and scroll listeners, so the
                        // user can pull to retry.
                        pullCreate();
                    }
                    String msg = "获取预约列表失败，请稍后重试！";
                    // Tries to show the server's message from the response body. If there is no
                    // response or the body does not parse, the exception is swallowed and the
                    // default text stays.
                    try {
                        String body = new String(error.networkResponse.data);
                        AsErrorBean asErrorBean = new Gson().fromJson(body, AsErrorBean.class);
                        msg = asErrorBean.getMessage();
                    } catch (Exception e) {
                    }
                    ToastUtils.showToast(getActivity(), msg);
                    System.out.println("==As_MyReservationManage_qita_Fragment获取我的预约列表失败--------" + error);
                }

                @Override
                public void onSuccess(String s) {
                    loadingView.setStatue(4);
                    // The empty branch means only mode "" clears the list here; "pull" keeps the
                    // rows already loaded.
                    if (mod.equals("pull") || mod.equals("drop")) {
                    } else {
                        asMyReservationBeanList.clear();
                    }

                    if (mod.equals("drop")) {//只有在下拉状态下才清除
                        asMyReservationBeanList.clear();
                        ToastUtils.showToast(getActivity(), "刷新完成");
                    }
                    // With an empty body the list stays as cleared above, and the adapter is still
                    // told to refresh.
                    if (s != null && !s.equals("")) {
                        List<As_MyReservationBean> asMyReservationBeans = getResModel(s, As_MyReservationBean.class);
                        asMyReservationBeanList.addAll(asMyReservationBeans);
                        // all_pages is updated only when the merged list has items.
                        if (asMyReservationBeanList != null && asMyReservationBeanList.size() > 0) {
                            // The page count is read from the raw response, not from the parsed
                            // rows.
                            all_pages = JsonListUtils.getPageCount(s);
                        }
                    }
                    if (mod.equals("")) {//初次访问网络
                        pullCreate();
                    }
                    updateData();
                    System.out.println("==As_MyReservationManage_qita_Fragment获取我的预约列表成功--------" + s);
                }
            });
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getResrvationData(start, mod);
                }
            });
        }
    }

    /**
     * The first call creates the adapter and its click handlers; later calls only notify it,
     * because it already holds the same list.
     */
    private void updateData() {
        if (mAdapter == null) {
            mAdapter = new As_MyReservationManageAdapter((As_MyReservationManage) getActivity(), asMyReservationBeanList);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MyItemButtonClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    Intent intent = new Intent(getContext(), As_MyReservation_Detail.class);
                    // A missing appointment id is sent as an empty string instead of null.
                    intent.putExtra("appointmentId", asMyReservationBeanList.get(postion).getAppointmentId()!=null?asMyReservationBeanList.get(postion).getAppointmentId():"");
                    startActivity(intent);
                }

                @Override
                public void onItemButtonClick(View view, int postion) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext(), R.layout.ios_customdialog_infor);
                    // Saves the row in the field because the shared dialog listener has no access
                    // to the clicked position.
                    asMyReservationBean = asMyReservationBeanList.get(postion);
                    builder.setTitle("消息提示");
                    builder.setMessage("确定取消该预约单吗");
                    // Both buttons share one listener, which tells them apart by the value of
                    // which.
                    builder.setPositiveButton("确定", dialogButtonClickListener);
                    builder.setNegativeButton("取消", dialogButtonClickListener);

                    CustomDialog dialog = builder.create();
                    dialog.show();
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // The dialog stays open until the cancel request returns, and getData
                    // dismisses it.
                    getData(asMyReservationBean, dialog);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    // 点击取消按钮后的动作
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Sends the dealer, dealer name, appointment code and system order of the selected row, with
     * any null field replaced by an empty string.
     */
    private void getData(final As_MyReservationBean bean, final DialogInterface dialog) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("dealer", bean.getDealerCode() != null ? bean.getDealerCode() : "");
            map.put("dealerName", bean.getDealerName() != null ? bean.getDealerName() : "");
            map.put("appointmentCode", bean.getAppointmentCode() != null ? bean.getAppointmentCode() : "");
            map.put("systemOrder", bean.getSystemOrder() != null ? bean.getSystemOrder() : "");
            HttpRequests.getJsonMap("svcMng/dspReserve/invalid", TAG, map, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    Toast.makeText(getContext(), "取消预约失败，请联系服务顾问手动修改", Toast.LENGTH_SHORT).show();
                    System.out.println("==取消预约失败--------" + error);
                }

                @Override
                public void onSuccess(String s) {
                    loadingView.setStatue(4);
                    // With an empty body neither branch runs, so the dialog stays open and no
                    // toast appears.
                    if (s != null && !s.equals("")) {
                        AsResultOkBean asResultOkBean = new Gson().fromJson(s, AsResultOkBean.class);
                        // Only a result equal to "success" counts; any other value shows a failure
                        // toast.
                        if ("success".equals(asResultOkBean.getResult())) {
                            Toast.makeText(getContext(), "取消预约成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            // The list is emptied and redrawn at once, then page 1 is fetched in
                            // "drop" mode, which clears it again and refills it.
                            asMyReservationBeanList.clear();
                            mAdapter.notifyDataSetChanged();
                            page = 1;
                            getResrvationData(1, "drop");
                            pullCreate();
                        } else {
                            Toast.makeText(getContext(), "取消预约失败", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                    System.out.println("==取消预约成功--------" + s);
                }
            });
        } else {
            loadingView.setStatue(3);
            // Tapping the loading view retries the cancel with the same row and dialog.
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData(bean, dialog);
                }
            });
        }
    }

    /**
     * Reads pageInfo.list from the response and turns each element into clas with Gson. A
     * JSONException stops parsing, and the rows read so far are returned, so a response without
     * pageInfo yields an empty list rather than an error.
     */
    public <T> List<T> getResModel(String result, Class<T> clas) {
        List<T> list = new ArrayList<>();
        try {
            JSONObject JsonObject = new JSONObject(result);
            JSONObject JsonObject2 = JsonObject.getJSONObject("pageInfo");
            JSONArray JsonArray = JsonObject2.getJSONArray("list");
            for (int i = 0; i < JsonArray.length(); i++) {
                JSONObject detailsJsonObject = JsonArray.getJSONObject(i);
                // A new Gson is built for each element, with DateDeserializer registered for Date
                // fields and null fields serialized.
                GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
                gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                Gson gson = gsonBuilder.create();
                list.add(gson.fromJson(detailsJsonObject.toString(), clas));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
