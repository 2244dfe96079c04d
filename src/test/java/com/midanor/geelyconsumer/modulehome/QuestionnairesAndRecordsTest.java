/*
 * Covers the personal-centre screens for questionnaires, solicitation messages and maintenance
 * records. Tests seed the server's "home.tasks" collection: msgTaskType "2" marks a questionnaire
 * and "1" a message, and isReply 0 or 1 separates open from answered. Questions are kept in
 * "home.questions" per taskId. In these data, status 1 questions follow the service score and
 * status 2 questions follow the repair score. Screens are opened through their intent actions via
 * action(), the list is found in a fragment by index, and answers are checked in "home.answers"
 * and in the task's updated isReply.
 */
package com.midanor.geelyconsumer.modulehome;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsPaperActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsPaperDetailActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsPaperDetailSuccessActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsSolicitActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsSolicitDetailActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_MyMaintenanceRecords;
import com.midanor.geelyconsumer.modulehome.activity.As_Settlement_Detail;
import com.midanor.geelyconsumer.modulehome.view.StarView;
import com.midanor.standin.StandInServer;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import org.robolectric.Robolectric;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questionnaires, solicitation messages and maintenance records and their service order, from their personal centre rows. */
public class QuestionnairesAndRecordsTest extends AppTestBase {


