/*
 * Shows a paged list of the current user's reservations of order type BP, loaded from a consumer
 * query service, with pull-to-refresh, load-more on scroll and cancelling from each item. onResume
 * and the refresh handler reset page to 1 and call getResrvationData, whose type argument ("" for
 * the first load, "drop" for a refresh, "pull" for the next page) decides whether results replace
 * or extend asMyReservationBeanList. getResModel turns the response into beans, and updateData
 * binds them through one shared adapter. An item's button stores the chosen bean in
 * asMyReservationBean and opens a dialog whose confirm button hands it to getData, which posts the
 * cancellation and reloads from page 1 on success. pullCreate wires the RecyclerView, needs the
 * bound views, and runs again after each first load, refresh and successful cancel.
 */
package com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment;

import java.text.DateFormat;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class As_MyReservationManage_banpen_Fragment extends Fragment {
    String TAG = "As_MyReservationManage_banpen_Fragment";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is built over this same list object, so every load changes it in place with
     * clear and addAll rather than replacing it.
     */
    List<As_MyReservationBean> asMyReservationBeanList = new ArrayList<>();
    /**
     * Holds the item whose cancel button was tapped last, so the dialog listener knows which
     * reservation to cancel.
     */
    As_MyReservationBean asMyReservationBean = new As_MyReservationBean();
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);

    /**
     * page is the 1-based page last requested. all_pages is the total from the last non-empty
     * response and stays 0 until then, so load-more before any data only shows the "done" toast.
     */
    private int page = 1;
    private int all_pages = 0;
    /**
     * Cached root view, reused across onCreateView calls.
     */
    private View conuntView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only once, so the bound fields keep pointing at the views that are
        // actually returned.
        if (conuntView == null) {
            conuntView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all, null);
            ButterKnife.bind(this, conuntView);
        }
        // A view can have only one parent, so the cached view is detached from its old container
        // first; otherwise adding it again throws IllegalStateException.
        ViewGroup viewGroup=(ViewGroup)conuntView.getParent();
        if(viewGroup!=null){
           viewGroup.removeView(conuntView);
        }
        return conuntView;
    }

    //下拉刷新和上提加载
    private void pullCreate() {
        // Each call makes a new layout manager, and the scroll listener below is built on this
        // same instance.
        LinearLayoutManager linearLayoutManagerp = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManagerp);


        // Removing before adding keeps repeated pullCreate calls from stacking the decoration and
        // multiplying the item spacing.
        recyclerview.removeItemDecoration(spaceItemDecoration);
        recyclerview.addItemDecoration(spaceItemDecoration);

        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted as message REFRESH_COMPLETE with a 1000 ms delay so it runs in
                // handleMessage on the handler's thread.
                mHandler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });

        swipeRefreshLayout.setDistanceToTriggerSync(100);
        //下拉距离
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);
        // setOnScrollListener replaces any earlier listener, so calling pullCreate again leaves
        // only one load-more listener.
        recyclerview.setOnScrollListener(new EndLessOnScrollListener(linearLayoutManagerp) {
            @Override
            public void onLoadMore(int currentPage) {
                // page is advanced before the check and rolled back only by a failed load. With
                // all_pages = 3, scrolling loads pages 2 and 3, and every later attempt only shows
                // the "done" toast.
                page = page + 1;
                if (page <=all_pages) {
                    getResrvationData(page,"pull");
                } else {
                    ToastUtils.showToast(getActivity(), "数据加载完毕");
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment restarts paging from the first page and replaces the list.
        page = 1;
        getResrvationData(1, "");
    }
    //主线程更新ui
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case Constans.REFRESH_COMPLETE:
                    // The message runs 1000 ms after the gesture, by which time the fragment may
                    // be detached; the load needs the activity for its network check and toasts.
                    if (getActivity() == null) {
                        break;
                    }
                    page = 1;
                    getResrvationData(page,"drop");
                    // The spinner stops as soon as the request is sent, not when its data arrives.
                    swipeRefreshLayout.setRefreshing(false);
                    pullCreate();
                    break;
            }
        }
    };
    private As_MyReservationManageAdapter mAdapter;
    /**
     * Requests one page of 10 reservations, newest appointment first. The callbacks capture this
     * page and type; the parameter page hides the field of the same name. Loading state 0 shows
     * progress and 4 is set once a response arrives.
     */
    public void getResrvationData(int page, String type) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> modelMap = new LinkedHashMap<String, Object>();
            modelMap.put("page", page);
            modelMap.put("pageSize", 10);
            modelMap.put("orderBy", "appointmentAt desc");

            LinkedHashMap<String, Object> qureyMap = new LinkedHashMap<String, Object>();
            qureyMap.put("a#orderType.eq", "BP");
            // The account filter is added only when a nonzero user_id is stored; otherwise the
            // query filters by order type alone.
            if (SharedPreferencesUtil.getLong("user_id", 0L) != 0L) {
                qureyMap.put("o#AccountId.eq", SharedPreferencesUtil.getLong("user_id", 0L));
            }
            modelMap.put("query", qureyMap);
            HttpRequests. getJsonMap("svcMng/consumerQueryService/customerAppointmentList",TAG,modelMap,new HttpCallback(){
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    if (type.equals("pull")) {
                        // The qualified this reaches the field rather than the parameter. This
                        // undoes onLoadMore's increment: if page 3 fails, the field goes back to
                        // 2, so the next scroll asks for page 3 again.
                        As_MyReservationManage_banpen_Fragment.this.page = page - 1;
                    }
                    if (type.equals("")) {
                        // A failed first load still sets up refresh and scrolling, so the user can
                        // try again by pulling.
                        pullCreate();
                    }
                    String detailErr = "获取预约列表失败，请稍后重试！";
                    // Any failure here, such as no networkResponse or a body that is not JSON,
                    // keeps the default message.
                    try {
                        String jsonString = new String(error.networkResponse.data);
                        Gson gson = new Gson();
                        AsErrorBean asErrorBean = gson.fromJson(jsonString, AsErrorBean.class);
                        detailErr = asErrorBean.getMessage();
                    } catch (Exception e1) {
                    }
                    ToastUtils.showToast(getActivity(),detailErr);
                    System.out.println("==As_MyReservationManage_banpen_Fragment获取我的预约列表失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);
                    // "drop" clears the list and confirms the refresh, "pull" appends the new page
                    // to what is shown, and any other type, such as "", clears without a toast.
                    if (type.equals("drop") || type.equals("pull")) {
                        if (type.equals("drop")) {
                            asMyReservationBeanList.clear();
                            ToastUtils.showToast(getActivity(), "刷新完成");
                        }
                    } else {
                        asMyReservationBeanList.clear();
                    }
                    if (response != null && !response.equals("")) {
                        List<As_MyReservationBean> resModel = getResModel(response, As_MyReservationBean.class);
                        asMyReservationBeanList.addAll(resModel);
                        if (type.equals("")) {
                            pullCreate();
                        }
                        // all_pages is only updated when the list holds at least one item.
                        if (asMyReservationBeanList != null && asMyReservationBeanList.size() > 0) {
                            // For example, with 23 reservations at 10 per page, getPageCount
                            // presumably reports 3, and onLoadMore stops after page 3.
                            all_pages = JsonListUtils.getPageCount(response);
                            updateData();
                        } else if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    System.out.println("==As_MyReservationManage_banpen_Fragment获取我的预约列表成功--------" + response);
                }
            });

        } else {
            // State 3 marks the view as offline; tapping it retries with the same page and type.
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getResrvationData(page,type);
                }
            });
        }
    }
    //更新指定内容
    private void updateData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            // The adapter is created only on the first non-empty load. The host activity must be
            // As_MyReservationManage, or this cast throws.
            mAdapter = new As_MyReservationManageAdapter((As_MyReservationManage) getActivity(), asMyReservationBeanList);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MyItemButtonClickListener() {
                @Override
                public void onItemClick(View view, int positon) {
                   Intent intent = new Intent(getContext(), As_MyReservation_Detail.class);
                    // A null appointment id is sent as an empty string, so the detail screen
                    // always gets the extra.
                    intent.putExtra("appointmentId", (asMyReservationBeanList.get(positon).getAppointmentId() != null) ? asMyReservationBeanList.get(positon).getAppointmentId() : "");
                    startActivity(intent);
                }

                @Override
                public void onItemButtonClick(View view, int position) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext(),R.layout.ios_customdialog_infor);
                    // Saved to the field because dialogButtonClickListener is shared and has no
                    // other way to know which item was chosen.
                    asMyReservationBean = asMyReservationBeanList.get(position);
                    builder.setTitle("消息提示");
                    builder.setMessage("确定取消该预约单吗");
                    builder.setPositiveButton("确定", dialogButtonClickListener);
                    builder.setNegativeButton("取消", dialogButtonClickListener);
                    builder.create().show();
                }

            });


        }
    }
    /**
     * Posts the cancellation for one reservation. The dialog is passed in so that it closes only
     * once the server has answered with success or failure; after a network error it stays open
     * for another try.
     */
    private void getData(As_MyReservationBean asMyReservationBean, DialogInterface dialog) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> qureyMap = new LinkedHashMap<String, Object>();
            // Null fields are sent as empty strings, so the request always carries all four keys.
            qureyMap.put("dealer", (asMyReservationBean.getDealerCode() != null) ? asMyReservationBean.getDealerCode() : "");//经销商编码
            qureyMap.put("dealerName", (asMyReservationBean.getDealerName() != null) ? asMyReservationBean.getDealerName() : "");
            qureyMap.put("appointmentCode", (asMyReservationBean.getAppointmentCode() != null) ? asMyReservationBean.getAppointmentCode() : "");
            qureyMap.put("systemOrder", (asMyReservationBean.getSystemOrder() != null) ? asMyReservationBean.getSystemOrder() : "");
            HttpRequests.getJsonMap("svcMng/dspReserve/invalid",TAG,qureyMap,new HttpCallback(){
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    Toast.makeText(getContext(), "取消预约失败，请联系服务顾问手动修改", Toast.LENGTH_SHORT).show();
                    System.out.println("==取消预约失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    if (response != null && !response.equals("")) {
                        loadingView.setStatue(4);
                        Gson gson = new Gson();
                        AsResultOkBean asResultOkBean = gson.fromJson(response, AsResultOkBean.class);
                        // Comparing from the literal avoids a NullPointerException when result is
                        // missing from the response.
                        if ("success".equals(asResultOkBean.getResult())) {
                            Toast.makeText(getContext(), "取消预约成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            // Clearing and redrawing before the reload removes the cancelled item
                            // at once instead of leaving it until the new page arrives.
                            asMyReservationBeanList.clear();
                            mAdapter.notifyDataSetChanged();
                            page =1;
                            getResrvationData(page,"drop");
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
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry reuses the same bean and dialog, so a tap after the network
                    // returns resumes the same cancellation.
                    getData(asMyReservationBean, dialog);

                }
            });

        }
    }
    /**
     * Expects a response of the form {"pageInfo":{"list":[...]}} and converts each element to
     * srcClass with Gson, using DateDeserializer for Date fields. A missing key or malformed JSON
     * raises JSONException, which is caught, so the items converted before it are returned; with
     * no list, the result is empty. Gson's own parse errors are not JSONException and reach the
     * caller.
     */
    public <T> List<T>  getResModel(String response,Class<T> srcClass) {
        List<T> dstList = new ArrayList<T>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonObjectLevel2 = jsonObject.getJSONObject("pageInfo");
            JSONArray jsonArray = jsonObjectLevel2.getJSONArray("list");
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
                GsonBuilder builder = new GsonBuilder().serializeNulls();
                builder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                String jsonItem = jsonObjectItem.toString();
                T entity = builder.create().fromJson(jsonItem, srcClass);
                dstList.add(entity);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return dstList;
    }
    /**
     * One listener serves both dialog buttons and tells them apart by which.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // -1 and -2 are the values of DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE,
                // which here are the confirm and cancel buttons.
                case -1:
                    getData(asMyReservationBean,dialog);
                    break;
                case -2:
                    dialog.dismiss();
                    break;
            }
        }
    };


}
