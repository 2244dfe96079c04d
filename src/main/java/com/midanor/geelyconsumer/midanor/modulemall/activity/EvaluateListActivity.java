/*
 * Shows the reviews for one item, given by the "itemId" extra, with a filter by score band and a
 * full-screen photo preview. initView prepares the list and filter labels, sets up the fade
 * animations, and requests the first page through EvaluatePresenter, passing the query as JSON.
 * Results come back through initNetData, which shows either the empty view or the list. Tapping a
 * review photo opens a preview overlay built from that review's picture URLs, and tapping the
 * background or pressing back fades it away. Choosing a filter changes the score range and
 * reloads.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.pickview.view.OptionalPickerView;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.EvaluateListAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.BaseEvaluate;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ReqEvaluate;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RsponeEvaluate;
import com.midanor.geelyconsumer.midanor.modulemall.controller.EvaluatePresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.PhotoPageAdapter;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListActivity extends BaseActivity implements OptionalPickerView.OnOptionsSelectListener {

    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.lv_country)
    RecyclerView lvEvaluate;
    @BindView(R.id.jp_view)
    JazzyViewPager mPhotoView;
    @BindView(R.id.tv_type)
    MicrosoftYaHeiUIBoldTextView tvType;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.parent)
    RelativeLayout mParent;


    private EvaluateListAdapter adapter;
    private EvaluatePresenter evaluateController;

    private List<BaseEvaluate> mList;
    private List<String> picList;
    private List<String> condition;
    private PhotoPageAdapter photoPageAdapter;
    private OptionalPickerView mCityPicker;
    private String itemId;

    /**
     * Fades shared by the background and the photo pager. Their durations are set in initListener,
     * which initView runs before anything can start them.
     */
    AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_evaluate_lists;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();

        initListener();

        loadData();
    }

    /**
     * pageNo is never changed in this class, so each response replaces the list in initAdapter
     * rather than appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 40;
    /**
     * Scores are sent as strings; the default range of 0 to 100 matches the first filter entry.
     */
    private String beginScore = "0";
    private String endScore = "100";

    private void initData() {
        tvTitle.setText("评价");
        itemId = getIntent().getStringExtra("itemId");
        // A one-column staggered grid, so reviews lay out as a vertical list.
        lvEvaluate.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        lvEvaluate.setItemAnimator(new DefaultItemAnimator());

        evaluateController = new EvaluatePresenter(this);
        mList = new ArrayList<>();
        picList = new ArrayList<>();
        condition = new ArrayList<>();

        // The order here must match the index cases in onOptionsSelect, which map entries 0 to 3
        // onto score bands.
        condition.add(getString(R.string.dialog_all));
        condition.add(getString(R.string.dialog_better));
        condition.add(getString(R.string.dialog_good));
        condition.add(getString(R.string.dialog_bad));
    }

    private void loadData() {
        evaluateController.loadEvaluateList(getEvaluateCondition());
    }

    private String getEvaluateCondition() {
        ReqEvaluate evaluate = new ReqEvaluate();
        // String concatenation turns a missing extra into the text "null" rather than failing.
        evaluate.setItemId("" + itemId);
        evaluate.setBeginScore(beginScore);
        evaluate.setEndScore(endScore);
        evaluate.setPageNo("" + pageNo);
        evaluate.setPageSize("" + pageSize);
        // Both flags are sent as true on every request, whatever filter is chosen.
        evaluate.setHasAppend(true);
        evaluate.setHasContent(true);

        Gson gson = new Gson();
        return gson.toJson(evaluate);
    }


    public void initNetData(RsponeEvaluate rsponeEvaluate) {
        // An empty or missing list hides the list and returns before initAdapter, so mList keeps
        // its old entries until a non-empty response arrives.
        if (rsponeEvaluate.getAssessCollects() == null
                || rsponeEvaluate.getAssessCollects().size() <= 0) {
            lvEvaluate.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            return;
        }

        lvEvaluate.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        initAdapter(rsponeEvaluate.getAssessCollects());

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
    }

    /**
     * 返回时
     * 如果图片预览界面正在显示，取消显示
     * 否则正常返回
     */
    @Override
    public void onBackPressed() {
        if (mParent.getVisibility() == View.VISIBLE) {
            // mBg is left visible here and hidden by the out animation's end listener, while
            // mParent is hidden at once.
            mBg.startAnimation(out);
            mParent.setVisibility(View.GONE);
            mPhotoView.startAnimation(out);
        } else
            super.onBackPressed();
    }

    private void initAdapter(List<BaseEvaluate> list) {
        // Page 1 clears the list first. The adapter is built once around mList itself, so later
        // loads only change that list and call notifyDataSetChanged.
        if (pageNo == 1) mList.clear();
        mList.addAll(list);
        if (adapter == null) {
            adapter = new EvaluateListAdapter(this, mList, new EvaluateListAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int pos, View v) {
                    Log.e("onClick", "onItemListener");
                }

                @Override
                public void onItemPositionListener(int id, int pos, View v) {
                    Log.e("onClick", "onItemPositionListener");
                    mBg.startAnimation(in);
                    mPhotoView.startAnimation(in);
                    mBg.setVisibility(View.VISIBLE);
                    mParent.setVisibility(View.VISIBLE);
                    initVewPage(mList.get(id).getAssessUnit().getUrlLst(), pos);
                    mPhotoView.setCurrentItem(pos);
                }
            });

            lvEvaluate.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();

    }

    /**
     * Counter is one-based, e.g. position 0 of 5 photos shows "1/5". Each preview replaces the
     * page listener of the one before.
     */
    private void initVewPage(List<String> pictureList, int pos) {
        picList.clear();
        picList.addAll(pictureList);

        mPhotoView.setAdapter(new PhotoPageAdapter(picList, this));

        tvNum.setText((pos + 1)+ "/" + picList.size());

        mPhotoView.clearOnPageChangeListeners();
        mPhotoView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvNum.setText((position + 1)  + "/" + picList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void showCityPicker() {
        // The filter picker is built on the first tap and reopened on later taps.
        if (mCityPicker == null) {
            initCityPicker();
        } else if (!mCityPicker.isShowing()) {
            mCityPicker.show();
        }
    }

    private void initCityPicker() {
        mCityPicker = new OptionalPickerView<String>(this);
        mCityPicker.setTitle("选择类型");
        mCityPicker.setPicker(condition);
        mCityPicker.setCyclic(false);
        // Starts on the first entry, which matches the default range of 0 to 100.
        mCityPicker.setSelectOptions(0);
        mCityPicker.setOnOptionsSelectListener(this);
        mCityPicker.show();
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.ll_select_type, R.id.bg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;

            case R.id.ll_select_type:
                showCityPicker();
                break;

            // Unlike back, this hides the background at once; the out animation's end listener
            // then sets it to INVISIBLE.
            case R.id.bg:
                mBg.startAnimation(out);
                mPhotoView.startAnimation(out);
                mBg.setVisibility(View.GONE);
                mParent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, int v) {
        // Each choice sets a score band and reloads. Entry 1 gives 61 to 100, entry 2 gives 41 to
        // 60, entry 3 gives 0 to 40, and entry 0 restores 0 to 100. pageNo stays 1, so the new
        // results replace the current list.
        if (options1 == 0) {
            Log.d("", "");
            beginScore = "0";
            endScore = "100";
            evaluateController.loadEvaluateList(getEvaluateCondition());
            tvType.setText("全部");

        } else if (options1 == 1) {
            Log.d("", "");
            beginScore = "61";
            endScore = "100";
            evaluateController.loadEvaluateList(getEvaluateCondition());
            tvType.setText("满意");

        } else if (options1 == 2) {
            Log.d("", "");
            beginScore = "41";
            endScore = "60";
            tvType.setText("一般");
            evaluateController.loadEvaluateList(getEvaluateCondition());

        } else if (options1 == 3) {
            Log.d("", "");
            beginScore = "0";
            endScore = "40";
            tvType.setText("不满意");
            evaluateController.loadEvaluateList(getEvaluateCondition());
        }
    }
}
