/*
 * Shows the return-goods step of an after-sales request: it loads the request detail, lets the
 * user pick a courier and enter a tracking number, and submits both. initView reads the intent
 * extras, builds the controllers and image grid, and requests the detail; the result comes back
 * through initNetData or showError. Picked or photographed images go into mList, which the grid
 * adapter, the full-screen pager and the upload controller all read. Submission runs only after a
 * courier code and tracking number are present; toNextActivity then flags the order screen for
 * refresh and moves on.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.controller.ImageUploadController;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.common.view.pickview.view.OptionalPickerView;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.MyGridViewAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.PhotoPageAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.AftermarketTrackDto;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ApplyReturn;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Expresses;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReqReturnGood;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReturnServiceBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ApplyReturnController;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ReturnServiceController;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyReturnGoodActivity extends BaseActivity implements OptionalPickerView.OnOptionsSelectListener {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_total_money)
    MicrosoftYaHeiUIBoldTextView tvTotlaMoney;
    @BindView(R.id.tv_address)
    SofiaProTextView tvAddress;
    @BindView(R.id.tv_explain)
    SofiaProTextView tvExplain;
    @BindView(R.id.tv_logistics_company)
    SofiaProTextView tvLogistics;
    @BindView(R.id.et_logistics_num)
    SofiaProEditText etLogisticsNum;
    @BindView(R.id.et_advice)
    SofiaProEditText etAdvice;
    @BindView(R.id.gridview)
    RecyclerView mGridview;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.jp_view)
    JazzyViewPager mPhotoView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_commit)
    AnimatedTextView tvCommit;
    @BindView(R.id.sc_data)
    ScrollView scData;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;

    /**
     * After-sales request id from the "afterId" extra; sent both in the detail request and in the
     * submission.
     */
    private String id = "";

    private ReturnServiceController controller;
    private ApplyReturnController applyReturnController;

    /**
     * Courier display names kept in the same order as logisticList, so a picker index picks the
     * matching Expresses entry.
     */
    private List<String> logistic;
    /**
     * Code of the chosen courier; it stays null until onOptionsSelect runs, and the commit button
     * refuses to submit while it is null or empty.
     */
    private String companyCode;
    private List<Expresses> logisticList;
    private OptionalPickerView mCityPicker;
    private String orderId;
    private String itemId;
    private ImageUploadController mUploadImgController;
    /**
     * Local paths of the chosen images, shared by the grid adapter and the preview pager, which
     * are refreshed after every change.
     */
    private List<String> mList;
    private MyGridViewAdapter adapter;
    private PhotoPageAdapter photoPageAdapter;

    /**
     * Fade-in and fade-out for the image preview overlay; both get a 300 ms duration in initView.
     */
    AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);
    /**
     * How many more images may be picked, recomputed as five minus the current count before each
     * picker launch.
     */
    private int num = 5;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_apply_return_goods;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The views are already bound at this point, because initData sets the title and the grid
        // layout manager on them.
        initData();
        loadData();
        in.setDuration(300);
        out.setDuration(300);
        // The dimmed background is hidden only when the fade-out ends, so it stays visible while
        // it fades out.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initData() {
        logistic = new ArrayList<>();
        logisticList = new ArrayList<>();
        orderId = getIntent().getStringExtra("orderId");
        itemId = getIntent().getStringExtra("itemId");
        id = getIntent().getStringExtra("afterId");
        applyReturnController = new ApplyReturnController(this);
        controller = new ReturnServiceController(this);
        mUploadImgController = new ImageUploadController(this);
        mList = new ArrayList<>();
        tvTitle.setText("退款退货");

        // Three-column vertical grid that holds the add cell and the image thumbnails.
        mGridview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mGridview.setItemAnimator(new DefaultItemAnimator());

        initAdapter();
    }

    @Override
    public void onBackPressed() {
        // While the preview overlay is open, Back fades it out and hides it instead of leaving the
        // screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mParent.setVisibility(View.GONE);
            mPhotoView.startAnimation(out);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On first use it creates the adapter over mList; later calls only refresh it. The click
     * listener is set again on every call.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new MyGridViewAdapter(this, mList);
            mGridview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setListener(new MyGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemListener(final int position, View view) {
                // Position 0 is treated as the add cell, so an image at list index i arrives as
                // position i + 1, and the cases below subtract one.
                switch (view.getId()) {
                    case R.id.ll_add:
                        if (position == 0) {
                            // Remaining images that may still be picked (at most five in total)
                            num = 5 - mList.size();

                            // With five images already picked, num is 0 and the picker is not
                            // opened.
                            if (num == 0) {
                                showToast("最多选择五张图片");
                                return;
                            }
                            mUploadImgController.setNum(num);
                            mUploadImgController.initAlertView();

                        }
                        break;
                    case R.id.iv_image:
                        // Opens the full-screen preview on the tapped image, fading in the
                        // background and the pager.
                        mBg.startAnimation(in);
                        mPhotoView.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                        initVewPage();
                        mPhotoView.setCurrentItem(position - 1);
                        break;
                    case R.id.iv_delete:
                        mList.remove(position - 1);
                        adapter.notifyDataSetChanged();
                        // Removes the same index from the controller's key-0 list only when that
                        // list held as many entries as mList did before the delete. For example, 3
                        // and 3 become 3 and 2, so the check passes and both lists stay aligned.
                        if (mUploadImgController.getSparseArray().get(0).size() == mList.size() + 1) {
                            mUploadImgController.getSparseArray().get(0).remove(position - 1);
                        }
                        break;
                }
            }
        });
    }

    private void initVewPage() {
        // The page listener is added only when the adapter is first created, so repeated opens do
        // not stack listeners.
        boolean firstShow = photoPageAdapter == null;
        if (firstShow) {

            photoPageAdapter = new PhotoPageAdapter(mList, this);
            mPhotoView.setAdapter(photoPageAdapter);

        } else {
            photoPageAdapter.notifyDataSetChanged();
        }
        if (firstShow) mPhotoView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the page counter; for example, the second of four images reads 2/4.
                tvNum.setText((position + 1) + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadData() {
        // Sends the request id as JSON. The answer arrives later through initNetData or showError.
        controller.getReturnDetail(new Gson().toJson(getApply()));
    }

    private ApplyReturn getApply() {
        ApplyReturn returnGood = new ApplyReturn();
        returnGood.setAftermarketId(id);
        return returnGood;
    }

    /**
     * A null result shows the same retry panel as showError. Otherwise the form is filled and
     * shown.
     */
    public void initNetData(ReturnServiceBean returnServiceBean) {
        if (returnServiceBean != null) {
            // The fee string is read as a whole number of the smallest unit. For example, "12345"
            // becomes 123.45 before FormatUtil formats it.
            tvTotlaMoney.setText("￥" + FormatUtil.formatDouble(Double.parseDouble(returnServiceBean.getOrderItem().getFee()) / 100));
            if (returnServiceBean.getOrderAudits().size() > 0) {
                // Each audit updates one of two fields, the return address for the seller-agree
                // trigger and the explanation for any other, so the last audit of each kind
                // decides the text shown.
                for (int i = 0; i < returnServiceBean.getOrderAudits().size(); i++) {
                    if (returnServiceBean.getOrderAudits().get(i).getTrig() != null && returnServiceBean.getOrderAudits().get(i).getTrig().equals("SELLER_AGREE_REFUND_WITH_GOODS")) {
                        //这里代表的是同意退货
                        tvAddress.setText(returnServiceBean.getOrderAudits().get(i).getExtra());
                    } else {
                        tvExplain.setText(returnServiceBean.getOrderAudits().get(i).getExtra());
                    }
                }
            }
            // The courier list is replaced only when the response has at least one courier; the
            // name list is filled from it in the same order.
            if (returnServiceBean.getExpresses().size() > 0) {
                logisticList.clear();
                logisticList.addAll(returnServiceBean.getExpresses());
                getLogistics(logisticList);
            }
            scData.setVisibility(View.VISIBLE);
            llEmptyStatus.setVisibility(View.GONE);
            llReload.setVisibility(View.GONE);
        } else {
            scData.setVisibility(View.GONE);
            llEmptyStatus.setVisibility(View.VISIBLE);
            llReload.setVisibility(View.VISIBLE);
            tvStatus.setText("网络加载失败\n点击重试");
        }
    }

    public void showError() {
        scData.setVisibility(View.GONE);
        llEmptyStatus.setVisibility(View.VISIBLE);
        llReload.setVisibility(View.VISIBLE);
        tvStatus.setText("网络加载失败\n点击重试");
    }

    /**
     * Appends each courier name to logistic; the list is not cleared first, so every call adds to
     * what is already there.
     */
    private void getLogistics(List<Expresses> list) {
        for (int i = 0; i < list.size(); i++) {
            logistic.add(list.get(i).getName());
        }
    }

    @OnClick({R.id.btn_commit, R.id.ll_reload, R.id.iv_left, R.id.tv_select_company})
    void onClick(View view) {
        switch (view.getId()) {
            //提交
            case R.id.btn_commit:
                // Submission requires a courier picked through the picker and a tracking number
                // that is not blank after trimming.
                if (companyCode == null || companyCode.equals("")) {
                    showToast("请选择物流公司");
                    return;
                }
                if (etLogisticsNum.getText().toString().trim() == null || etLogisticsNum.getText().toString().trim().equals("")) {
                    showToast("请填写物流单号");
                    return;
                }
                controller.deliverGoods(new Gson().toJson(getCommitInfo()));
                break;
            case R.id.ll_reload:
                loadData();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_select_company:
                showCityPicker();
                break;
        }
    }

    /**
     * The picker is built on first use with the courier names known at that moment; later taps
     * only show it again if it is hidden.
     */
    private void showCityPicker() {
        if (mCityPicker == null) {
            initCityPicker();
        } else if (!mCityPicker.isShowing()) {
            mCityPicker.show();
        }
    }

    private void initCityPicker() {
        mCityPicker = new OptionalPickerView<>(this);

        mCityPicker.setTitle("选择类型");
        mCityPicker.setPicker(logistic);
        mCityPicker.setCyclic(false);
        // Starts with the first courier selected.
        mCityPicker.setSelectOptions(0);
        mCityPicker.setOnOptionsSelectListener(this);

        mCityPicker.show();
    }

    /**
     * Builds the submission from the courier code, the courier name shown in the form, the trimmed
     * tracking number, the request id and the trimmed remark.
     */
    public ReqReturnGood getCommitInfo() {
        ReqReturnGood commitInfo = new ReqReturnGood();
        AftermarketTrackDto aftermarketTrackDto = new AftermarketTrackDto();
        aftermarketTrackDto.setExpressCode(companyCode);
        aftermarketTrackDto.setExpressName(tvLogistics.getText().toString().trim());
        aftermarketTrackDto.setExpressNumber(etLogisticsNum.getText().toString().trim());
        commitInfo.setAftermarketTrackDto(aftermarketTrackDto);
        commitInfo.setOrderAftermarketId(id);
        commitInfo.setRemark(etAdvice.getText().toString().trim());
        return commitInfo;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, int options4) {
        // options1 indexes logisticList directly, which works because the picker was given the
        // names in the same order.
        String logisticsName = logisticList.get(options1).getName();
        companyCode = logisticList.get(options1).getCode();
        tvLogistics.setText(logisticsName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera result is read from image.jpg in the external storage root and
            // compressed. The compressed file comes back to mImageHandler rather than being added
            // here.
            case ImageUploadController.CAMERA_REQUEST:
                if (RESULT_OK == resultCode) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String mPhotoPath = Environment.getExternalStorageDirectory() + "/image.jpg";
                        mUploadImgController.setImageHandler(mImageHandler);
                        mUploadImgController.compressImage(mPhotoPath);
                    } else {
                        showToast("没有SD卡");
                    }
                }
                break;
            case ImageUploadController.REQUEST_CODE_CHOOSE:
                if (resultCode == RESULT_OK && data != null) {
                    // Gallery picks are added to the grid at once and uploaded as one batch under
                    // key 0.
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    mList.addAll(mSelected);
                    mUploadImgController.uploadFile(mSelected, 0);
                    initAdapter();
                }
                break;
        }
    }

    /**
     * Receives the compressed camera file, adds its path to the grid and uploads it under key 0. A
     * message with a null file is ignored.
     */
    private Handler mImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ImageUploadController.MESSAGE_COMMIT:
                    File file = (File) msg.obj;
                    if (file != null) {
                        mList.add(file.getAbsolutePath());
                        List<String> picturePath = new ArrayList<>();
                        picturePath.add(file.getAbsolutePath());
                        mUploadImgController.uploadFile(picturePath, 0);
                        initAdapter();
                    }
                    break;
            }
        }
    };

    public void toNextActivity() {
        // Sets a static flag so the order details screen knows to refresh, then replaces this
        // screen with the success screen.
        OrderDetailsActivity.mIsNeedUpdate = true;
        startActivity(new Intent(this, ApplyGoodsSuccessActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending compression messages are dropped so the handler does not update this activity
        // after it is destroyed.
        mImageHandler.removeCallbacksAndMessages(null);
        mUploadImgController.deleteFile();
        super.onDestroy();
    }
}
