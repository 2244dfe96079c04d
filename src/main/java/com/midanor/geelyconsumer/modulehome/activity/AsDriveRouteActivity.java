/*
 * Lets the user pick a pickup address and plans AMap driving routes from it to a destination
 * passed in by the caller. It shows each plan with a fare and returns the chosen pickup point,
 * fare, time and mileage as the activity result. On start it requests fare parameters from the
 * server. Only when that request ends, by success or by error, does it run a one-shot location fix
 * that fills city_name and centres the map. A search is refused until city_name is set. A finished
 * search fills routeBean, which the grid adapter shares, draws every path, and picks the first
 * plan, whose mileage setRouteMoney turns into allMoney for confirm to return.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.adapter.AsDriveRouteAdapter;
import com.midanor.geelyconsumer.modulehome.overlay.RouteOverlay;
import com.midanor.geelyconsumer.modulehome.bean.AsDriveRouteBean;
import com.midanor.geelyconsumer.modulehome.utils.AMapErrorUtils;
import com.midanor.geelyconsumer.modulehome.utils.GeoDistanceUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Class 行车路线
 */

public class AsDriveRouteActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {

    private AutoCompleteTextView edit_take, edit_send;
    private ImageView iv_back, iv_right;
    private Button btn_search, btn_route_sure;
    private TextView tv_progress, tv_route_money, tv_route_num;
    private GridView gridview_route;
    private MapView mapView;
    private AsDriveRouteAdapter driveRouteAdapter;
    /**
     * The adapter gets this same list object, so every clear or add here must be followed by
     * notifyDataSetChanged before the grid shows it.
     */
    private List<AsDriveRouteBean> routeBean = new ArrayList<>();
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Created fresh by initLoation and set back to null by stopLocation, so a non-null value means
     * a fix is still pending or running.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocation amapLocation;

    private CameraUpdate mUpdata;

    // 定义起点和终点坐标
    private LatLonPoint lat_take, lat_send;
    /**
     * A new RouteSearch is built for each search, with this activity as its listener.
     */
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;

    /**
     * Stays "" until a successful fix. onClick uses an empty city_name to refuse searching, and
     * the input-tip queries pass it as their city.
     */
    private String province_name = "", city_name = "", district_name = "";

