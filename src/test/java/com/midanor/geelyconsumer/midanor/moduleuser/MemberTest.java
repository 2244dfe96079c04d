/*
 * Drives the member screens of the user module under Robolectric. Most tests log a user in, put
 * rows on the server with store, start or follow an activity, and then poll with waitFor until the
 * screen or the recorded requests show the expected result. Tabbed screens keep their lists in
 * child fragments of the fl_fragment container, so the list helper searches those children by
 * type. It can return null until a tab's view exists, so its callers read it inside waitFor. The
 * tests cover the points level, the member page, the point record and its paging, coupons, test
 * drives, feedback, and the version page reached from settings.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.PersonCenterActivity;
import com.midanor.geelyconsumer.common.activity.SettingActivity;
import com.midanor.geelyconsumer.common.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AboutUsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.CardsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.FeedBackActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.FeedBackSuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.MyMemberActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.MyPointsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.NewFunctionActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PointRecordActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReservationActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.CardsFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointListFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointReceiveFragment;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points, member level, coupons, test-drive records, feedback, version (settings, 关于我们). */
public class MemberTest extends UserTestBase {


    /**
     * Looks in the child fragments of the fragment held in R.id.fl_fragment for the first one of
     * the given tab type whose view is already created, and returns the view with the given id
     * from it. A fragment that has no view yet is skipped.
     */
    private static RecyclerView list(android.support.v4.app.FragmentActivity screen, Class<? extends Fragment> tab, int id) {
        for (Fragment fragment : screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(id);
            }
        }
        // Null means no tab of that type has a view yet, so a single read may miss a list that is
        // still loading; the callers poll it through waitFor.
        return null;
    }


    @Test
    public void myPointsShowTheLevelTheyReach() {
        logIn("13800000027", 27L);
        // Two levels with limits of 100 and 1000. The 300 points passed to the page lie above the
        // first limit and below the second, and the page is expected to show level 2, 银卡会员.
        store("pointLevels", "levelNo", "1", "levelName", "普通会员", "pointLimit", 100);
        store("pointLevels", "levelNo", "2", "levelName", "银卡会员", "pointLimit", 1000);
        MyPointsActivity points = start(MyPointsActivity.class, implicit(MyPointsActivity.class).putExtra("point", 300));
        View page = points.getWindow().getDecorView();
        // The points come straight from the "point" extra, so they are checked at once; the level
        // name comes later and is awaited on the next line.
        assertEquals("300", text(page, R.id.tv_point));
        waitFor("the level", () -> text(page, R.id.tv_points_rank).equals("银卡会员"));
        assertEquals("2", text(page, R.id.tv_rank));
    }

    /** The member row of the personal centre opens the member page under the member's name. */
    @Test
    public void theMemberRowOpensTheMemberPageUnderTheMembersName() {
        // The user row carries the nickname that both the personal centre and the member page are
        // expected to show.
        store("users", "mobile", "13800000028", "password", "pwd12345", "openId", 28L, "nickname", "小马", "levelId", 1);
        logIn("13800000028", 28L);
        PersonCenterActivity centre = start(PersonCenterActivity.class, new Intent(context(), PersonCenterActivity.class));
        View summary = null;
        // Keeps the view of the last PersonalCenterFragment among the top-level fragments and
        // leaves summary unchanged for any other fragment. If none is found, page stays null.
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            summary = fragment instanceof PersonalCenterFragment ? fragment.getView() : summary;
        }
        // The copy is needed because summary is reassigned in the loop, and a Java lambda may only
        // capture a local that is effectively final.
        View page = summary;
        waitFor("the member's name", () -> text(page, R.id.tv_name).equals("小马"));

        tap(page.findViewById(R.id.tv_member));

        Intent next = shadowOf(centre).getNextStartedActivity();
        // Resolving through the package manager finds the target even if the started intent names
        // no component, so the check does not depend on how the row built it.
        assertEquals(MyMemberActivity.class.getName(), context().getPackageManager().resolveActivity(next, 0).activityInfo.name);
        MyMemberActivity member = start(MyMemberActivity.class, next);
        assertEquals("小马", text(member.getWindow().getDecorView(), R.id.tv_user_name));
        // The member page is expected to have exactly three tabs in tb_member.
        assertEquals(3, ((TabLayout) member.findViewById(R.id.tb_member)).getTabCount());
    }

    @Test
    public void thePointRecordListsTheFlowOfTheUser() {
        logIn("13800000027", 27L);
        // One flow worth 10 points; the row's tv_point_num is expected to show the flowScore as
        // "10".
        store("pointFlows", "eventName", "评价订单", "flowScore", 10, "createTime", "1700000000000");
        PointRecordActivity record = start(PointRecordActivity.class, new Intent(context(), PointRecordActivity.class));
        waitFor("the record", () -> count(list(record, PointListFragment.class, R.id.lv_country)) == 1);
        // The list must come from the paging endpoint with the logged-in user's id, 27, as
        // accountId.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/memberAdmin/adminPagingPointFlow")
                && "27".equals(r.param("accountId"))));
        assertEquals("10", text(row(list(record, PointListFragment.class, R.id.lv_country), 0), R.id.tv_point_num));
    }

    @Test
    public void thePointRecordListsEachFlowOnceWhenItsTabsAreVisitedAgain() {
        logIn("13800000027", 27L);
        // Fifteen flows are more than one page: the first load is expected to show 10 rows, which
        // leaves 5 for a later page.
        for (int i = 0; i < 15; i++) {
            store("pointFlows", "eventName", "评价订单", "flowScore", 10, "createTime", "1700000000000");
        }
        PointRecordActivity record = start(PointRecordActivity.class, new Intent(context(), PointRecordActivity.class));
        waitFor("the record", () -> count(list(record, PointListFragment.class, R.id.lv_country)) == 10);
        // TabLayout's first child is the strip that holds one view per tab, so child 0 is the
        // record tab and child 1 is the income tab.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((TabLayout) record.findViewById(R.id.tabLayout)).getChildAt(0);
        for (int visit = 0; visit < 2; visit++) {
            tap(tabs.getChildAt(1));
            waitFor("the income", () -> count(list(record, PointReceiveFragment.class, R.id.lv_country)) == 10);
            // The request count is taken before going back, so the next wait only passes once a
            // new request has been made for the record tab.
            int asked = server.requests().size();
            tap(tabs.getChildAt(0));
            // After each return the list must hold 10 rows, not 20, and the last paging request
            // must ask for page 1. Revisiting therefore reloads the first page instead of adding
            // to the rows already shown.
            waitFor("the record again", () -> server.requests().size() > asked
                    && count(list(record, PointListFragment.class, R.id.lv_country)) == 10);
            assertEquals("1", server.lastRequest("/api/memberAdmin/adminPagingPointFlow").params.get("pageNo"));
        }
    }

    @Test
    public void myCouponsListTheUnusedOnes() {
        logIn("13800000029", 29L);
        // One unused and one used coupon; only the unused one, 保养券, is expected on the first tab.
        store("coupons", "tab", "unused", "name", "保养券", "couponCnt", "1", "couponCode", "C001", "fee", "5000",
                "condition", "0", "finishTime", "1893456000000", "description", "到店保养抵扣");
        store("coupons", "tab", "used", "name", "洗车券", "couponCnt", "1", "couponCode", "C002", "fee", "1000",
                "condition", "0", "finishTime", "1893456000000", "description", "洗车");
        CardsActivity cards = start(CardsActivity.class, implicit(CardsActivity.class));
        waitFor("the unused coupons", () -> count(list(cards, CardsFragment.class, R.id.recycler_view)) == 1);
        View row = row(list(cards, CardsFragment.class, R.id.recycler_view), 0);
        assertEquals("保养券", text(row, R.id.tv_type_name));
        // The coupon code is shown after the label 卡券编号：.
        assertEquals("卡券编号：C001", text(row, R.id.tv_num));
    }

    @Test
    public void myTestDrivesAreListed() {
        logIn("13800000030", 30L);
        store("reservations", "customerName", "赵六", "phoneNumber", "13800000030", "dealerName", "杭州店",
                "dealerTel", "0571-1", "dealerAddress", "文一路", "reservationTime", "2026-12-20 10:00");
        ReservationActivity drives = start(ReservationActivity.class, implicit(ReservationActivity.class));
        // This screen has no tabs, so the RecyclerView is found on the activity itself and not
        // through list.
        RecyclerView list = drives.findViewById(R.id.recycler_view);
        waitFor("the drives", () -> count(list) == 1);
        assertEquals("赵六", text(row(list, 0), R.id.tv_name));
        // The reservation time is shown exactly as stored, without reformatting.
        assertEquals("2026-12-20 10:00", text(row(list, 0), R.id.tv_time));
    }

    @Test
    public void feedbackIsSentAndThanked() {
        logIn("13800000031", 31L);
        FeedBackActivity feedback = start(FeedBackActivity.class, implicit(FeedBackActivity.class));
        type(feedback, R.id.et_advice, "希望增加夜间模式");
        tap(feedback, R.id.btn_commit);

        waitFor("the feedback", () -> !stored("feedback").isEmpty());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> answers = (List<Map<String, Object>>) stored("feedback").get(0).get("answerList");
        assertEquals("希望增加夜间模式", answers.get(0).get("content"));
        // The wait lets the thanks page start only after the send completes; follow then requires
        // that page to be FeedBackSuccessActivity.
        waitFor("the thanks page", () -> shadowOf(feedback).peekNextStartedActivity() != null);
        follow(feedback, FeedBackSuccessActivity.class);
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        logIn("13800000031", 31L);
        FeedBackActivity feedback = start(FeedBackActivity.class, implicit(FeedBackActivity.class));
        // Text made only of spaces counts as empty. The checks that follow run right after the
        // tap, and the addPaper endpoint must not have been called.
        type(feedback, R.id.et_advice, "   ");
        tap(feedback, R.id.btn_commit);
        assertTrue(shown(feedback, "内容不能为空"));
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("/api/investigation/addPaper")));
    }

    @Test
    public void theVersionPageShowsThePublishedVersion() {
        // The version row is keyed by this app's package name; its name and introduce are what the
        // new-function page is expected to show.
        store("versions", "bundleId", context().getPackageName(), "innerVersion", 21, "name", "2.1.0", "introduce", "新增积分记录");
        SettingActivity settings = start(SettingActivity.class, new Intent(context(), SettingActivity.class));
        android.widget.ListView rows = settings.findViewById(R.id.ns_no_list_view);
        // Row 2 of the settings list is the 关于我们 entry; its position, 2, is also passed as the id
        // of the click.
        assertEquals("关于我们", rows.getAdapter().getItem(2));
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        tap(about, R.id.ll_new_function);
        NewFunctionActivity version = follow(about, NewFunctionActivity.class);
        View page = version.getWindow().getDecorView();
        waitFor("the version", () -> text(page, R.id.tv_type).equals("2.1.0"));
        assertEquals("新增积分记录", text(page, R.id.tv_type_name));
    }
}
