/*
 * Shows the stored user's repair reservations (order type R) in a swipe-to-refresh list and lets
 * the user open or cancel one. onResume fetches the list. The from tag passed to getResrvationData
 * is "" for the first load, "drop" for a refresh and "pull" for load-more; it decides whether the
 * shared asMyReservationBeanList is cleared before new rows are appended, and whether pullCreate
 * wires up the list. The adapter is built once over that list and is later only notified.
 * Cancelling stores the tapped row in asMyReservationBean and shows a dialog; on confirmation a
 * cancel request is posted, and success reloads the list.
 */
package com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment;

import java.text.DateFormat;
import android.app.Dialog;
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
 * Description :维修    预约单管理界面
 */

public class As_MyReservationManage_weixiu_Fragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Stays null until the first load that leaves rows in the list; updateData then creates it
     * once and only notifies it afterwards.
     */
    private As_MyReservationManageAdapter mAdapter;
    /**
     * Root view kept across onCreateView calls, so the inflated layout and its bound views are
     * reused when the fragment's view is recreated.
     */
    private View conuntView;

    String TAG = "As_MyReservationManage_weixiu_Fragment";
    /**
     * Mutated in place by clear and addAll and handed to the adapter, so every refresh, load-more
     * and cancel relies on notifyDataSetChanged to redraw it.
     */
    List<As_MyReservationBean> asMyReservationBeanList = new ArrayList<>();
    /**
     * Row picked for cancelling; onItemButtonClick writes it before showing the dialog, and
     * dialogButtonClickListener reads it when the user confirms.
     */
    As_MyReservationBean asMyReservationBean = new As_MyReservationBean();

    /**
     * A single instance, so pullCreate's remove-then-add keeps exactly one spacing decoration
     * however often it runs.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        // Inflation and ButterKnife binding happen only the first time; later calls return the
        // same view.
        if (conuntView == null) {
            conuntView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all, null);
            ButterKnife.bind(this, conuntView);

        }
        // A reused view may still be attached to the old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) conuntView.getParent();
        if (parent != null) {
            parent.removeView(conuntView);
        }
        return conuntView;
    }

    /**
     * 刷新的类
     */
    private void pullCreate() {
        // pullCreate runs after the first load, after every refresh and after a successful cancel;
        // each run installs a fresh layout manager and scroll listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        // Removing before adding keeps repeated pullCreate calls from stacking the 50-unit
        // spacing.
        recyclerview.removeItemDecoration(spaceItemDecoration);
        recyclerview.addItemDecoration(spaceItemDecoration);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);

        // 设置圆圈的大小
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会自动回弹到原来的位置
        // 设置下拉刷新的监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull-down only schedules REFRESH_COMPLETE one second later; the handler below does
            // the reload.
            @Override
            public void onRefresh() {
                // REFRESH_COMPLETE: 刷新完成消息
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);

            }
        });

        // Pull distance of 100 px is needed to trigger a refresh; the spinner settles 200 px down.
        swipeRefreshLayout.setDistanceToTriggerSync(100);
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);

        // 监听上拉加载
        recyclerview.setOnScrollListener(new EndLessOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // With all_pages 3 and page at 1, page becomes 2 and a "pull" load runs; once page
                // passes all_pages only the toast is shown, and page keeps growing on each further
                // scroll.
                page += 1;
                if (page <= all_pages){
                    getResrvationData(page,"pull");
                } else{
                    ToastUtils.showToast(getActivity(), "数据加载完毕");
                }
            }
        });
    }

    /**
     * 下拉刷新的控制Handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constans.REFRESH_COMPLETE:
                    // The message arrives a second after the pull, by which time the fragment may
                    // be detached; it then does nothing.
                    if (getActivity() == null) {
                        break;
                    }
                    // 重置当前页
                    page = 1;
                    // 清空当前数据列表
                    getResrvationData(1,"drop");
                    // The spinner is stopped right away, without waiting for the "drop" request to
                    // finish.
                    swipeRefreshLayout.setRefreshing(false);
                    pullCreate();
                    break;
            }
        }
    };

    /**
     * Reset to 1 on resume, on refresh and after a successful cancel.
     */
    private int page = 1;
    /**
     * Stays 0 until a load leaves rows in the list, so load-more before then only shows the toast.
     */
    private int all_pages = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads with from "", which clears the list and rebuilds it.
        page = 1;
        getResrvationData(1,"");
    }

    /**
     * 我的预约单数据
     */
    public void getResrvationData(int page, final String from) {
        // Without a network, the request is skipped and the loading view offers a tap-to-retry
        // instead.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();

            // The body always asks for page "1" with pageSize 999, newest appointment first.
            hashMap.put("page", "1");
            hashMap.put("pageSize", 999);
            hashMap.put("orderBy", "appointmentAt desc");
            LinkedHashMap<String, Object> hashMap1 = new LinkedHashMap<>();
            hashMap1.put("a#orderType.eq", "R");

            // The account filter is added only when a non-zero user_id is stored; otherwise the
            // query filters by order type alone.
            if (SharedPreferencesUtil.getLong("user_id", 0L) != 0L) {
                hashMap1.put("o#AccountId.eq", SharedPreferencesUtil.getLong("user_id", 0L));
            }
            hashMap.put("query", hashMap1);
            HttpRequests.getJsonMap("svcMng/consumerQueryService/customerAppointmentList", TAG, hashMap, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    // Even after a failed first load, pullCreate still runs so that
                    // pull-to-refresh and the scroll listener are in place.
                    if (from.equals("")) {
                        pullCreate();
                    }
                    String message = "获取预约列表失败，请稍后重试！";
                    // If the server message cannot be read (no network response, a body that is
                    // not JSON), the default text is kept.
                    try {
                        String errStr = new String(error.networkResponse.data);
                        message = new Gson().fromJson(errStr, AsErrorBean.class).getMessage();
                    } catch (Exception e) {
                    }

                    ToastUtils.showToast(getActivity(), message);
                    System.out.println("==As_MyReservationManage_weixiu_Fragment获取我的预约列表失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);
                    // "pull" keeps the existing rows and appends to them, "drop" and "" clear them
                    // first, and only "drop" shows the refresh toast.
                    if (from.equals("drop") || from.equals("pull")){
                        if (from.equals("drop")) {
                            asMyReservationBeanList.clear();
                            ToastUtils.showToast(getActivity(), "刷新完成");
                        }
                    } else {
                        asMyReservationBeanList.clear();
                    }
                    // A null or empty body adds nothing and skips pullCreate and all adapter
                    // updates.
                    if (response != null && !response.equals("")) {
                        List<As_MyReservationBean> list = getResModel(response, As_MyReservationBean.class);
                        asMyReservationBeanList.addAll(list);
                        if (from.equals("")){
                            pullCreate();
                        }
                        // all_pages is updated and the adapter set up only when the combined list
                        // is non-empty; an existing adapter is always notified.
                        if (asMyReservationBeanList != null && asMyReservationBeanList.size() > 0) {
                            all_pages = JsonListUtils.getPageCount(response);
                            updateData();
                        } else if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    System.out.println("==As_MyReservationManage_weixiu_Fragment获取我的预约列表成功--------" + response);
                }
            });
        } else {
            // The retry reuses the same page and from values, so an offline refresh retries as a
            // refresh.
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here page is this method's parameter, not the field.
                    getResrvationData(page,from);
                }
            });
        }
    }

    /**
     * Creates the adapter and its click handling on the first call, then only notifies it; later
     * calls see the same list object.
     */
    private void updateData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            // The cast requires the fragment to be hosted by As_MyReservationManage.
            mAdapter = new As_MyReservationManageAdapter((As_MyReservationManage) getActivity(), asMyReservationBeanList);
            recyclerview.setAdapter(mAdapter);

            //item和itemButton的Click监听
            mAdapter.setOnItemClickListener(new MyItemButtonClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getContext(), As_MyReservation_Detail.class);
                    // A null appointment id is passed to the detail screen as an empty string.
                    intent.putExtra("appointmentId", asMyReservationBeanList.get(position).getAppointmentId() != null ? asMyReservationBeanList.get(position).getAppointmentId() : "");
                    startActivity(intent);

                }

                @Override
                public void onItemButtonClick(View view, final int position) {
                    //提示框的监听事件（取消预约）
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext(), R.layout.ios_customdialog_infor);
                    // Stored before the dialog opens because the shared listener receives no
                    // position; a later button tap overwrites it.
                    asMyReservationBean = asMyReservationBeanList.get(position);
                    builder.setTitle("消息提示");
                    builder.setMessage("确定取消该预约单吗");
                    builder.setPositiveButton("确定", dialogButtonClickListener);
                    builder.setNegativeButton("取消", dialogButtonClickListener);
                    final Dialog dialog = builder.create();
                    dialog.show();
                }
            });
        }
    }

    /**
     * 点击取消
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, int which) {
            // A positive tap leaves the dialog open; getData dismisses it only when a non-empty
            // response arrives.
            switch (which) {
                case Dialog.BUTTON_POSITIVE:
                    final As_MyReservationBean reservationBean = asMyReservationBean;
                    getData(reservationBean, dialog);
                    break;
                case Dialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * @param bean
     * @param dialog 取消预约单
     */
    private void getData(final As_MyReservationBean bean, final DialogInterface dialog) {
        // Sends the cancel request for the chosen reservation and refreshes the list from page 1
        // when the server reports success.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
            // Any null identifying field is sent as an empty string rather than left out.
            hashMap.put("dealer", bean.getDealerCode() != null ? bean.getDealerCode() : "");
            hashMap.put("dealerName", bean.getDealerName() != null ? bean.getDealerName() : "");
            hashMap.put("appointmentCode", bean.getAppointmentCode() != null ? bean.getAppointmentCode() : "");
            hashMap.put("systemOrder", bean.getSystemOrder() != null ? bean.getSystemOrder() : "");
            HttpRequests.getJsonMap("svcMng/dspReserve/invalid", TAG, hashMap, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    // On a request error the dialog stays open, so the user can try again or
                    // cancel.
                    Toast.makeText(getContext(), "取消预约失败，请联系服务顾问手动修改", Toast.LENGTH_SHORT).show();
                    System.out.println("==取消预约失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);

                    // An empty body leaves the dialog open and changes nothing, apart from the log
                    // line.
                    if (response != null && !response.equals("")) {
                        AsResultOkBean successBean = new Gson().fromJson(response, AsResultOkBean.class);
                        String result = successBean.getResult();
                        if ("success".equals(result)) {
                            Toast.makeText(getContext(), "取消预约成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();

                            // mAdapter is non-null here because the cancel button only exists on
                            // rows the adapter has drawn.
                            asMyReservationBeanList.clear();
                            mAdapter.notifyDataSetChanged();
                            page = 1;
                            getResrvationData(1,"drop");
                            pullCreate();
                        } else {
                            Toast.makeText(getContext(), "取消预约失败", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                    System.out.println("==取消预约成功--------" + response);
                }
            });
        } else {
            // The offline retry resends the same bean and dismisses the same dialog later.
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData(bean, dialog);
                }
            });
        }
    }

    /**
     * Reads pageInfo.list from the response and turns each element into cls, with Date fields
     * handled by DateDeserializer; for example, a list of two objects yields two beans.
     */
    public <T> List<T> getResModel(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject pageInfo = jsonObject.getJSONObject("pageInfo");
            JSONArray array = pageInfo.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject1 = array.getJSONObject(i);
                GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
                gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                list.add(gsonBuilder.create().fromJson(jsonObject1.toString(), cls));//加入 list中
            }
        } catch (JSONException e) {
            // A missing pageInfo or list, or malformed JSON, is only printed, and the elements
            // parsed before the failure are returned, so an empty list is possible.
            e.printStackTrace();
        }
        return list;
    }
}
