/*
 * Loads an added-services batch for the reservation passed as the "bean" extra. It shows the
 * batch's service items and parts in two collapsible lists with their totals, and lets the user
 * confirm or cancel the addition. initView wires the section toggles and calls getData. On
 * success, getData fills the lists through getResModel, copies the proxy id, proxy code and three
 * totals into string fields, and calls initData to bind adapters and price labels. comfirmData and
 * cancelData send serviceProxyId and serviceProxyCode, so they carry empty strings until a fetch
 * has succeeded. Each request sets the loading view to state 0 and any reply sets 4; with no
 * network it sets 3 and adds a tap-to-retry listener.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import java.text.DateFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.net.DateDeserializer;
import com.midanor.geelyconsumer.modulehome.adapter.As_OrderPg1Aaapter;
import com.midanor.geelyconsumer.modulehome.adapter.As_OrderPgAaapter;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.bean.AsResultOkBean;
import com.midanor.geelyconsumer.modulehome.bean.As_MyReservationBean;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class As_OrderPgActivity extends BaseActivity {
    /**
     * Tag passed with every request this screen makes through HttpRequests.getJsonMap.
     */
    public static String TAG = "As_OrderPgActivity";
    @BindView(R.id.price_all_pg)
    TextView priceAllPg;
    @BindView(R.id.image11)
    ImageView image11;
    @BindView(R.id.layou_pg)
    LinearLayout layouPg;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.price_all_pj)
    TextView priceAllPj;
    @BindView(R.id.image22)
    ImageView image22;
    @BindView(R.id.layou_pj)
    LinearLayout layouPj;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.price_all)
    TextView priceAll;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.list_pg)
    RecyclerView listPg;
    @BindView(R.id.list_pj)
    RecyclerView listPj;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    /**
     * Expanded flag for the items section, starting true; each tap on layout1 flips it, hides or
     * shows layouPg and swaps the arrow icon, and islayout2 does the same for layout2 and layouPj.
     */
    boolean islayout1 = true;
    boolean islayout2 = true;
    As_OrderPgAaapter asOrderPgAaapter;
    As_OrderPg1Aaapter asOrderPg1Aaapter;

    /**
     * Overwritten in initView by the "bean" extra; getData reads the batch and system order from
     * it.
     */
    As_MyReservationBean.AddBatChBean addBatChBean = new As_MyReservationBean.AddBatChBean();
    /**
     * Replaced wholesale on each successful fetch by the list getResModel returns, so it is never
     * null and may be empty.
     */
    List<As_MyReservationBean.AddItemBean> addItemBeanList = new ArrayList<>();
    List<As_MyReservationBean.AddPartBean> addPartBeanList = new ArrayList<>();
    /**
     * These five strings stay empty until a batch-detail reply is parsed; initData shows the three
     * totals, and comfirmData and cancelData send the id and code.
     */
    String serviceProxyId = "";
    String serviceProxyCode = "";
    String itemTotalCost = "";
    String addTotalPrice = "";
    String partTotalCost = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int initLayout() {
        return R.layout.activity_as_order_pg;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The caller must supply an AddBatChBean under "bean", since getData reads from it
        // directly.
        addBatChBean = (As_MyReservationBean.AddBatChBean) getIntent().getSerializableExtra("bean");
        tvHeaderTitle.setText("追加项目");
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islayout1) {
                    islayout1 = false;
                    layouPg.setVisibility(View.GONE);
                    image11.setImageResource(R.mipmap.ic_expand_more_);
                } else {
                    islayout1 = true;
                    layouPg.setVisibility(View.VISIBLE);
                    image11.setImageResource(R.mipmap.ic_expand_more);

                }
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islayout2) {
                    islayout2 = false;
                    layouPj.setVisibility(View.GONE);
                    image22.setImageResource(R.mipmap.ic_expand_more_);
                } else {
                    islayout2 = true;
                    layouPj.setVisibility(View.VISIBLE);
                    image22.setImageResource(R.mipmap.ic_expand_more);

                }
            }
        });
        // Called after both listeners are set, so the sections can be toggled while the request
        // runs.
        getData();
    }

    private void getData() {
        // Offline, nothing is sent; state 3 is shown and tapping the loading view calls getData
        // again.
        if (NetworkUtil.isNetworkConnected(this)) {
            loadingView.setStatue(0);

            LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
            // A missing batch or system order is sent as an empty string rather than left out, so
            // both keys are always present.
            linkedHashMap.put("batCh", addBatChBean.getBatch() != null ? addBatChBean.getBatch() : "");
            linkedHashMap.put("systemOrder", addBatChBean.getSystemOrder() != null ? addBatChBean.getSystemOrder() : "");

            HttpRequests.getJsonMap("svcMng/consumerQueryService/batchDetail", TAG, linkedHashMap, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    String errorMes = "获取追加项目失败，请稍后重试！";
                    // Reads the server's error body as AsErrorBean for its message; if there is no
                    // network response or the body does not parse, the exception is dropped and
                    // the default message is shown.
                    try {
                        String errors = new String(error.networkResponse.data);
                        errorMes = new Gson().fromJson(errors, AsErrorBean.class).getMessage();
                    } catch (Exception e) {

                    }
                    ToastUtils.showToast(As_OrderPgActivity.this, errorMes);
                    System.out.println("==As_OrderPgActivity获取追加项目失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);
                    if (response != null && !response.equals("")) {
                        // A missing or malformed "item" or "part" array yields an empty list
                        // rather than an exception.
                        addItemBeanList = getResModel(response, As_MyReservationBean.AddItemBean.class, "item");
                        addPartBeanList = getResModel(response, As_MyReservationBean.AddPartBean.class, "part");

                        // JSONObject.get throws on the first missing key, so fields read before it
                        // take new values and later ones keep what they held; with no
                        // "itemTotalCost", for example, the id and code update but the three
                        // totals stay as they were.
                        try {
                            JSONObject object = new JSONObject(response);
                            serviceProxyId = object.get("serviceProxyId").toString();
                            serviceProxyCode = object.get("serviceProxyCode").toString();
                            itemTotalCost = object.get("itemTotalCost").toString();
                            addTotalPrice = object.get("addTotalPrice").toString();
                            partTotalCost = object.get("partTotalCost").toString();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // With both lists empty, initData is skipped and the price labels keep the
                        // text they already had.
                        if (addItemBeanList.size() > 0 || addPartBeanList.size() > 0) {
                            initData();
                        }
                    }
                    System.out.println("==As_OrderPgActivity获取追加项目成功--------" + response);
                }
            });
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
    }

    /**
     * Binds each section only when its list has entries and always sets the grand total, so a
     * batch with only parts leaves the items list and its label untouched.
     */
    private void initData() {

        if (addItemBeanList.size() > 0) {
            listPg.setLayoutManager(new LinearLayoutManager(As_OrderPgActivity.this));
            asOrderPgAaapter = new As_OrderPgAaapter(As_OrderPgActivity.this, addItemBeanList);
            listPg.setAdapter(asOrderPgAaapter);
            listPg.addItemDecoration(new RecyclerViewDivider());

            // An empty total, left when the JSON read stopped before this key, is stored as "0.0"
            // and shown as ¥0.0; otherwise the server's text is shown unchanged after the ¥ sign.
            if (String.valueOf(itemTotalCost) != null) {
                if (String.valueOf(itemTotalCost).equals("")) {
                    itemTotalCost = "0.0";
                }
                priceAllPg.setText("¥" + itemTotalCost);
            }
        }
        if (addPartBeanList.size() > 0) {
            listPj.setLayoutManager(new LinearLayoutManager(As_OrderPgActivity.this));
            asOrderPg1Aaapter = new As_OrderPg1Aaapter(As_OrderPgActivity.this, addPartBeanList);
            listPj.setAdapter(asOrderPg1Aaapter);
            listPj.addItemDecoration(new RecyclerViewDivider());

            if (String.valueOf(partTotalCost) != null) {
                if (String.valueOf(partTotalCost).equals("")) {
                    partTotalCost = "0.0";
                }
                priceAllPj.setText("¥" + partTotalCost);
            }

        }
        // The grand total comes straight from addTotalPrice; it is not computed from the two
        // section totals.
        if (String.valueOf(addTotalPrice) != null) {
            if (String.valueOf(addTotalPrice).equals("")) {
                addTotalPrice = "0.0";
            }
            priceAll.setText("¥" + addTotalPrice);
        }

    }

    /**
     * Each double goes through Double.toString into BigDecimal, so the sum is taken on the
     * shortest decimal forms; 0.1 plus 0.2 gives 0.3 here, while plain double addition gives
     * 0.30000000000000004.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }


    /**
     * ButterKnife binds this handler to the back, right-menu, cancel and confirm views; back
     * closes the screen without sending any request.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_cancl, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_cancl:
                cancelData();
                break;
            case R.id.btn_sure:
                comfirmData();
                break;

        }
    }

    /**
     * Confirms the batch by sending serviceProxyId as "id" with a fixed createdBy of "1". On a
     * reply whose result is "ok" it toasts and closes the screen; otherwise it toasts a failure
     * and stays.
     */
    private void comfirmData() {
        if (NetworkUtil.isNetworkConnected(this)) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("id", serviceProxyId);
            linkedHashMap.put("createdBy", "1");
            HttpRequests.getJsonMap("svcMng/maintenCommissionConfirmService", TAG, linkedHashMap, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    // The toast shows the VolleyError's string form, not a parsed server message
                    // as in getData.
                    showToast(error + "");
                    System.out.println("==As_OrderPgActivity确认追加失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);
                    if (response != null && !response.equals("")) {
                        // Because the comparison starts from the literal, a missing result counts
                        // as failure instead of throwing.
                        String result = new Gson().fromJson(response, AsResultOkBean.class).getResult();
                        if ("ok".equals(result)) {
                            Toast.makeText(getApplicationContext(), "确认追加成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "确认追加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    System.out.println("==As_OrderPgActivity确认追加成功--------" + response);
                }
            });
        } else {
            // The retry listener replaces any earlier one, so tapping the loading view repeats
            // whichever of getData, comfirmData or cancelData last found no network.
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    comfirmData();
                }
            });
        }

    }

    /**
     * Cancels the batch by sending serviceProxyCode with a fixed userId of "1"; replies are
     * handled the same way as in comfirmData.
     */
    private void cancelData() {
        if (NetworkUtil.isNetworkConnected(this)) {
            loadingView.setStatue(0);
            LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("serviceProxyCode", serviceProxyCode);
            linkedHashMap.put("userId", "1");
            HttpRequests.getJsonMap("svcMng/addServiceItem/cancel", TAG, linkedHashMap, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    showToast(error + "");
                    System.out.println("==As_OrderPgActivity取消追加失败--------" + error);
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);
                    if (response != null && !response.equals("")) {
                        String result = new Gson().fromJson(response, AsResultOkBean.class).getResult();
                        if ("ok".equals(result)) {
                            Toast.makeText(getApplicationContext(), "取消追加成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "取消追加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    System.out.println("==As_OrderPgActivity取消追加成功--------" + response);
                }
            });
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelData();
                }
            });
        }


    }

    /**
     * Parses the array under keyStr one element at a time: it turns each JSONObject back into
     * text, then Gson builds a clazz instance, with DateDeserializer registered for Date fields. A
     * missing key, a non-array value or a non-object element raises JSONException, which ends the
     * loop; the elements parsed so far are returned, so the result is never null but may be empty.
     */
    public <T> List<T> getResModel(String json, Class<T> clazz, String keyStr) {
        List<T> mList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray goodsArray = object.getJSONArray(keyStr);
            for (int i = 0; i < goodsArray.length(); i++) {
                JSONObject productObject = goodsArray.getJSONObject(i);

                GsonBuilder gson = new GsonBuilder().serializeNulls();
                gson.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                T mGoods_bean = gson.create().fromJson(productObject.toString(), clazz);
                mList.add(mGoods_bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mList;
    }
}
