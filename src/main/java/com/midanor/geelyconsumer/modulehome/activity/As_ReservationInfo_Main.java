/*
 * Collects and submits a service appointment for one bound vehicle. It reads the vehicle and a
 * pg_flag-dependent payload from the launching Intent, then prefills the sender name and phone
 * from a senderList request. The user picks a store, a time slot, and optional bf and af addresses
 * and times through child activities whose results arrive in onActivityResult. The submit tap
 * validates the form in onClick and may turn a screenshot byte array into a file. It then uploads
 * every selected file one after another, and only afterwards calls save_Data, which builds the
 * saveAppointment map and opens the detail screen on success. Fields such as asbindVehicleBean,
 * asappointDicCountBean, Day, bfTimeStr and afTimeStr are the shared state that ties these steps
 * together.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.util.Log;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.modulehome.http.MultipartParams;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.Constans;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.bean.AsFileLoadBean;
import com.midanor.geelyconsumer.modulehome.bean.AsSaveAppointmentBean;
import com.midanor.geelyconsumer.modulehome.bean.AsappointDicCountBean;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryCustomerCardCouponsBean;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryServiceActivitiesBean;
import com.midanor.geelyconsumer.modulehome.bean.AssenderBean;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.PhoneValidator;
import com.midanor.geelyconsumer.modulehome.view.SpinerPopWindow;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 预约界面
 */
