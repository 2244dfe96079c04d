/*
 * Shows the signed-in user's reservations in a paged list with pull-to-refresh and scroll-to-load,
 * and lets the user cancel a reservation after confirming in a dialog. onResume loads page 1 with
 * type "". That first load, whether it succeeds or fails, calls pullCreate, which wires up the
 * refresh and load-more listeners. A refresh goes through handler after a delay and reloads page 1
 * as "drop". Responses are parsed by getResModel into asMyReservationBeanList, the same list
 * object the adapter shows. A cancel tap stores the chosen bean, and confirming the dialog runs
 * getData, which invalidates the reservation and reloads page 1.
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

public class As_MyReservationManage_all_Fragment extends Fragment{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to HttpRequests as the tag of every request this fragment sends.
     */
    String TAG = As_MyReservationManage_all_Fragment.class.getSimpleName();

    /**
     * The adapter built in updateData holds this exact list object. It is therefore cleared and
     * refilled in place and never reassigned; a new list would not reach the adapter.
     */
    List<As_MyReservationBean> asMyReservationBeanList = new ArrayList<>();
    /**
     * The bean whose cancel button was tapped last. dialogButtonClickListener reads it when the
     * user confirms, because the shared listener has no position.
     */
    As_MyReservationBean asMyReservationBean = new As_MyReservationBean();
    private As_MyReservationManageAdapter mAdapter;
    /**
     * A single instance lets pullCreate remove it before adding it again. A new instance on each
     * call would stack the spacing.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);
    /**
     * Current 1-based page. It is moved forward by load-more, reset to 1 by refresh, resume and
     * cancel, and moved back when a "pull" load fails.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response. It is 0 until then, so load-more before
     * any data only shows the "all loaded" toast.
     */
    private int all_pages = 0;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once and then reused when the fragment's view is created
        // again.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all, null);
            ButterKnife.bind(this, rootView);

        }
        // The cached view may still sit in an earlier container. Adding a view that already has a
        // parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    //下拉刷新和上拉加载
    private void pullCreate() {
        // Runs after the first "" load and after every refresh and cancel, so it rebuilds the
        // layout manager each time. setOnScrollListener replaces the scroll listener rather than
        // adding one, so only the newest listener fires.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);

        // Removing first keeps repeated pullCreate calls from adding the decoration twice.
        recyclerview.removeItemDecoration(spaceItemDecoration);
        recyclerview.addItemDecoration(spaceItemDecoration);

        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // REFRESH_COMPLETE is the refresh case in handler. The reload starts one second after
                // the pull.
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);//手指拉动这个距离,才可以触发刷新
        // The spinner is not scaled and comes to rest 200 pixels down.
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);


        //上拉加载
        recyclerview.setOnScrollListener(new EndLessOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                // page moves forward before the check. For example, with all_pages 3 and page 3,
                // page becomes 4; since 4 > 3 only the toast shows. page then stays past the end
                // until something resets it to 1.
                page += 1;
                if (page <= all_pages) {
                    getResrvationData(page, "pull");
                } else {
                    ToastUtils.showToast(getActivity(), "数据加载完毕");
                }
            }
        });
    }

    /**
     * Created on the main thread, so handleMessage runs on the UI thread and can touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //下拉刷新
                case Constans.REFRESH_COMPLETE:
                    // The delayed message can arrive after the fragment has left its activity. The
                    // reload needs the activity, so it is skipped then.
                    if (getActivity() == null) {
                        break;
                    }
                    page = 1;
                    getResrvationData(1, "drop");
                    // The swipe spinner is hidden at once, without waiting for the response;
                    // loadingView shows progress instead.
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
        // Every resume, including coming back from the detail screen, reloads from page 1 with
        // type "". That load clears the list when it succeeds.
        page = 1;
        getResrvationData(1, "");

    }

    /**
     * type "" is the first load: it clears the list and installs the listeners. "drop" is a
     * refresh: it clears the list and shows a toast. "pull" is load-more: it appends, and rolls
     * page back on error. The page parameter shadows the field.
     */
    public void getResrvationData(int page, final String type) {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(3);
            // When offline, the view is put in state 3, and tapping it retries the same page and
            // type.
            loadingView.setOnClickListener(view -> {
                getResrvationData(page, type);
            });
            return;
        }

        loadingView.setStatue(0);
        // Asks for 10 items per page, newest appointment first. The account filter is added only
        // when a non-zero user_id is stored; otherwise query stays empty.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("orderBy", "appointmentAt desc");
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        if (SharedPreferencesUtil.getLong("user_id",0L)!=0L)
         query.put("o#AccountId.eq", SharedPreferencesUtil.getLong("user_id",0L));
        params.put("query", query);
        HttpRequests.getJsonMap("svcMng/consumerQueryService/customerAppointmentList", TAG, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                loadingView.setStatue(4);
                if (type.equals("pull")) {
                    // Uses the page parameter. For example, a failed load of page 3 sets the field
                    // back to 2, so the next scroll asks for page 3 again.
                    As_MyReservationManage_all_Fragment.this.page = page - 1;
                }
                if (type.equals("")) {
                    // The first load installs the listeners even when it fails, so the user can
                    // still pull to refresh.
                    pullCreate();
                }
                String msg = "获取预约列表失败，请稍后重试！";
                // Reads the error body as AsErrorBean to get the server's message. Any exception,
                // such as a missing networkResponse or unparsable JSON, keeps the default text.
                try {
                    String res = new String(error.networkResponse.data);
                    Gson gson = new Gson();
                    AsErrorBean errorBean = gson.fromJson(res, AsErrorBean.class);
                    msg = errorBean.getMessage();
                } catch (Exception e) {
                }
                ToastUtils.showToast(getActivity(), msg);
                System.out.println("==As_MyReservationManage_all_Fragment获取我的预约列表失败--------" + error);
            }

            @Override
            public void onSuccess(final String response) {
                loadingView.setStatue(4);
                // "" and "drop" both start from an empty list, while "pull" keeps what is there
                // and appends.
                if (!type.equals("drop") && !type.equals("pull")) {
                    asMyReservationBeanList.clear();
                } else if (type.equals("drop")) {
                    //数据每次加载之前先清空
                    asMyReservationBeanList.clear();
                    ToastUtils.showToast(getActivity(), "刷新完成");
                }
                //调用公共解析方法解析数据
                if (response != null && !response.equals("")) {
                    List<As_MyReservationBean> appointmentRespnse = getResModel(response, As_MyReservationBean.class);
                    asMyReservationBeanList.addAll(appointmentRespnse);
                    if (type.equals("")) {
                        pullCreate();
                    }
                    // all_pages is only updated when the list ends up non-empty. An empty result
                    // leaves the previous count.
                    if (asMyReservationBeanList != null && asMyReservationBeanList.size() > 0) {
                        // Reads the total page count from the same response that was just parsed.
                        all_pages = JsonListUtils.getPageCount(response);
                        updateData();
                    } else if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                System.out.println("==As_MyReservationManage_all_Fragment获取我的预约列表成功--------" + response);
            }
        });
    }


    private void updateData() {
        // The adapter is built on the first non-empty result and bound to the shared list. Later
        // calls only notify it. The cast needs the host activity to be As_MyReservationManage.
        if (null == mAdapter) {
            mAdapter = new As_MyReservationManageAdapter((As_MyReservationManage) getActivity(), asMyReservationBeanList);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MyItemButtonClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent(getContext(), As_MyReservation_Detail.class);
                    // A null appointmentId is sent to the detail screen as "".
                    intent.putExtra("appointmentId", asMyReservationBeanList.get(position).getAppointmentId() != null ? asMyReservationBeanList.get(position).getAppointmentId() : "");
                    startActivity(intent);
                }
                @Override
                public void onItemButtonClick(final View v, int position) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext(),R.layout.ios_customdialog_infor);
                    asMyReservationBean = asMyReservationBeanList.get(position);
                    builder.setTitle("消息提示");
                    builder.setMessage("确定取消该预约单吗");
                    builder.setPositiveButton("确定", dialogButtonClickListener);
                    builder.setNegativeButton("取消", dialogButtonClickListener);
                    builder.create().show();
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * One listener serves both dialog buttons and tells them apart by which.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    getData(asMyReservationBean, dialog);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the invalidate request for item. The dialog is dismissed only when a non-empty server
     * reply arrives; onError leaves it open. When offline, tapping the loading view retries with
     * the same item and dialog.
     */
    private void getData(As_MyReservationBean item, DialogInterface dialog) {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(view -> {
                getData(item, dialog);
            });
            return;
        }
        loadingView.setStatue(0);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Any null field of the bean is sent as an empty string.
        params.put("dealer", item.getDealerCode() != null ? item.getDealerCode() : "");
        params.put("dealerName", item.getDealerName() != null ? item.getDealerName() : "");
        params.put("appointmentCode", item.getAppointmentCode() != null ? item.getAppointmentCode() : "");
        params.put("systemOrder", item.getSystemOrder() != null ? item.getSystemOrder() : "");
        HttpRequests.getJsonMap("svcMng/dspReserve/invalid", TAG, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                loadingView.setStatue(4);
                Toast.makeText(getContext(), "取消预约失败，请联系服务顾问手动修改", Toast.LENGTH_SHORT).show();
                System.out.println("==取消预约失败--------" + error);
            }

            @Override
            public void onSuccess(final String response) {
                if (response != null && !response.equals("")) {
                    loadingView.setStatue(4);
                    Gson gson = new Gson();
                    AsResultOkBean okBean = gson.fromJson(response, AsResultOkBean.class);
                    // Calling equals on the literal means a null result takes the failure branch
                    // instead of throwing.
                    if ("success".equals(okBean.getResult())) {
                        Toast.makeText(getContext(), "取消预约成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // The list is cleared and notified at once, then page 1 is reloaded as
                        // "drop", which refills it, shows the refresh toast and rebuilds the
                        // listeners.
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
                System.out.println("==取消预约成功--------" + response);
            }
        });
    }

    //解析通用方法
    public <T> List<T> getResModel(String response, Class<T> tClass) {
        // Expects the items under pageInfo.list. Malformed JSON or a missing key returns the empty
        // or partly filled list, so callers add only what was parsed.
        List<T> list = new ArrayList<T>();
        try {
            JSONObject job = new JSONObject(response);
            job = job.getJSONObject("pageInfo");
            JSONArray array = job.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Each element is turned back into a string and read by a Gson that keeps nulls
                // and uses DateDeserializer for Date fields.
                GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
                gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                Gson sGson = gsonBuilder.create();
                T t = sGson.fromJson(object.toString(), tClass);
                list.add(t);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
