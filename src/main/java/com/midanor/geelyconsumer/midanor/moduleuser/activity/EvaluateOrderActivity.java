/*
 * Collects ratings, text and photos for each item of an order, plus two order-level ratings,
 * builds an EvaluateBody request from them and hands it to EvaluateOrderPresenter on commit.
 * initView reads the order from the intent. initData then fills mList, setData builds one
 * ItemsAssessBean per item in the same order, and setListener adds the two order-level score
 * entries and wires the rating bars. Item scores arrive through setScore, and setContent copies
 * item text and attachments in just before submission, so itemsAssess index i has to match mList
 * index i. updateView opens a full-screen photo pager over the form, and onBackPressed fades it
 * out before normal back handling.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.controller.ImageUploadController;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderItems;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.EvaluateOrderPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.EvaluateAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.PhotoPageAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.EvaluateBody;
import com.midanor.geelyconsumer.midanor.view.RatingBar;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluateOrderActivity extends BaseActivity {
    @BindView(R.id.no_list_view)
    NoScrollListView noListView;
    @BindView(R.id.rb_logistics_quality)
    RatingBar mRbLogistics;
    @BindView(R.id.rb_service_attitude)
    RatingBar mRbService;
    @BindView(R.id.btn_commit)
    AnimatedTextView btNext;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.jp_view)
    JazzyViewPager mPhotoView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.bg)
    ImageView mBg;

    /**
     * Fade used when the photo preview opens; setListener gives it a 300 ms duration.
     */
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    /**
     * Fade used when the preview closes; its end listener hides the dim background.
     */
    AlphaAnimation out = new AlphaAnimation(1f, 0f);

    private Data data;
    private EvaluateOrderPresenter mController;
    private EvaluateAdapter adapter;
    /**
     * Order items shown by the adapter; filled in initData and indexed in step with itemsAssess.
     */
    private List<OrderItems> mList = new ArrayList<>();
    private List<String> picList = new ArrayList<String>();
    private ImageUploadController mUploadImgController;

    /**
     * Request root; setData attaches the nested beans below to it and they are then changed in
     * place, since no code here reassigns them.
     */
    private EvaluateBody evaluateBody = new EvaluateBody();
    private EvaluateBody.OrderAssessBean mOrderAssessBean = new EvaluateBody.OrderAssessBean();
    private EvaluateBody.OrderAssessBean.AssessDataBean mAssessDataBean = new EvaluateBody.OrderAssessBean.AssessDataBean();
    /**
     * Order-level score entries; setData attaches this list to the body while it is still empty,
     * and setListener adds the two entries later, which reaches the body because the same list
     * object is shared.
     */
    private List<EvaluateBody.OrderAssessBean.AssessTargetScoreLstBean> mScoreLstBeen = new ArrayList<>();
    private List<EvaluateBody.ItemsAssessBean> itemsAssess = new ArrayList<>();
    private long orderId;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_evaluate_order;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Null when the extra is absent; initData then leaves orderId at 0 and mList empty.
        data = (Data) getIntent().getSerializableExtra("OrderList");

        // Both controllers are created before initData because setEvaluateAdapter passes
        // mUploadImgController to the adapter.
        mController = new EvaluateOrderPresenter(this);
        mUploadImgController = new ImageUploadController(this);

        // Order matters: setData reads orderId and mList.size(), which initData sets.
        initData();
        setData();
        setListener();
    }

    private void setData() {
        evaluateBody.setOrderId(orderId);
        evaluateBody.setOrderAssess(mOrderAssessBean);
        mOrderAssessBean.setAssessData(mAssessDataBean);
        mOrderAssessBean.setAssessTargetScoreLst(mScoreLstBeen);
        mAssessDataBean.setEvaObjectId(orderId);
        mAssessDataBean.setBusinessId(orderId);
        // Fixed content text for the order-level assessment.
        mAssessDataBean.setContent("评价");
        evaluateBody.setItemsAssess(itemsAssess);
        // One item assessment per order item, each with exactly one score entry, so setScore and
        // canEvaluate can use get(0); with 3 items, itemsAssess gets 3 beans whose scores are not
        // yet set.
        for (int i = 0; i < mList.size(); i++) {
            EvaluateBody.ItemsAssessBean itemsAssessBean = new EvaluateBody.ItemsAssessBean();
            EvaluateBody.ItemsAssessBean.AssessDataBeanX assessDataBeanX = new EvaluateBody.ItemsAssessBean.AssessDataBeanX();
            itemsAssessBean.setAssessData(assessDataBeanX);
            itemsAssessBean.setAssessTargetScoreLst(new ArrayList<>());
            EvaluateBody.ItemsAssessBean.AssessTargetScoreLstBeanX lstBeanX = new EvaluateBody.ItemsAssessBean.AssessTargetScoreLstBeanX();
            itemsAssessBean.getAssessTargetScoreLst().add(lstBeanX);
            itemsAssess.add(itemsAssessBean);
        }
    }

    private void initData() {
        tvTitle.setText(getString(R.string.u_evaluate_title));
        if (data != null) {
            orderId = Long.valueOf(data.getOrder().getId());
            mList.addAll(data.getOrderItems());
        }
        setEvaluateAdapter();
    }

    private void setListener() {
        EvaluateBody.OrderAssessBean.AssessTargetScoreLstBean lstBean = new EvaluateBody.OrderAssessBean.AssessTargetScoreLstBean();
        mScoreLstBeen.add(lstBean);
        lstBean.setWeightId(1000000000000011537L);
        lstBean.setWeightName("物流服务质量");

        EvaluateBody.OrderAssessBean.AssessTargetScoreLstBean lstBean1 = new EvaluateBody.OrderAssessBean.AssessTargetScoreLstBean();
        mScoreLstBeen.add(lstBean1);
        lstBean1.setWeightId(1000000000000011536L);
        lstBean1.setWeightName("供应商服务质量");

        mRbLogistics.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Stars become a score by multiplying by 20 and truncating: 3.5 stars gives 70 and
                // 5 gives 100; canEvaluate treats a score of 0 as not rated.
                lstBean.setScore((int) (ratingCount * 20));
            }
        });

        mRbService.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                lstBean1.setScore((int) (ratingCount * 20));
            }
        });

        in.setDuration(300);
        out.setDuration(300);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dim background is hidden only after the fade ends, and is set to INVISIBLE
                // rather than GONE.
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the photo preview shows, back closes it with the fade instead of leaving the
        // screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mParent.setVisibility(View.GONE);
            mPhotoView.startAnimation(out);
        } else {
            super.onBackPressed();
        }
    }

    private void setEvaluateAdapter() {
        // Created once; later calls only refresh the existing adapter.
        if (adapter == null) {
            adapter = new EvaluateAdapter(this, mList, mUploadImgController);
            noListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_commit, R.id.iv_right, R.id.iv_left, R.id.btn_uncommit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                evaluateOrder();
                break;
            case R.id.btn_uncommit:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void evaluateOrder() {
        // setContent runs first so the entered text and attachments are in the body before
        // validation and submission.
        setContent();
        if (canEvaluate()) {
            // Starts the commit button animation while the request is sent.
            btNext.startAnimation();
            mController.submitEvaluation(evaluateBody);
        } else {
            showToast("你还未做任何操作");
        }
    }

    // every rating, for the order and for each item, must be given
    private boolean canEvaluate() {
        // Returns false at the first score of 0, checking the order-level entries before the item
        // entries.
        for (EvaluateBody.OrderAssessBean.AssessTargetScoreLstBean score1 : mScoreLstBeen) {
            if (score1.getScore() == 0) {
                return false;
            }
        }
        for (EvaluateBody.ItemsAssessBean item : itemsAssess) {
            if (item.getAssessTargetScoreLst().get(0).getScore() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ImageUploadController.CAMERA_REQUEST:
                // Camera result: mImageHandler is registered before compressImage so it can
                // receive the compressed photo as a MESSAGE_COMMIT message.
                if (RESULT_OK == resultCode) {
                    // 判断存储卡是否可以用，可用进行存储
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String path = mUploadImgController.getPath();
                        Log.e("path", path);
                        mUploadImgController.setImageHandler(mImageHandler);
                        mUploadImgController.compressImage(path);
                    } else {
                        showToast("没有SD卡");
                    }
                }
                break;
            case ImageUploadController.REQUEST_CODE_CHOOSE:
                // Gallery result from Matisse: the selected paths go straight to the adapter, and
                // a cancelled pick or null intent changes nothing.
                if (resultCode == RESULT_OK && data != null) {
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    adapter.setList(mSelected);
                    adapter.notifyDataChanged();
                }
                break;
        }
    }

    /**
     * Receives compressed camera photos on the main thread; onDestroy clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler mImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ImageUploadController.MESSAGE_COMMIT:
                    File mCurrentPhotoFile = (File) msg.obj;
                    List<String> tempName = new ArrayList<>();
                    // A null file still reaches the adapter, as an empty list.
                    if (mCurrentPhotoFile != null) {
                        tempName.add(mCurrentPhotoFile.getAbsolutePath());
                    }

                    adapter.setList(tempName);
                    adapter.notifyDataChanged();
                    break;
            }
        }
    };

    /**
     * position is 1-based here: position 2 with 3 pictures shows page index 1 and the label "2/3".
     * The fade-ins start before the views are made visible.
     */
    public void updateView(List<String> list, int position) {
        mBg.startAnimation(in);
        mPhotoView.startAnimation(in);
        mBg.setVisibility(View.VISIBLE);
        mParent.setVisibility(View.VISIBLE);
        initVewPage(list, position);
        mPhotoView.setCurrentItem(position - 1);
    }


    private void initVewPage(List<String> list, int position) {
        // picList is reused in place so the page listener always reads the current size.
        picList.clear();
        picList.addAll(list);
        mPhotoView.setAdapter(new PhotoPageAdapter(picList, this));
        tvNum.setText(position + "/" + picList.size());
        // Clears listeners left from earlier openings so only one updates the counter.
        mPhotoView.clearOnPageChangeListeners();
        mPhotoView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvNum.setText((position + 1) + "/" + picList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Drops pending compressed-photo messages so the handler does not touch the adapter after
        // the screen is gone.
        mImageHandler.removeCallbacksAndMessages(null);
        mUploadImgController.deleteFile();
        super.onDestroy();
    }

    /**
     * Stores an item's rating in its single score entry; index must be below the number of order
     * items, because setData sizes itemsAssess from mList. A rating of 4 gives a score of 80.
     */
    public void setScore(int index, float ratingCount) {
        itemsAssess.get(index).getAssessTargetScoreLst().get(0).setWeightId(1000000000000011534L);
        itemsAssess.get(index).getAssessTargetScoreLst().get(0).setWeightName("评分");
        itemsAssess.get(index).getAssessTargetScoreLst().get(0).setScore((int) (ratingCount * 20));
    }

    /**
     * For each item i, copies the item and sku ids, text index i from the adapter and any
     * attachments under key i into its AssessDataBeanX; items with no sparse-array entry keep
     * their attachments unset.
     */
    public void setContent() {
        for (int i = 0; i < mList.size(); i++) {
            EvaluateBody.ItemsAssessBean.AssessDataBeanX assessDataBeanX = itemsAssess.get(i).getAssessData();
            assessDataBeanX.setEvaObjectId(mList.get(i).getItemId());
            assessDataBeanX.setBusinessId(orderId);
            assessDataBeanX.setAttributeId(mList.get(i).getSkuId());
            assessDataBeanX.setContent(adapter.getStringArray().get(i));
            if (mUploadImgController.getSparseArray().get(i) != null) {
                FormatUtil.removeEmpty(mUploadImgController.getSparseArray().get(i));
                assessDataBeanX.setAttachments(mUploadImgController.getSparseArray().get(i));
            }
        }
    }
}
