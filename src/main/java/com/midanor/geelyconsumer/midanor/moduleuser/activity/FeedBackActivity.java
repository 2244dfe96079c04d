/*
 * Collects written feedback and up to five photos, then sends the text to a presenter as JSON.
 * Photos come from the camera, through a compress step that reports back on mImageHandler, or from
 * the Matisse picker. Either way each photo path is appended to mList, handed to the upload
 * controller and shown in the grid. The grid's first cell adds photos, and tapping an image opens
 * a full-screen ViewPager preview over a faded background. A separate path, dealOssData, receives
 * OSS credentials and pushes the files listed in imagePath to an Alibaba Cloud OSS bucket.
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

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.controller.ImageUploadController;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.presenter.OssPresenter;
import com.midanor.geelyconsumer.midanor.bean.OssInfo;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.MyGridViewAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.FeedBackPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.PhotoPageAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.FeedBackBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Pager;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Question;
import com.midanor.geelyconsumer.midanor.utils.OssUtils;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_advice)
    SofiaProEditText etAdvice;
    @BindView(R.id.gridview)
    RecyclerView mGridview;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.btn_commit)
    AnimatedTextView btCommit;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.jp_view)
    JazzyViewPager mPhotoView;
    @BindView(R.id.bg)
    ImageView mBg;
    /**
     * The same fade-in and fade-out instances are shared by the background and the preview pager,
     * so their duration and listener apply to both.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    /**
     * mList holds local paths of the chosen photos in grid order, and both adapters share it.
     * imagePath lists the local files that dealOssData pairs with object keys.
     */
    private List<String> mList, imagePath;
    private MyGridViewAdapter adapter;
    private FeedBackPresenter controller;
    private PhotoPageAdapter photoPageAdapter;
    private static final int CAMERA = 1;
    private static final int PHOTO = 2;
    private ImageUploadController mUploadImgController;
    private OssPresenter ossController;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_feed_back;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.u_feed_back_title));

        // Each presenter and controller is given this activity, so results come back through
        // public methods such as turnToSuccess and dealOssData.
        controller = new FeedBackPresenter(this);
        mUploadImgController = new ImageUploadController(this);
        ossController = new OssPresenter(this);

        mList = new ArrayList<>();
        imagePath = new ArrayList<>();
        // Three columns; photos are added to mList, so they fill rows left to right after the add
        // cell.
        mGridview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mGridview.setItemAnimator(new DefaultItemAnimator());
        initListener();
        initAdapter();
    }

    @Override
    public void onBackPressed() {
        // While the preview is open, Back closes it instead of leaving the screen. mParent is
        // hidden at once, and the background is set invisible only when the fade-out ends.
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
                // Runs when either view's fade-out finishes, leaving the dimmed background hidden
                // after the preview has faded.
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //动态监听意见框中字的个数
        etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 300, e.g. 12 typed characters display 288.
                tvTextNum.setText(300 - s.toString().length() + "");
            }
        });
    }

    //初始化图片
    private void initAdapter() {
        // Called again after every photo is added. The adapter is created once over mList, so
        // later calls only refresh it, and the click listener is set again each time.
        if (adapter == null) {
            adapter = new MyGridViewAdapter(this, mList);
            mGridview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setListener(new MyGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemListener(int position, View view) {
                switch (view.getId()) {
                    case R.id.ll_add:
                        // Adapter position 0 is the add cell, so image positions are offset by one
                        // from mList indices.
                        if (position == 0) {
                            // Remaining slots out of five, e.g. 3 chosen photos leave 2 for the
                            // next pick; at 5 a toast is shown instead of the picker.
                            int limitNum = 5 - mList.size();
                            if (limitNum == 0) {
                                showToast("最多选择五张图片");
                            } else {
                                mUploadImgController.setNum(limitNum);
                                mUploadImgController.initAlertView();
                            }
                        }
                        break;
                    case R.id.iv_image:
                        mBg.startAnimation(in);
                        mPhotoView.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                        // The counter uses the adapter position directly. Tapping position 2 with
                        // three photos shows "2/3" and opens pager page 1, which is the same
                        // photo.
                        tvNum.setText(position + "/" + mList.size());
                        initVewPage();
                        mPhotoView.setCurrentItem(position - 1);
                        break;
                    case R.id.iv_delete:
                        // The controller's list under key 0 (the 0 passed to uploadFile) is
                        // trimmed only while it has exactly as many entries as mList. This keeps
                        // the two lists aligned by index.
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

    //初始化预览图片的ViewPage
    private void initVewPage() {
        // The pager adapter is built once over mList, and later previews only refresh it.
        boolean firstShow = photoPageAdapter == null;
        if (firstShow) {
            photoPageAdapter = new PhotoPageAdapter(mList, this);
            mPhotoView.setAdapter(photoPageAdapter);
        } else {
            photoPageAdapter.notifyDataSetChanged();
        }
        // The page listener is added only on first creation so that repeated previews do not stack
        // listeners. Pages are 0-based, hence the +1 in the counter.
        if (firstShow) mPhotoView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvNum.setText(position + 1 + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    //反馈成功界面
    public void turnToSuccess() {
        // Finishing here keeps the feedback form from remaining under the success screen.
        startActivity(new Intent(this, FeedBackSuccessActivity.class));
        finish();
    }

    @OnClick({R.id.iv_left, R.id.btn_commit, R.id.iv_right, R.id.btn_oss_test})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                btCommit.startAnimation();
                commit();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_oss_test:
                // Requests OSS credentials from the presenter, which are expected back through
                // dealOssData.
                ossController.fetchOssCredentials(3);
                break;
        }
    }

    //提交相关内容给服务器
    private void commit() {
        // Trimming makes whitespace-only input count as empty and show the toast.
        String advice = etAdvice.getText().toString().trim();
        if (advice == null || advice.equals("")) {
            showToast("内容不能为空");
        } else {
            // The payload is a FeedBackBean holding a single Question with the text and a default
            // Pager, serialized with Gson. The photos are not part of this JSON.
            FeedBackBean bean = new FeedBackBean();
            ArrayList<Question> list = new ArrayList<>();
            Question question = new Question();
            question.setContent(advice);
            list.add(question);
            bean.setAnswerList(list);
            bean.setPager(new Pager());
            String json = new Gson().toJson(bean);
            controller.submitFeedBack(json);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ImageUploadController.CAMERA_REQUEST:
                if (RESULT_OK == resultCode) {
                    // Compression needs mounted external storage. The handler must be set before
                    // compressImage so the compressed file can be reported back.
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
                if (resultCode == RESULT_OK && data != null) {
                    // Picked paths are appended after existing ones and uploaded as one batch.
                    List<String> selectedPaths = Matisse.obtainPathResult(data);
                    mList.addAll(selectedPaths);
                    mUploadImgController.uploadFile(selectedPaths, 0);
                    initAdapter();
                }
                break;
        }
    }

    /**
     * Created on the main thread, so compressed-file results are handled where views can be
     * updated. Messages other than MESSAGE_COMMIT, and null files, are ignored.
     */
    private Handler mImageHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == ImageUploadController.MESSAGE_COMMIT) {
                File file = (File) msg.obj;
                if (file != null) {
                    mList.add(file.getAbsolutePath());
                    List<String> imagePaths = new ArrayList<>();
                    imagePaths.add(file.getAbsolutePath());
                    mUploadImgController.uploadFile(imagePaths, 0);
                    initAdapter();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending compression messages are dropped first, so none reach the views after the screen
        // is gone. The controller's files are then deleted.
        mImageHandler.removeCallbacksAndMessages(null);
        mUploadImgController.deleteFile();
        super.onDestroy();
    }

    public void dealOssData(OssInfo ossInfo) {
        //初始化阿里云oss服务
        OSSStsTokenCredentialProvider credential = new OSSStsTokenCredentialProvider(
                ossInfo.getCredential().getAccessKeyId(),
                ossInfo.getCredential().getAccessKeySecret(),
                ossInfo.getCredential().getSecurityToken());
        // The client is built from the endpoint and STS key id, secret and token returned with
        // ossInfo.
        OSSClient oss = new OSSClient(FeedBackActivity.this, ossInfo.getEndPoint(), credential);

        // Uploads happen only when there is one object key per local file. The i-th local file
        // goes to the i-th key in the bucket; if the counts differ, nothing is sent.
        if (imagePath.size() == ossInfo.getData().size()) {
            for (int i = 0; i < imagePath.size(); i++) {
                PutObjectRequest pr = new PutObjectRequest(ossInfo.getBucket(), ossInfo.getData().get(i), imagePath.get(i));
                pr.setProgressCallback(new OSSProgressCallback() {
                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {
                        handleProgress((PutObjectRequest) request, currentSize, totalSize);
                    }

                    public void handleProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                // Each file is started as its own asynchronous upload.
                OssUtils.asyncUpload(pr, oss);
            }
        }

    }

}