    /**
     * Fare rule values read from the server response. Each stays 0 if its item is missing or the
     * request fails, so fares then come out as ￥0.
     */
    private int startMileage, startMoeny, addMoey;
    /**
     * Overwritten by every setRouteMoney call. After a search, the automatic first-plan click runs
     * last, so this holds that plan's fare until another plan is clicked.
     */
    private double allMoney;
    /**
     * The plan picked in the grid, 0-based; a new search picks the first again.
     */
    private int routeIndex;
    /**
     * Matches the mode == 2 test in initDriveRute. No other mode issues a query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private AlertDialog alertDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_as_drive_route;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The views must be found here first, because the adapter, the text watchers and the map
        // setup below all use these fields.
        initView();
        initRouteAdapter();
        //取车地址
        initTakeAddress();
        //领客中心赋值
        initSendAddress();
        // The map is set up before the price request, because the location callback that request
        // triggers moves aMap's camera.
        initAMap(savedInstanceState);
        // This dialog stays up until the location callback dismisses it, after the price request
        // has also finished.
        showLoadDialogText("正在定位当前城市...");
        initHttpPrice();
    }

    private void initView() {
        edit_take = findViewById(R.id.edit_take);
        edit_send = findViewById(R.id.edit_send);
        Bundle extras = getIntent().getExtras();
        // The activity must be started with extras holding dealerName and a LatLonPoint under
        // "latLonPoint", or getExtras and these reads fail. lat_send starts from the caller's
        // point, so the destination is valid without picking a tip.
        String dealerName = extras.getString("dealerName");
        lat_send = extras.getParcelable("latLonPoint");

        // This text is set before initSendAddress attaches its watcher, so filling in the dealer
        // name fires no input-tip query.
        edit_send.setText(dealerName);
        btn_search = (Button) findViewById(R.id.btn_search);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        tv_route_money = (TextView) findViewById(R.id.tv_route_money);
        tv_route_num = (TextView) findViewById(R.id.tv_route_num);
        // Shows plan "1" before any search. tv_route_num opens the fare-rule dialog when tapped.
        tv_route_num.setText("1");
        btn_route_sure = (Button) findViewById(R.id.btn_route_sure);
        gridview_route = (GridView) findViewById(R.id.gridview_route);
        iv_back = findViewById(R.id.iv_back);
        iv_right = findViewById(R.id.iv_right);

        btn_search.setOnClickListener(this);
        btn_route_sure.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        tv_route_num.setOnClickListener(this);
    }


    private void initRouteAdapter() {
        driveRouteAdapter = new AsDriveRouteAdapter(this, routeBean);
        gridview_route.setAdapter(driveRouteAdapter);
        gridview_route.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the item, shows its 1-based number and its fare, which confirm
                // returns with its time and mileage.
                driveRouteAdapter.setBackColor(position);
                tv_route_num.setText(String.valueOf(position + 1));
                routeIndex = position;
                // Cuts the last two characters off the plan's mileage string and parses the rest
                // as a distance for the fare formula. This also throws if what remains is not
                // numeric.
                setRouteMoney(Double.valueOf(routeBean.get(position).getRoute_mileage().substring(0, routeBean.get(position).getRoute_mileage().length() - 2)));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_search:
                Log.w("TAG", " 搜索路线");
                // An empty city_name means no successful location fix yet, so the search is
                // refused with a toast.
                if (!city_name.equals("")) {//城市不为空
                    closeSoftInput();
                    showLoadDialogText("正在搜索路线方案...");
                    // Mode 2 selects the drive query in initDriveRute, and 0 is passed on as the
                    // DriveRouteQuery driving-mode argument.
                    initDriveRute(ROUTE_TYPE_DRIVE, 0);
                } else {
                    dissMissDialog();
                    ToastUtils.showToast(this, "定位失败，无法搜索路线");
                }
                break;
            case R.id.tv_route_num:
                initRouteDiaLog();
                break;
            case R.id.btn_route_sure://确定
                // Goes on only when routeBean holds at least one plan from a search.
                if (routeBean != null && !(routeBean != null && routeBean.size() == 0)) {
                    // lat_take is set only by picking a suggestion, so typed text alone fails this
                    // check.
                    if (!edit_take.getText().toString().equals("") && lat_take != null) {
                        Intent intent = new Intent();
                        intent.putExtra("result_point", lat_take);
                        intent.putExtra("result_code", edit_take.getText().toString());
                        // allMoney holds the fare of the route picked in the grid.
                        intent.putExtra("result_money", allMoney);
                        Log.e("TAG", "setRouteMoney000:  " + allMoney);
                        Log.e("TAG", "setRouteMoney111:  " + routeBean.get(0).getRoute_time());
                        Log.e("TAG", "setRouteMoney222:  " + routeBean.get(0).getRoute_mileage());
                        // The picked route's strings lose their last two characters so the rest
                        // parses as a number: "20分钟" gives "20.0". Double.valueOf throws
                        // NumberFormatException if what remains is not numeric.
                        double route_time = Double.valueOf(routeBean.get(routeIndex).getRoute_time().substring(0, routeBean.get(routeIndex).getRoute_time().length() - 2));
                        // Both values are read from the plan at routeIndex, so they describe the
                        // same plan whose fare is in allMoney.
                        double route_mileage = Double.valueOf(routeBean.get(routeIndex).getRoute_mileage().substring(0, routeBean.get(routeIndex).getRoute_mileage().length() - 2));

                        // Time and mileage go back as strings of doubles, for example "20.0", not
                        // as the formatted text shown in the grid.
                        intent.putExtra("result_time", String.valueOf(route_time));
                        intent.putExtra("result_mileage", String.valueOf(route_mileage));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(this, "取车地址未设置");
                    }
                } else {
                    ToastUtils.showToast(this, "未找到合理路线，请重新搜索");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取路线费用价格
     */
    private void initHttpPrice() {
        // The request body nests to {"SvcItemCode": {pageSize, page, orderBy, query:
        // {"Category.eq": "ServicePrice"}}}. LinkedHashMap keeps the keys in this insertion order.
        LinkedHashMap<String, Object> paramsItem = new LinkedHashMap<>();
        paramsItem.put("pageSize", 0);
        paramsItem.put("page", 1);
        paramsItem.put("orderBy", "rand()");
        LinkedHashMap<String, Object> paramsQuery = new LinkedHashMap<>();
        paramsQuery.put("Category.eq", "ServicePrice");
        paramsItem.put("query", paramsQuery);
        LinkedHashMap<String, Object> paramsLinkedHashMap = new LinkedHashMap<>();
        paramsLinkedHashMap.put("SvcItemCode", paramsItem);
        // On success or error alike, the callbacks below start the location fix, so location
        // always waits for this request to finish.
        HttpRequests.getJsonMap("rest/r/SvcItemCode", "initHttpPrice", paramsLinkedHashMap, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.w("TAG", "initHttpPrice=====response: " + response);
                if (response != null) {
                    JSONObject object;
                    try {
                        object = new JSONObject(response);
                        JSONObject SvcItemCode = object.getJSONObject("SvcItemCode");
                        JSONObject pageInfo = SvcItemCode.getJSONObject("pageInfo");
                        // The rules are read from SvcItemCode.pageInfo.list. A missing key throws
                        // JSONException, and the catch below then skips the rest.
                        JSONArray jsonArray = pageInfo.getJSONArray("list");
                        Log.e("TAG", "jsonArray:  " + jsonArray.length());
                        JSONObject info;
                        // Each item is matched by itemName and its extInt is taken as the value.
                        // Unmatched items are ignored, and a repeated name overwrites the earlier
                        // value. If a JSONException stops the loop partway, values already read
                        // are kept.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            info = jsonArray.getJSONObject(i);
                            if (info.getString("itemName").equals("起步里程")) {//起步里程
                                startMileage = info.getInt("extInt");
                                Log.e("TAG", "startMileage:  " + startMileage);
                            } else if (info.getString("itemName").equals("起步价")) {//起步价
                                startMoeny = info.getInt("extInt");
                                Log.e("TAG", "startMoeny:  " + startMoeny);

                            } else if (info.getString("itemName").equals("每公里加价")) {//每公里加价
                                addMoey = info.getInt("extInt");
                                Log.e("TAG", "addMoey:  " + addMoey);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //开始定位
                initLoation();
            }

            @Override
            protected void onError(VolleyError error) {
                // On a failed request the fare values stay 0, but location still starts so the
                // loading dialog can be dismissed.
                initLoation();
                Log.e("TAG", "VolleyError: " + error);
            }
        });
    }

    /**
     * 取车地址
     */

    private void initTakeAddress() {
        edit_take.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no query, and the previous suggestions and lat_take
                // stay as they were.
                if (s != null && !s.toString().equals("")) {
                    // Before the first fix city_name is "", and with city limiting off, results
                    // are not confined to one city either way.
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(s.toString(), city_name);
                    inputtipsQuery.setCityLimit(false);//不限制在当前城市
                    Inputtips inputtips = new Inputtips(AsDriveRouteActivity.this, inputtipsQuery);
                    inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(final List<Tip> tipList, int rCode) {
                            // 1000 is AMap's success code. Any other code is passed to
                            // AMapErrorUtils and the dropdown is left unchanged.
                            if (rCode == 1000) {// 正确返回
                                List<String> listString = new ArrayList<>();
                                for (int i = 0; i < tipList.size(); i++) {
                                    listString.add(tipList.get(i).getName());
                                }
                                // A new adapter and a new click listener are built for every
                                // response, so the listener always reads the tipList of the latest
                                // response.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                        getApplicationContext(),
                                        R.layout.route_inputs, listString);
                                edit_take.setAdapter(adapter);

                                edit_take.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The dropdown shows the ArrayAdapter's filtered list, so
                                        // position may not match tipList. The name is looked up
                                        // first, and position is only the fallback.
                                        int index = tipIndex(tipList, adapter.getItem(position), position);
                                        Log.w("TAG", "tipList_take: " + tipList.get(index).getPoint() + "*****:  " + index);
                                        // Picking a suggestion also replaces the field's text,
                                        // which fires this watcher again and sends one more tip
                                        // query.
                                        lat_take = tipList.get(index).getPoint();
                                    }
                                });
                                adapter.notifyDataSetChanged();
                            } else {
                                AMapErrorUtils.handleErrorCode(AsDriveRouteActivity.this, rCode);
                            }
                        }
                    });
                    // The query runs asynchronously. Results come back through the listener above,
                    // not as a return value.
                    inputtips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 领客中心赋值
     */
    private void initSendAddress() {
        edit_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flow as the pickup field, but a pick here replaces lat_send, which started
                // as the caller's point.
                if (s != null && !s.toString().equals("")) {
                    Log.w("TAG", "s----------------------》：" + s.toString());
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(s.toString(), city_name);
                    inputtipsQuery.setCityLimit(false);//不限制在当前城市
                    Inputtips inputtips = new Inputtips(AsDriveRouteActivity.this, inputtipsQuery);
                    inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(final List<Tip> tipList, int rCode) {
                            if (rCode == 1000) {// 正确返回
                                List<String> listString = new ArrayList<>();
                                for (int i = 0; i < tipList.size(); i++) {
                                    listString.add(tipList.get(i).getName());
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                        getApplicationContext(),
                                        R.layout.route_inputs, listString);
                                edit_send.setAdapter(adapter);

                                edit_send.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        int index = tipIndex(tipList, adapter.getItem(position), position);
                                        Log.w("TAG", "tipList--send: " + tipList.get(index).getPoint() + "*****:  " + index);
                                        // Overrides the point passed in by the caller, so the
                                        // route ends at the picked tip.
                                        lat_send = tipList.get(index).getPoint();
                                    }
                                });
                                adapter.notifyDataSetChanged();
                            } else {
                                AMapErrorUtils.handleErrorCode(AsDriveRouteActivity.this, rCode);
                            }
                        }
                    });
                    inputtips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Returns the index of the first tip whose name equals name, so with duplicate names the
     * earliest tip wins. If no name matches, it returns position unchanged. For example, for names
     * [A, B, C] and a filtered dropdown showing only C at position 0, the result is 2.
     */
    private int tipIndex(List<Tip> tipList, String name, int position) {
        for (int i = 0; i < tipList.size(); i++) {
            if (tipList.get(i).getName() != null && tipList.get(i).getName().equals(name)) {
                return i;
            }
        }
        return position;
    }

    //定位初始化
    private void initLoation() {

        // A new client is built on each call. stopLocation later destroys it and clears the field.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 只是一次定位
        mLocationOption.setOnceLocation(true);
        //获取地址信息地址,在设置为singleTon时候（一次定位）有效
        mLocationOption.setNeedAddress(true);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Because the fix is one-shot, this runs once per initLoation. The client is stopped and
     * destroyed on both branches.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            amapLocation = aMapLocation;
            // Dismissed before the result is checked, so the loading dialog closes even when the
            // fix fails.
            dissMissDialog();
            if (aMapLocation != null) {
                // Only error code 0 fills the city names and moves the camera. On any other code
                // city_name stays "" and searching stays blocked.
                if (aMapLocation.getErrorCode() == 0) {
                    province_name = aMapLocation.getProvince();//获取省
                    city_name = aMapLocation.getCity();//获取城市
                    district_name = aMapLocation.getDistrict();//城区信息
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    Log.e("TAG", "经纬度：" + latitude + "**" + longitude);
                    drawingMapByLaLng(latitude, longitude);
                }
                stopLocation();
            } else {
                dissMissDialog();
                // 定位结果为空，没有错误码可读
                Log.e("TAG", "location Error, location is null");
                stopLocation();
            }
        }
    };

    /**
     * 根据经纬度重绘地图
     */
    private void drawingMapByLaLng(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // The camera moves to the fix at zoom level 12, with zero tilt and zero bearing.
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, 12, 0, 0));
        //变更为指定的位置
        aMap.moveCamera(mUpdata);

    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        //停止定位
        mLocationClient.stopLocation();
        //销毁定位客户端。
        mLocationClient.onDestroy();
        // Clearing the field lets onDestroy tell that the client was already destroyed.
        mLocationClient = null;
    }

    //地图组件
    private void initAMap(Bundle savedInstanceState) {
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.mapView_rote);
        // The MapView needs onCreate with the saved state before getMap. Its onResume, onPause and
        // onDestroy are forwarded from this activity's lifecycle further down.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();

        }
    }


    /**
     * 开始搜索路径规划方案
     */
    private void initDriveRute(int mode, int type) {
        //判断地址是否设置
        if (edit_take.getText().toString().trim().equals("")) {
            // The checks run in this order, so an empty field is reported before a missing point.
            // Each failure clears old routes and dismisses the "searching" dialog that onClick
            // opened.
            clearRouteMap();
            AMapErrorUtils.showShortToast(AsDriveRouteActivity.this, "取车地址未设置");
            dissMissDialog();
            return;
        } else if (edit_send.getText().toString().trim().equals("")) {
            clearRouteMap();
            AMapErrorUtils.showShortToast(AsDriveRouteActivity.this, "领客中心地址未设置");
            dissMissDialog();
            return;
        } else if (lat_take == null) {
            clearRouteMap();
            AMapErrorUtils.showShortToast(AsDriveRouteActivity.this, "取车地址未设置");
            dissMissDialog();
            return;
        } else if (lat_send == null) {
            clearRouteMap();
            AMapErrorUtils.showShortToast(AsDriveRouteActivity.this, "领客中心地址未设置");
            dissMissDialog();
            return;
        } else if (lat_take == null && lat_send == null) {
            clearRouteMap();
            AMapErrorUtils.showShortToast(AsDriveRouteActivity.this, "请设置正确的地址");
            dissMissDialog();
            return;
        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // Routes run from the pickup point lat_take to the destination lat_send.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(lat_take, lat_send);
        if (mode == 2) {
            //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, type, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query); // 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Runs on every outcome, closing the dialog shown when the search started.
        dissMissDialog();
        // Removes every overlay, including the previous search's routes, before new ones are
        // drawn.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                // The old plans are dropped only when the result has a path list. On an error code
                // the list is cleared by clearRouteMap instead.
                routeBean.clear();
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    Log.w("TAG", "result.getPaths().size(): " + result.getPaths().size());
                    for (int i = 0; i < mDriveRouteResult.getPaths().size(); i++) {
                        DrivePath drivePath = mDriveRouteResult.getPaths().get(i);
                        // Every path is drawn on the same map. zoomToSpan runs for each one, so
                        // the camera ends up fitted to the last path.
                        RouteOverlay drivingRouteOverlay = new RouteOverlay(
                                getApplicationContext(), aMap, drivePath,
                                mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null);
                        drivingRouteOverlay.setNodeIconVisibility(false);
                        drivingRouteOverlay.setColorfulLine(true);
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.addToMap();
                        drivingRouteOverlay.zoomToSpan();

                        // Distance and duration are cast to int, dropping any fraction, before
                        // formatting.
                        final int dis = (int) drivePath.getDistance();
                        final int dur = (int) drivePath.getDuration();
                        String des = GeoDistanceUtil.formatDuration(dur) + "("
                                + GeoDistanceUtil.formatDistance(dis) + ")";
                        // The taxi cost is only logged. The fare shown comes from the server's
                        // rule in setRouteMoney.
                        int taxiCost = (int) mDriveRouteResult.getTaxiCost();
                        Log.w("TAG", "des--------------->: " + des);
                        Log.w("TAG", "dis--------------->: " + dis);
                        Log.w("TAG", "dur--------------->: " + dur);
                        Log.w("TAG", "taxiCost--------------->: " + taxiCost);
                        AsDriveRouteBean asDriveRouteBean = new AsDriveRouteBean();
                        // Plans are titled "方案1", "方案2" and so on, in the order AMap returns the
                        // paths.
                        asDriveRouteBean.setRoute_title("方案" + (i + 1));
                        asDriveRouteBean.setRoute_time(GeoDistanceUtil.formatDuration(dur));
                        asDriveRouteBean.setRoute_mileage(GeoDistanceUtil.formatDistance(dis));
                        routeBean.add(asDriveRouteBean);
                        // One to three paths set the grid to that many columns. Any other count
                        // leaves the column setting unchanged.
                        if (mDriveRouteResult.getPaths().size() == 1) {
                            gridview_route.setNumColumns(1);
                        } else if (mDriveRouteResult.getPaths().size() == 2) {
                            gridview_route.setNumColumns(2);
                        } else if (mDriveRouteResult.getPaths().size() == 3) {
                            gridview_route.setNumColumns(3);
                        }
                        // Same two-character trim as on confirm. setRouteMoney runs once per path;
                        // the first plan is then picked below, so its fare stays.
                        if (!GeoDistanceUtil.formatDistance(dis).equals("") && GeoDistanceUtil.formatDistance(dis).length() > 2) {
                            String substring = GeoDistanceUtil.formatDistance(dis).substring(0, GeoDistanceUtil.formatDistance(dis).length() - 2);
                            setRouteMoney(Double.valueOf(substring));
                        }
                    }
                    // Clicks item 0 through the grid's listener, which highlights it, shows "1"
                    // and prices it, so the first plan is always the one selected after a search.
                    gridview_route.performItemClick(null, 0, 0);

                } else {
                    AMapErrorUtils.showShortToast(AsDriveRouteActivity.this, "对不起，没有搜索到相关数据！");
                    clearRouteMap();
                }
            } else {
                AMapErrorUtils.showShortToast(AsDriveRouteActivity.this, "对不起，没有搜索到相关数据！");
                clearRouteMap();
            }
        } else {
            clearRouteMap();
            AMapErrorUtils.showShortToast(AsDriveRouteActivity.this, " 地图出现错误！");
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    /**
     * 计算费用
     */
    private void setRouteMoney(double distance) {
        // When the distance is at or under startMileage, the fare is just the base price. For
        // example, with startMileage 5, startMoeny 30 and addMoey 3, a distance of 4.0 gives
        // "￥30", while 12.0 gives 30 + 7 × 3 = 51.0, shown as "￥51.0".
        if (distance - Double.valueOf(startMileage) <= 0) {
            tv_route_money.setText("￥" + startMoeny);
            allMoney = startMoeny;
        } else {
            double money = startMoeny + (distance - startMileage) * addMoey;
            tv_route_money.setText("￥" + money);
            allMoney = money;
        }
        // Refreshes the grid, which also picks up plans newly added to the shared routeBean.
        driveRouteAdapter.notifyDataSetChanged();
    }

    /**
     * 清理路线数据
     */
    private void clearRouteMap() {
        // Empties the fare text, the plan list and the map overlays together, so the screen never
        // shows a fare for routes that are gone.
        Log.e("TAG", "clearRouteMap");
        tv_route_money.setText("");
        routeBean.clear();
        driveRouteAdapter.notifyDataSetChanged();
        aMap.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client may already be destroyed by the location callback, and stopLocation would
        // fail on a null client.
        if (mLocationClient != null) {
            stopLocation();
        }
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause keeps the MapView in step with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**
     * 费用显示框
     */
    private void initRouteDiaLog() {
        // Tapping the plan number toggles the dialog, and a new dialog is built each time it
        // opens.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        } else {
            //创建dialog
            alertDialog = new AlertDialog.Builder(AsDriveRouteActivity.this, R.style.alert_dialog).create();
            // The dialog is shown before its window content is replaced, so the custom layout
            // below becomes its content.
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(true);//dismiss the dialog outside canceledOnTouchOutside
            Window window = alertDialog.getWindow();
            //加载一个Layout
            window.setContentView(R.layout.dialog_route_cost);
            // 解决dialog无法输入的问题
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // The rule text is filled from the current fare fields, so it shows zeros if the price
            // request failed.
            initDialogView(window);

        }
    }

    /**
     * 初始化费用显示框体
     */

    private void initDialogView(final Window window) {
        TextView tv_explain1 = (TextView) window.findViewById(R.id.tv_explain1);
        TextView tv_explain2 = (TextView) window.findViewById(R.id.tv_explain2);
        // With startMileage 5, startMoeny 30 and addMoey 3, the two lines read "费用:5公里内费用统一为30元"
        // and "超出5公里的部分为3元/公里.".
        tv_explain1.setText("费用:" + startMileage
                + "公里内费用统一为" + startMoeny + "元");
        tv_explain2.setText("超出" + startMileage
                + "公里的部分为" + addMoey + "元/公里.");
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus to supply a window token.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
