/*
 * Shows a questionnaire that has already been answered, read only, with a title chosen by task
 * type. initView reads the task id, type, four scores and review text from the intent, then calls
 * getData when the network is up, or shows a tap-to-retry state when it is not. getData posts a
 * query and stores the parsed groups in groupList. Types 2 and 3 then go to initData1, which shows
 * the star ratings and the follow-up questions for ratings below 5 in ListView_oneDc. Other types
 * go to initData, which lists every group in ListView_xinche. groupList/childList are shared state
 * that both paths rebuild before binding an adapter.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.adapter.ListPaper1Adapter;
import com.midanor.geelyconsumer.modulehome.adapter.ListPaperAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.bean.As_PaperChooseBean;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.SpacesItemDecoration;
import com.midanor.geelyconsumer.modulehome.view.StarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AsPaperDetailSuccessActivity extends BaseActivity
{
    /**
     * Also passed to HttpRequests as the request tag.
     */
    public static String TAG = "AsPaperDetailSuccessActivity";
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ListView_xinche)
    RecyclerView ListView_xinche;
    @BindView(R.id.sco_view)
    ScrollView sco_view;
    @BindView(R.id.ListView_oneDc)
    RecyclerView ListView_oneDc;
    @BindView(R.id.star_view_Main)
    StarView starViewMain;
    @BindView(R.id.star_view_fuwu)
    StarView starViewFuwu;
    @BindView(R.id.star_view_jishu)
    StarView starViewJishu;
    @BindView(R.id.star_view_huanj)
    StarView starViewHuanj;
    @BindView(R.id.tv_ping)
    TextView tv_ping;
    @BindView(R.id.et_pingjia)
    EditText et_pingjia;
    @BindView(R.id.lin_star_detail)
    LinearLayout lin_star_detail;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.content_lin)
    LinearLayout content_lin;
    @BindView(R.id.sco_view1)
    ScrollView sco_view1;
    @BindView(R.id.lin_xinche)
    LinearLayout lin_xinche;
    @BindView(R.id.lin_oneDc)
    LinearLayout lin_oneDc;
    /**
     * Read once in initView; 0 means no type was passed and makes getData refuse to query.
     */
    private int taskType;
    private String msgTask;
    private ListPaperAdapter ListPaperAdapter;
    private ListPaper1Adapter ListPaperAdapter1;
    /**
     * Boxed from Bundle.getDouble, which yields 0.0 for a missing key, so an absent score shows as
     * zero stars.
     */
    private Double comprehensiveScore;
    private Double serviceScore;
    private Double technicalScore;
    private Double environmentScore;
    private String reviewsContent;
    /**
     * Parallel lists: childList.get(i) holds the choices of groupList.get(i), and both adapters
     * get this pair.
     */
    private List<As_PaperChooseBean> groupList = new ArrayList<As_PaperChooseBean>();
    private List<List<As_PaperChooseBean.ChooseBean>> childList = new ArrayList<List<As_PaperChooseBean.ChooseBean>>();

    /**
     * Buckets filled by initData1 from the status field (1, 2, 3), each with its own parallel
     * choice list.
     */
    private List<As_PaperChooseBean> group1List = new ArrayList<As_PaperChooseBean>();
    private List<List<As_PaperChooseBean.ChooseBean>> child1List = new ArrayList<List<As_PaperChooseBean.ChooseBean>>();
    private List<As_PaperChooseBean> group2List = new ArrayList<As_PaperChooseBean>();
    private List<List<As_PaperChooseBean.ChooseBean>> child2List = new ArrayList<List<As_PaperChooseBean.ChooseBean>>();
    private List<As_PaperChooseBean> group3List = new ArrayList<As_PaperChooseBean>();
    private List<List<As_PaperChooseBean.ChooseBean>> child3List = new ArrayList<List<As_PaperChooseBean.ChooseBean>>();

    /**
     * The number shown before the review prompt; initData1 recalculates it from how many follow-up
     * groups are shown.
     */
    private int num = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * A single spacing instance shared by both lists, so each list can remove it before adding it
     * again without stacking spacing.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);

    @Override
    public int initLayout()
    {
        return R.layout.activity_as_paper_detail_success;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState)
    {
        Intent intent = getIntent();
        Bundle bundle = getIntent().getExtras();
        taskType = intent.getIntExtra("taskType", 0);
        msgTask = intent.getStringExtra("msgTask");
        // getExtras returns the same extras that getIntExtra reads, so both reads use one source.
        comprehensiveScore = bundle.getDouble("comprehensiveScore");
        serviceScore = bundle.getDouble("serviceScore");
        technicalScore = bundle.getDouble("technicalScore");
        environmentScore = bundle.getDouble("environmentScore");
        reviewsContent = intent.getStringExtra("reviewsContent");

        // The title inside the scroll views stays hidden until initData or initData1 shows one of
        // them.
        content_lin.setVisibility(View.VISIBLE);
        if(Integer.valueOf(taskType)!=null){
            // Types 2 and 3 share one title; a type outside 1 to 6 keeps the layout's default
            // title text.
            if(taskType==1){
                tvHeaderTitle.setText("新车谢礼");
            }else if(taskType==2){
                tvHeaderTitle.setText("维修调查");
            }else if(taskType==3){
                tvHeaderTitle.setText("维修调查");
            }else if(taskType==4){
                tvHeaderTitle.setText("招揽");
            }else if(taskType==5){
                tvHeaderTitle.setText("预约跟进");
            }else if(taskType==6){
                tvHeaderTitle.setText("顾客调查");
            }
        }
        //获取问卷详情
        if(NetworkUtil.isNetworkAvailable(this)){
            // Status 0 goes up before the request, and both callbacks later set 4.
            loadingView.setStatue(0);
            getData();
        }else{
            loadingView.setStatue(3);
            // Offline, a tap on the loading view retries getData directly; initView is not run
            // again.
            loadingView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    getData();
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back: //返回键
                finish();
                break;
            case R.id.iv_right: //右上角的菜单
                showRightMenu();
                break;
            default:
                break;
        }
    }

    /**
     * 获取问卷详情
     */
    public void getData()
    {
        LinkedHashMap<String, Object> paraMap1 = new LinkedHashMap<>();
        // pageSize 999 asks for every question in one page; orderBy is sent as a string for the
        // server to read.
        paraMap1.put("page", "1");
        paraMap1.put("pageSize", 999);
        paraMap1.put("orderBy", "rand()");
        LinkedHashMap<String, Object> paraMap = new LinkedHashMap<>();
        // Without a task id the query filters by task type alone.
        if(msgTask!=null){
            paraMap.put("taskId.eq",msgTask);
        }
        // Type 0 fails here before any request is sent, and the same message is shown that
        // onSuccess uses.
        if(taskType!=0){
            paraMap.put("taskType.eq", Integer.valueOf(taskType)!=null ? Integer.valueOf(taskType) :"");
            // The filter map goes nested under "query" inside the paging map, so the body is sent
            // as {page, pageSize, orderBy, query:{taskId.eq, taskType.eq}}.
            paraMap1.put("query", paraMap);
            HttpRequests.getJsonMap("svcMng/consumerQueryService/solicitingQuestionnaire", TAG,paraMap1, new HttpCallback()
            {
                @Override
                protected void onError(VolleyError error)
                {
                    loadingView.setStatue(4);
                    String message = "获取问卷详情失败，请稍后重试！";
                    try {
                        // A missing networkResponse or a body that doesn't parse as AsErrorBean
                        // throws; the catch keeps the default message.
                        String body = new String(error.networkResponse.data);
                        AsErrorBean asBeanError = new Gson().fromJson(body, AsErrorBean.class);
                        message = asBeanError.getMessage();
                    } catch (Exception e) {
                        // keep the default message
                    }
                    ToastUtils.showToast(AsPaperDetailSuccessActivity.this, message);
                    System.out.println("==AsPaperDetailActivity获取问卷详情失败--------" + error);
                }
                @Override
                public void onSuccess(String data)
                {
                    loadingView.setStatue(4);
                    // An empty or null body leaves groupList unchanged and shows nothing.
                    if(data!=null&&!data.equals("")){
                        // The parsed list replaces groupList, so childList must be rebuilt from it
                        // before an adapter is bound.
                        groupList = getResModel(data, As_PaperChooseBean.class);

                        if(Integer.valueOf(taskType)!=null){
                            if(taskType!=0){
                                // Repair surveys (2 and 3) get the rating layout; every other
                                // nonzero type gets the plain list.
                                if(taskType==2 || taskType==3){
                                    initData1();
                                }else{
                                    initData();
                                }
                            }else{
                                showToast("问卷类型有误");
                            }
                        }
                    }
                    System.out.println("==AsPaperDetailActivity获取问卷详情成功--------" + data);
                }
            });
        }else{
            showToast("问卷类型有误");
        }
    }
    private void initData()
    {
        sco_view1.setVisibility(View.VISIBLE);
        for(int i=0;i<groupList.size();i++){
            // Inserting at index i keeps childList aligned with groupList, provided childList
            // starts empty.
            childList.add(i, groupList.get(i).getChoose());
        }
        // With no groups, no adapter is bound and ListView_xinche stays empty.
        if(groupList.size()>0){
            initChildData();
        }
    }

    private void initData1(){
        sco_view.setVisibility(View.VISIBLE);
        // intValue truncates, so a score of 4.7 shows 4 stars.
        starViewMain.setChoose(comprehensiveScore!=null ? comprehensiveScore.intValue() : 0);
        starViewFuwu.setChoose(serviceScore!=null ? serviceScore.intValue() : 0);
        starViewJishu.setChoose(technicalScore!=null ? technicalScore.intValue() : 0);
        starViewHuanj.setChoose(environmentScore!=null ? environmentScore.intValue() : 0);
        et_pingjia.setText(reviewsContent!=null ? reviewsContent : "");
        // Clearing the buckets first keeps a second call from adding each group twice.
        group1List.clear();
        child1List.clear();
        group2List.clear();
        child2List.clear();
        group3List.clear();
        child3List.clear();
        int num1 = 0,num2 = 0,num3 = 0;
        // Groups whose status is not 1, 2 or 3 go into no bucket and are dropped from this view.
        for(int i=0;i<groupList.size();i++){
            if(String.valueOf(groupList.get(i).getStatus())!=null){
                if(groupList.get(i).getStatus()== 1){
                    group1List.add(groupList.get(i));
                    child1List.add(num1, groupList.get(i).getChoose());
                    num1++;
                }else if(groupList.get(i).getStatus()== 2) {
                    group2List.add(groupList.get(i));
                    child2List.add(num2, groupList.get(i).getChoose());
                    num2++;
                }else if(groupList.get(i).getStatus()== 3) {
                    group3List.add(groupList.get(i));
                    child3List.add(num3, groupList.get(i).getChoose());
                    num3++;
                }
            }
        }
        // groupList and childList start empty again and are then filled only with the buckets that
        // apply below.
        groupList = new ArrayList<As_PaperChooseBean>();
        childList = new ArrayList<List<As_PaperChooseBean.ChooseBean>>();

        // Here groupList is empty, so num is 5 until a bucket is added.
        num = 5 + groupList.size();

        // Each category's follow-up questions are added only if its stars are under 5. Example:
        // service 3, technical 5, environment 4, with 2 groups in status 1 and 1 in status 3,
        // gives 3 groups and num = 5 + 3 = 8, so the prompt reads "8、…".
        if(starViewFuwu.getCurrentNum()<5){
            // containsAll on a list that includes the bucket skips adding it twice; an empty
            // bucket is also skipped, which changes nothing.
            if(!groupList.containsAll(group1List)){
                groupList.addAll(group1List);
                childList.addAll(child1List);
            }
            num = 5 + groupList.size();
            ListView_oneDc.setVisibility(View.VISIBLE);
            tv_ping.setText(num + "、请说说您对经销商的评价。");
        }else{
            // A rating of 5 hands the bucket to AsPaperDetailActivity.removeGroup with the
            // combined lists, then num is counted again from whatever groupList holds.
            AsPaperDetailActivity.removeGroup(groupList, childList, group1List);
            num = 5 + groupList.size();
            tv_ping.setText(num + "、请说说您对经销商的评价。");
        }
        if(starViewJishu.getCurrentNum()<5){
            if(!groupList.containsAll(group2List)){
                groupList.addAll(group2List);
                childList.addAll(child2List);
            }
            num = 5 + groupList.size();
            ListView_oneDc.setVisibility(View.VISIBLE);
            tv_ping.setText(num + "、请说说您对经销商的评价。");
        }else{
            AsPaperDetailActivity.removeGroup(groupList, childList, group2List);
            num = 5 + groupList.size();
            tv_ping.setText(num + "、请说说您对经销商的评价。");
        }
        if(starViewHuanj.getCurrentNum()<5){
            if(!groupList.containsAll(group3List)){
                groupList.addAll(group3List);
                childList.addAll(child3List);
            }
            num = 5 + groupList.size();
            ListView_oneDc.setVisibility(View.VISIBLE);
            tv_ping.setText(num + "、请说说您对经销商的评价。");
        }else{
            AsPaperDetailActivity.removeGroup(groupList, childList, group3List);
            num = 5 + groupList.size();
            tv_ping.setText(num + "、请说说您对经销商的评价。");
        }
        // The follow-up section shows only when the overall score is below 5.
        if(starViewMain.getCurrentNum()<5){
            lin_star_detail.setVisibility(View.VISIBLE);
            tv_ping.setText(num + "、请说说您对经销商的评价。");
        }else{
            lin_star_detail.setVisibility(View.GONE);
            // With a top overall score the follow-ups are hidden, so the prompt falls back to
            // number 2 whatever was counted above.
            num = 2;
            tv_ping.setText(num + "、请说说您对经销商的评价。");
        }

        // Each click listener puts the stars back to the saved score, so tapping cannot change a
        // rating on this screen.
        starViewMain.setmStarItemClickListener(new StarView.OnStarItemClickListener()
        {
            @Override
            public void onItemClick(View v, int num)
            {
                starViewMain.setChoose(comprehensiveScore!=null ? comprehensiveScore.intValue() : 0);
            }
        });
        starViewFuwu.setmStarItemClickListener(new StarView.OnStarItemClickListener()
        {
            @Override
            public void onItemClick(View v, int num)
            {
                starViewFuwu.setChoose(serviceScore!=null ? serviceScore.intValue() : 0);
            }
        });
        starViewJishu.setmStarItemClickListener(new StarView.OnStarItemClickListener()
        {
            @Override
            public void onItemClick(View v, int num)
            {
                starViewJishu.setChoose(technicalScore!=null ? technicalScore.intValue() : 0);
            }
        });
        starViewHuanj.setmStarItemClickListener(new StarView.OnStarItemClickListener()
        {
            @Override
            public void onItemClick(View v, int num)
            {
                starViewHuanj.setChoose(environmentScore!=null ? environmentScore.intValue() : 0);
            }
        });

        // Binds the groupList/childList built above; this must run after the bucket steps or the
        // list would be empty.
        initOneDcData();
    }

    private int getScore(int num){
        return num > 5 ? 5 : num;
    }

    private void initChildData()
    {
        // Turning off vertical scrolling lets the list lay out all its rows inside the ScrollView,
        // which then handles scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ListView_xinche.setLayoutManager(manager);
        // The callback is left empty because nothing on this screen is changed or submitted.
        ListPaperAdapter = new ListPaperAdapter(AsPaperDetailSuccessActivity.this, groupList, childList, 1, new ListPaperAdapter.CallBackMap()
        {
            @Override
            public void onSuccess(List<As_PaperChooseBean> groupList)
            {
            }
        });
        // Removing first keeps repeated binding from adding the 50-unit spacing twice.
        ListView_xinche.removeItemDecoration(spaceItemDecoration);
        ListView_xinche.addItemDecoration(spaceItemDecoration);
        ListView_xinche.setAdapter(ListPaperAdapter);
        ListPaperAdapter.notifyDataSetChanged();
    }

    private void initOneDcData()
    {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext())
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ListView_oneDc.setLayoutManager(manager);
        // Gets the same shared lists as ListView_xinche; only the adapter class differs.
        ListPaperAdapter1 = new ListPaper1Adapter(AsPaperDetailSuccessActivity.this, groupList, childList, 1, new ListPaper1Adapter.CallBackMap()
        {
            @Override
            public void onSuccess(List<As_PaperChooseBean> groupList)
            {
            }
        });
        ListView_oneDc.removeItemDecoration(spaceItemDecoration);
        ListView_oneDc.addItemDecoration(spaceItemDecoration);
        ListView_oneDc.setAdapter(ListPaperAdapter1);
        ListPaperAdapter1.notifyDataSetChanged();
    }
}
