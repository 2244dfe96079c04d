/*
 * Shows the details of a service reservation, filled entirely from Intent extras that setView
 * reads once: the reservation id, the appointment day and time, a memo, and a serialized vehicle
 * bean that supplies the car, owner and dealer fields. The "pg_flag" extra picks one of three
 * variants. "banpen" shows a three-column grid of image paths, "weixiu" shows a repair
 * description, and "baoyang" shows a labour-fee discount label and a package or coupon name.
 * onClick serves the buttons wired by As_Reservation_detail_ViewBinding: two call dialogs, a jump
 * to the reservation list, and a return to the first tab of MainActivity.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.As_ImageAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryCustomerCardCouponsBean;
import com.midanor.geelyconsumer.modulehome.bean.AsqueryServiceActivitiesBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnRecyclerViewItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.DeviceUtils;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

import java.util.ArrayList;

public class As_Reservation_detail extends BaseActivity {
    @BindView(R.id.image_time)
    ImageView imageTime;
    @BindView(R.id.tv_wxtime)
    TextView tvWxtime;
    @BindView(R.id.yxd_id)
    TextView yxdId;
    @BindView(R.id.yxd_car)
    TextView yxdCar;
    @BindView(R.id.yxd_time)
    TextView yxdTime;
    @BindView(R.id.yxd_time_detail)
    TextView yxdTimeDetail;
    @BindView(R.id.yxd_store)
    TextView yxdStore;
    @BindView(R.id.image_store)
    ImageView imageStore;
    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;
    @BindView(R.id.yxd_store_address)
    TextView yxdStoreAddress;
    @BindView(R.id.yxd_map)
    ImageView yxdMap;
    @BindView(R.id.layout_store_detail)
    LinearLayout layoutstoredetail;
    @BindView(R.id.yxd_phone)
    TextView yxdPhone;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.loadingview)
    LoadingView loadingView;
    @BindView(R.id.time_bf)
    TextView timeBf;
    @BindView(R.id.address_bf)
    TextView addressBf;
    @BindView(R.id.layout_bf)
    LinearLayout layoutBf;
    @BindView(R.id.time_af)
    TextView timeAf;
    @BindView(R.id.address_af)
    TextView addressAf;
    @BindView(R.id.layout_af)
    LinearLayout layoutAf;
    @BindView(R.id.advisor_name)
    TextView advisorName;
    @BindView(R.id.advisor_phone)
    ImageView advisorPhone;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.itemname)
    TextView itemName;
    @BindView(R.id.lin_m)
    LinearLayout linM;
    @BindView(R.id.yxd_r_memo)
    TextView yxdRMemo;
    @BindView(R.id.lin_r)
    LinearLayout linR;
    @BindView(R.id.recyclerview_bp)
    RecyclerView recyclerviewBp;
    @BindView(R.id.lin_bp)
    LinearLayout linBP;
    @BindView(R.id.yxd_time_day)
    TextView yxdTimeDay;
    @BindView(R.id.layout_bf_1)
    LinearLayout layoutBf1;
    @BindView(R.id.layout_af_1)
    LinearLayout layoutAf1;
    private String TAG = "As_Reservation_detail";
    @BindView(R.id.detail)
    AnimatedTextView btNext;
    @BindView(R.id.gofirst)
    AnimatedTextView goFirst;
    public AMapLocation amapLocation;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private boolean islayout = false;
    /**
     * Holds the number last handed to the call dialog and is overwritten on every phone click.
     */
    private String callPhone = "";
    /**
     * Set from the Intent in setView. If the extra is absent it is null, none of the variant
     * branches match, and the discount label is hidden.
     */
    private String pg_flag = "";
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    private AsbindVehicleBean asbindVehicleBean;
    private As_ImageAdapter imageAdapter;
    private int mHiddenViewMeasuredHeight;
    private AsqueryServiceActivitiesBean asqueryServiceActivitiesBean;
    private AsqueryCustomerCardCouponsBean asqueryCustomerCardCouponsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field and the onClick wiring through
        // As_Reservation_detail_ViewBinding, so those fields are null until this call returns.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version guard; with it, the
        // layout draws beneath a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    @Override
    public int initLayout() {
        return R.layout.activity_as__reservation_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInState) {

        setView();
    }

    /**
     * The "asbindVehicleBean" extra is required because it is dereferenced with no null check.
     * Each of its string getters is guarded, so a null field shows as empty text rather than
     * "null".
     */
    private void setView() {
        Intent intent = getIntent();
        pg_flag = intent.getStringExtra("pg_flag");
        String id = intent.getStringExtra("id");
        String doorToDoorService = intent.getStringExtra("doorToDoorService");
        String getOn = intent.getStringExtra("getOn");
        String getAddress = intent.getStringExtra("getAddress");
        String returnAddress = intent.getStringExtra("returnAddress");
        String returnOn = intent.getStringExtra("returnOn");
        String appointmentAtDay = intent.getStringExtra("appointmentAtDay");
        String appointmentAtDeatil = intent.getStringExtra("appointmentAtDeatil");
        String disCount = intent.getStringExtra("disCount");
        String memo = intent.getStringExtra("memo");
        asbindVehicleBean = (AsbindVehicleBean) intent.getSerializableExtra("asbindVehicleBean");
        yxdId.setText(id);
        // The type name and the licence number are joined with no separator, and a null part
        // becomes empty. For example, a null type with plate "A123" shows just "A123".
        yxdCar.setText((asbindVehicleBean.getVehicleTypeName() != null ? asbindVehicleBean.getVehicleTypeName():"")
                + (asbindVehicleBean.getLicenseNo() != null ? asbindVehicleBean.getLicenseNo():""));
        yxdTimeDay.setText(appointmentAtDay);
        yxdTime.setText(appointmentAtDeatil);
        // For "baoyang", disCount must parse as an integer. 100 leaves the label blank; any other
        // value is divided by 10 for the label, so 90 shows 9. Every other flag hides the label
        // entirely.
        if ("baoyang".equals(pg_flag)) {
            if (Integer.parseInt(disCount) == 100) {
                yxdTimeDetail.setText("");
            } else yxdTimeDetail.setText("（工时费" + Integer.parseInt(disCount)/10 + "折）");
        } else yxdTimeDetail.setVisibility(View.GONE);
        // The advisor row is filled from the owner name in the vehicle bean; advisor_phone later
        // dials that owner's mobile number.
        advisorName.setText(asbindVehicleBean.getOwnerName() != null ? asbindVehicleBean.getOwnerName():"");
        yxdStore.setText(asbindVehicleBean.getDealerName() != null ? asbindVehicleBean.getDealerName():"");
        yxdStoreAddress.setText(asbindVehicleBean.getDealerAddress() != null ? asbindVehicleBean.getDealerAddress():"");
        yxdPhone.setText(asbindVehicleBean.getDealerServiceCall() != null ? asbindVehicleBean.getDealerServiceCall():"");
        tvMemo.setText(memo != null ? memo:"");

        String appointmenDescript = intent.getStringExtra("appointmenDescript");

        if ("banpen".equals(pg_flag)) {
            linBP.setVisibility(View.VISIBLE);
            // Kept final so the item listener can index the same list the adapter displays; the
            // click position maps directly to a path in it.
            final ArrayList<String> imagePaths = intent.getStringArrayListExtra("mSelectPathList");
            // A three-column grid, so for example seven images fill two full rows and one partial
            // row.
            recyclerviewBp.setLayoutManager(new GridLayoutManager(this, 3));
            imageAdapter = new As_ImageAdapter(this, imagePaths, false);
            recyclerviewBp.setAdapter(imageAdapter);
            recyclerviewBp.addItemDecoration(new RecyclerViewDivider());
            imageAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the full-image screen, passing the tapped item's path as "imageurl".
                    Intent intent = new Intent(As_Reservation_detail.this, As_ImageActivity.class);
                    intent.putExtra("imageurl", imagePaths.get(position));
                    startActivity(intent);
                }
            });
            imageAdapter.notifyDataSetChanged();
        } else if ("weixiu".equals(pg_flag)) {
            // The repair description row keeps its layout visibility unless the description is
            // non-empty.
            if (!TextUtils.isEmpty(appointmenDescript)) {
                linR.setVisibility(View.VISIBLE);
                yxdRMemo.setText(appointmenDescript);
            }
        } else if ("baoyang".equals(pg_flag)) {
            asqueryServiceActivitiesBean = (AsqueryServiceActivitiesBean) intent.getSerializableExtra("asqueryServiceActivitiesBean");
            asqueryCustomerCardCouponsBean = (AsqueryCustomerCardCouponsBean) intent.getSerializableExtra("asqueryCustomerCardCouponsBean");
            // Each lookup is wrapped so that a missing bean or an empty info list leaves the text
            // as it was. The service-activity name is set second, so it replaces the coupon name
            // when both exist.
            try {
                itemName.setText(asqueryCustomerCardCouponsBean.getInfo().get(0).getName());
            }catch (Exception e){}
            try {
                itemName.setText(asqueryServiceActivitiesBean.getInfo().get(0).getName());
            }catch (Exception e){}
            // The package row appears only if one of the lookups left non-blank text after
            // trimming.
            if (!TextUtils.isEmpty(itemName.getText().toString().trim())){
                linM.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every listed id reaches this method through the debouncing listeners in the binding class;
     * the switch on getId decides the action.
     */
    @OnClick({R.id.detail, R.id.advisor_phone, R.id.layout_store, R.id.yxd_phone, R.id.yxd_map, R.id.lin_m, R.id.gofirst})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail:
                // The animation starts first, then the application's finishActivity runs, and then
                // the reservation management screen opens through BaseActivity's helper.
                btNext.startAnimation();
                MyApplication.getInstance().finishActivity();
                turnToNextActivity(As_MyReservationManage.class);
                break;
            case R.id.advisor_phone:

                // A null owner mobile becomes an empty string; the dialog is labelled with the
                // owner name.
                callPhone = asbindVehicleBean.getOwnerMobilePhone() != null ? asbindVehicleBean.getOwnerMobilePhone():"";
                DeviceUtils.showCallDialog(As_Reservation_detail.this, callPhone, asbindVehicleBean.getOwnerName());
                break;
            case R.id.yxd_phone:
                // The number is read back from the TextView that setView filled, so it is the
                // dealer service number or empty.
                callPhone = yxdPhone.getText().toString().trim();
                DeviceUtils.showCallDialog(As_Reservation_detail.this, callPhone, asbindVehicleBean.getDealerName());
                break;
            case R.id.gofirst:
                goFirst.startAnimation();
                MyApplication.getInstance().finishActivity();
                // The menu state is reset, index 0 is marked selected with the white home icon,
                // and positionList is set to 0, so the main screen opens on its first tab.
                Tools.resetMenuList();
                Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
                MyApplication.positionList = 0;
                Intent intent = new Intent(getApplicationContext(), com.midanor.geelyconsumer.common.activity.MainActivity.class);
                // ACTION_MAIN with CATEGORY_LAUNCHER, plus NEW_TASK and RESET_TASK_IF_NEEDED, make
                // this start resemble a launch from the home screen.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
