/*
 * Runs a fault-repair booking screen: it takes a vehicle bean from the launching intent, fills the
 * car summary text views from it, and caps a free-text memo at maxTextSize characters. Every click
 * goes through one onClick switch. The next button forwards the memo, a flag and the bean to
 * As_ReservationInfo_Main, and the city and car rows open pickers whose results come back through
 * onActivityResult. The memo panel collapses and expands against a height captured once after the
 * first layout pass, with islayout recording which state it is in.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class As_RepairActivity extends BaseActivity{

    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.car_photo)
    ImageView carPhoto;
    @BindView(R.id.car_model)
    TextView carModel;
    @BindView(R.id.car_plate)
    TextView carPlate;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.car_age)
    TextView carAge;
    @BindView(R.id.car_lastmileage)
    TextView carLastmileage;
    @BindView(R.id.car_lasttime)
    TextView carLasttime;
    @BindView(R.id.car_next)
    ImageView carNext;
    @BindView(R.id.car)
    LinearLayout car;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.layout_memo)
    LinearLayout layout_memo;
    @BindView(R.id.image11)
    ImageView image11;
    @BindView(R.id.loadingview)
    LoadingView loadingView;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Starts true because the memo panel is shown expanded; each layout1 click flips it and picks
     * the matching open or close animation.
     */
    boolean islayout = true;
    /**
     * Height of layout_memo taken after its first layout pass; it stays 0 until then and is the
     * target height when the panel is reopened.
     */
    private int mHiddenViewMeasuredHeight;
    private AsbindVehicleBean asbindVehicleBean;
    private String VIN = "VINFMV28F04144530";
    private String TAG = As_RepairActivity.class.getSimpleName();
    /**
     * Enforced while typing by the TextWatcher and checked again when the next button is pressed.
     */
    private int maxTextSize = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through As_RepairActivity_ViewBinding, and
        // registers the activity in the application's activity list.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // Keeps the soft keyboard closed when the screen opens, even though etMemo can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__repair;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("故障维修");
        ivBack.setVisibility(View.VISIBLE);

        // The bean may be absent; the summary views then keep their layout defaults and a null
        // bean is forwarded by the next button.
        asbindVehicleBean = (AsbindVehicleBean) getIntent().getSerializableExtra("asbindVehicleBean");
        if (asbindVehicleBean != null) {
            setViewTitle(asbindVehicleBean);
        }
        // getHeight would still be 0 at this point because layout has not run, so the height is
        // read in a one-shot listener that removes itself on its first call.
        layout_memo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout_memo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHiddenViewMeasuredHeight = layout_memo.getHeight();
            }
        });
        tvNum.setText("(0/" + maxTextSize + ")");
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over-long text loses its last character, and setText fires this watcher again,
                // so it repeats until the length reaches the cap. Pasting to 53 characters gives
                // 53, 52 and 51 in turn, each with a toast, and ends at 50 with the counter
                // showing (50/50).
                if (s.length() <= maxTextSize) {
                    tvNum.setText("(" + s.length() + "/" + maxTextSize + ")");
                } else {
                    showToast("问题描述请勿超过" + maxTextSize + "字!");
                    etMemo.setText(s.subSequence(0, s.length() - 1).toString());
                    // setText moves the cursor to the start, so it is put back at the end.
                    etMemo.setSelection(etMemo.getText().toString().length());
                }
            }
        });

        // When offline, a tap on the loading view calls initData directly, and the network is not
        // checked again.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingView.setStatue(0);
            initData();
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }

    /**
     * Loads the car picture only when a vehicle bean is held, then sets the loading view state.
     */
    private void initData() {
        if (asbindVehicleBean != null) {
            setCarPic(asbindVehicleBean.getPhotourl());
        }
        loadingView.setStatue(4);
    }

    private void setCarPic(String photoUrl) {
    }

    /**
     * 设置车辆预约视图
     */
    private void setViewTitle(AsbindVehicleBean bean) {
        // Null text fields become empty strings, but the unit suffixes on the next lines are still
        // appended.
        carModel.setText(bean.getVehicleTypeName() != null ? bean.getVehicleTypeName() : "");
        carPlate.setText(bean.getLicenseNo() != null ? bean.getLicenseNo() : "");
        carMileage.setText(bean.getDriveNum() + "公里");
        carAge.setText(DateUtils2.formatDurationDays(bean.getCarAgeNum()));
        carLastmileage.setText((bean.getLastCareNum() != null ? bean.getLastCareNum() : "") + "公里");
        carLasttime.setText((bean.getLastTimeNum() != null ? bean.getLastTimeNum() : "") + "天");

    }

    /**
     * One handler serves six ids; iv_right has only a click binding and no field.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_next, R.id.layout1, R.id.tv_choice, R.id.car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_next:
                // The animation starts before the length check, so it also runs when the press is
                // rejected.
                btNext.startAnimation();
                // The watcher already keeps the text within the cap, so this branch guards the
                // untrimmed length; the trimmed text is what gets sent on.
                if (etMemo.getText().toString().length() > maxTextSize) {
                    showToast("问题描述请输入+" + maxTextSize + "字以内！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("pg_flag", "weixiu");
                    bundle.putString("appointmenDescript", etMemo.getText().toString().trim());
                    bundle.putSerializable("asbindVehicleBean", asbindVehicleBean);
                    // Request code 1 is also used by the car picker, so an OK result from this
                    // screen goes through the vehicle branch of onActivityResult.
                    turnToActivityForResult(As_ReservationInfo_Main.class, bundle, 1);
                }
                break;
            case R.id.layout1:
                if (islayout) {
                    islayout = false;
                    animateClose(layout_memo);
                    animationIvOpen(image11);
                } else {
                    islayout = true;
                    // Reopens the panel to the height measured at first layout.
                    animateOpen(layout_memo, mHiddenViewMeasuredHeight);
                    animationIvClose(image11);
                }
                break;
            case R.id.tv_choice:
                // Request code 0 returns a city name, which is shown in tvChoice.
                turnToActivityForResult(AsLocationActivity.class, 0);
                break;
            case R.id.car:
                turnToActivityForResult(AsCarChoiceActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; cancelled or other results leave the city and the vehicle
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 0:
                        if (data != null) {
                            // Assumes a non-null data intent always carries extras.
                            Bundle extras = data.getExtras();
                            String cityname = extras.getString("city_name");
                            tvChoice.setText(cityname);
                        }
                        break;
                    case 1:
                        if (data != null) {
                            // Reads the key "AsbindVehicleBean", capitalised unlike the launch
                            // extra. The held bean is replaced even when none is returned, while
                            // the views are refreshed only for a non-null bean.
                            asbindVehicleBean = (AsbindVehicleBean) data.getExtras().getSerializable("AsbindVehicleBean");
                            if (asbindVehicleBean != null) {
                                setViewTitle(asbindVehicleBean);
                                setCarPic(asbindVehicleBean.getPhotourl());
                            }
                        }
                        break;
                }
                break;
        }
    }
}
