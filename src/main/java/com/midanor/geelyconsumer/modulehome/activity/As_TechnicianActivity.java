/*
 * Shows a repair technician's detail page: a header with back button, a round avatar loaded with
 * Glide, a fixed five-star rating, and two vertical lists of certificates and customer
 * evaluations. The lists' contents come from initData, which fills the two field lists with
 * hard-coded sample items. The adapters are built in initView over those same list fields, so both
 * methods work on one shared pair of lists. onCreate runs super.onCreate first and only then
 * initData. Clicks on the back and right-hand header views are routed through onClick.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.adapter.As_CertificateAdapter;
import com.midanor.geelyconsumer.modulehome.adapter.As_EvaluationAdapter;
import com.midanor.geelyconsumer.modulehome.bean.As_CertificateBean;
import com.midanor.geelyconsumer.modulehome.bean.As_EvaluationBean;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修技师详情
 */

public class As_TechnicianActivity extends BaseActivity {

    /**
     * Layout views injected by the binding class for this activity; they stay null until binding
     * has run and are cleared again on unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.person_image)
    CircleImageView personImage;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.person_sex)
    TextView personSex;
    @BindView(R.id.rb_normal1)
    RatingBar rbNormal1;
    @BindView(R.id.person_score)
    TextView personScore;
    @BindView(R.id.list_certificate)
    RecyclerView listCertificate;
    @BindView(R.id.list_evaluation)
    RecyclerView listEvaluation;


    /**
     * Backing data for the certificate list, shared between initData, which adds items, and the
     * certificate adapter created in initView.
     */
    List<As_CertificateBean> certificateBeanList = new ArrayList<As_CertificateBean>();
    /**
     * Backing data for the evaluation list, filled by initData and handed to the evaluation
     * adapter in initView.
     */
    List<As_EvaluationBean> evaluationBeanList = new ArrayList<As_EvaluationBean>();
    As_CertificateAdapter certificateAdapter;
    As_EvaluationAdapter evaluationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs only after super.onCreate has returned, so it must not touch any view,
        // only the two lists.
        initData();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__technician;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("维修技师");
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);
        // Glide center-crops the avatar and shows the launcher icon both while loading and on
        // failure; dontAnimate turns off the fade-in when the image arrives.
        Glide.with(this).load("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1490956468&di=2b430f79401934b4dfd2dca8011515bd&src=http://a0.att.hudong.com/58/71/01300001098064129501717363948.jpg")
                .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).priority(Priority.HIGH).dontAnimate())
                .into(personImage);
        // The rating is a fixed value of 5, not derived from the evaluation scores.
        rbNormal1.setRating(5);

        // Each list gets its own LinearLayoutManager, which defaults to a vertical layout, plus a
        // divider decoration between rows.
        listCertificate.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned to the field inside the call, so certificateAdapter refers to
        // the instance the RecyclerView actually uses.
        listCertificate.setAdapter(certificateAdapter = new As_CertificateAdapter(this, certificateBeanList));
        listCertificate.addItemDecoration(new RecyclerViewDivider());

        listEvaluation.setLayoutManager(new LinearLayoutManager(this));
        listEvaluation.setAdapter(evaluationAdapter = new As_EvaluationAdapter(this, evaluationBeanList));
        listEvaluation.addItemDecoration(new RecyclerViewDivider());
    }

    private void initData() {
        // Two loop passes, so the certificate list gets two identical entries.
        for (int i = 0; i < 2; i++) {
            As_CertificateBean certificateBean = new As_CertificateBean();
            certificateBean.setItemname("一级证书");
            certificateBean.setImageUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1490956468&di=2b430f79401934b4dfd2dca8011515bd&src=http://a0.att.hudong.com/58/71/01300001098064129501717363948.jpg");
            certificateBean.setTime("2016-11-12");
            certificateBeanList.add(certificateBean);
        }

        As_EvaluationBean evaluationBean = new As_EvaluationBean();
        evaluationBean.setImageUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1490956468&di=2b430f79401934b4dfd2dca8011515bd&src=http://a0.att.hudong.com/58/71/01300001098064129501717363948.jpg");
        evaluationBean.setTime("2015-05-21 08:12");
        evaluationBean.setDetail("很不错");
        evaluationBean.setName("20165");
        evaluationBean.setScore(3.8f);

        As_EvaluationBean evaluationBean1 = new As_EvaluationBean();
        evaluationBean1.setImageUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1490956468&di=2b430f79401934b4dfd2dca8011515bd&src=http://a0.att.hudong.com/58/71/01300001098064129501717363948.jpg");
        evaluationBean1.setTime("2015-05-21 08:12");
        evaluationBean1.setDetail("张先生修车时特别认真，做事一丝不苟。");
        evaluationBean1.setName("5");
        evaluationBean1.setScore(4.9f);

        As_EvaluationBean evaluationBean2 = new As_EvaluationBean();
        evaluationBean2.setImageUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1490956468&di=2b430f79401934b4dfd2dca8011515bd&src=http://a0.att.hudong.com/58/71/01300001098064129501717363948.jpg");
        evaluationBean2.setTime("2015-05-21 08:12");
        evaluationBean2.setDetail("很不错");
        evaluationBean2.setName("265");
        evaluationBean2.setScore(2.5f);

        // Adding the beans in this order puts them on screen with scores 3.8, 4.9 and 2.5, top to
        // bottom.
        evaluationBeanList.add(evaluationBean);
        evaluationBeanList.add(evaluationBean1);
        evaluationBeanList.add(evaluationBean2);
    }

    /**
     * iv_right has no injected field; it is wired only for clicks. Any other id reaching the
     * switch is ignored because there is no default branch.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }
}
