/*
 * Shows the details of one service proxy. The activity reads a proxy id from its launching Intent,
 * requests the proxy detail as JSON, parses it with Gson into a settlement detail bean, and fills
 * the advisor, vehicle, amount, time, delivery and dealer views from it. The same response also
 * fills a two-entry attachment list, whose preview URLs are built from the proxy and statement
 * ids. The parsed bean is kept in a field, so a later tap on the item row can repackage its items,
 * parts and images and open another screen. Two boolean flags track whether the attachment list
 * and the dealer panel are expanded.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.ServerUrlConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.adapter.As_FujianAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsMyRerDetailBean;
import com.midanor.geelyconsumer.modulehome.bean.As_FujianBean;
import com.midanor.geelyconsumer.modulehome.bean.As_Settlement_DetailBean;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.utils.DeviceUtils;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class As_Settlement_Detail extends BaseActivity {


    public static String TAG = "As_Settlement_Detail";
    boolean islayout1 = true;
    /**
     * The dealer detail panel starts expanded. The click handler flips this flag before it picks
     * the close or open animation, so the flag always names the state the panel is moving to.
     */
    boolean isDealerLayoutOpen = true;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_choice)
    TextView tvChoice;

    @BindView(R.id.sm_servicename_tv)
    TextView smServicenameTv;
    @BindView(R.id.sm_servicephone_tv)
    TextView smServicephoneTv;
    @BindView(R.id.sm_callphone_iv)
    ImageView smCallphoneIv;
    @BindView(R.id.sm_item_ll)
    LinearLayout smItemLl;
    @BindView(R.id.sm_servicecode_tv)
    TextView smServicecodeTv;
    @BindView(R.id.sm_model_tv)
    TextView smModelTv;
    @BindView(R.id.sm_plate_tv)
    TextView smPlateTv;
    @BindView(R.id.sm_cose_tv)
    TextView smCoseTv;
    @BindView(R.id.sm_getaddress_ll)
    LinearLayout smGetaddressLl;
    @BindView(R.id.sm_returnaddress_ll)
    LinearLayout smReturnaddressLl;
    @BindView(R.id.sm_servicetime_tv)
    TextView smServicetimeTv;
    @BindView(R.id.sm_servicedearlname_tv)
    TextView smServicedearlnameTv;
    @BindView(R.id.sm_servicedearladdress_tv)
    TextView smServicedearladdressTv;
    @BindView(R.id.sm_servicedearltel_tv)
    TextView smServicedearltelTv;
    @BindView(R.id.sm_servicedearl_rl)
    RelativeLayout smServicedearlRl;
    @BindView(R.id.sm_servicedearl_iv)
    ImageView smServicedearlIv;
    @BindView(R.id.sm_getaddress_tv)
    TextView smGetaddressTv;
    @BindView(R.id.sm_returnaddress_tv)
    TextView smReturnaddressTv;
    @BindView(R.id.sm_servicedearl_detail_ll)
    LinearLayout smServicedearlDetailLl;
    @BindView(R.id.sm_project_tv)
    TextView smProjectTv;
    @BindView(R.id.sm_addressv_ll)
    LinearLayout smAddressvLl;

    private String serviceProxyId;//服务委托单id

    /**
     * Stays null until the detail request succeeds and parses. jumpDetail checks it, so a tap on
     * the item row does nothing until the response arrives.
     */
    As_Settlement_DetailBean settlementDetailBean;

    @BindView(R.id.sm_fj_ll)
    LinearLayout smFjLl;


    @BindView(R.id.sm_fj_list_ll)
    LinearLayout smFjListLl;@BindView(R.id.sm_fj_list_rv)
    RecyclerView smFjListRv;


    @BindView(R.id.sm_fj_iv)
    ImageView smFjIv;
    @BindView(R.id.sm_address_ll)
    LinearLayout smAddressLl;


    As_FujianAdapter mAdapter;
    /**
     * The adapter is built on this same list instance. Rows appended in the success callback
     * therefore appear once notifyDataSetChanged is called, with no need to hand the adapter a new
     * list.
     */
    List<As_FujianBean> fujianBeanList = new ArrayList<>();

    /**
     * Height of the dealer detail panel, recorded once after its first layout while it is still
     * expanded. animateOpen uses it as the target height when the panel is reopened.
     */
    int mHiddenViewMeasuredHeight1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData sends serviceProxyId, which initView reads from the Intent. The request must
        // therefore be issued after initView has run, or proxyId would be sent as null.
        initData();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__settlement__detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        tvHeaderTitle.setText("服务委托书详情");
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);

        // Read as a String extra. If the extra is absent, this is null and is passed unchanged
        // into the request parameters.
        serviceProxyId = getIntent().getStringExtra("serviceProxyId");



        smServicedearlDetailLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call keeps later layouts, such as those
                // during the collapse animation, from overwriting the stored expanded height.
                smServicedearlDetailLl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHiddenViewMeasuredHeight1 = smServicedearlDetailLl.getHeight();
            }
        });


        //附件列表
        smFjLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This flag tracks the attachment list only, and it starts true, meaning expanded.
                // The dealer panel toggle keeps its own flag.
                if (islayout1) {
                    islayout1 = false;
                    smFjListLl.setVisibility(View.GONE);
                    smFjIv.setImageResource(R.mipmap.ic_expand_more);

                } else {
                    islayout1 = true;
                    smFjListLl.setVisibility(View.VISIBLE);
                    smFjIv.setImageResource(R.mipmap.ic_expand_more_);

                }

            }
        });

        // The adapter starts on the empty list and is refreshed when the detail response adds the
        // two attachment rows.
        smFjListRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new As_FujianAdapter(this,fujianBeanList);
        smFjListRv.setAdapter(mAdapter);
        smFjListRv.addItemDecoration(new RecyclerViewDivider());


        //隐藏地址
        smAddressLl.setVisibility(View.GONE);
        smAddressvLl.setVisibility(View.GONE);




    }

    private void initData() {

        // LinkedHashMap keeps the parameters in insertion order; only proxyId is sent here.
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("proxyId", serviceProxyId);

        // The request is asynchronous. Views are filled only in onSuccess. On an error a toast is
        // shown and the views keep their layout defaults.
        HttpRequests.getJsonMap("svcMng/consumerQueryService/proxyDetail", TAG, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                showToast("查询失败，请联系管理员");
            }

            @Override
            public void onSuccess(String jsonString) {
                System.out.println("==As_Settlement_Detail获取预约详情成功--------" +jsonString);

                // Gson.fromJson returns null for empty input, so the parsed bean is checked again
                // before any view is touched.
                if (jsonString!=null) {
                    Gson gson = new Gson();
                    settlementDetailBean = gson.fromJson(jsonString,As_Settlement_DetailBean.class);
                    if (settlementDetailBean!=null){


                        //服务顾问
                        smServicenameTv.setText(settlementDetailBean.getServiceAdvisorName());
                        smServicephoneTv.setText(settlementDetailBean.getServiceMobile());

                        //委托书编号
                        smServicecodeTv.setText(settlementDetailBean.getServiceProxyCode());
                        //车型
                        smModelTv.setText(settlementDetailBean.getVehicleName());
                        //车牌
                        smPlateTv.setText(settlementDetailBean.getPlate());



                        //应付金额
                        if (settlementDetailBean.getPayableAmount()!=null){
                            // setScale with ROUND_CEILING rounds toward positive infinity at two
                            // places, so 12.341 shows as ￥12.35 and 12.30 stays ￥12.30. A null
                            // amount leaves the view unchanged.
                            smCoseTv.setText("￥"+settlementDetailBean.getPayableAmount().setScale(2,BigDecimal.ROUND_CEILING));
                        }
                        //维修时间
                        if (settlementDetailBean.getMaintainTime()!=null){
                            // The maintain time is treated as epoch milliseconds: it is converted
                            // with longValue and then formatted with its weekday.
                            smServicetimeTv.setText(DateUtils2.formatMillisWithWeekday(settlementDetailBean.getMaintainTime().longValue()));
                        }




                        //上门服务
                        if (settlementDetailBean.getDoorToDoorService()==1){
                            smGetaddressTv.setText(settlementDetailBean.getGetAddress());
                            smReturnaddressTv.setText("自驾取车");
                        }else if (settlementDetailBean.getDoorToDoorService()==2){
                            smGetaddressTv.setText("自驾送车");
                            smReturnaddressTv.setText(settlementDetailBean.getReturnAddress());
                        }else if (settlementDetailBean.getDoorToDoorService()==3){
                            smGetaddressTv.setText(settlementDetailBean.getGetAddress());
                            smReturnaddressTv.setText(settlementDetailBean.getReturnAddress());
                        }else if (settlementDetailBean.getDoorToDoorService()==4){
                            smGetaddressTv.setText("自驾送车");
                            smReturnaddressTv.setText("自驾取车");
                        }


                        //服务店
                        smServicedearlnameTv.setText(settlementDetailBean.getMaintainDealerName());
                        smServicedearladdressTv.setText(settlementDetailBean.getShopAddress());
                        smServicedearltelTv.setText(settlementDetailBean.getDealerServicePhone());

                        //添加数据列表
                        for (int i = 0; i < 2; i++) {
                            As_FujianBean fujianBean = new As_FujianBean();
                            if (i ==0){
                                fujianBean.setItemname("服务委托书详情");
                               //图片路径
                                fujianBean.setImageUrl(ServerUrlConfig.baseUrl+"print/preview/1/"+
                                        settlementDetailBean.getProxyId());
                            }else  if (i ==1){
                                fujianBean.setItemname("结算单详情");
                                //图片路径
                                fujianBean.setImageUrl(ServerUrlConfig.baseUrl+"print/preview/3/"
                                        +settlementDetailBean.getStatementId());
                            }
                            // The size label is the fixed text 3M for both rows; no file is
                            // inspected.
                            fujianBean.setSize("3M");
                            fujianBeanList.add(fujianBean);
                        }
                        // A single full refresh after both rows are added, so the RecyclerView
                        // rebinds once.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.sm_callphone_iv, R.id.iv_back,R.id.iv_right,R.id.sm_item_ll,R.id.sm_servicedearl_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            /**拨打电话*/
            case R.id.sm_callphone_iv:
                // Before the response, or when the mobile number is null, the TextView holds empty
                // text, so the toast path is taken. Otherwise the displayed number and advisor
                // name are handed to the call dialog.
                if (smServicephoneTv.getText() != null && smServicephoneTv.getText().length() > 0) {
                    DeviceUtils.showCallDialog(this, smServicephoneTv.getText()+"", smServicenameTv.getText()+"");
                } else {
                    showToast("没有手机号码");
                }

                break;
            case R.id.sm_item_ll:
                jumpDetail();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.sm_servicedearl_rl:
                // Closing animates the panel shut and swaps the arrow icon. Opening animates back
                // to mHiddenViewMeasuredHeight1. If the panel is opened before its first layout
                // has run, that height is still 0.
                if (isDealerLayoutOpen) {
                    isDealerLayoutOpen = false;
                    animateClose(smServicedearlDetailLl);
                    animationIvOpen(smServicedearlIv);
                } else {
                    isDealerLayoutOpen = true;
                    animateOpen(smServicedearlDetailLl,mHiddenViewMeasuredHeight1);
                    animationIvClose(smServicedearlIv);
                }

                break;
        }
    }


    private void jumpDetail() {
        //详情尚未加载
        if (settlementDetailBean == null) {
            return;
        }

        //详情
        AsMyRerDetailBean asMyRerDetailBean = new AsMyRerDetailBean();
        // Each scalar is copied only when present, so fields missing in the response keep the
        // target bean's defaults.
        if (settlementDetailBean.getAppointmenDescript()!=null) asMyRerDetailBean.setAppointmenDescript(settlementDetailBean.getAppointmenDescript());
        if (settlementDetailBean.getOrderType()!=null) asMyRerDetailBean.setOrderType(settlementDetailBean.getOrderType());
        // String.valueOf returns the text "null" for a null reference and never null itself.
        // Checks in this form therefore always pass, and the value is copied as it is.
        if (String.valueOf(settlementDetailBean.getItemTotalCost())!=null) asMyRerDetailBean.setItemTotalCost(settlementDetailBean.getItemTotalCost());
        if (String.valueOf(settlementDetailBean.getPartTotalCost())!=null) asMyRerDetailBean.setPartTotalCost(settlementDetailBean.getPartTotalCost());



        //维修项目
        List<AsMyRerDetailBean.ItemBean> itemBeans = new ArrayList<>();
        if (settlementDetailBean.getItem()!=null){
            for (int i=0;i<settlementDetailBean.getItem().size();i++){
                AsMyRerDetailBean.ItemBean itemBean = new AsMyRerDetailBean.ItemBean();
                if (String.valueOf(settlementDetailBean.getItem().get(i).getPrice())!=null)
                    itemBean.setPrice(settlementDetailBean.getItem().get(i).getPrice());
                if (settlementDetailBean.getItem().get(i).getServiceType()!=null)
                    itemBean.setAppointmentType(settlementDetailBean.getItem().get(i).getServiceType());
                if (String.valueOf(settlementDetailBean.getItem().get(i).getMaintainSalePrice())!=null)
                    itemBean.setMaintainSalePrice(settlementDetailBean.getItem().get(i).getMaintainSalePrice());
                if (settlementDetailBean.getItem().get(i).getMaintainItemName()!=null)
                    itemBean.setMaintainItemName(settlementDetailBean.getItem().get(i).getMaintainItemName());
                if (String.valueOf(settlementDetailBean.getItem().get(i).getDiscount())!=null)
                    itemBean.setDiscount(settlementDetailBean.getItem().get(i).getDiscount());

                itemBeans.add(itemBean);
            }
        }

        //配件
        List<AsMyRerDetailBean.PartBean> partBeans = new ArrayList<>();
        if (settlementDetailBean.getPart()!=null){
            for (int i=0;i<settlementDetailBean.getPart().size();i++){
                AsMyRerDetailBean.PartBean partBean = new AsMyRerDetailBean.PartBean();
                if (String.valueOf(settlementDetailBean.getPart().get(i).getPrice())!=null)
                    partBean.setPrice(settlementDetailBean.getPart().get(i).getPrice());
                if (String.valueOf(settlementDetailBean.getPart().get(i).getMaintainDiscountPrice())!=null)
                    partBean.setMaintainDiscountPrice(settlementDetailBean.getPart().get(i).getMaintainDiscountPrice());
                if (settlementDetailBean.getPart().get(i).getServiceType()!=null)
                    partBean.setAppointmentType(settlementDetailBean.getPart().get(i).getServiceType());
                if (settlementDetailBean.getPart().get(i).getSpName()!=null)
                    partBean.setSpName(settlementDetailBean.getPart().get(i).getSpName());
                if (String.valueOf(settlementDetailBean.getPart().get(i).getDiscount())!=null)
                    partBean.setDiscount(settlementDetailBean.getPart().get(i).getDiscount());

                partBeans.add(partBean);
            }
        }

        //图片
        List<AsMyRerDetailBean.ImageBean> imageBeans = new ArrayList<>();
        if (settlementDetailBean.getImage()!=null){
            for (int i=0;i<settlementDetailBean.getImage().size();i++){
                AsMyRerDetailBean.ImageBean imageBean = new AsMyRerDetailBean.ImageBean();
                // Only the picture path is copied for each image; no other image fields are
                // transferred.
                if (String.valueOf(settlementDetailBean.getImage().get(i).getPicturePath())!=null)
                    imageBean.setPicturePath(settlementDetailBean.getImage().get(i).getPicturePath());


                imageBeans.add(imageBean);
            }
        }
        asMyRerDetailBean.setItem(itemBeans);
        asMyRerDetailBean.setPart(partBeans);
        asMyRerDetailBean.setImage(imageBeans);

        // The bean travels as an Intent extra, so AsMyRerDetailBean must be a type that putExtra
        // accepts. The integer extra type is set to 1 alongside it.
        Intent intent = new Intent(As_Settlement_Detail.this,As_MyReservation_Items.class);
        intent.putExtra("asMyRerDetailBean",asMyRerDetailBean);
        intent.putExtra("type",1);
        startActivity(intent);
    }


    /**
     * The positive button builds a tel: URI from the phone number currently displayed. The
     * negative button only dismisses the dialog.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //系统拨号
                    Intent phone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + smServicephoneTv.getText().toString()));
                    // ACTION_CALL is started only on API 23 and later. On earlier versions the
                    // positive button just dismisses the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        startActivity(phone);
                    }
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };
}
