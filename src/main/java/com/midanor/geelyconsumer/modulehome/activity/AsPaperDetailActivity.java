/*
 * Loads a questionnaire for the task named in the launching intent, lets the user answer it, and
 * posts the answers back. initView reads taskType, msgTask and dealerCode, sets the title and
 * calls getData. The getData response fills groupList and then, by task type, goes to one of two
 * builders. initData shows one flat question list, editable or read-only. initData1 uses star
 * ratings: low detail scores add follow-up question groups into the shared groupList and
 * childList. Each adapter reports the current answers into chooseList, and commitData turns that
 * list into chosen option ids and text answers when the commit button fires.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import java.text.DateFormat;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.net.DateDeserializer;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.ListPaper1Adapter;
import com.midanor.geelyconsumer.modulehome.adapter.ListPaperAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.bean.AsPaperNewBean;
import com.midanor.geelyconsumer.modulehome.bean.AsResultOkBean;
import com.midanor.geelyconsumer.modulehome.bean.As_PaperChooseBean;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.SpacesItemDecoration;
import com.midanor.geelyconsumer.modulehome.view.StarView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷详情
 */
public class AsPaperDetailActivity extends BaseActivity {
    /**
     * Static and not final: commitData overwrites it, so every request sent afterwards by any
     * instance of this screen, getData included, passes the commit tag to HttpRequests.
     */
    public static String TAG = "AsPaperDetailActivity";
    /**
     * Adapter for ListView_xinche, created anew on each initChildData call.
     */
    private ListPaperAdapter ListPaperAdapter;
    /**
     * Adapter for ListView_oneDc, created anew every time initOneDcData runs after a detail star
     * is tapped.
     */
    private ListPaper1Adapter ListPaperAdapter1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.ListView_oneDc)
    RecyclerView ListView_oneDc;
    /**
     * Made visible once getData gets a response; hidden again in read-only mode and after a
     * successful submit.
     */
    @BindView(R.id.lin_btn)
    LinearLayout lin_btn;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.lin_oneDc)
    LinearLayout lin_oneDc;
    @BindView(R.id.tv_threeDc)
    TextView tv_threeDc;
    @BindView(R.id.ListView_xinche)
    RecyclerView ListView_xinche;
    @BindView(R.id.lin_xinche)
    LinearLayout lin_xinche;
    @BindView(R.id.btn_commit)
    AnimatedTextView btn_commit;
    @BindView(R.id.lin_commit)
    LinearLayout lin_commit;
    @BindView(R.id.lin_commitSuccess)
    LinearLayout lin_commitSuccess;
    @BindView(R.id.star_view_Main)
    StarView starViewMain;
    @BindView(R.id.star_view_fuwu)
    StarView starViewFuwu;
    @BindView(R.id.star_view_jishu)
    StarView starViewJishu;
    @BindView(R.id.star_view_huanj)
    StarView starViewHuanj;
    @BindView(R.id.et_pingjia)
    EditText et_pingjia;
    /**
     * Holds the three detail star views; the main star listener shows it when the tapped position
     * is below 4.
     */
    @BindView(R.id.lin_star_detail)
    LinearLayout lin_star_detail;
    @BindView(R.id.tv_ping)
    TextView tv_ping;
    @BindView(R.id.sco_view)
    ScrollView sco_view;

    /**
     * Task id from the intent. It is sent as the taskId.eq filter when loading, as taskId on
     * submit, and forwarded to the detail screen.
     */
    private String msgTask;
    /**
     * Defaults to 0 when the extra is absent. getData refuses 0, 4 and 5; 2 and 3 use the
     * star-rating layout, and any other accepted value uses the flat list.
     */
    private int taskType;
    /**
     * Passed through unchanged into the submit parameters; null if the intent carried no such
     * extra.
     */
    private String dealerCode;
    /**
     * In flat mode this holds the whole response. In rating mode initData1 empties it, and it then
     * holds only the follow-up groups the detail stars have added, in the order they were added.
     */
    private List<As_PaperChooseBean> groupList = new ArrayList<>();
    /**
     * Kept parallel to groupList: entry i is the choice list of question i. removeGroup and both
     * adapters rely on this alignment.
     */
    private List<List<As_PaperChooseBean.ChooseBean>> childList = new ArrayList<>();
    /**
     * Questions with status 1, 2 and 3 go into group1List, group2List and group3List, each with a
     * child list at the same index. initData1 fills them once; the service, technical and
     * environment stars add them to groupList.
     */
    private List<As_PaperChooseBean> group1List = new ArrayList<>();
    private List<List<As_PaperChooseBean.ChooseBean>> child1List = new ArrayList<>();
    private List<As_PaperChooseBean> group2List = new ArrayList<>();
    private List<List<As_PaperChooseBean.ChooseBean>> child2List = new ArrayList<>();
    private List<As_PaperChooseBean> group3List = new ArrayList<>();
    private List<List<As_PaperChooseBean.ChooseBean>> child3List = new ArrayList<>();
    /**
     * Number shown before the review prompt: 5 plus the number of follow-up questions currently in
     * groupList once initData1 has run.
     */
    private int num = 2;
    /**
     * Set while the delayed submit is waiting, so extra taps on the commit button are ignored
     * until the runnable clears it.
     */
    private boolean commitPending = false;
    /**
     * Replaced wholesale by whichever adapter last reported. commitData reads only this list, so
     * it stays empty, and no answers are sent, until an adapter has called back.
     */
    private List<As_PaperChooseBean> chooseList = new ArrayList<>();//选择的答题


    /**
     * One shared decoration with spacing 50; each setup removes it before adding it, so it is
     * never applied twice to a list.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        // Layout resource handed to the base class for this screen.
        return R.layout.activity_as_paper_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // getIntExtra falls back to 0, so a missing taskType is later rejected by getData with the
        // "缺少问卷类型" toast.
        Intent intent = getIntent();
        taskType = intent.getIntExtra("taskType", 0);
        msgTask = intent.getStringExtra("msgTask");
        dealerCode = intent.getStringExtra("dealerCode");
        // Types 2 and 3 get the same title. Any value outside 1 to 6 leaves the title from the
        // layout.
        if (taskType != 0){
            if (taskType == 1){
                tvHeaderTitle.setText("新车谢礼");
            }else if (taskType == 2){
                tvHeaderTitle.setText("维修调查");
            }else if (taskType == 3){
                tvHeaderTitle.setText("维修调查");
            }else if (taskType == 4){
                tvHeaderTitle.setText("招揽");
            }else if (taskType == 5){
                tvHeaderTitle.setText("预约跟进");
            }else if (taskType == 6){
                tvHeaderTitle.setText("顾客调查");
            }
        }

        // Offline, the loading view shows status 3 and becomes a retry button. The retry calls
        // getData directly, without setting status 0 or checking the network again.
        if (NetworkUtil.isNetworkAvailable(AsPaperDetailActivity.this)) {
            loadingView.setStatue(0);
            getData();
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }

    }


    /**
     * ButterKnife routes clicks from these four view ids here.
     */
    @OnClick({R.id.iv_back, R.id.btn_commit, R.id.iv_right ,R.id.look_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_commit://提交
                if (commitPending) {
                    break;
                }
                commitPending = true;
                btn_commit.startAnimation();
                // The one-second delay lets the button animation play before the submission or the
                // jump to login starts. A tap while it is pending is ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commitPending = false;
                        Intent intent = new Intent();
                        // When Tools.isLoginOut() returns true, the menu is rebuilt and the
                        // answers are submitted. Otherwise the login screen opens with "from" set
                        // to 1 and nothing is sent.
                        if(Tools.isLoginOut()){
                            Tools.resetMenuList();
                            Tools.setMenuList(5, true, R.drawable.dt_icon_menu_test_drive_white);

                            //请求网络
                            commitData();
                        }else {
                            intent.setClass(getApplicationContext(), LoginActivity.class);
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }

                    }
                }, 1000);
                break;
            // Scores go through String.valueOf into Double. Sub-scores are added only when the
            // main score is not 5, the same rule commitData uses for type 2. For example, main 3
            // sends all four scores, while main 5 sends only comprehensiveScore. Both
            // reviewsContent branches send the text, with "" when it is empty.
            case R.id.look_detail:
                Intent intent = new Intent(this, AsPaperDetailSuccessActivity.class);
                intent.putExtra("taskType", taskType);
                intent.putExtra("msgTask", msgTask);
                intent.putExtra("comprehensiveScore", Double.valueOf(String.valueOf(starViewMain.getCurrentNum())));
                if(starViewMain.getCurrentNum()!=5){
                    intent.putExtra("serviceScore", Double.valueOf(String.valueOf(starViewFuwu.getCurrentNum())));
                    intent.putExtra("technicalScore", Double.valueOf(String.valueOf(starViewJishu.getCurrentNum())));
                    intent.putExtra("environmentScore", Double.valueOf(String.valueOf(starViewHuanj.getCurrentNum())));
                }
                if (et_pingjia.getText().toString().equals("")) {
                    intent.putExtra("reviewsContent", "");
                } else {
                    intent.putExtra("reviewsContent", et_pingjia.getText().toString());
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Requires chooseList and the star views to hold the user's input. The parameters are ordered
     * userId, dealerCode, taskId, then the type-dependent fields, then taskType last.
     */
    private void commitData() {
        if (NetworkUtil.isNetworkAvailable(AsPaperDetailActivity.this)) {
            TAG = "AsPaperDetailActivityCommit";
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            // A user id that was never stored reads as 0 and is sent as the string "0".
            params.put("userId", SharedPreferencesUtil.getLong("user_id", 0) + "");
            params.put("dealerCode", dealerCode);
            params.put("taskId", msgTask);

            // cho collects checked option ids across all questions, and subjectAnswerList collects
            // text answers. subjectAnswerId remembers type-2 question ids so cnum counts each
            // multi-choice question only once.
            List<Object> cho = new ArrayList<>();
            List subjectAnswerList = new ArrayList();
            List<Object> subjectAnswerId = new ArrayList<>();//id
            // cnum counts a type-3 question with a non-null answer once, and a type-2 question
            // with any checked options once. A type-1 question counts once per checked option. For
            // example, a type-1 question with one check plus a type-2 question with two checks
            // gives cnum 2 and three ids in cho.
            int cnum = 0;
            for (int i = 0; i < chooseList.size(); i++) {
                if (String.valueOf(chooseList.get(i).getSubjectType()) != null) {
                    // Type 3 takes a typed answer, sent as a subjectId/answer map. A null answer
                    // is skipped, but an empty string is still sent.
                    if (chooseList.get(i).getSubjectType() == 3) {//简答题
                        if (chooseList.get(i).getSubjectAnswer() != null) {
                            cnum++;
                            Map<String, Object> subjectAnswer = new LinkedHashMap<>();
                            subjectAnswer.put("subjectId", chooseList.get(i).getId());
                            subjectAnswer.put("answer", chooseList.get(i).getSubjectAnswer());
                            subjectAnswerList.add(subjectAnswer);
                        }
                    } else {
                        // Only types 1 and 2 contribute option ids; checked options of any other
                        // subject type are ignored.
                        if (chooseList.get(i).getChoose() != null && chooseList.get(i).getChoose().size() > 0) {
                            for (int j = 0; j < chooseList.get(i).getChoose().size(); j++) {
                                if (chooseList.get(i).getChoose().get(j).getCheck()) {
                                    if (chooseList.get(i).getSubjectType() == 2) {
                                        if (!subjectAnswerId.contains(chooseList.get(i).getId())) {
                                            cnum++;
                                        }
                                        subjectAnswerId.add(chooseList.get(i).getId());
                                        cho.add(chooseList.get(i).getChoose().get(j).getId());
                                    } else if (chooseList.get(i).getSubjectType() == 1) {
                                        cnum++;
                                        cho.add(chooseList.get(i).getChoose().get(j).getId());
                                    }
                                }
                            }
                        }
                    }
                }
            }

                // For type 2, chooseId and subjectAnswer are sent only when the main score is not
                // 5, so a five-star rating sends no question answers at all. Every other type, 3
                // included, sends just the choices and text answers, with no star scores or
                // review.
                if (taskType == 2) {
                    if(starViewMain.getCurrentNum()!=5){
                        params.put("serviceScore", starViewFuwu.getCurrentNum());
                        params.put("technicalScore", starViewJishu.getCurrentNum());
                        params.put("environmentScore", starViewHuanj.getCurrentNum());
                        params.put("chooseId", cho);
                        params.put("subjectAnswer", subjectAnswerList);
                    }
                    params.put("comprehensiveScore", starViewMain.getCurrentNum());
                    if (!et_pingjia.getText().toString().equals("")) {
                        params.put("reviewsContent", et_pingjia.getText().toString());
                    } else {
                        params.put("reviewsContent", "");
                    }
                } else {
                    params.put("chooseId", cho);
                    params.put("subjectAnswer", subjectAnswerList);
                }

                params.put("taskType", taskType);

            // The TAG set above is already the commit tag when this request is made.
            HttpRequests.getJsonMap("svcMng/consumerService/saveQuestionnaire", TAG, params, new HttpCallback() {
                @Override
                protected void onError(VolleyError error) {
                    // The default message is replaced by the message parsed from the error body.
                    // Any exception in that step keeps the default, such as a missing network
                    // response or a body that is not the expected JSON.
                    loadingView.setStatue(4);
                    String msg = "问卷提交失败，请稍后重试！";
                    try {
                        String json = new String(error.networkResponse.data);
                        AsErrorBean AsErrorBean = new Gson().fromJson(json, AsErrorBean.class);
                        msg = AsErrorBean.getMessage();
                    } catch (Exception e) {
                    }
                    ToastUtils.showToast(AsPaperDetailActivity.this, msg);
                    System.out.println("==AsPaperDetailActivity提交失败--------" + error);
                }

                @Override
                public void onSuccess(String t) {
                    // A result of "ok" hides the button bar and the form and shows the success
                    // panel. Any other result only shows a toast. An empty body just resets the
                    // loading view and logs.
                    loadingView.setStatue(4);
                    if (t != null && !t.equals("")) {
                        if (t != null && !t.equals("")) {
                            AsResultOkBean AsResultOkBean = new Gson().fromJson(t, AsResultOkBean.class);
                            if ("ok".equals(AsResultOkBean.getResult())) {
                                showToast("提交成功");
                                lin_btn.setVisibility(View.GONE);
                                lin_commit.setVisibility(View.GONE);
                                lin_commitSuccess.setVisibility(View.VISIBLE);

                            } else {
                                showToast("提交失败，请联系后台人员");
                            }
                        }
                        System.out.println("==提交成功--------" + t);
                    }
                    System.out.println("==AsPaperDetailActivity提交成功--------" + t);
                }
            });

        } else {
            // Offline, the retry listener calls commitData again, which checks the network once
            // more before sending.
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitData();
                }
            });
        }


    }

    /**
     * 获取问卷详情
     */

    public void getData() {
        // The list request asks for page 1 with pageSize 999, ordered by the string "rand()", with
        // the filters nested under "query".
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", "1");
        params.put("pageSize", 999);
        params.put("orderBy", "rand()");
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        // The task filter is added only when the intent supplied msgTask; otherwise only the type
        // filter goes out.
        if (msgTask != null){
            query.put("taskId.eq", msgTask);
        }
        // Types 0, 4 and 5 stop here with a toast and no request. The loading view keeps status 0
        // as set in initView.
        if (taskType != 0){
            if (taskType == 4 || taskType == 5){
                showToast("问卷类型有误");
                return;
            }else {
                query.put("taskType.eq", taskType);
            }
        }else {
            showToast("缺少问卷类型");
            return;
        }
        params.put("query", query);

        // The whole body feeds groupList through getResModel. Its pageInfo object is parsed
        // separately into AsPaperNewBean with a Gson that serializes nulls and reads Date fields
        // through DateDeserializer.
        HttpRequests.getJsonMap("svcMng/consumerQueryService/solicitingQuestionnaire", TAG, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                // Failures only reset the loading view and show the error's string; no content is
                // built.
                loadingView.setStatue(4);
                showToast("" + error);
                System.out.println("==AsPaperDetailActivity获取问卷详情失败--------" + error);
            }

            @Override
            public void onSuccess(String t) {
                loadingView.setStatue(4);
                // The button bar is shown before the mode is chosen; the read-only paths hide it
                // again.
                lin_btn.setVisibility(View.VISIBLE);
                if (t != null && !t.equals("")) {
                    groupList = getResModel(t, As_PaperChooseBean.class);
                    AsPaperNewBean asPaperNewBean = new AsPaperNewBean();
                    // If pageInfo is absent, the JSONException is caught and the empty bean
                    // remains. Its isFilled is then null, which sends type 1 to editable mode.
                    try {
                        JSONObject jsonObject1 = new JSONObject(t);
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("pageInfo");
                        GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
                        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
                        Gson gson = gsonBuilder.create();
                        asPaperNewBean = gson.fromJson(jsonObject2.toString(), AsPaperNewBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    System.out.println("==asPaperNewBean--------" + asPaperNewBean.toString());

                    // Dispatch by type: 3 goes to initData1(1), read-only, and 2 to initData1(0).
                    // Type 1 with isFilled equal to 0 goes to initData(1), read-only, and
                    // otherwise to initData(0). Type 6, or any other accepted value, goes to
                    // initData(0).
                    if (Integer.valueOf(taskType) != null){
                        if (taskType != 0){
                                if (taskType == 2 || taskType == 3){
                                    if (taskType == 3){
                                        initData1(1);
                                    }else {
                                        initData1(0);
                                    }
                                }else if (taskType == 1){
                                    if (asPaperNewBean.getIsFilled() != null && asPaperNewBean.getIsFilled() == 0){
                                        initData(1);
                                    }else {
                                        initData(0);
                                    }
                                }else {
                                    initData(0);
                                }
                        }else {
                            showToast("问卷类型有误");
                        }

                    }
                }
                System.out.println("==AsPaperDetailActivity获取问卷详情成功--------" + t);
            }
        });
    }

    /***
     * 数据回填(新车交付)
     * @param tag 1不可编辑0可编辑

     */
    private void initData(int tag) {

            // Each question's choose list is copied into childList at the same index, keeping the
            // two lists aligned for the adapter.
            lin_xinche.setVisibility(View.VISIBLE);
            for (int i = 0; i < groupList.size(); i++) {
                childList.add(i, groupList.get(i).getChoose());
            }
            // With an empty response the section is shown but no adapter is attached.
            if (groupList.size() > 0) {
                initChildData(tag);
            }
            
    }

    /***
     * 数据回填(维修保养)

     */
    private void initData1(int tag) {
            // r, g and b count the entries already added to each child list, so add(r, ...) always
            // appends and keeps each child list aligned with its group list.
            int r = 0;
            int g = 0;
            int b = 0;

            sco_view.setVisibility(View.VISIBLE);
            // Questions with a status other than 1, 2 or 3 are not placed in any group, and so are
            // never shown in rating mode.
            for (int i = 0; i < groupList.size(); i++) {
                if(String.valueOf(groupList.get(i).getStatus())!=null){
                    if(groupList.get(i).getStatus()==1){
                        group1List.add(groupList.get(i));
                        child1List.add(r, groupList.get(i).getChoose());
                        r++;
                    }else if(groupList.get(i).getStatus()==2){
                        group2List.add(groupList.get(i));
                        child2List.add(g, groupList.get(i).getChoose());
                        g++;
                    }else if(groupList.get(i).getStatus()==3){
                        group3List.add(groupList.get(i));
                        child3List.add(b, groupList.get(i).getChoose());
                        b++;
                    }
                }
            }
            // Fresh empty lists, so the adapters built later see only the follow-ups the detail
            // stars add. Since the new list is empty, num becomes 5.
            groupList=new ArrayList<>();//清空
            childList=new ArrayList<>();//清空
            num = 5+groupList.size();
            
            // A position below 4 shows the detail stars and numbers the review prompt with num.
            // Any other position hides them and numbers it 2. This listener never removes
            // follow-up groups that the detail stars have already added.
            starViewMain.setmStarItemClickListener(new StarView.OnStarItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(position<4){
                        lin_star_detail.setVisibility(View.VISIBLE);
                        tv_ping.setText(num+"、请说说您对经销商的评价。");
                        et_pingjia.setHint("说说您的评价");
                    }else {
                        lin_star_detail.setVisibility(View.GONE);
                        tv_ping.setText("2、请说说您对经销商的评价。");
                        et_pingjia.setHint("请输入不少于10个字");
                    }
                }
            });

            // A low service rating adds group1List once; containsAll guards against adding it
            // twice. Then num is recomputed and the list rebuilt. For example, with 3 status-1 and
            // 2 status-2 questions: low service gives 8, adding a low technical rating gives 10,
            // and raising service back gives 7.
            starViewFuwu.setmStarItemClickListener(new StarView.OnStarItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(position<4){
                        if(!groupList.containsAll(group1List)){
                            groupList.addAll(group1List);
                            childList.addAll(child1List);
                        }
                        num = 5 + groupList.size();
                        // The list is only made visible here; the top-rating branch does not hide
                        // it, even when groupList becomes empty.
                        ListView_oneDc.setVisibility(View.VISIBLE);
                        tv_ping.setText(num+"、请说说您对经销商的评价。");
                        et_pingjia.setHint("说说您的评价");
                    }else {
                        // These questions and their choice lists are dropped from the shared
                        // lists by position, so that a top rating on this star removes the follow-up questions
                        // it had added.
                        removeGroup(groupList, childList, group1List);
                        num = 5 + groupList.size();
                        tv_ping.setText(num+"、请说说您对经销商的评价。");
                        et_pingjia.setHint("说说您的评价");
                    }
                    initOneDcData();
                }
            });
            // Same add-or-remove logic as the service star, applied to the status-2 questions.
            starViewJishu.setmStarItemClickListener(new StarView.OnStarItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(position<4){
                        if(!groupList.containsAll(group2List)){
                            groupList.addAll(group2List);
                            childList.addAll(child2List);
                        }
                        num = 5 + groupList.size();
                        ListView_oneDc.setVisibility(View.VISIBLE);
                        tv_ping.setText(num+"、请说说您对经销商的评价。");
                        et_pingjia.setHint("说说您的评价");
                    }else {
                        removeGroup(groupList, childList, group2List);
                        num = 5 + groupList.size();
                        tv_ping.setText(num+"、请说说您对经销商的评价。");
                        et_pingjia.setHint("说说您的评价");
                    }
                    initOneDcData();
                }
            });
            // Same add-or-remove logic, applied to the status-3 questions.
            starViewHuanj.setmStarItemClickListener(new StarView.OnStarItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(position<4){
                        if(!groupList.containsAll(group3List)){
                            groupList.addAll(group3List);
                            childList.addAll(child3List);
                        }
                        num = 5 + groupList.size();
                        ListView_oneDc.setVisibility(View.VISIBLE);
                        tv_ping.setText(num+"、请说说您对经销商的评价。");
                        et_pingjia.setHint("说说您的评价");
                    }else {
                        removeGroup(groupList, childList, group3List);
                        num = 5 + groupList.size();
                        tv_ping.setText(num+"、请说说您对经销商的评价。");
                        et_pingjia.setHint("说说您的评价");
                    }
                    initOneDcData();
                }
            });
            // Read-only mode replaces the main star listener set above, so any tap sets five stars
            // and the detail stars are never revealed. The review field also stops taking focus.
            if (tag == 1) {//不可编辑
                starViewMain.setmStarItemClickListener(new StarView.OnStarItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        starViewMain.setChoose(5);
                    }
                });
                tv_threeDc.setVisibility(View.VISIBLE);
                lin_btn.setVisibility(View.GONE);
                et_pingjia.setFocusable(false);
            }
    }

    /** Drops the group's questions and, at the same positions, their choice lists. */
    static void removeGroup(List<As_PaperChooseBean> groupList, List<List<As_PaperChooseBean.ChooseBean>> childList,
                            List<As_PaperChooseBean> group) {
        // Walking backward means removing index i never shifts an index still to be visited. For
        // example, groupList [a, b, c] with group [a, c] removes c at 2, then a at 0, leaving [b].
        // childList loses the same positions, so it must be at least as long as groupList.
        for (int i = groupList.size() - 1; i >= 0; i--) {
            if (group.contains(groupList.get(i))) {
                groupList.remove(i);
                childList.remove(i);
            }
        }
    }

    /**
     * The RecyclerView itself never scrolls vertically with this layout manager.
     */
    private void initChildData(int tag) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        };
                /*设置LayoutManager*/
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ListView_xinche.setLayoutManager(linearLayoutManager);
        // The two branches differ only in the mode argument, 1 or 0, passed to the adapter.
        // Read-only mode also hides the button bar and shows tv_threeDc.
        if (tag == 1) {//不可编辑
            tv_threeDc.setVisibility(View.VISIBLE);
            lin_btn.setVisibility(View.GONE);

            ListPaperAdapter = new ListPaperAdapter(this, groupList,childList, 1, new ListPaperAdapter.CallBackMap() {
                @Override
                public void onSuccess(List<As_PaperChooseBean> bean) {
                    chooseList = bean;//提交的选择答题
                }
            });
        } else {//可编辑
            ListPaperAdapter = new ListPaperAdapter(this, groupList,childList, 0, new ListPaperAdapter.CallBackMap() {
                @Override
                public void onSuccess(List<As_PaperChooseBean> bean) {
                    chooseList = bean;//提交的选择答题
                }
            });
        }
        // Removing before adding keeps exactly one copy of the shared decoration on this list
        // across repeated calls.
        ListView_xinche.removeItemDecoration(spaceItemDecoration);
        ListView_xinche.addItemDecoration(spaceItemDecoration);
        ListView_xinche.setAdapter(ListPaperAdapter);
        ListPaperAdapter.notifyDataSetChanged();
    }

    /***
     * 可配置
     */
    private void initOneDcData() {
        // With no follow-ups, num is 5, so this resets the prompt number to 5 and restores the
        // minimum-length hint set by the star listeners' other branch.
        if(num==5){
            tv_ping.setText("5、请说说您对经销商的评价。");
            et_pingjia.setHint("请输入不少于10个字");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        };
                /*设置LayoutManager*/
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ListView_oneDc.setLayoutManager(linearLayoutManager);
            // A new adapter over the same shared lists is built on every star tap, always in mode
            // 0; its callback also replaces chooseList.
            ListPaperAdapter1 = new ListPaper1Adapter(this, groupList,childList, 0, new ListPaper1Adapter.CallBackMap() {
                @Override
                public void onSuccess(List<As_PaperChooseBean> bean) {
                    chooseList = bean;//提交的选择答题
                }
            });
        // Removing before adding keeps exactly one copy of the shared decoration on this list
        // across repeated calls.
        ListView_oneDc.removeItemDecoration(spaceItemDecoration);
        ListView_oneDc.addItemDecoration(spaceItemDecoration);
        ListView_oneDc.setAdapter(ListPaperAdapter1);
        ListPaperAdapter1.notifyDataSetChanged();
    }
}
