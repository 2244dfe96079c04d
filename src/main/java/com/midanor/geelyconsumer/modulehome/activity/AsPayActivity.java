/*
 * Shows the amount to pay for one statement, lets the user pick one of three payment options, and
 * on confirm requests a signed payment order from the server and hands it to SecurePayer. The
 * statement id, total cost and sequence arrive as intent extras in initView and feed the signing
 * request built by initPay. A tap on the commit button runs after a one-second delay and then
 * either opens login, starts payment, or, once payment has succeeded, opens As_BillActivity. The
 * payment result comes back as a message to mHandler, which swaps the form for the success panel
 * and changes the button text that the next tap checks.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.utils.DeviceUtils;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.google.gson.Gson;
import com.secure.pay.SecurePayer;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AsPayActivity extends BaseActivity {
    public static String TAG = "AsPayActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_commit)
    AnimatedTextView tv_commit;
    @BindView(R.id.lin_paysuccess)
    LinearLayout lin_paysuccess;
    @BindView(R.id.lin_paybao)
    LinearLayout lin_paybao;

    @BindView(R.id.tv_paybao)
    TextView tv_paybao;
    @BindView(R.id.imgpay_bao)
    ImageView imgpay_bao;
    @BindView(R.id.tv_payyin)
    TextView tv_payyin;
    @BindView(R.id.imgpay_yin)
    ImageView imgpay_yin;
    @BindView(R.id.lin_payxin)
    LinearLayout lin_payxin;
    @BindView(R.id.tv_payxin)
    TextView tv_payxin;
    @BindView(R.id.imgpay_xin)
    ImageView imgpay_xin;
    @BindView(R.id.lin_payyin)
    LinearLayout lin_payyin;
    @BindView(R.id.sc_pay)
    ScrollView sc_pay;

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    /**
     * Defaults to the same code the lin_paybao row sets, so that option counts as chosen before
     * any tap; the value is read only when initPay builds the request, so the last row tapped
     * wins.
     */
    String payType = "13";


    /**
     * Passed unchanged as the last argument to SecurePayer.startPay; nothing in this class changes
     * it.
     */
    private int mType = 1;
    /**
     * Set on a commit tap and cleared when the delayed runnable starts, so taps within that second
     * are dropped instead of queuing several payment requests.
     */
    private boolean commitPending = false;
    /**
     * These three hold the intent extras read in initEvent and stay null if an extra is missing;
     * allTotalCost is both displayed and sent as money_order without any reformatting.
     */
    String allTotalCost = "";
    String statementId = "";
    String sequence = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as_pay;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("付款方式");
        initEvent();
    }

    private void initEvent() {
        Intent intent = getIntent();
        statementId = intent.getStringExtra("statementId");
        allTotalCost = intent.getStringExtra("allTotalCost");
        sequence = intent.getStringExtra("sequence");
        // The price label is only overwritten for a non-empty total, so an amount of "199.00"
        // shows as "￥199.00" and a missing one leaves the layout's text.
        if (!TextUtils.isEmpty(allTotalCost)) {
            tv_price.setText("￥" + allTotalCost);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Builds a body of two nested maps, info with phone, statement number and sequence and sign
     * with amount, user id, device risk data and pay type, and posts it to the signing endpoint; a
     * non-empty reply string is the order passed to pay.
     */
    private void initPay() {
        LinkedHashMap mparams = new LinkedHashMap();

        LinkedHashMap mInfo = new LinkedHashMap();
        LinkedHashMap mSign = new LinkedHashMap();

        mInfo.put("mobilePhone", SharedPreferencesUtil.getString("mobilePhone", ""));
        mInfo.put("statementNo", statementId);
        mInfo.put("sequence", sequence);

        mparams.put("info", mInfo);

        mSign.put("money_order", allTotalCost);
        // The user id comes from shared preferences and is 0 when none is stored.
        mSign.put("user_id", SharedPreferencesUtil.getLong("user_id", 0));

        LinkedHashMap mriskItem = new LinkedHashMap();


        // Device identifiers for the risk_item map; each one that comes back null or empty is
        // replaced by an empty string so every risk_item entry holds a string.
        String ipAddr = DeviceUtils.getLocalIpAddress();
        String imei = DeviceUtils.getDeviceId2(this);
        String macAddr = DeviceUtils.getWifiMacAddress(this);
        String imsi = DeviceUtils.getSubscriberId2(this);
        String uuId = DeviceUtils.getDeviceUuid(this).replaceAll("-", "");
        String frms_mechine_id = uuId;
        if (TextUtils.isEmpty(frms_mechine_id)) {
            frms_mechine_id = "";
        }
        if (TextUtils.isEmpty(ipAddr)) {
            ipAddr = "";
        }
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        if (TextUtils.isEmpty(macAddr)) {
            macAddr = "";
        }
        if (TextUtils.isEmpty(imsi)) {
            imsi = "";
        }

        // Appending "" makes every risk entry a String value in the map.
        mriskItem.put("frms_mechine_id", frms_mechine_id + "");
        mriskItem.put("ipAddr", ipAddr + "");
        mriskItem.put("imei", imei + "");
        mriskItem.put("macAddr", macAddr + "");
        mriskItem.put("imsi", imsi + "");

        mSign.put("risk_item", mriskItem);
        mSign.put("pay_type", payType);
        mparams.put("sign", mSign);

        HttpRequests.getJsonMap("lianlianPay/plusSignature", TAG, mparams, new HttpCallback() {

            @Override
            protected void onError(VolleyError error) {
                // The loading view is set to status 4 on both error and success, so whichever
                // reply arrives, it ends in the same state.
                loadingView.setStatue(4);
                String msg = "连连加签失败，请稍后重试！";
                // Any failure while reading or parsing the error body, including a response with
                // no network data, is swallowed and the default failure text is kept.
                try {
                    String body = new String(error.networkResponse.data);
                    AsErrorBean asErrorBean = new Gson().fromJson(body, AsErrorBean.class);
                    msg = asErrorBean.getMessage();
                } catch (Exception e) {

                }
                ToastUtils.showToast(AsPayActivity.this, msg);
                Log.e("--连连支付加签失败----", error + "");
            }

            @Override
            public void onSuccess(String response) {
                loadingView.setStatue(4);
                Log.e("--连连支付加签成功----", response + "");
                // A null or empty reply is only logged; no payment starts and the user sees
                // nothing.
                if (response != null && !response.equals("")) {
                    pay(response);
                }
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_commit, R.id.lin_paybao, R.id.lin_payxin, R.id.lin_payyin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                if (commitPending) {
                    break;
                }
                commitPending = true;
                // The animation starts at once while the real work waits one second in the
                // runnable posted below.
                tv_commit.startAnimation();
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        commitPending = false;
                        Intent intent = new Intent();
                        // When Tools.isLoginOut() returns true the menu list is reset and the
                        // payment path runs; when it returns false LoginActivity is opened
                        // instead.
                        if (Tools.isLoginOut()) {
                            Tools.resetMenuList();
                            Tools.setMenuList(5, true, R.drawable.dt_icon_menu_test_drive_white);

                            // The button text is set to "我知道了" only by mHandler after a successful
                            // payment, so this check turns the second tap into a jump to the bill
                            // screen instead of a second payment.
                            if (tv_commit.getText().equals("我知道了")) {
                                intent.setClass(AsPayActivity.this.getApplicationContext(), As_BillActivity.class);
                                startActivity(intent);

                            } else {
                                initPay();
                            }
                        } else {
                            // A logged-out user is sent to login with "from" 1, and no payment
                            // request is made.
                            intent.setClass(AsPayActivity.this.getApplicationContext(), LoginActivity.class);
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }
                    }
                };
                // The action runs one second after the tap so the button animation can play first.
                // A tap while a delayed run is still pending is ignored.
                handler.postDelayed(r, 1000);
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            // Each of the three option rows shows its own check image in read_cool text colour,
            // hides the other two checks with white text, and stores its own payment-type code in
            // payType.
            case R.id.lin_paybao:
                imgpay_bao.setVisibility(View.VISIBLE);
                tv_paybao.setTextColor(getResources().getColor(R.color.read_cool));
                imgpay_xin.setVisibility(View.GONE);
                tv_payxin.setTextColor(getResources().getColor(R.color.white));
                imgpay_yin.setVisibility(View.GONE);
                tv_payyin.setTextColor(getResources().getColor(R.color.white));
                payType = "13";
                break;
            case R.id.lin_payxin:
                imgpay_bao.setVisibility(View.GONE);
                tv_paybao.setTextColor(getResources().getColor(R.color.white));
                imgpay_xin.setVisibility(View.VISIBLE);
                tv_payxin.setTextColor(getResources().getColor(R.color.read_cool));
                imgpay_yin.setVisibility(View.GONE);
                tv_payyin.setTextColor(getResources().getColor(R.color.white));
                payType = "Y";
                break;
            case R.id.lin_payyin:
                imgpay_bao.setVisibility(View.GONE);
                tv_paybao.setTextColor(getResources().getColor(R.color.white));
                imgpay_xin.setVisibility(View.GONE);
                tv_payxin.setTextColor(getResources().getColor(R.color.white));
                imgpay_yin.setVisibility(View.VISIBLE);
                tv_payyin.setTextColor(getResources().getColor(R.color.read_cool));
                payType = "2";
                break;

        }
    }

    /**
     * The signed order string from the server goes straight to SecurePayer together with mHandler,
     * which receives the outcome.
     */
    private void pay(String request) {

        Log.e("--连连支付pay请求----", request + "");

        SecurePayer.startPay(this, mHandler, request, 1, mType);
    }


    /**
     * Created during field initialization, which happens on the main thread, so handleMessage runs
     * there and may update views directly; only messages with what 1 are acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The payload is cast to JSONObject; a null or empty object only shows a short
                    // toast and leaves the form unchanged.
                    if (msg.obj != null && ((JSONObject) msg.obj).length() != 0
                            ) {
                        String strRet = msg.obj.toString();
                        try {
                            // The object is re-parsed from its string form; if ret_code or ret_msg
                            // is absent, getString throws and the exception is only printed, so
                            // the screen stays as it was.
                            JSONObject jsonObject = new JSONObject(strRet);
                            String ret_code = jsonObject.getString("ret_code");
                            String ret_msg = jsonObject.getString("ret_msg");
                            // Only ret_code "0000" hides the payment form, shows the success panel
                            // and changes the button text; any other code just shows ret_msg as a
                            // toast.
                            if (ret_code != null && ret_code.equals("0000")) {
                                sc_pay.setVisibility(View.GONE);
                                lin_paysuccess.setVisibility(View.VISIBLE);
                                tv_commit.setText("我知道了");
                            } else {
                                if (ret_msg != null) {

                                    Toast.makeText(
                                            AsPayActivity.this.getApplicationContext(),
                                            ret_msg, Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(
                                AsPayActivity.this.getApplicationContext(),
                                "返回空", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                default:

                    break;
            }
        }
    };
}
