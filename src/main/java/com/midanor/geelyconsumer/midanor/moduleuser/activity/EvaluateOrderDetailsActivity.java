/*
 * Shows an evaluation of an order read-only: the two order-level star ratings, a list of per-item
 * assessments and a full-screen photo pager. initView reads the order id from the intent and asks
 * EvaluateDetailsPresenter to load details only when the id is nonzero. refreshUI fills the
 * ratings from the loaded info and appends the item assessments to mList, which the adapter shows.
 * The adapter is attached to the list only in onWindowFocusChanged, where it is given the list's
 * width.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.EvaluateDetailsPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.EvaluateDetailsAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.PhotoPageAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.EvaluateOrderDetailsInfo;
import com.midanor.geelyconsumer.midanor.view.RatingBar;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

public class EvaluateOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.no_list_view)
    NoScrollListView mListView;
    @BindView(R.id.rb_logistics_quality)
    RatingBar mRbLogisticsQuality;
    @BindView(R.id.rb_service_attitude)
    RatingBar mRbServiceAttitude;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView mTvTitle;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.jp_view)
    JazzyViewPager mPhotoView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bg)
    ImageView mBg;

    AlphaAnimation in = new AlphaAnimation(0.0f, 1f);
    AlphaAnimation out = new AlphaAnimation(1f, 0f);

    private EvaluateDetailsAdapter mAdapter;
    private EvaluateDetailsPresenter mController;
    /**
     * Backing list shared with mAdapter; refreshUI appends to it, so a second call would add the
     * items again.
     */
    private List<EvaluateOrderDetailsInfo.ItemAssessesBean> mList = new ArrayList<>();

    private PhotoPageAdapter photoPageAdapter;
    private long order;
    private List<String> picList;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_evaluate_order_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.u_evaluate_title));
        // 0 is the default when the extra is missing, and then nothing is loaded.
        order = getIntent().getLongExtra("orderId", 0);
        mController = new EvaluateDetailsPresenter(this);
        picList = new ArrayList<>();
        if (order != 0) {
            mController.loadAssessDetails(order);
        }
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
        initData();
    }

    private void initData() {
        mAdapter = new EvaluateDetailsAdapter(this, mList);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, not only the first; each time the adapter gets the
        // current width and is set on the list again.
        mAdapter.setWidth(mListView.getWidth());
        mListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    public void refreshUI(EvaluateOrderDetailsInfo info) {
        // Returns without changes unless both the order assessment list and the item assessment
        // list hold data.
        if (info == null || info.getOrderAssess() == null || info.getOrderAssess().isEmpty()
                || info.getItemAssesses() == null || info.getItemAssesses().isEmpty()) {
            return;
        }
        EvaluateOrderDetailsInfo.OrderAssessBean order = info.getOrderAssess().get(0);
        if (order == null || order.getAssessTargetScoreLst() == null || order.getAssessTargetScoreLst().isEmpty()) {
            return;
        }
        // Scores are matched to rating bars by weight name, the same two names
        // EvaluateOrderActivity submits, and divided by 20 to undo its multiplication by 20: a
        // score of 80 becomes 4 stars. Entries with other names are ignored.
        for (EvaluateOrderDetailsInfo.OrderAssessBean.AssessTargetScoreLstBean score : order.getAssessTargetScoreLst()) {
            if ("物流服务质量".equals(score.getWeightName())) {
                mRbLogisticsQuality.setStar(score.getScore() / 20);
            } else if ("供应商服务质量".equals(score.getWeightName())) {
                mRbServiceAttitude.setStar(score.getScore() / 20);
            }
        }
        mList.addAll(info.getItemAssesses());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open photo preview; otherwise it leaves the screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mParent.setVisibility(View.GONE);
            mPhotoView.startAnimation(out);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * position is 0-based here: position 0 with 4 pictures opens the first page and shows "1/4".
     */
    public void updateView(List<String> list, int position) {
        mBg.startAnimation(in);
        mPhotoView.startAnimation(in);
        mBg.setVisibility(View.VISIBLE);
        mParent.setVisibility(View.VISIBLE);
        initVewPage(list, position);
        mPhotoView.setCurrentItem(position);
    }


    private void initVewPage(List<String> list, int position) {
        picList.clear();
        picList.addAll(list);
        tvNum.setText((position + 1) + "/" + picList.size());
        mPhotoView.setAdapter(new PhotoPageAdapter(picList, this));
        // Removes listeners left from earlier openings so only one updates the counter.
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
}
