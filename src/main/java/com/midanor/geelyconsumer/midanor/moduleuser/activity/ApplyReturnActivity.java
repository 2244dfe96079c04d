/*
 * Drives a form that asks for a refund or a return of goods on one order item. Intent extras
 * choose the mode and identify the item, and a detail request is sent for that item; initNetData
 * writes a ReturnServiceBean's refund amount into the amount line. The user picks a reason from a
 * fixed action sheet, types a remark and attaches up to five photos. Photos come from the camera
 * (compressed, then delivered through mImageHandler) or from a gallery picker. They show in a grid
 * whose slot 0 is the add tile and are uploaded as they arrive under key 0 of the upload
 * controller. Submitting serialises an ApplyReturnBean to JSON for ApplyReturnController, and
 * turnToNextActivity opens the success screen and closes this one.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.app.Activity;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.controller.ImageUploadController;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.MyGridViewAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.PhotoPageAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ApplyReturn;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ApplyReturnBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReturnServiceBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ApplyReturnController;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ReturnServiceController;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyReturnActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_return_select_type)
    MicrosoftYaHeiUIBoldTextView tvSelectType;
    @BindView(R.id.iv_return_select_reason)
    ImageView ivSeletType;
    @BindView(R.id.btn_commit)
    AnimatedTextView btnCommit;
    @BindView(R.id.tv_return_select_reason)
    MicrosoftYaHeiUIBoldTextView tvReason;
    @BindView(R.id.et_advice)
    SofiaProEditText etAdvice;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    private ReturnServiceController controller;
    @BindView(R.id.gridview)
    RecyclerView mGridview;
    /**
     * Local paths of picked photos in grid order. Photo i sits at grid position i+1 because
     * position 0 is the add tile, and the same list is handed to the photo pager adapter.
     */
    private List<String> mList;
    private int applyType = 0;// applyType 1退货，其他为退款
    /**
     * Static flag reset to false in initData; this class never reads it.
     */
    public static boolean needUpdate = false;
    private boolean isReceive = false;//是否收到货
    private String orderId;
    private String itemId;
    private MyGridViewAdapter adapter;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.jp_view)
    JazzyViewPager mPhotoView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type)
    SofiaProTextView tvType;
    @BindView(R.id.tv_select_type)
    SofiaProTextView tvSelectTypeTitle;
    /**
     * Fade-in and fade-out for the full-screen photo preview. Their durations are set in
     * initListener, and out hides mBg when it ends.
     */
    AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);
    private PhotoPageAdapter photoPageAdapter;
    /**
     * Remaining photo slots, recomputed as 5 minus mList.size() before each pick.
     */
    private int num = 5;
    private ImageUploadController mUploadImgController;
    private ApplyReturnController applyReturnController;
    /**
     * Reasons shown when applyType is not 1. The index picked in the action sheet is looked up in
     * this same array.
     */
    private String[] reason = {"缺货", "协商一致退款", "未按约定时间发货", "拍错／多拍／不想要", "其他"};
    /**
     * Reasons shown for applyType 1.
     */
    private String[] reasonGood = {"卖家发错货", "七天无理由退货", " 尺码拍错／不喜欢／效果差", "收到商品少件或破损", "其他"};
    /**
     * Fee extra from the intent, read as a number and divided by 100 when submitting.
     */
    private String fee;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_return_thing;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // initData must run first: it creates the controllers and reads the orderId and itemId
        // that loadData checks and sends.
        initData();
        loadData();
        mUploadImgController = new ImageUploadController(this);
        // mList must exist before initAdapter hands it to the grid adapter.
        mList = new ArrayList<>();
        //设置GridView布局
        mGridview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        //设置条目动画
        mGridview.setItemAnimator(new DefaultItemAnimator());
        initListener();
        initAdapter();
    }

    private void initData() {
        needUpdate = false;
        applyReturnController = new ApplyReturnController(this);
        controller = new ReturnServiceController(this);
        // applyType picks the mode, and fee and isReceive go into the submitted bean; missing
        // extras fall back to 0, null and false.
        applyType = getIntent().getIntExtra("applyType", 0);
        fee = getIntent().getStringExtra("fee");
        isReceive = getIntent().getBooleanExtra("isReceive", false);
        if (applyType == 1) {
            tvTitle.setText(getString(R.string.u_apply_return_title_goods));
            tvReason.setHint(getString(R.string.u_apply_return_select_reason));
            tvType.setText("退货申请");
            tvSelectTypeTitle.setText("退货原因");
        } else {
            tvTitle.setText(getString(R.string.u_apply_return_title_money));
            tvSelectTypeTitle.setText("退款原因");
            tvType.setText(getString(R.string.u_apply_return_title_money));
            tvReason.setHint(getString(R.string.u_apply_return_select_reasons));
        }
        orderId = getIntent().getStringExtra("orderId");
        itemId = getIntent().getStringExtra("itemId");
    }


    private void loadData() {
        // Both ids must be non-null and non-empty; otherwise only a toast is shown and no detail
        // request goes out.
        if (orderId != null && !orderId.equals("") && itemId != null && !itemId.equals("")) {
            controller.getReturnDetail(new Gson().toJson(getApply()));
        } else {
            showToast("信息错误！");
        }
    }

    public void initNetData(ReturnServiceBean bean) {
        // getRefundFee is parsed and divided by 100, so "12345" gives 123.45 before
        // FormatUtil.formatDouble formats it; a null or non-numeric value makes parseDouble throw.
        tvSelectType.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble(bean.getRefundFee()) / 100));
    }

    /**
     * Body of the detail request: only the order and item ids, which loadData serialises with
     * Gson.
     */
    private ApplyReturn getApply() {
        ApplyReturn ar = new ApplyReturn();
        ar.setOrderId(orderId);
        ar.setOrderItemId(itemId);
        return ar;
    }

    @OnClick({R.id.btn_commit, R.id.iv_left, R.id.iv_right, R.id.iv_return_select_reason})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                applay();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_return_select_reason:
                // Hides the keyboard before the action sheet appears, then offers the reason list
                // that matches applyType.
                Tools.hideSoftInput(this, etAdvice);
                if (applyType == 1) {
                    initAlertView(reasonGood, "");
                } else {
                    initAlertView(reason, "");
                }
                break;
            default:
                break;
        }
    }

    private void applay() {
        ApplyReturnBean bean = new ApplyReturnBean();
        // tvReason's text is only ever set by alertViewClick, so an empty text means no reason was
        // picked, and submission stops with a toast.
        String cause = tvReason.getText().toString();
        if (cause == null || cause.equals("")) {
            showToast("请选择原因");
            return;
        }
        bean.setCause(cause);
        bean.setOrderItemId(itemId);
        bean.setRemark(etAdvice.getText().toString());
        bean.setReceived(isReceive);
        // Type is sent as the string "1" for applyType 1 and "0" for every other value.
        if (applyType == 1) {
            bean.setType("1");
        } else {
            bean.setType("0");
        }
        // The fee extra is divided by 100; for example "2500" becomes 25.0 before formatting. A
        // missing fee extra makes parseDouble throw.
        bean.setFee(FormatUtil.formatDouble(Double.parseDouble(fee) / 100));
        // Upload results are attached only when key 0 holds a non-empty list.
        // FormatUtil.removeEmpty is applied to that list first, and the same list is set as the
        // bean's file ids.
        if (mUploadImgController.getSparseArray().get(0) != null && !mUploadImgController.getSparseArray().get(0).isEmpty()) {
            List<String> uploadFiles = mUploadImgController.getSparseArray().get(0);
            FormatUtil.removeEmpty(uploadFiles);
            new Gson().toJson(mUploadImgController.getSparseArray().get(0));
            bean.setFileId(mUploadImgController.getSparseArray().get(0));
        }
        applyReturnController.applyReturn(new Gson().toJson(bean));
    }

    public void turnToNextActivity() {
        // Sets OrderDetailsActivity's update flag, opens ApplySuccessActivity and finishes this
        // form so it leaves the back stack.
        OrderDetailsActivity.mIsNeedUpdate = true;
        startActivity(new Intent(this, ApplySuccessActivity.class));
        finish();
    }

    /**
     * Builds a bottom action sheet listing the given strings plus a cancel button. message only
     * becomes the view's tag, and both callers pass an empty string.
     */
    private void initAlertView(final String[] type, String message) {
        AlertView.Builder alertBuilder = new AlertView.Builder();
        alertBuilder.setContext(this)
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive(type)
                .setCancelText("取消")//设置取消按钮
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertViewClick(o, position);
                    }
                })
                .build();
        AlertView alertView = new AlertView(alertBuilder);
        alertView.setTag(message);
        alertView.show();
    }

    private void alertViewClick(Object o, int position) {
        // Position -1 is the cancel button. Any other position indexes the array that onClick
        // chose for the same applyType, so the text matches the row tapped.
        if (position == -1) {
            ((AlertView) o).dismiss();
        } else {
            if (applyType == 1) {
                tvReason.setText(reasonGood[position]);
            } else {
                tvReason.setText(reason[position]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the photo preview is open, back closes it with the fade-out instead of leaving the
        // screen; out's listener then makes mBg invisible.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mParent.setVisibility(View.GONE);
            mPhotoView.startAnimation(out);
        } else {
            super.onBackPressed();
        }
    }

    private void initListener() {
        in.setDuration(300);
        out.setDuration(300);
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

        etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 300: for example, 12 typed characters show 288.
                tvTextNum.setText(300 - s.toString().length() + "");
            }
        });
    }

    private void initAdapter() {
        // The first call creates the adapter over mList and attaches it; later calls, after photos
        // are added, only refresh it.
        if (adapter == null) {
            adapter = new MyGridViewAdapter(this, mList);
            mGridview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The listener is set again on every call, replacing the previous one.
        adapter.setListener(new MyGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemListener(final int position, View view) {
                switch (view.getId()) {
                    case R.id.ll_add:
                        // Only grid position 0, the add tile, opens the picker.
                        if (position == 0) {
                            num = 5;
                            // Slots left are 5 minus the photos held. With 3 photos num is 2, so
                            // the picker is limited to 2; with 5 photos the toast stops it.
                            num -= mList.size();
                            if (num == 0) {
                                showToast("最多选择五张图片");
                                return;
                            }
                            mUploadImgController.setNum(num);
                            mUploadImgController.initAlertView();
                        }

                        break;
                    case R.id.iv_image:
                        mBg.startAnimation(in);
                        mPhotoView.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                        // Photo positions in the grid start at 1, so the counter shows the
                        // position directly while the 0-based pager moves to position - 1. Tapping
                        // the third photo shows "3/N" and page 2.
                        tvNum.setText(position + "/" + mList.size());
                        initVewPage();
                        mPhotoView.setCurrentItem(position - 1);
                        break;
                    case R.id.iv_delete:
                        // The uploaded list under key 0 is trimmed at the same index only when it
                        // has as many entries as mList, keeping the two lists aligned by index.
                        if (mUploadImgController.getSparseArray().get(0).size() == mList.size()) {
                            mUploadImgController.getSparseArray().get(0).remove(position - 1);
                        }
                        mList.remove(position - 1);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void initVewPage() {
        // The pager adapter and page listener are created only on the first opening. Later
        // openings just refresh the adapter, because mList is changed in place.
        boolean firstShow = photoPageAdapter == null;
        if (firstShow) {
            //创建适配器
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
                // The page index is 0-based, hence the + 1 for the label.
                tvNum.setText(position + 1 + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Receives compressed camera photos. MESSAGE_COMMIT carries the File, whose path is added to
     * the grid and uploaded on its own under key 0.
     */
    private Handler mImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ImageUploadController.MESSAGE_COMMIT:
                    File photoFile = (File) msg.obj;
                    if (photoFile != null) {
                        mList.add(photoFile.getAbsolutePath());
                        List<String> picturePath = new ArrayList<>();
                        picturePath.add(photoFile.getAbsolutePath());
                        mUploadImgController.uploadFile(picturePath, 0);
                        initAdapter();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ImageUploadController.CAMERA_REQUEST:
                if (Activity.RESULT_OK == resultCode) {
                    // Camera output is used only when external storage is mounted, and the handler
                    // is set on the controller before compression starts.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String path = mUploadImgController.getPath();
                        mUploadImgController.setImageHandler(mImageHandler);
                        mUploadImgController.compressImage(path);
                    } else {
                        showToast("没有SD卡");
                    }
                }
                break;
            case ImageUploadController.REQUEST_CODE_CHOOSE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Gallery results come back as paths from Matisse. They join mList and are
                    // uploaded as one batch under key 0, without compression.
                    List<String> pathList = Matisse.obtainPathResult(data);
                    mList.addAll(pathList);
                    mUploadImgController.uploadFile(pathList, 0);
                    initAdapter();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped so no photo is added after destroy, and then the
        // upload controller's deleteFile runs.
        mImageHandler.removeCallbacksAndMessages(null);
        mUploadImgController.deleteFile();
        super.onDestroy();
    }
}
