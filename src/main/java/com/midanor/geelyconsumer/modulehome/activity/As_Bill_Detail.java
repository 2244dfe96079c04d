/*
 * Shows one repair settlement statement. The id from the starting intent is fetched over HTTP, and
 * Gson parses the JSON into a bill bean. Its items, parts and totals fill three collapsible
 * sections and a totals block. The three RecyclerView adapters are built in initView over list
 * fields that the request callback later appends to, so a notify is enough to redraw them.
 * setBillDetail then adds one attachment entry pointing at the statement's print preview and
 * chooses between the pay button and the no-pay layout. Tapping pay plays the button animation
 * and, one second later, opens either the pay screen or login.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.ServerUrlConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.As_Bill_DetailAaapter;
import com.midanor.geelyconsumer.modulehome.adapter.As_Bill_PartDetailAaapter;
import com.midanor.geelyconsumer.modulehome.adapter.As_FujianAdapter;
import com.midanor.geelyconsumer.modulehome.bean.As_Bill_DetailBean;
import com.midanor.geelyconsumer.modulehome.bean.As_FujianBean;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修结算单数据
 */
public class As_Bill_Detail extends BaseActivity {
    /**
     * Used both as the tag of the detail request and as the prefix of the logged response.
     */
    public static String TAG = "As_Bill_Detail";

    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.bd_car_photo_iv)
    ImageView bdCarPhotoIv;
    @BindView(R.id.bd_car_model_tv)
    TextView bdCarModelTv;
    @BindView(R.id.bd_car_plate_tv)
    TextView bdCarPlateTv;
    @BindView(R.id.bd_playno_bt)
    LinearLayout bd_playno_bt;
    @BindView(R.id.bd_car_mileage_tv)
    TextView bdCarMileageTv;
    @BindView(R.id.bd_car_age_tv)
    TextView bdCarAgeTv;
    @BindView(R.id.bd_item_title_rl)
    RelativeLayout bd_item_title_rl;
    @BindView(R.id.bd_item_cost_tv)
    TextView bdItemCostTv;
    @BindView(R.id.bd_item_iv)
    ImageView bdItemIv;
    @BindView(R.id.bd_item_ll)
    LinearLayout bdItemll;
    @BindView(R.id.bd_item_list_rv)
    RecyclerView bdItemListRv;

    @BindView(R.id.bd_part_title_rl)
    RelativeLayout bd_part_title_rl;
    @BindView(R.id.bd_part_cost_tv)
    TextView bdPartCostTv;
    @BindView(R.id.image22)
    ImageView image22;
    @BindView(R.id.bd_part_ll)
    LinearLayout bdPartll;
    @BindView(R.id.bd_part_list_rv)
    RecyclerView bdPartListRv;
    @BindView(R.id.bd_fujian_title_rl)
    RelativeLayout bd_fujian_title_rl;
    @BindView(R.id.bd_fujian_iv)
    ImageView bdFujianIv;

    @BindView(R.id.bd_fujian_ll)
    LinearLayout bdFujianll;
    @BindView(R.id.bd_fujia_list_rv)
    RecyclerView bdFujiaListRv;

    @BindView(R.id.bd_cost_tv)
    TextView bdCostTv;
    @BindView(R.id.bd_settlement_tv)
    TextView bdSettlementTv;
    @BindView(R.id.bd_bxje_tv)
    TextView bdBxjeTv;
    @BindView(R.id.bd_othercost_tv)
    TextView bdOthercostTv;
    @BindView(R.id.bd_ownPayTotal_tv)
    TextView bdOwnPayTotalTv;
    @BindView(R.id.bd_playok_bt)
    AnimatedTextView bdPlayokBt;

    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Each adapter is built over one of the list fields below, which are filled in place rather
     * than replaced, so notifyDataSetChanged is enough to show new rows.
     */
    As_Bill_DetailAaapter billDetailItemAdapter;
    As_Bill_PartDetailAaapter billDetailPartAdapter;
    As_FujianAdapter mAdapter_fj;

    /**
     * Set only by a successful response and null until then; read by setBillDetail and by the
     * delayed pay click.
     */
    private As_Bill_DetailBean asBillDetailBean;
    private String statementId;//结算单Id

    /**
     * Each flag is true while its section is expanded; all start true, so the first tap on a
     * header collapses that section.
     */
    boolean islayout1 = true;//各项目打开控制
    boolean islayout2 = true;//配件打开控制
    boolean islayout3 = true;//附件打开控制

    List<As_Bill_DetailBean.item> detailItem = new ArrayList<>();
    List<As_Bill_DetailBean.part> detailPart = new ArrayList<>();
    List<As_FujianBean> fujianBeanList = new ArrayList<>();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initData, whose callback later writes into these views.
        ButterKnife.bind(this);

        // If the extra is absent this is null, and the request path built in initData then ends in
        // the text "null".
        statementId=getIntent().getStringExtra("statementId");
        initData();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__bill__detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("结算单");
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);

        bd_item_title_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the items section: expanded goes to GONE with the ic_expand_more icon,
                // collapsed goes back to VISIBLE with ic_expand_more_; the part and attachment
                // headers repeat this with their own flag, container and arrow.
                if (islayout1){
                    islayout1=false;
                    bdItemll.setVisibility(View.GONE);
                    bdItemIv.setImageResource(R.mipmap.ic_expand_more);
                }else {
                    islayout1=true;
                    bdItemll.setVisibility(View.VISIBLE);
                    bdItemIv.setImageResource(R.mipmap.ic_expand_more_);
                }
            }
        });

        bd_part_title_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islayout2){
                    islayout2=false;
                    bdPartll.setVisibility(View.GONE);
                    image22.setImageResource(R.mipmap.ic_expand_more);
                }else {
                    islayout2=true;
                    bdPartll.setVisibility(View.VISIBLE);
                    image22.setImageResource(R.mipmap.ic_expand_more_);
                }
            }
        });

        bd_fujian_title_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islayout3){
                    islayout3=false;
                    bdFujianll.setVisibility(View.GONE);
                    bdFujianIv.setImageResource(R.mipmap.ic_expand_more);
                }else {
                    islayout3=true;
                    bdFujianll.setVisibility(View.VISIBLE);
                    bdFujianIv.setImageResource(R.mipmap.ic_expand_more_);
                }
            }
        });


		// Each list gets a vertical LinearLayoutManager and a RecyclerViewDivider; the adapters
		// are created before any data arrives, over the still-empty lists.
		bdItemListRv.setLayoutManager(new LinearLayoutManager(this));
        billDetailItemAdapter = new As_Bill_DetailAaapter(this, detailItem);
        bdItemListRv.setAdapter(billDetailItemAdapter);
        bdItemListRv.addItemDecoration(new RecyclerViewDivider());

        bdPartListRv.setLayoutManager(new LinearLayoutManager(this));
        billDetailPartAdapter = new As_Bill_PartDetailAaapter(this, detailPart);
        bdPartListRv.setAdapter(billDetailPartAdapter);
        bdPartListRv.addItemDecoration(new RecyclerViewDivider());

        bdFujiaListRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter_fj = new As_FujianAdapter(this, fujianBeanList);
        bdFujiaListRv.setAdapter(mAdapter_fj);
        bdFujiaListRv.addItemDecoration(new RecyclerViewDivider());

	}

    /**
     * The pay branch does not finish this screen, so it stays on the back stack behind the pay or
     * login screen.
     */
    @OnClick({R.id.bd_playok_bt,R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bd_playok_bt:
                //结算保存设置控件在这里处理,一秒后跳转
                bdPlayokBt.startAnimation();
                // The Handler is created on the UI thread, so the Runnable runs there about 1000
                // ms after the tap, after the button animation has started.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        // When this returns true, the pay screen opens with the statement data.
                        // Otherwise the user is sent to login with "from" set to 1.
                        if (Tools.isLoginOut()) {
                            // Before the pay screen opens, the shared menu state is reset and
                            // entry 5 is set with the test-drive icon.
                            Tools.resetMenuList();
                            Tools.setMenuList(5, true, R.drawable.dt_icon_menu_test_drive_white);
                            intent.setClass(getApplicationContext(),AsPayActivity.class);
                            // This "statementId" extra carries the bean's statement number, not
                            // the id this screen received.
                            intent.putExtra("statementId",asBillDetailBean.getStatementNo());
                            intent.putExtra("sequence", asBillDetailBean.getSequence() != null ? asBillDetailBean.getSequence() : "");
                            // The amount is rounded up to two decimals and sent as a string, e.g.
                            // 99.001 becomes "99.01"; a null total sends an empty string.
                            intent.putExtra("allTotalCost", asBillDetailBean.getOwnPayTotal() != null ? asBillDetailBean.getOwnPayTotal().setScale(2,BigDecimal.ROUND_CEILING) + "" : "");
                            startActivity(intent);
                        }else {
                            intent.setClass(getApplicationContext(),LoginActivity.class);
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }

                    }
                }, 1000);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    private void initData() {
        // The statement id is appended to the fixed detail path by plain string concatenation.
        String uri = "modules/detail/30/"+statementId;
        HttpRequests.getString(uri, TAG, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                // On a network or server error only a toast is shown, and the sections stay empty.
                showToast("查询失败，请联系管理员");
            }

            @Override
            public void onSuccess(String response) {
                // A null body is ignored with no toast.
                if (response != null){
                    System.out.println(TAG+"==成功--"+response);
                    Gson gson = new Gson();

                    // Gson returns null for an empty body, which the null checks below handle.
                    asBillDetailBean = gson.fromJson(response,As_Bill_DetailBean.class);

                    if (asBillDetailBean !=null && asBillDetailBean.getItem() != null && asBillDetailBean.getItem().size() > 0){
                        // Rows are appended to the lists the adapters already hold, so a second
                        // successful call would add them again rather than replace them.
                        detailItem.addAll(asBillDetailBean.getItem());
                    }
                    if (asBillDetailBean !=null && asBillDetailBean.getPart() != null && asBillDetailBean.getPart().size() > 0){
                        detailPart.addAll(asBillDetailBean.getPart());
                    }

                    if (asBillDetailBean != null) {
                        setBillDetail();
                    }

                    // Both notifies run even when the bean is null, and in that case the lists are
                    // unchanged.
                    billDetailItemAdapter.notifyDataSetChanged();
                    billDetailPartAdapter.notifyDataSetChanged();
                }
            }
        });

    }
    private void setBillDetail(){
        // The car photo is center-cropped at high priority, and ic_car shows while it loads and
        // when loading fails.
        Glide.with(getApplication()).load(asBillDetailBean.getPhotourl()).apply(RequestOptions.centerCropTransform()
                .placeholder(R.mipmap.ic_car)
                .error(R.mipmap.ic_car)
                .priority(Priority.HIGH))
                .into(bdCarPhotoIv);

        bdCarModelTv.setText(asBillDetailBean.getVehicleName() != null?asBillDetailBean.getVehicleName():"");
        bdCarPlateTv.setText(asBillDetailBean.getPlate() != null?asBillDetailBean.getPlate():"");
        // Mileage gets a KM suffix, e.g. 1200 shows as "1200KM"; the car age text is what
        // DateUtils2.formatDurationDays returns for coty.
        bdCarMileageTv.setText(Integer.valueOf(asBillDetailBean.getMileage()) != null?asBillDetailBean.getMileage()+"KM":"0KM");
        bdCarAgeTv.setText(Integer.valueOf(asBillDetailBean.getCoty()) != null?DateUtils2.formatDurationDays(asBillDetailBean.getCoty()):"");

        // Every amount gets a ￥ prefix and is rounded toward positive infinity at two decimals,
        // e.g. 12.341 shows as ￥12.35 and -12.341 as ￥-12.34; a null amount shows ￥0.00.
        bdItemCostTv.setText(asBillDetailBean.getItemTotalCost() != null? "￥"+asBillDetailBean.getItemTotalCost().setScale(2,BigDecimal.ROUND_CEILING):"￥0.00");
        bdPartCostTv.setText(asBillDetailBean.getPartTotalCost() != null? "￥"+asBillDetailBean.getPartTotalCost().setScale(2,BigDecimal.ROUND_CEILING):"￥0.00");
        // The cost line and the settlement line both show allTotalCost.
        bdCostTv.setText(asBillDetailBean.getAllTotalCost() != null? "￥"+asBillDetailBean.getAllTotalCost().setScale(2,BigDecimal.ROUND_CEILING):"￥0.00");
        bdSettlementTv.setText(asBillDetailBean.getAllTotalCost() != null? "￥"+asBillDetailBean.getAllTotalCost().setScale(2,BigDecimal.ROUND_CEILING):"￥0.00");
        bdBxjeTv.setText(asBillDetailBean.getAllWarrantyPrice() != null? "￥"+asBillDetailBean.getAllWarrantyPrice().setScale(2,BigDecimal.ROUND_CEILING):"￥0.00");
        bdOthercostTv.setText(asBillDetailBean.getNoFractionAmount() != null? "￥"+asBillDetailBean.getNoFractionAmount().setScale(2,BigDecimal.ROUND_CEILING):"￥0.00");
        bdOwnPayTotalTv.setText(asBillDetailBean.getOwnPayTotal() != null? "￥"+asBillDetailBean.getOwnPayTotal().setScale(2,BigDecimal.ROUND_CEILING):"￥0.00");

        // Only an isNeedPay of exactly 1 shows the pay button; null or any other value hides it
        // and shows the no-pay layout instead.
        if (asBillDetailBean.getIsNeedPay() != null){
            if (asBillDetailBean.getIsNeedPay() == 1){
                bdPlayokBt.setVisibility(View.VISIBLE);
                bd_playno_bt.setVisibility(View.GONE);
            }else {
                bdPlayokBt.setVisibility(View.GONE);
                bd_playno_bt.setVisibility(View.VISIBLE);
            }
        }else {
            bdPlayokBt.setVisibility(View.GONE);
            bd_playno_bt.setVisibility(View.VISIBLE);
        }

        //附件
        As_FujianBean asFujianBean = new As_FujianBean();
        asFujianBean.setItemname("结算单详情");
        // The attachment is the statement's print preview, addressed by the response's statementId
        // under the configured base URL, and its size label is always "3M".
        asFujianBean.setImageUrl(ServerUrlConfig.baseUrl + "print/preview/3/" + asBillDetailBean.getStatementId());
        asFujianBean.setSize("3M");
        // The entry is appended, not replaced, so each call of setBillDetail adds one more
        // attachment row.
        fujianBeanList.add(asFujianBean);
        mAdapter_fj.notifyDataSetChanged();

    }
}