public class As_ReservationInfo_Main extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.company_next)
    ImageView companyNext;
    @BindView(R.id.company)
    LinearLayout company;
    @BindView(R.id.company_people_name)
    TextView companyPeopleName;
    @BindView(R.id.company_people_phone)
    TextView companyPeoplePhone;
    @BindView(R.id.person_man)
    RadioButton personMan;
    @BindView(R.id.person_women)
    RadioButton personWomen;
    @BindView(R.id.rg_person)
    RadioGroup rgPerson;
    @BindView(R.id.company_people_sex)
    TextView companyPeopleSex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_personname)
    ImageView imgPersonname;
    @BindView(R.id.layout_personname)
    LinearLayout layoutPersonname;
    @BindView(R.id.pow_personname)
    LinearLayout powPersonname;
    @BindView(R.id.edit_personname)
    EditText editPersonname;
    @BindView(R.id.img_personphone)
    ImageView imgPersonphone;
    @BindView(R.id.layout_personphone)
    LinearLayout layoutPersonphone;
    @BindView(R.id.pow_personphone)
    LinearLayout powPersonphone;
    @BindView(R.id.edit_personphone)
    EditText editPersonphone;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.layout_person)
    LinearLayout layoutPerson;
    @BindView(R.id.rb_bf_other)
    CheckBox rbBfOther;
    @BindView(R.id.layout_bf_address)
    LinearLayout layoutBfAddress;
    @BindView(R.id.bf_address_detail)
    TextView bfAddressDetail;
    @BindView(R.id.bf_price)
    TextView bfPrice;
    @BindView(R.id.layout_bf_time)
    LinearLayout layoutBfTime;
    @BindView(R.id.bf_time)
    TextView bfTime;
    @BindView(R.id.layout_bf)
    LinearLayout layoutBf;
    @BindView(R.id.rb_af_other)
    CheckBox rbAfOther;
    @BindView(R.id.layout_af_address)
    LinearLayout layoutAfAddress;
    @BindView(R.id.af_address_detail)
    TextView afAddressDetail;
    @BindView(R.id.af_price)
    TextView afPrice;
    @BindView(R.id.layout_af_time)
    LinearLayout layoutAfTime;
    @BindView(R.id.af_time)
    TextView afTime;
    @BindView(R.id.layout_af)
    LinearLayout layoutAf;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.time_next)
    ImageView timeNext;
    @BindView(R.id.tv_time_detail)
    TextView tvTimeDetail;
    @BindView(R.id.tv_time_discount)
    TextView tvTimeDiscount;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_memonum)
    TextView tvMemoNum;
    @BindView(R.id.memo)
    EditText memo;
    @BindView(R.id.submit)
    AnimatedTextView submit;

    /**
     * Selects the order variant: "banpen", "weixiu" and "baoyang" each read their own extras in
     * initView and send a different orderType in save_Data; any other value goes down the same
     * save_Data branch as "baoyang".
     */
    private String pg_flag;
    /**
     * Vehicle and store record passed in by the caller; setViewTitle shows it, a store-picker
     * result overwrites its dealer and owner fields, and save_Data takes most request fields from
     * it, which is why submit stops while it is null.
     */
    private AsbindVehicleBean asbindVehicleBean;
    /**
     * Local file paths to upload; onClick may insert the saved screenshot path at index 0, and
     * uploadFile walks the list by index.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Screenshot bytes for "banpen", written to a file by saveBitmap only when submit is tapped.
     */
    private byte[] image_b;
    /**
     * Sent to senderList; stays empty when no vehicle came with the Intent.
     */
    private String VIN = "";
    /**
     * Tag given to the getJsonMap requests so onStop can cancel them together; uploads pass the
     * file path as their tag instead.
     */
    private String TAG = "As_ReservationInfo_Main";
    private AsqueryServiceActivitiesBean asqueryServiceActivitiesBean;
    private AsqueryCustomerCardCouponsBean asqueryCustomerCardCouponsBean;
    /**
     * Whether the bf and af panels are expanded, kept apart from the CheckBox state because
     * onClick can re-check or uncheck a box without animating anything.
     */
    private boolean isopen1 = false, isopen2 = false;
    /**
     * Panel heights captured once by the global layout listeners before the panels are hidden;
     * animateOpen uses them as the height to expand to.
     */
    private int mHiddenViewMeasuredHeight1, mHiddenViewMeasuredHeight2;
    private Gson gson = new Gson();
    /**
     * Upload responses whose message is "succ", in upload order; save_Data turns them into the
     * image list, and both saveAppointment callbacks clear it so the next submit starts empty.
     */
    private ArrayList<AsFileLoadBean> asFileLoadBeanList = new ArrayList<>();
    /**
     * Time slot returned by the slot picker and cleared when the store changes; getSdt and getEdt
     * bound the bf and af times in the submit checks, while getWorkSon, getWorkFon and getDiscount
     * feed save_Data.
     */
    private AsappointDicCountBean asappointDicCountBean;
    /**
     * Set from the route-picker results as longitude then latitude joined by a comma.
     */
    private String startLatitudeLongitude, endLatitudeLongitude;
    /**
     * Day is the date string from the slot picker, which save_Data prefixes to the slot times;
     * weekDay is only shown on screen.
     */
    private String Day = "", weekDay = "";
    /**
     * Fee, distance and duration come from the route-picker results; bfTimeStr and afTimeStr hold
     * "Day time" without the week day and are what the comparisons and the getOn/returnOn fields
     * use.
     */
    private String startFee, endFee, startKilometers, endKilometers, startLongTime, endLongTime, afTimeStr, bfTimeStr;
    /**
     * Repair description read for "weixiu"; it starts empty and is sent with every order type.
     */
    private String appointmenDescript = "";
    /**
     * Memo length limit shared by the memo watcher, the counter label and the submit check.
     */
    private int maxTextSize = 50;
    /**
     * Raw sender records from senderList; list_name and list_phone are derived from it, and the
     * name popup looks up gender and phones here.
     */
    private List<AssenderBean> assenderBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; the views are null until this has run.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // Keeps the soft keyboard closed when the screen opens, even though the name field can
        // take focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public int initLayout() {
        // Layout whose view ids the @BindView fields and the @OnClick list refer to.
        return R.layout.activity_as__reservation_info__main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Sets the header, then reads the Intent, measures the collapsible panels, starts the
        // sender request, builds both popups and attaches the text watchers.
        tvHeaderTitle.setText("填写预约信息");
        ivBack.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // May be null when the extra is missing; the checks below put the constant first, so a
        // null flag just matches none of them.
        pg_flag = intent.getStringExtra("pg_flag");
        asbindVehicleBean = (AsbindVehicleBean) intent.getSerializableExtra("asbindVehicleBean");

        // The store header, the owner row and VIN are only filled when a vehicle was passed;
        // otherwise senderList is queried with an empty VIN.
        if (asbindVehicleBean != null) {
            setViewTitle(asbindVehicleBean);
            VIN = asbindVehicleBean.getVIN();
        }

        // Each flag reads only its own extras, so the fields for the other flags keep their
        // initial null or empty values.
        if ("banpen".equals(pg_flag)) {//照片路径和截图
            mSelectPath = intent.getStringArrayListExtra("mSelectPathList");
            image_b = intent.getByteArrayExtra("imageurl");
        } else if ("weixiu".equals(pg_flag)) {//维修描述信息
            appointmenDescript = intent.getStringExtra("appointmenDescript");
        } else if ("baoyang".equals(pg_flag)) {//保养服务活动、卡券
            asqueryServiceActivitiesBean = (AsqueryServiceActivitiesBean) intent.getSerializableExtra("asqueryServiceActivitiesBean");
            asqueryCustomerCardCouponsBean = (AsqueryCustomerCardCouponsBean) intent.getSerializableExtra("asqueryCustomerCardCouponsBean");
        }

        //动态设置高度，便于显示、隐藏动画
        layoutBf.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call so the panel is measured while
                // still laid out and only then hidden; measuring after GONE would give a zero
                // height, leaving animateOpen nothing to expand to.
                layoutBf.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHiddenViewMeasuredHeight1 = layoutBf.getHeight();
                layoutBf.setVisibility(View.GONE);
            }
        });
        layoutAf.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-shot measure-then-hide step for the af panel.
                layoutAf.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHiddenViewMeasuredHeight2 = layoutAf.getHeight();
                layoutAf.setVisibility(View.GONE);
            }
        });

        // initData is what creates list_name and list_phone, so with no network the loading dialog
        // is skipped and those lists stay unset when the popups below are built.
        if (NetworkUtil.isNetworkConnected(this)) {
            showLoadDialog();
            initData();
        }

        // The popups receive the very list instances initData created; the senderList callback and
        // itemClickListener_name later fill and clear those same instances in place, which is how
        // the popups see new entries without being rebuilt.
        mSpinerPopWindow_name = new SpinerPopWindow<String>(As_ReservationInfo_Main.this, list_name, itemClickListener_name);
        mSpinerPopWindow_name.setOnDismissListener(dismissListener_name);
        mSpinerPopWindow_phone = new SpinerPopWindow<String>(As_ReservationInfo_Main.this, list_phone, itemClickListener_phone);
        mSpinerPopWindow_phone.setOnDismissListener(dismissListener_phone);

        editPersonphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the text reaches exactly 11 characters and fails PhoneValidator,
                // so nothing is said while typing shorter numbers; the full length and format
                // check happens on submit.
                if (s.length() == 11 && !PhoneValidator.isValidPhone(s.toString())) {
                    showToast("请输入正确的手机号码！");
                }
            }
        });

        // Starts the counter at "(0/50)" with the default limit before any typing.
        tvMemoNum.setText("(0/" + maxTextSize + ")");
        memo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over the limit, the text is replaced by itself minus its last character; that
                // setText fires this watcher again with the shorter text, which repeats until the
                // length is within the limit and the else branch updates the counter. Typing a
                // 51st character therefore ends at 50 characters with "(50/50)" and one toast.
                if (s.length() > maxTextSize) {
                    showToast("备注请勿超过" + maxTextSize + "字!");
                    memo.setText(s.subSequence(0, s.length() - 1).toString());
                    // setText puts the cursor back at the start, so it is moved to the end to let
                    // typing continue where it was.
                    memo.setSelection(memo.getText().toString().length());
                } else {
                    tvMemoNum.setText("(" + s.length() + "/" + maxTextSize + ")");
                }
            }
        });
    }

    //请求
    private void initData() {
        // Creates fresh lists before each sender request, so repeated calls never mix in names
        // from an earlier response.
        list_name = new ArrayList();
        list_phone = new ArrayList();
        initData_senderList();
    }

    private void initData_senderList() {
        // Queries sender records by VIN; the dialog shown by initView is dismissed in both
        // callbacks, and a failed request leaves both lists empty.
        LinkedHashMap map = new LinkedHashMap();
        map.put("VIN", VIN);
        HttpRequests.getJsonMap("svcMng/consumerQueryService/senderList", TAG, map, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                dissMissDialog();
            }

            @Override
            public void onSuccess(String response) {
                dissMissDialog();
                if (response != null) {
                    // parsePageList may return null or an empty list, in which case the fields
                    // keep what setViewTitle wrote.
                    assenderBeanList = JsonListUtils.parsePageList(response, AssenderBean.class);
                    if (assenderBeanList != null && assenderBeanList.size() > 0) {
                        // Collects non-empty sender names without duplicates, in response order.
                        for (int i = 0; i < assenderBeanList.size(); i++) {
                            if (!TextUtils.isEmpty(assenderBeanList.get(i).getSender()) &&
                                    !list_name.contains(assenderBeanList.get(i).getSender())) {
                                list_name.add(assenderBeanList.get(i).getSender());
                            }
                        }
                        // Collects phones only for the first collected name, so the phone list
                        // matches the name that gets prefilled; duplicate phones are not filtered
                        // here. Records (A,111), (B,222), (A,333) give names [A, B], phones [111,
                        // 333], and the fields show A and 111.
                        for (int i = 0; i < assenderBeanList.size(); i++) {
                            if (!TextUtils.isEmpty(assenderBeanList.get(i).getSenderPhone()) &&
                                    list_name.size() > 0 && list_name.get(0).equals(assenderBeanList.get(i).getSender())) {
                                list_phone.add(assenderBeanList.get(i).getSenderPhone());
                            }
                        }

                        // When data came back, these overwrite the name and phone that
                        // setViewTitle took from the vehicle.
                        if (list_name.size() > 0) {
                            editPersonname.setText(list_name.get(0));
                        }
                        if (list_phone.size() > 0) {
                            editPersonphone.setText(list_phone.get(0));
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies store, service owner, and the vehicle's own name and phone into the views, turning
     * each null into an empty string so no view shows "null".
     */
    private void setViewTitle(AsbindVehicleBean asbindVehicleBean) {
        /**
         * 对应门店的一些信息
         */
        companyName.setText(asbindVehicleBean.getDealerName() != null ? asbindVehicleBean.getDealerName() : "");
        companyAddress.setText(asbindVehicleBean.getDealerAddress() != null ? asbindVehicleBean.getDealerAddress() : "");
        companyPeopleName.setText(asbindVehicleBean.getOwnerName() != null ? asbindVehicleBean.getOwnerName() : "");
        companyPeoplePhone.setText(asbindVehicleBean.getOwnerMobilePhone() != null ? asbindVehicleBean.getOwnerMobilePhone() : "");
        editPersonname.setText(asbindVehicleBean.getFullName() != null ? asbindVehicleBean.getFullName() : "");
        editPersonphone.setText(asbindVehicleBean.getMobilePhone() != null ? asbindVehicleBean.getMobilePhone() : "");
        // Gender code 1 checks the male button; any other code checks the female one.
        if (asbindVehicleBean.getGenderCode() == 1) {
            personMan.setChecked(true);
        } else {
            personWomen.setChecked(true);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键之后及时更新数据
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Intent intent = new Intent();
                intent.putExtra("AsbindVehicleBean", asbindVehicleBean);
                setResult(RESULT_OK, intent);
            } catch (Exception e) {
            }
        }
        // The default handling of the back key then finishes the screen with the result just set.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_choice, R.id.rb_af_other, R.id.rb_bf_other,
            R.id.layout_bf_address, R.id.layout_bf_time, R.id.layout_af_address, R.id.layout_af_time,
            R.id.company, R.id.layout_time, R.id.submit, R.id.pow_personname, R.id.pow_personphone})
    public void onClick(View view) {
        // One handler for every clickable view; each case either opens a child activity whose
        // result lands in onActivityResult under the request code used here, or acts on the form
        // directly.
        switch (view.getId()) {
            case R.id.iv_back:
                // Same result as the back key, followed by an explicit finish because this is a
                // view click, not a key event.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("AsbindVehicleBean", asbindVehicleBean);
                    setResult(RESULT_OK, intent);
                } catch (Exception e) {
                }
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_choice:
                // City picker; its result comes back under request code 0 and only updates
                // tvChoice.
                turnToActivityForResult(AsLocationActivity.class, 0);
                break;
            case R.id.pow_personname:
                // Sizes the popup to the full row width and turns the arrow to 270 degrees;
                // dismissListener_name turns it back to 90 when the popup closes.
                mSpinerPopWindow_name.setWidth(layoutPersonname.getWidth());
                mSpinerPopWindow_name.showAsDropDown(editPersonname);
                imgPersonname.setBackgroundResource(R.mipmap.ic_right);
                imgPersonname.setRotation(270);
                break;
            case R.id.pow_personphone:
                // Same popup handling for the phone row, backed by list_phone.
                mSpinerPopWindow_phone.setWidth(layoutPersonphone.getWidth());
                mSpinerPopWindow_phone.showAsDropDown(editPersonphone);
                imgPersonphone.setBackgroundResource(R.mipmap.ic_right);
                imgPersonphone.setRotation(270);
                break;
            case R.id.rb_bf_other:
                // Closing the bf panel is refused while af is checked: the box is checked again
                // and the panel stays open, which keeps the rule that af is never on without bf.
                if (!isopen1) {
                    isopen1 = true;
                    animateOpen(layoutBf, mHiddenViewMeasuredHeight1);
                } else {//关闭后判断
                    if (rbAfOther.isChecked()) {
                        showToast("不单独提供上门送车服务，需要先选择上门取车服务！");
                        rbBfOther.setChecked(true);
                    } else {
                        isopen1 = false;
                        animateClose(layoutBf);
                    }
                }
                break;
            case R.id.rb_af_other:
                // Opening the af panel needs bf to be checked, otherwise the box is unchecked
                // again and nothing opens; closing af is never blocked.
                if (!isopen2) {
                    if (rbBfOther.isChecked()) {
                        isopen2 = true;
                        animateOpen(layoutAf, mHiddenViewMeasuredHeight2);
                    } else {
                        showToast("不单独提供上门送车服务，需要先选择上门取车服务！");
                        rbAfOther.setChecked(false);
                    }
                } else {
                    isopen2 = false;
                    animateClose(layoutAf);
                }
                break;
            case R.id.layout_bf_address:
                Bundle bundle1 = new Bundle();
                if (asbindVehicleBean != null) {
                    // Passes the store location to the route picker with getY as latitude and getX
                    // as longitude, as LatLonPoint takes latitude first; the result returns under
                    // request code 1.
                    bundle1.putParcelable("latLonPoint", new LatLonPoint(asbindVehicleBean.getY(), asbindVehicleBean.getX()));
                    bundle1.putString("dealerName", asbindVehicleBean.getDealerName());
                }
                turnToActivityForResult(AsDriveRouteActivity.class, bundle1, 1);
                break;
            case R.id.layout_bf_time:
                // The bf time can only be picked after a slot has filled tvTime; the result
                // returns under request code 110.
                if (tvTime.getText().toString().equals("")) {
                    showToast("请先选择预约时间！");
                } else {
                    turnToActivityForResult(As_SelectTime.class, 110);
                }

                break;
            case R.id.layout_af_address:
                Bundle bundle2 = new Bundle();
                if (asbindVehicleBean != null) {
                    // The af route picker also gets dealerCode; its result returns under request
                    // code 2.
                    bundle2.putString("dealerCode", asbindVehicleBean.getDealerCode());
                    bundle2.putParcelable("latLonPoint", new LatLonPoint(asbindVehicleBean.getY(), asbindVehicleBean.getX()));
                    bundle2.putString("dealerName", asbindVehicleBean.getDealerName());
                }
                turnToActivityForResult(AsDriveRouteActivity.class, bundle2, 2);
                break;
            case R.id.layout_af_time:
                // The af time also needs a slot first; its result returns under request code 220.
                if (tvTime.getText().toString().equals("")) {
                    showToast("请先选择预约时间！");
                } else {
                    turnToActivityForResult(As_SelectTime.class, 220);
                }
                break;
            case R.id.company:
                Bundle bundle = new Bundle();
                // Store picker with the current vehicle; the result under request code 4352
                // replaces the store and clears the chosen slot.
                bundle.putString("click_type", "appointment");
                bundle.putSerializable("listbean_key", asbindVehicleBean);
                turnToActivityForResult(AsSelectStoreActivity.class, bundle, 4352);
                break;
            case R.id.layout_time:
                Bundle bundle3 = new Bundle();
                // Slot picker receives the store code, the flag and the current slot; its result
                // comes back under Constans.Time_REQUSTCODE.
                if (asbindVehicleBean != null) {
                    bundle3.putString("dealerCode", asbindVehicleBean.getDealerCode());
                }
                bundle3.putString("pg_flag", pg_flag);
                bundle3.putSerializable("asappointDicCountBean", asappointDicCountBean);
                turnToActivityForResult(As_SelectStation.class, bundle3, Constans.Time_REQUSTCODE);
                break;
            case R.id.submit:
                // Starts the button animation before validating; checks run in order and the first
                // failure shows its toast and breaks, so each tap reports at most one problem.
                submit.startAnimation();
                if (asbindVehicleBean == null) {
                    showToast("未选择车辆！");
                    break;
                }
                if (editPersonname.getText().toString().equals("")) {
                    showToast("请输入送修者！");
                    break;
                }
                // The phone must pass PhoneValidator and be no longer than 11 characters.
                if (editPersonphone.getText().toString().length() > 11 || !PhoneValidator.isValidPhone(editPersonphone.getText().toString())) {
                    showToast("请输入送修者正确的手机号码！");
                    break;
                }
                if (tvTime.getText().toString().equals("")) {
                    showToast("请选择预约时间！");
                    break;
                }
                // With bf checked, both an address and a time are required, and the bf time must
                // be strictly earlier than the slot start from getSdt, so a pickup at 09:00 is
                // rejected for a slot starting at 09:00.
                if (rbBfOther.isChecked()) {
                    if (bfAddressDetail.getText().toString().equals("")) {
                        showToast("请选择上门取车地址！");
                        break;
                    }
                    if (bfTime.getText().toString().equals("")) {
                        showToast("请选择上门取车时间！");
                        break;
                    } else {
                        //判断取车时间不能大于预约时间
                        if (DateUtils2.parseMinuteToMillis(DateUtils2.reformatDate(bfTimeStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm")) >=
                                DateUtils2.parseMinuteToMillis(DateUtils2.reformatDate(asappointDicCountBean.getSdt(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"))) {
                            showToast("取车时间请早于预约时间！");
                            break;
                        }
                    }
                }
                // With af checked, the af time must be strictly later than both bfTimeStr and the
                // slot end from getEdt; bf is checked whenever af is, and the bf block above has
                // already required a bf time, so bfTimeStr is set by this point.
                if (rbAfOther.isChecked()) {
                    if (afAddressDetail.getText().toString().equals("")) {
                        showToast("请选择上门送车地址！");
                        break;
                    }
                    if (afTime.getText().toString().equals("")) {
                        showToast("请选择上门送车时间！");
                        break;
                    } else {
                        //判断送车时间不能早于取车时间
                        if (DateUtils2.parseMinuteToMillis(DateUtils2.reformatDate(bfTimeStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm")) >=
                                DateUtils2.parseMinuteToMillis(DateUtils2.reformatDate(afTimeStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"))) {
                            showToast("送车时间请晚于取车时间！");
                            break;
                        }
                        //判断送车时间不能早于预约结束时间
                        if (DateUtils2.parseMinuteToMillis(DateUtils2.reformatDate(asappointDicCountBean.getEdt(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm")) >=
                                DateUtils2.parseMinuteToMillis(DateUtils2.reformatDate(afTimeStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"))) {
                            showToast("送车时间请晚于预约时间！");
                            break;
                        }
                    }
                }

                // Repeats the limit check here even though the memo watcher already trims input
                // while typing.
                if (memo.getText().toString().length() > maxTextSize) {
                    showToast("备注请输入" + maxTextSize + "字以内！");
                    break;
                }

                // For "banpen" the screenshot is written to a file and put first in mSelectPath so
                // it uploads before the photos; saveBitmap reuses one file path, so the contains
                // check stops repeated taps from adding it twice.
                if ("banpen".equals(pg_flag)) {
                    if (image_b != null && image_b.length > 0) {
                        String saveBitmap = saveBitmap(image_b);//把截图的流转化为文件，和照片的文件一块存到集合中
                        if (!TextUtils.isEmpty(saveBitmap)) {
                            if (mSelectPath == null) {
                                mSelectPath = new ArrayList<>();
                            }
                            if (!mSelectPath.contains(saveBitmap)) {
                                mSelectPath.add(0, saveBitmap);
                            }
                        }
                    }
                }
                // All checks passed; the upload and save chain starts here.
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the bytes into a Bitmap and writes it as PNG to one fixed file, preview.png, under
     * external storage, overwriting any earlier copy. The quality value 100 has no effect for PNG.
     * It returns the absolute path, or null when an IOException occurs, and creates the parent
     * folders only when the file does not exist yet.
     */
    public static String saveBitmap(byte[] bytes){
        String filepath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"preview.png";
        File file=new File(filepath);
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if(!file.exists()){
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos=new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 提交预约信息，如果有图片先上传照片
     */
    private void submitData() {
        // Without a network only a toast is shown and nothing is sent; otherwise the dialog stays
        // up until the save request finishes or an upload fails.
        if (NetworkUtil.isNetworkConnected(As_ReservationInfo_Main.this)) {
            showLoadDialog();
            uploadFiles();
        } else {
            showToast("无网络连接！");
        }
    }

    private void uploadFiles() {
        // With files to send, the upload chain starts at index 0 and calls save_Data itself when
        // done; without files the appointment is saved directly.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            uploadFile(0);
        } else {
            save_Data();
        }
    }

    private void uploadFile(final int i) {
        // Uploads one file as the multipart field "file", tagged by its path. Calls chain through
        // onSuccess, so uploads run one at a time in list order and save_Data runs only after the
        // last one answers.
        File file = new File(mSelectPath.get(i));
        MultipartParams params = new MultipartParams();
        params.put("file", file);
        HttpRequests.postMultipart("upload/oss/single", mSelectPath.get(i), params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {//错误只记录日志，不做提示
                // On failure the dialog is closed and the response body, if any, is logged in
                // place of the default text; the chain stops here, so save_Data is not called and
                // the user sees no message.
                dissMissDialog();
                String errorMessage = "上传失败，请稍后重试！";
                try {
                    errorMessage = new String(error.networkResponse.data);
                } catch (Exception e) {
                }
                Log.e("upload/oss/single", errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                // Only responses whose message is "succ" are kept; other answers are skipped and
                // the chain goes on without that file. Any exception while parsing or reading the
                // message is treated as an expired login and sends the user to LoginActivity.
                try {
                    AsFileLoadBean asFileLoadBean = gson.fromJson(response, AsFileLoadBean.class);
                    if (asFileLoadBean.getMessage() != null && asFileLoadBean.getMessage().equals("succ")) {
                        asFileLoadBeanList.add(asFileLoadBean);
                    }
                } catch (Exception e) {
                    showToast("登录过时！");
                    turnToNextActivity(LoginActivity.class);
                    finish();
                    return;
                }

                // Moves on to the next index, or saves once the last file has been handled.
                if (i + 1 < mSelectPath.size()) {
                    uploadFile(i + 1);
                } else {
                    save_Data();
                }
            }
        });
    }

    /**
     * 预约
     */
    private void save_Data() {
        // Builds the request in a LinkedHashMap, so fields go out in insertion order, and the map
        // is later read back by the success callback.
        LinkedHashMap maps = new LinkedHashMap();

        // For "banpen" each stored upload becomes one {"picturePath": file} entry; the "image" key
        // is left out when no upload succeeded.
        if (pg_flag.equals("banpen")) {
            if (asFileLoadBeanList != null && asFileLoadBeanList.size() > 0) {
                List list = new ArrayList();
                for (int i = 0; i < asFileLoadBeanList.size(); i++) {
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("picturePath", asFileLoadBeanList.get(i).getFile());
                    list.add(map);
                }
                maps.put("image", list);
            }
            maps.put("orderType", "BP");
        } else if (pg_flag.equals("weixiu")) {
            maps.put("orderType", "R");
        } else {
            // Every flag other than "banpen" and "weixiu" builds item and part lists here and
            // sends orderType "M".
            List list = new ArrayList();
            List list1 = new ArrayList();
            // Card coupons take precedence: only the first selected coupon is used (the loop
            // breaks), all its hours and parts are added with Price "0", and it supplies
            // PackageCode and packageName. When coupon info exists but none is selected, no
            // package is set and the activity branch below is not consulted.
            if (asqueryCustomerCardCouponsBean != null &&
                    asqueryCustomerCardCouponsBean.getInfo() != null &&
                    asqueryCustomerCardCouponsBean.getInfo().size() > 0 &&
                    asqueryCustomerCardCouponsBean.getInfo().get(0) != null) {
                for (int j = 0; j < asqueryCustomerCardCouponsBean.getInfo().size(); j++) {
                    if (asqueryCustomerCardCouponsBean.getInfo().get(j).isSelect()) {
                        AsqueryCustomerCardCouponsBean.InfoBean infoBean = asqueryCustomerCardCouponsBean.getInfo().get(j);
                        if (infoBean.getServicePackageHoursList() != null && infoBean.getServicePackageHoursList().size() > 0) {
                            for (int i = 0; i < infoBean.getServicePackageHoursList().size(); i++) {
                                AsqueryCustomerCardCouponsBean.InfoBean.ServicePackageHoursListBean listBean = infoBean.getServicePackageHoursList().get(i);
                                LinkedHashMap map = new LinkedHashMap();
                                map.put("HourNumber", listBean.getHourNumber() != null ? listBean.getHourNumber() : "");
                                map.put("Name", listBean.getName() != null ? listBean.getName() : "");
                                map.put("Hours", listBean.getHours());
                                map.put("Discount", listBean.getDiscount());
                                map.put("Price", "0");
                                list.add(map);
                            }
                        }
                        if (infoBean.getServicePartsList() != null && infoBean.getServicePartsList().size() > 0) {
                            for (int i = 0; i < infoBean.getServicePartsList().size(); i++) {
                                AsqueryCustomerCardCouponsBean.InfoBean.ServicePartsListBean listBean = infoBean.getServicePartsList().get(i);
                                LinkedHashMap map = new LinkedHashMap();
                                map.put("spCode", listBean.getSpCode() != null ? listBean.getSpCode() : "");
                                map.put("nameCn", listBean.getName() != null ? listBean.getName() : "");
                                map.put("Count", listBean.getCount());
                                map.put("Price", "0");
                                map.put("Discount", listBean.getDiscount());
                                list1.add(map);
                            }
                        }
                        maps.put("PackageCode", asqueryCustomerCardCouponsBean.getInfo().get(j).getPackageCode());
                        maps.put("packageName", asqueryCustomerCardCouponsBean.getInfo().get(j).getName());
                        break;
                    }
                }
            } else if (asqueryServiceActivitiesBean != null &&
                    asqueryServiceActivitiesBean.getInfo() != null &&
                    asqueryServiceActivitiesBean.getInfo().size() > 0 &&
                    asqueryServiceActivitiesBean.getInfo().get(0) != null) {
                // Without coupon info, the first service activity supplies the package: all of its
                // hours are sent with their own prices, but only the parts whose isselect() is
                // true are sent.
                AsqueryServiceActivitiesBean.InfoBean infoBean = asqueryServiceActivitiesBean.getInfo().get(0);
                if (infoBean.getServicePackageHoursList() != null && infoBean.getServicePackageHoursList().size() > 0) {
                    for (int i = 0; i < infoBean.getServicePackageHoursList().size(); i++) {
                        AsqueryServiceActivitiesBean.InfoBean.ServicePackageHoursListBean listBean = infoBean.getServicePackageHoursList().get(i);
                        LinkedHashMap map = new LinkedHashMap();
                        map.put("HourNumber", listBean.getHourNumber() != null ? listBean.getHourNumber() : "");
                        map.put("Name", listBean.getName() != null ? listBean.getName() : "");
                        map.put("Hours", listBean.getHours());
                        map.put("Discount", listBean.getDiscount());
                        map.put("Price", listBean.getPrice());
                        map.put("warrantyPrice", listBean.getWarrantyPrice() != null ? listBean.getWarrantyPrice() : "");
                        list.add(map);
                    }
                }
                if (infoBean.getServicePartsList() != null && infoBean.getServicePartsList().size() > 0) {
                    for (int i = 0; i < infoBean.getServicePartsList().size(); i++) {
                        AsqueryServiceActivitiesBean.InfoBean.ServicePartsListBean listBean = infoBean.getServicePartsList().get(i);
                        if (listBean.isselect()) {
                            LinkedHashMap map = new LinkedHashMap();
                            map.put("spCode", listBean.getSpCode() != null ? listBean.getSpCode() : "");
                            map.put("nameCn", listBean.getNameCn() != null ? listBean.getNameCn() : "");
                            map.put("Count", listBean.getCount());
                            map.put("Price", listBean.getPrice());
                            map.put("ActualDNP", listBean.getActualDNP() != null ? listBean.getActualDNP() : "");
                            map.put("Discount", listBean.getDiscount());
                            list1.add(map);
                        }
                    }
                }
                maps.put("PackageCode", asqueryServiceActivitiesBean.getInfo().get(0).getPackageCode());
                maps.put("packageName", asqueryServiceActivitiesBean.getInfo().get(0).getName());
            }

            // Both lists are sent for this order type even when they are empty.
            maps.put("item", list);
            maps.put("part", list1);

            maps.put("orderType", "M");
            // Start and end are built as Day plus the slot's getWorkSon or getWorkFon plus ":00"
            // (Day D with 09:00 gives "D 09:00:00") and passed through DateUtils2.convertGmt8ToGmt
            // with that pattern.
            maps.put("maintainStartAt", DateUtils2.convertGmt8ToGmt(Day + " " + asappointDicCountBean.getWorkSon() + ":00", "yyyy-MM-dd HH:mm:ss"));
            maps.put("maintainEndAt", DateUtils2.convertGmt8ToGmt(Day + " " + asappointDicCountBean.getWorkFon() + ":00", "yyyy-MM-dd HH:mm:ss"));
        }

        // User id stored in shared preferences, with 0 when none is stored.
        maps.put("userId", SharedPreferencesUtil.getLong("user_id", 0L));

        // customerId is left out entirely when it is zero.
        if (asbindVehicleBean.getCustomerId() != 0) {
            maps.put("customerId", asbindVehicleBean.getCustomerId());
        }

        // Customer name and phone come from the vehicle record; the sender typed into the form is
        // sent separately below.
        maps.put("customerName", asbindVehicleBean.getFullName() != null ? asbindVehicleBean.getFullName() : "");//车主信息
        maps.put("customerPhone", asbindVehicleBean.getMobilePhone() != null ? asbindVehicleBean.getMobilePhone() : "");

        maps.put("opSource", 3);
        maps.put("licenseNo", asbindVehicleBean.getLicenseNo() != null ? asbindVehicleBean.getLicenseNo() : "");
        maps.put("vehicleClass", asbindVehicleBean.getVehicleTypeName() != null ? asbindVehicleBean.getVehicleTypeName() : "");
        maps.put("VIN", asbindVehicleBean.getVIN() != null ? asbindVehicleBean.getVIN() : "");
        maps.put("dealerCode", asbindVehicleBean.getDealerCode() != null ? asbindVehicleBean.getDealerCode() : "");
        maps.put("dealerName", asbindVehicleBean.getDealerName() != null ? asbindVehicleBean.getDealerName() : "");
        maps.put("ownerName", asbindVehicleBean.getOwnerName() != null ? asbindVehicleBean.getOwnerName() : "");
        maps.put("ownerId", asbindVehicleBean.getOwnerId());

        maps.put("ownerPhone", asbindVehicleBean.getOwnerMobilePhone() != null ? asbindVehicleBean.getOwnerMobilePhone() : "");

        // Built from the same Day and getWorkSon as maintainStartAt, but sent for every order
        // type.
        maps.put("appointmentAt", DateUtils2.convertGmt8ToGmt(Day + " " + asappointDicCountBean.getWorkSon() + ":00", "yyyy-MM-dd HH:mm:ss"));

        maps.put("disCount", String.valueOf(asappointDicCountBean.getDiscount()));//折扣
        // Delivery mode: bf and af gives 3, bf only gives 1, af only gives 2, and neither gives 4.
        maps.put("doorToDoorService", rbBfOther.isChecked() ? (rbAfOther.isChecked() ? 3 : 1) : (rbAfOther.isChecked() ? 2 : 4));//送修方式
        if (rbBfOther.isChecked()) {
            maps.put("getAddress", bfAddressDetail.getText().toString().trim());
            // bfTimeStr has minute precision, so ":00" is appended to match the pattern before
            // conversion.
            maps.put("getOn", DateUtils2.convertGmt8ToGmt(bfTimeStr + ":00", "yyyy-MM-dd HH:mm:ss"));
        }
        if (rbAfOther.isChecked()) {
            maps.put("returnAddress", afAddressDetail.getText().toString().trim());
            maps.put("returnOn", DateUtils2.convertGmt8ToGmt(afTimeStr + ":00", "yyyy-MM-dd HH:mm:ss"));
        }

        maps.put("sender", editPersonname.getText().toString().trim());
        // senderSex is 1 when the male button is checked and 2 otherwise.
        if (personMan.isChecked()) {
            maps.put("senderSex", 1);
        } else {
            maps.put("senderSex", 2);
        }
        maps.put("threeRGuaranteeDay", asbindVehicleBean.getWarrantyDate());
        maps.put("senderPhone", editPersonphone.getText().toString().trim());

        maps.put("appointmenDescript", appointmenDescript);//维修描述
        maps.put("comments", memo.getText().toString().trim());

        // On failure the uploaded list is cleared, but mSelectPath keeps its paths, so the next
        // submit uploads every file again.
        HttpRequests.getJsonMap("svcMng/consumerService/saveAppointment", TAG, maps, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                asFileLoadBeanList.clear();
                dissMissDialog();
                String errorMessage;
                try {
                    // Shows the server's message field when the error body parses and it is
                    // non-empty; otherwise the generic failure text.
                    String body = new String(error.networkResponse.data);
                    AsErrorBean message = new Gson().fromJson(body, AsErrorBean.class);
                    errorMessage = message.getMessage();
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "预约失败，请稍后重试！";
                    }
                } catch (Exception e) {
                    errorMessage = "预约失败，请稍后重试！";
                }
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    AsSaveAppointmentBean asSaveAppointmentBean = gson.fromJson(response, AsSaveAppointmentBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", asSaveAppointmentBean.getAppointmentCode());
                    bundle.putSerializable("asbindVehicleBean", asbindVehicleBean);
                    bundle.putString("doorToDoorService", "" + maps.get("doorToDoorService"));
                    bundle.putString("getOn", bfTime.getText().toString().trim());
                    bundle.putString("getAddress", bfAddressDetail.getText().toString().trim());
                    bundle.putString("returnAddress", afAddressDetail.getText().toString().trim());
                    bundle.putString("returnOn", afTime.getText().toString().trim());
                    bundle.putString("appointmentAtDay", tvTime.getText().toString().trim());
                    bundle.putString("appointmentAtDeatil", tvTimeDetail.getText().toString().trim());
                    bundle.putString("disCount", asappointDicCountBean.getDiscount() + "");
                    bundle.putString("memo", memo.getText().toString().trim());
                    bundle.putString("pg_flag", pg_flag);
                    bundle.putString("appointmenDescript", appointmenDescript);
                    bundle.putStringArrayList("mSelectPathList", mSelectPath);
                    if ("baoyang".equals(pg_flag)) {
                        bundle.putSerializable("asqueryServiceActivitiesBean", asqueryServiceActivitiesBean);
                        bundle.putSerializable("asqueryCustomerCardCouponsBean", asqueryCustomerCardCouponsBean);
                    }
                    turnToActivityForResult(As_Reservation_detail.class, bundle);
                } catch (Exception e) {
                    showToast("预约失败，请稍后重试！");
                }
                dissMissDialog();
                asFileLoadBeanList.clear();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0://选择城市
                        if (data != null) {
                            Bundle bundle = data.getExtras();
                            String city_name = bundle.getString("city_name");
                            // Shows the city name returned by the city picker.
                            tvChoice.setText(city_name);
                        }
                        break;
                    case 4352://选择对应的门店回调
                        // The old slot belongs to the previous store, so it is cleared before
                        // anything else, even when reading the new store fails.
                        asappointDicCountBean = null;
                        Day = "";
                        tvTime.setText("");
                        tvTimeDetail.setText("");
                        tvTimeDiscount.setText("");
                        try {
                            // Both ids are parsed, and the first service entry is read, before any
                            // setter runs, so a bad id or an empty service list leaves the vehicle
                            // unchanged and only shows a toast.
                            AsDealerListBean asDealerListBean = (AsDealerListBean) data.getExtras().getSerializable("dealerListBean");
                            long dealerId = Long.parseLong(asDealerListBean.getDealerId());
                            long ownerId = Long.parseLong(asDealerListBean.getService().get(0).getOwnerId());
                            asbindVehicleBean.setDealerName(asDealerListBean.getFullName());
                            asbindVehicleBean.setDealerCode(asDealerListBean.getDealerCode());
                            asbindVehicleBean.setDealerAddress(asDealerListBean.getAddress());
                            asbindVehicleBean.setDealerId(dealerId);
                            asbindVehicleBean.setOwnerName(asDealerListBean.getService().get(0).getDisplayName());
                            asbindVehicleBean.setOwnerId(ownerId);
                            asbindVehicleBean.setOwnerMobilePhone(asDealerListBean.getService().get(0).getMobile());
                            asbindVehicleBean.setServiceAvatarUrl(asDealerListBean.getService().get(0).getAvatarUrl());
                            setViewTitle(asbindVehicleBean);
                        } catch (Exception e) {
                            showToast("门店信息有误，请重新选择！");
                        }
                        break;
                    case 110://上门取车，时间选择
                        Bundle bundle = data.getExtras();
                        // bfTimeStr keeps "Day time" for comparisons and for getOn, while the
                        // label also shows the week day; Day D with time 10:30 gives "D 10:30".
                        bfTimeStr = bundle.getString("Day") + " " + bundle.getString("time");
                        bfTime.setText(bundle.getString("Day") + " " + bundle.getString("weekDay") + " " + bundle.getString("time"));
                        break;
                    case 1://上门取车，地址选择
                        if (data != null) {
                            Bundle bundle2 = data.getExtras();
                            String result_code = bundle2.getString("result_code");
                            // A missing fee reads as 0.0 from getDouble, so the label shows "0.0"
                            // followed by the currency text.
                            startFee = bundle2.getDouble("result_money") + "";
                            startKilometers = bundle2.getString("result_mileage");
                            startLongTime = bundle2.getString("result_time");
                            LatLonPoint latLonPoint = bundle2.getParcelable("result_point");
                            if (latLonPoint != null) {
                                // Stored as longitude, latitude, the reverse of the LatLonPoint
                                // argument order.
                                startLatitudeLongitude = latLonPoint.getLongitude() + "," + latLonPoint.getLatitude();
                            }
                            bfAddressDetail.setText(result_code);
                            bfPrice.setText(startFee + "元");
                        }
                        break;
                    case 220://上门送车，时间选择
                        Bundle bundle3 = data.getExtras();
                        // Same format as the bf time: afTimeStr drives the comparisons and
                        // returnOn, and the label adds the week day.
                        afTimeStr = bundle3.getString("Day") + " " + bundle3.getString("time");
                        afTime.setText(bundle3.getString("Day") + " " + bundle3.getString("weekDay") + " " + bundle3.getString("time"));
                        break;
                    case 2://上门送车，地址选择
                        if (data != null) {
                            Bundle bundle2 = data.getExtras();
                            String result_code = bundle2.getString("result_code");
                            // Same handling as the bf address result, stored in the end* fields
                            // and the af views.
                            endFee = bundle2.getDouble("result_money") + "";
                            endKilometers = bundle2.getString("result_mileage");
                            endLongTime = bundle2.getString("result_time");
                            LatLonPoint latLonPoint = bundle2.getParcelable("result_point");
                            if (latLonPoint != null) {
                                endLatitudeLongitude = latLonPoint.getLongitude() + "," + latLonPoint.getLatitude();
                            }
                            afAddressDetail.setText(result_code);
                            afPrice.setText(endFee + "元");
                        }
                        break;
                    case Constans.Time_REQUSTCODE://预约时间选择，时间片选择
                        Bundle bundle4 = data.getExtras();
                        // Stores the slot and the date; the trailing space keeps tvTime non-empty,
                        // which the bf/af time pickers and submit check for.
                        asappointDicCountBean = (AsappointDicCountBean) bundle4.getSerializable("asappointDicCountBean");
                        weekDay = bundle4.getString("weekDay");
                        Day = bundle4.getString("Day");
                        tvTime.setText(Day + " " + weekDay + " ");
                        tvTimeDetail.setText(asappointDicCountBean.getWorkSon());
                        if ("baoyang".equals(pg_flag)) {
                            // The discount label is only shown for "baoyang"; a discount of 100
                            // shows no label, and other values are divided by 10 for the label.
                            if (asappointDicCountBean.getDiscount() == 100) {
                                tvTimeDiscount.setText("");
                            } else {
                                tvTimeDiscount.setText("（工时费" + asappointDicCountBean.getDiscount() / 10 + "折）");
                            }
                        }

                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending requests tagged with TAG, which are senderList and saveAppointment;
        // uploads carry their file path as tag and are not cancelled here.
        MyApplication.cancelAllRequestWithTag(TAG);
    }

    //监听已经消失的
    private PopupWindow.OnDismissListener dismissListener_name = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            imgPersonname.setBackgroundResource(R.mipmap.ic_right);
            imgPersonname.setRotation(90);
        }
    };
    private PopupWindow.OnDismissListener dismissListener_phone = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            imgPersonphone.setBackgroundResource(R.mipmap.ic_right);
            imgPersonphone.setRotation(90);
        }
    };

    /**
     * Shared with the popups; they must be changed in place rather than reassigned once the popups
     * exist.
     */
    private List<String> list_name;
    private List<String> list_phone;
    private SpinerPopWindow<String> mSpinerPopWindow_name;
    private SpinerPopWindow<String> mSpinerPopWindow_phone;

    //popwindow点击监听事件
    private AdapterView.OnItemClickListener itemClickListener_name = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow_name.dismiss();
            editPersonname.setText(list_name.get(position));
            try {
                for (AssenderBean bean : assenderBeanList) {
                    if (list_name.get(position).equals(bean.getSender())) {
                        if (Integer.parseInt(bean.getSex().toString()) == 1) {
                            personMan.setChecked(true);
                        } else {
                            personWomen.setChecked(true);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
            }
            list_phone.clear();
            if (assenderBeanList != null && assenderBeanList.size() > 0) {
                for (int i = 0; i < assenderBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(assenderBeanList.get(i).getSenderPhone()) &&
                            list_name.get(position).equals(assenderBeanList.get(i).getSender())) {
                        list_phone.add(assenderBeanList.get(i).getSenderPhone());
                    }
                }
            }
            if (list_phone.size() > 0) {
                editPersonphone.setText(list_phone.get(0));
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener_phone = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow_phone.dismiss();
            editPersonphone.setText(list_phone.get(position));
        }
    };
}