    /** The logged-in member's unanswered repair questionnaire T2. */
    private static void repairSurveyTask() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        // userId is MEMBER_ID as a string, and T2 is an open (isReply 0) repair questionnaire of
        // taskType 2.
        server.collection("home.tasks").add(StandInServer.map("userId", String.valueOf(MEMBER_ID), "msgTaskType", "2", "isReply", 0,
                "msgTitle", "维修回访", "msgTask", "T2", "taskType", 2, "dealerCode", "D01"));
    }

    /** From the personal centre's "问卷调查" list, a tap on the unanswered questionnaire. */
    private static AsPaperDetailActivity openRepairSurvey() {
        AsPaperActivity papers = Robolectric.buildActivity(AsPaperActivity.class, action("AsPaperActivity")).setup().get();
        // Fragment 0 of AsPaperActivity is the page of open questionnaires.
        RecyclerView open = (RecyclerView) papers.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        waitFor("the open questionnaire", () -> HomeScreens.row(open, "维修回访") != null);
        tap(HomeScreens.row(open, "维修回访"));
        AsPaperDetailActivity survey = Robolectric.buildActivity(AsPaperDetailActivity.class, shadowOf(papers).getNextStartedActivity()).setup().get();
        // Waits until the "加载中..." text is no longer visible, which is taken as the questions
        // having loaded.
        waitFor("the questions", () -> !HomeScreens.shows(survey, "加载中..."));
        return survey;
    }

    private static Intent action(String name) {
        Intent intent = new Intent("com.midanor.geelyconsumer.modulehome.activity." + name);
        intent.setPackage(context().getPackageName());
        // Each action is resolved and checked to name the class of the same name, so a missing
        // manifest entry fails here.
        assertEquals("com.midanor.geelyconsumer.modulehome.activity." + name,
                context().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    /**
     * T1 is open and T2 is already answered, so only T1 is listed. Tapping T1 passes msgTask "T1"
     * and taskType 1 on to the answering screen.
     */
    @Test
    public void unansweredQuestionnairesOpenForAnswering() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.tasks").add(StandInServer.map("userId", String.valueOf(MEMBER_ID), "msgTaskType", "2", "isReply", 0,
                "msgTitle", "新车交付回访", "msgTask", "T1", "taskType", 1, "dealerCode", "D01"));
        server.collection("home.tasks").add(StandInServer.map("userId", String.valueOf(MEMBER_ID), "msgTaskType", "2", "isReply", 1,
                "msgTitle", "维修回访", "msgTask", "T2", "taskType", 2, "dealerCode", "D01"));
        AsPaperActivity papers = Robolectric.buildActivity(AsPaperActivity.class, action("AsPaperActivity")).setup().get();
        RecyclerView open = (RecyclerView) papers.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        waitFor("the open questionnaire", () -> HomeScreens.row(open, "新车交付回访") != null);
        assertNull(HomeScreens.row(open, "维修回访"));

        tap(HomeScreens.row(open, "新车交付回访"));
        Intent answer = shadowOf(papers).getNextStartedActivity();
        assertEquals(AsPaperDetailActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("T1", answer.getStringExtra("msgTask"));
        assertEquals(1, answer.getIntExtra("taskType", 0));
    }

    /**
     * T2 is answered with overall 3, service 2, and technical and environment 5. The answered page
     * (fragment 1, selected by rb_Content) opens AsPaperDetailSuccessActivity. That screen shows
     * the header "维修调查" and the stored review.
     */
    @Test
    public void anAnsweredSurveyShowsItsScoresReadOnly() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.tasks").add(StandInServer.map("userId", String.valueOf(MEMBER_ID), "msgTaskType", "2", "isReply", 1,
                "msgTitle", "维修回访", "msgTask", "T2", "taskType", 2, "dealerCode", "D01", "comprehensiveScore", 3.0,
                "serviceScore", 2.0, "technicalScore", 5.0, "environmentScore", 5.0, "reviewsContent", "等待时间太长"));
        server.collection("home.questions").add(StandInServer.map("taskId", "T2", "taskType", 2, "id", 1, "status", 1,
                "subjectType", 1, "subjectTitle", "接待是否热情", "choose", Arrays.asList(StandInServer.map("id", 11, "subjectContent", "否"))));
        server.collection("home.questions").add(StandInServer.map("taskId", "T2", "taskType", 2, "id", 2, "status", 2,
                "subjectType", 1, "subjectTitle", "维修质量如何", "choose", Arrays.asList(StandInServer.map("id", 21, "subjectContent", "好"))));
        AsPaperActivity papers = Robolectric.buildActivity(AsPaperActivity.class, action("AsPaperActivity")).setup().get();
        tap(papers.findViewById(R.id.rb_Content));
        RecyclerView answered = (RecyclerView) papers.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list);
        waitFor("the answered questionnaire", () -> HomeScreens.row(answered, "维修回访") != null);
        tap(HomeScreens.row(answered, "维修回访"));
        Intent view = shadowOf(papers).getNextStartedActivity();
        assertEquals(AsPaperDetailSuccessActivity.class.getName(), view.getComponent().getClassName());

        AsPaperDetailSuccessActivity shown = Robolectric.buildActivity(AsPaperDetailSuccessActivity.class, view).setup().get();
        waitFor("the questions", () -> HomeScreens.shows(shown, "接待是否热情"));
        assertEquals("维修调查", ((TextView) shown.findViewById(R.id.tv_headerTitle)).getText().toString());
        assertEquals("等待时间太长", ((EditText) shown.findViewById(R.id.et_pingjia)).getText().toString());
        // Only the follow-up questions of the sections scored below five are shown.
        assertFalse(HomeScreens.shows(shown, "维修质量如何"));
        StarView overall = shown.findViewById(R.id.star_view_Main);
        // Child 4 is the fifth star; the rating stays at 3 after the tap, which shows the stars
        // are read-only.
        tap(((ViewGroup) overall).getChildAt(4));
        assertEquals(3, overall.getCurrentNum());
    }

    /**
     * A maintenance record with serviceProxyId 88 opens As_Settlement_Detail. The int id arrives
     * as the string extra "88", and the detail shows the order code WT88.
     */
    @Test
    public void maintenanceRecordsOpenTheirServiceOrder() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.records").add(StandInServer.map("AccountId", MEMBER_ID, "vehicleName", "博越", "plate", "浙A12345",
                "dealerName", "杭州滨江店", "serviceProxyId", 88, "serviceProxyCode", "WT88", "startAt", 1765000000000L));
        As_MyMaintenanceRecords records = Robolectric.buildActivity(As_MyMaintenanceRecords.class, action("As_MyMaintenanceRecords")).setup().get();
        RecyclerView list = (RecyclerView) records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        waitFor("the record", () -> HomeScreens.row(list, "浙A12345") != null);
        tap(HomeScreens.row(list, "浙A12345"));
        Intent order = shadowOf(records).getNextStartedActivity();
        assertEquals(As_Settlement_Detail.class.getName(), order.getComponent().getClassName());
        assertEquals("88", order.getStringExtra("serviceProxyId"));

        As_Settlement_Detail shown = Robolectric.buildActivity(As_Settlement_Detail.class, order).setup().get();
        TextView code = shown.findViewById(R.id.sm_servicecode_tv);
        waitFor("the service order", () -> "WT88".equals(code.getText().toString()));
    }

    /**
     * After the fifth star (5.0) and a review are submitted, the answer is stored for task T2 and
     * the thanks panel shows. The task's isReply becomes 1.
     */
    @Test
    public void aRepairSurveyIsAnsweredWithStarsAndAReview() {
        repairSurveyTask();
        server.collection("home.questions").add(StandInServer.map("taskId", "T2", "taskType", 2, "id", 1, "status", 1,
                "subjectType", 1, "subjectTitle", "服务是否及时", "choose", Arrays.asList(StandInServer.map("id", 11, "subjectContent", "是"))));
        AsPaperDetailActivity survey = openRepairSurvey();

        StarView overall = survey.findViewById(R.id.star_view_Main);
        tap(((ViewGroup) overall).getChildAt(4));
        ((EditText) survey.findViewById(R.id.et_pingjia)).setText("服务很好，非常满意");
        tap(survey.findViewById(R.id.btn_commit));
        // Advances the looper's clock by one second so delayed work after the submit tap runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        waitFor("the answer", () -> !server.collection("home.answers").isEmpty());
        Map<String, Object> answer = server.collection("home.answers").get(0);
        assertEquals("T2", answer.get("taskId"));
        assertEquals(5.0, answer.get("comprehensiveScore"));
        assertEquals("服务很好，非常满意", answer.get("reviewsContent"));
        waitFor("the thanks", () -> HomeScreens.shows(survey, "提交成功") && survey.findViewById(R.id.lin_commitSuccess).getVisibility() == View.VISIBLE);
        // The questionnaire now counts as answered.
        assertEquals(1, server.collection("home.tasks").get(0).get("isReply"));
    }

    @Test
    public void aTopRatingTakesBackOnlyItsOwnQuestions() {
        repairSurveyTask();
        // Questions without choices.
        server.collection("home.questions").add(StandInServer.map("taskId", "T2", "taskType", 2, "id", 1, "status", 1,
                "subjectType", 4, "subjectTitle", "接待有何不足", "choose", Arrays.asList()));
        server.collection("home.questions").add(StandInServer.map("taskId", "T2", "taskType", 2, "id", 2, "status", 2,
                "subjectType", 4, "subjectTitle", "维修有何不足", "choose", Arrays.asList()));
        server.collection("home.questions").add(StandInServer.map("taskId", "T2", "taskType", 2, "id", 3, "status", 2,
                "subjectType", 1, "subjectTitle", "维修质量如何", "choose", Arrays.asList(StandInServer.map("id", 31, "subjectContent", "一般"))));
        AsPaperDetailActivity survey = openRepairSurvey();

        // Three stars overall, for the service and for the repair, then five for the service.
        tap(((ViewGroup) survey.findViewById(R.id.star_view_Main)).getChildAt(2));
        tap(((ViewGroup) survey.findViewById(R.id.star_view_fuwu)).getChildAt(2));
        tap(((ViewGroup) survey.findViewById(R.id.star_view_jishu)).getChildAt(2));
        // The star children are indexed from 0, so child 2 is three stars and child 4 is five.
        // Raising the service to five hides its status-1 question, while the repair, still at
        // three, shows status-2 questions.
        tap(((ViewGroup) survey.findViewById(R.id.star_view_fuwu)).getChildAt(4));
        RecyclerView questions = survey.findViewById(R.id.ListView_oneDc);
        // Layout is forced on each poll so that the question rows exist as views before the text
        // search.
        waitFor("the repair's questions", () -> {
            questions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            questions.layout(0, 0, 480, 2000);
            return HomeScreens.shows(survey, "维修质量如何");
        });
        assertTrue(HomeScreens.shows(survey, "一般"));
        assertFalse(HomeScreens.shows(survey, "接待有何不足"));
        // The evaluation prompt is compared exactly, including its leading number.
        assertEquals("7、请说说您对经销商的评价。", ((TextView) survey.findViewById(R.id.tv_ping)).getText().toString());
    }

    /**
     * A message task with msgTaskType "1" is listed with its content and opens
     * AsSolicitDetailActivity.
     */
    @Test
    public void solicitationMessagesAreListedAndOpen() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.tasks").add(StandInServer.map("userId", String.valueOf(MEMBER_ID), "msgTaskType", "1", "isReply", 0,
                "msgTitle", "保养提醒", "msgContent", "您的爱车该做首保了", "msgTask", "S1", "taskTime", 1765000000000L));
        AsSolicitActivity messages = Robolectric.buildActivity(AsSolicitActivity.class, action("AsSolicitActivity")).setup().get();
        RecyclerView list = messages.findViewById(R.id.list);
        waitFor("the message", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 480, 2000);
            return HomeScreens.shows(messages, "您的爱车该做首保了");
        });
        // The one message is the first child row created by the layout in the poll above.
        tap(list.getChildAt(0));
        assertEquals(AsSolicitDetailActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }
}
