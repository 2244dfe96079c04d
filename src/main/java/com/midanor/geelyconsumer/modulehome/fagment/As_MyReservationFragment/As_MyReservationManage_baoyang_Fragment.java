/*
 * Shows a paged, pull-to-refresh RecyclerView of appointments with order type M, filtered by the
 * stored user_id when one is set, and lets each row be cancelled after a confirm dialog. onResume
 * loads page 1, a swipe goes through handler after 1000 ms and reloads page 1, and scrolling to
 * the end loads the next page while page does not pass all_pages. Each load posts a paged query,
 * unwraps pageInfo.list with getResModel, replaces or extends the one shared list, and calls
 * updateData, which creates the adapter once and afterwards only notifies it. Cancelling stores
 * the chosen row in asMyReservationBean, sends it from the shared dialog listener, and on a
 * success result reloads from page 1.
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

public class As_MyReservationManage_baoyang_Fragment extends Fragment{
    /**
     * Passed as the request tag to every HttpRequests call made here.
     */
    String TAG = "As_MyReservationManage_baoyang_Fragment";
    /**
     * Cached root view, inflated once and returned again on later onCreateView calls.
     */
    private View conuntView;
    /**
     * The single list shown by the adapter; it is only cleared and appended in place, never
     * replaced, so the object given to the adapter stays the one being changed.
     */
    List<As_MyReservationBean> asMyReservationBeanList = new ArrayList<>();
    private As_MyReservationManageAdapter mAdapter;
    /**
     * Set in onItemButtonClick and read by dialogButtonClickListener, because that listener is
     * shared and receives no row position.
     */
    As_MyReservationBean asMyReservationBean = new As_MyReservationBean();//取消预约
    /**
     * One shared instance so pullCreate can remove it before adding it again.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);
    /**
     * Current page; advanced by load-more, reset to 1 on resume, refresh and successful cancel,
     * and stepped back when a pull request fails.
     */
    private int page = 1;
    /**
     * Page count from the last response that left records in the list; 0 until then, so load-more
     * toasts instead of fetching.
     */
    private int all_pages = 0;
    /**
     * These views are bound by ButterKnife only on the first inflate and are null before
     * onCreateView runs.
     */
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //复用视图，防止创建过多次请求网络
        if (conuntView == null) {
            // A null root means layout params on the layout's root element are not applied.
            conuntView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all, null);
            ButterKnife.bind(this, conuntView);
        }//防止fragment被多次添加
        // The cached view may still be attached to an earlier container; adding a view that
        // already has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) conuntView.getParent();
        if (parent != null) {
            parent.removeView(conuntView);
        }

        return conuntView;
    }
    private void pullCreate(){
        // A new manager is made on each call and given to the new scroll listener below, so both
        // track the same manager.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        // pullCreate runs after every initial load, refresh and cancel, so removing first keeps
        // exactly one decoration on the list.
        recyclerview.removeItemDecoration(spaceItemDecoration);
        recyclerview.addItemDecoration(spaceItemDecoration);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener
                (new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // REFRESH_COMPLETE is the refresh case in handler. The reload starts 1000 ms
                        // after the swipe.
                        handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
                    }
                });
        swipeRefreshLayout.setDistanceToTriggerSync(100);
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);
        // setOnScrollListener keeps a single listener, so repeated pullCreate calls replace it
        // rather than stack several.
        recyclerview.setOnScrollListener(new EndLessOnScrollListener(manager) {
            @Override
            public void onLoadMore(int position) {
                // page is advanced before the check. With all_pages 3 and page 2, page becomes 3
                // and page 3 is fetched; from page 3 it becomes 4, which fails the check and only
                // shows the toast.
                page = page + 1;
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
        //每次页面启动，都从第一页开是查询数据,防止页面销毁后再启动，page是记住上一次的数字
        page = 1;
        getResrvationData(1,"");
    }


    /**
     * type selects the merge: "" replaces the list and calls pullCreate, "pull" appends the next
     * page, and "drop" replaces the list and toasts that the refresh is done.
     */
    public void getResrvationData(final int page, final String type) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(0);
            // Fixed page size of 10, newest appointmentAt first.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("page", page);
            map.put("pageSize", 10);
            map.put("orderBy", "appointmentAt desc");
            LinkedHashMap<String, Object> query = new LinkedHashMap<>();
            query.put("a#orderType.eq", "M");
            // With no stored user_id the default 0 is returned and no account filter is sent.
            if (SharedPreferencesUtil.getLong("user_id", 0) != 0) {
                query.put("o#AccountId.eq", SharedPreferencesUtil.getLong("user_id", 0));
            }
            map.put("query", query);
            HttpRequests.getJsonMap("svcMng/consumerQueryService/customerAppointmentList", TAG, map, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    // The same status 4 is set on both outcomes after status 0 before the request.
                    loadingView.setStatue(4);
                    // The parameter page shadows the field. If a pull for page 3 fails while the
                    // field is still 3, the field drops to 2 so the next load-more asks for 3
                    // again; if the field has already moved on, it is left alone.
                    if (type.equals("pull") && As_MyReservationManage_baoyang_Fragment.this.page == page) {
                        As_MyReservationManage_baoyang_Fragment.this.page = page - 1;
                    }
                    if (type.equals("")) {
                        // Even on failure the first load still sets up the list, refresh and
                        // scroll handling so the user can retry by swiping.
                        pullCreate();
                    }
                    String asErrorMessage = "获取预约列表失败，请稍后重试！";
                    try {
                        // networkResponse can be null, for example with no response at all, and
                        // the body may not parse; either exception is swallowed and the default
                        // message is kept.
                        String asErrorStr = new String(error.networkResponse.data);
                        asErrorMessage = new Gson().fromJson(asErrorStr, AsErrorBean.class).getMessage();

                    } catch (Exception e) {
                    }
                    ToastUtils.showToast(getActivity(), asErrorMessage);
                    System.out.println("==As_MyReservationManage_baoyang_Fragment获取我的预约列表失败--------" + error);
                }
                @Override
                public void onSuccess(String jsonStr) {
                    loadingView.setStatue(4);
                    // Every type except "pull" empties the list first, so a refresh or first load
                    // replaces rows while a pull appends.
                    if (!(type.equals("drop") || type.equals("pull"))) {
                        asMyReservationBeanList.clear();
                    }else if (type.equals("drop")) {
                        asMyReservationBeanList.clear();
                        ToastUtils.showToast(getActivity(),"刷新完成");
                    }
                    // With an empty body the list stays as cleared above and updateData still
                    // runs, so a non-pull load shows an empty list.
                    if (jsonStr != null && !jsonStr.equals("")) {
                        List<As_MyReservationBean> recordsBeanList = getResModel(jsonStr, As_MyReservationBean.class);
                        asMyReservationBeanList.addAll(recordsBeanList);
                        if (type.equals("")) {
                            pullCreate();
                        }
                        // all_pages is updated only when at least one record is held.
                        if (asMyReservationBeanList != null && asMyReservationBeanList.size() > 0) {
                            all_pages = JsonListUtils.getPageCount(jsonStr);
                        }
                    }
                    // Called on every success, so the adapter is created on the first successful
                    // load and only notified afterwards.
                    updateData();
                    System.out.println("==As_MyReservationManage_baoyang_Fragment获取我的预约列表成功--------" + jsonStr);
                }
            });
        } else {
            // Offline: status 3 is shown and tapping the loading view retries with the same page
            // and type captured here.
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getResrvationData(page,type);
                }
            });
        }

    }

    /**
     * Receives the delayed message that onRefresh posts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constans.REFRESH_COMPLETE:
                    // The 1000 ms delay can outlast the fragment being attached, and getActivity()
                    // is then null.
                    if (getActivity() == null) {
                        break;
                    }
                    //刷新
                    page = 1;
                    getResrvationData(1,"drop");
                    // The spinner is stopped as soon as the request is sent, not when its response
                    // arrives.
                    swipeRefreshLayout.setRefreshing(false);//加载完毕关闭刷新动画
                    pullCreate();
                    break;
            }
        }
    };




    /**
     * The first call creates the adapter and click listener; later calls only notify it of changes
     * to the shared list.
     */
    private void updateData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            // The cast requires the host activity to be As_MyReservationManage; any other host
            // throws ClassCastException.
            recyclerview.setAdapter(mAdapter = new As_MyReservationManageAdapter((As_MyReservationManage) getActivity(), asMyReservationBeanList));
            mAdapter.setOnItemClickListener(new MyItemButtonClickListener(){
                @Override
                public void onItemClick(View view, int pos) {
                    Intent intent_reservcartion = new Intent(getContext(), As_MyReservation_Detail.class);
                    // A null appointmentId is sent as an empty string.
                    intent_reservcartion.putExtra("appointmentId",asMyReservationBeanList.get(pos).getAppointmentId()!=null?asMyReservationBeanList.get(pos).getAppointmentId():"");
                    startActivity(intent_reservcartion);

                }
                @Override
                public void onItemButtonClick(View view, int pos) {
                    CustomDialog.Builder builder_invalid = new CustomDialog.Builder(getContext(),
                            R.layout.ios_customdialog_infor);
                    // Saved in the field before the dialog opens so the positive button knows
                    // which row to cancel.
                    asMyReservationBean = asMyReservationBeanList.get(pos);
                    builder_invalid.setTitle("消息提示");
                    builder_invalid.setMessage("确定取消该预约单吗");
                    builder_invalid.setPositiveButton("确定",dialogButtonClickListener);
                    builder_invalid.setNegativeButton("取消",dialogButtonClickListener);
                    builder_invalid.create().show();
                }
            });
        }
    }
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener(){
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    // The dialog is not closed here; getData closes it once the server answers.
                    getData(asMyReservationBean,dialog);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };
    /**
     * 取消预约
     */
    private void getData(final As_MyReservationBean reservationBean, final DialogInterface dialog) {
        // Sends the cancel request for one row; each field that is null is sent as an empty
        // string.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
            map.put("dealer", reservationBean.getDealerCode()!=null?reservationBean.getDealerCode():"");
            map.put("dealerName", reservationBean.getDealerName()!=null?reservationBean.getDealerName():"");
            map.put("appointmentCode", reservationBean.getAppointmentCode()!=null?reservationBean.getAppointmentCode():"");
            map.put("systemOrder", reservationBean.getSystemOrder()!=null?reservationBean.getSystemOrder():"");
            HttpRequests.getJsonMap("svcMng/dspReserve/invalid", TAG, map, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    // On a request error the dialog stays open, so the user can confirm again or
                    // dismiss it.
                    Toast.makeText(getContext(),"取消预约失败，请联系服务顾问手动修改",Toast.LENGTH_SHORT).show();
                    System.out.println("==取消预约失败--------" + error);
                }

                @Override
                public void onSuccess(String jsonStr) {
                    loadingView.setStatue(4);
                    if (jsonStr != null && !jsonStr.equals("")) {
                        AsResultOkBean resultBean = new Gson().fromJson(jsonStr, AsResultOkBean.class);
                        // Comparing from the literal gives false rather than an exception when the
                        // result is null.
                        if ("success".equals(resultBean.getResult())) {
                            Toast.makeText(getContext(),"取消预约成功",Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            page = 1;
                            // The list is emptied and the adapter notified before reloading, so
                            // the cancelled row disappears at once; the "drop" reload then refills
                            // page 1.
                            asMyReservationBeanList.clear();
                            mAdapter.notifyDataSetChanged();
                            getResrvationData(1,"drop");
                            pullCreate();
                        }else {
                            Toast.makeText(getContext(),"取消预约失败",Toast.LENGTH_SHORT).show();
                            // Any result other than success closes the dialog and leaves the list
                            // unchanged; an empty body closes nothing.
                            dialog.dismiss();
                        }

                    }
                    System.out.println("==取消预约成功--------" + jsonStr);
                }
            });
        } else {
            // Offline: status 3 is shown and tapping the loading view retries the cancel with the
            // same row and dialog.
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData(reservationBean,dialog);
                }
            });
        }

    }
    /**
     * Reads pageInfo.list from the response and turns each element into classOfT; a body whose
     * list holds three objects gives three beans in the same order.
     */
    public <T> List<T> getResModel(String jsonStr, Class<T> classOfT) {
        List<T> datas = new ArrayList<>();
        try {
            JSONObject resObject = new JSONObject(jsonStr);
            // getJSONObject and getJSONArray throw JSONException when the key is missing, which
            // ends parsing with whatever was added so far.
            JSONObject pageInfoObject = resObject.getJSONObject("pageInfo");
            JSONArray listArray = pageInfoObject.getJSONArray("list");
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject modelObj = listArray.getJSONObject(i);
                // Nulls are kept when serializing, and Date fields go through DateDeserializer.
                Gson gson = new GsonBuilder().serializeNulls().registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG).create();
                T bean = gson.fromJson(modelObj.toString(), classOfT);
                datas.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return datas;
    }

}
