/*
 * Shows a read-only breakdown of one reservation, built entirely from a detail bean and an int
 * "type" that arrive in the launching Intent. initView reads the extras and sets the title. It
 * then calls initData, which picks the photo or description section from the order type, formats
 * the two cost totals, and calls initDetail to attach the item and part lists; initBP fills the
 * photo grid. The two collapsible sections keep their open state in islayout1 and islayout2, which
 * the click listeners set up in initView flip. Back finishes the screen and the right icon opens
 * the inherited menu.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.adapter.As_ImageAdapter;
import com.midanor.geelyconsumer.modulehome.adapter.As_ItemPgAdapter;
import com.midanor.geelyconsumer.modulehome.adapter.As_PartPgAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsMyRerDetailBean;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Each BindView field is assigned by the matching binding class when ButterKnife.bind runs in
 * onCreate, and is set back to null by that binding's unbind.
 */
public class As_MyReservation_Items extends BaseActivity {
    public static String TAG = As_MyReservation_Items.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * A value of 0 selects the first title and hides lin_pg; any other value selects the second
     * title and leaves lin_pg as laid out.
     */
    private int type;
    @BindView(R.id.pb_detail)
    TextView pb_detail;
    @BindView(R.id.image11)
    ImageView image11;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layou_pg)
    LinearLayout layouPg;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.image22)
    ImageView image22;
    @BindView(R.id.layou_pj)
    LinearLayout layouPj;

    @BindView(R.id.recy_bp)
    RecyclerView recyBp;
    @BindView(R.id.list_pg)
    RecyclerView listPg;
    @BindView(R.id.list_pj)
    RecyclerView listPj;
    @BindView(R.id.lin_bp_photo)
    LinearLayout lin_bp_photo;
    @BindView(R.id.lin_wx_ask)
    LinearLayout lin_wx_ask;
    @BindView(R.id.lin_pg)
    LinearLayout lin_pg;
    @BindView(R.id.price_all_pg)
    TextView price_all_pg;
    @BindView(R.id.price_all_pj)
    TextView price_all_pj;

    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.loading_view)
    LoadingView loadingView;


    /**
     * Backing list for the photo grid; initBP clears and refills this same instance, so the
     * adapter holds the list it shows.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private As_ImageAdapter imageAdapter;
    private As_ItemPgAdapter asItemAdapter;
    private As_PartPgAdapter asPartAdapter;
    /**
     * Replaced in initView by the Intent extra, so this default instance only exists until then.
     */
    private AsMyRerDetailBean asMyRerDetailBean = new AsMyRerDetailBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as_my_reservation_items;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extra keys "asMyRerDetailBean" and "type" must match the ones the caller puts in the
        // Intent; type falls back to 0 when absent.
        asMyRerDetailBean = (AsMyRerDetailBean) intent.getSerializableExtra("asMyRerDetailBean");
        type = intent.getIntExtra("type",0);
        if(type == 0){
            tvHeaderTitle.setText("预约明细");
            lin_pg.setVisibility(View.GONE);
        }else{
            tvHeaderTitle.setText("维修明细");
        }
        // initData runs before the toggle listeners are attached, so the section contents are
        // filled whatever their open state.
        initData();
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags start true, so the first click collapses the section and swaps to the
                // ic_expand_more_ icon, and the next click shows it again with ic_expand_more.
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
    }

    private void initData() {
        // 判断预约类型
        if (asMyRerDetailBean.getOrderType() != null) {
            // "BP" is tested before "R", so an order type containing both, e.g. "BPR", shows only
            // the photo section.
            if (asMyRerDetailBean.getOrderType().contains("BP")) {
                lin_bp_photo.setVisibility(View.VISIBLE);
                if (asMyRerDetailBean.getImage() != null && asMyRerDetailBean.getImage().size() > 0) {
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < asMyRerDetailBean.getImage().size(); i++) {
                        // Each element is cast to ImageBean, so an element of any other type
                        // throws ClassCastException here.
                        String image = ((AsMyRerDetailBean.ImageBean) asMyRerDetailBean.getImage().get(i)).getPicturePath();
                        strings.add(image);
                    }
                    if(strings.size()>0){
                        initBP(strings);
                    }
                }
            } else
                if (asMyRerDetailBean.getOrderType().contains("R")) {
                    lin_wx_ask.setVisibility(View.VISIBLE);
                    // A null description is shown as an empty string.
                    pb_detail.setText(asMyRerDetailBean.getAppointmenDescript() != null ? asMyRerDetailBean.getAppointmenDescript() : "");
                }
        }
        //总工时费
        String price;
        // Total labour cost is rounded to two decimals by formatDouble and shown with a ¥ prefix;
        // e.g. 7.125 becomes ¥7.13.
        if(String.valueOf(asMyRerDetailBean.getItemTotalCost())!=null){
            if(String.valueOf(asMyRerDetailBean.getItemTotalCost()).equals("")){
                price = "0.00";
            }else{
                price = ""+formatDouble(asMyRerDetailBean.getItemTotalCost());
            }
        }else{
            price="";
        }
        price_all_pg.setText("¥"+price);
        //总配件费
        String parPrice;
        // Total parts cost goes through the same two-decimal formatting and ¥ prefix as the labour
        // total.
        if(String.valueOf(asMyRerDetailBean.getPartTotalCost())!=null){
            if(String.valueOf(asMyRerDetailBean.getPartTotalCost()).equals("")){
                parPrice = "0.00";
            }else{
                parPrice = ""+formatDouble(asMyRerDetailBean.getPartTotalCost());
            }
        }else{
            parPrice="";
        }
        price_all_pj.setText("¥"+parPrice);
        initDetail();
    }
    /**
     * Builds the BigDecimal from the exact binary value of d, then rounds half up to two places;
     * 7.125 is exactly representable and gives 7.13, while 0.1 starts from its nearest binary
     * value and rounds to 0.10.
     */
    public static BigDecimal formatDouble(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
    private void initDetail() {
        // A list gets a linear layout, adapter and divider only when it has entries; a null or
        // empty list leaves its RecyclerView with no adapter.
        if (asMyRerDetailBean.getItem() != null && asMyRerDetailBean.getItem().size() > 0) {
            listPg.setLayoutManager(new LinearLayoutManager(this));
            asItemAdapter = new As_ItemPgAdapter(this, asMyRerDetailBean.getItem());
            listPg.setAdapter(asItemAdapter);
            listPg.addItemDecoration(new RecyclerViewDivider());
        }
        if (asMyRerDetailBean.getPart() != null && asMyRerDetailBean.getPart().size() > 0) {
            listPj.setLayoutManager(new LinearLayoutManager(this));
            asPartAdapter = new As_PartPgAdapter(this, asMyRerDetailBean.getPart());
            listPj.setAdapter(asPartAdapter);
            listPj.addItemDecoration(new RecyclerViewDivider());
        }
    }



    private void initBP(ArrayList<String> stringArrayList) {
        mSelectPath.clear();
        mSelectPath.addAll(stringArrayList);
        // Three-column grid over mSelectPath; the adapter wraps that list instance, so changes to
        // it need a notify call to show.
        recyBp.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new As_ImageAdapter(this, mSelectPath, false);
        recyBp.setAdapter(imageAdapter);
        // Each call adds another divider decoration, so calling initBP more than once on the same
        // view stacks dividers.
        recyBp.addItemDecoration(new RecyclerViewDivider());
        imageAdapter.notifyDataSetChanged();
    }
    /**
     * Open state of the two collapsible sections, read and flipped only by the click listeners in
     * initView.
     */
    boolean islayout1 = true;
    boolean islayout2 = true;

    /**
     * ButterKnife routes clicks on iv_back and iv_right here; any other id reaches default and
     * does nothing. showRightMenu comes from BaseActivity.
     */
    @OnClick({R.id.iv_right, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            default:
                break;
        }
    }


}
