/*
 * Walks the settlement screens: the unsettled and settled pages of As_BillActivity,
 * As_Bill_Detail, the payment screen AsPayActivity, and a bill's attachment download and preview.
 * Each test logs in, stores "svcsid" and seeds bills into "home.bills". It then moves from screen
 * to screen by tapping and building each next activity from the intent the previous one recorded.
 * openBill and openPayment chain this path, and openPayment returns once the signature request has
 * reached the server. The payment answer follows StandInPayment's static "paid" field: setPaid
 * flips it by reflection, and the only test that sets it resets it in a finally block.
 */
package com.midanor.geelyconsumer.modulehome;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.As_BillActivity;
import com.midanor.geelyconsumer.modulehome.activity.AsPayActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_Bill_Detail;
import com.midanor.geelyconsumer.modulehome.activity.As_PreviewActivity;
import com.midanor.standin.StandInServer;
import com.secure.pay.StandInPayment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My settlements from the personal centre row "我的结算", a bill's detail, paying it; its attachment. */
public class MySettlementsTest extends AppTestBase {


    /**
     * Bill 501 has status 1 and bill 502 has status 4, and only 501 appears on the unsettled page.
     * The detail of 501 shows its total of 350 as "￥350.00", with two decimals, and lists its one
     * work item and one part.
     */
    @Test
    public void listsUnsettledBillsAndOpensOneWithItsItemsAndTotal() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.bills").add(StandInServer.map("statementId", "501", "status", 1, "AccountId", MEMBER_ID,
                "orderType", "M", "plate", "浙A12345", "dealerName", "杭州滨江店", "payableAmount", 350,
                "allTotalCost", 350, "item", Arrays.asList(StandInServer.map("maintainItemName", "更换机油", "price", 200, "maintainHours", 1)),
                "part", Arrays.asList(StandInServer.map("spName", "机油滤清器", "spNums", 1, "price", 150))));
        server.collection("home.bills").add(StandInServer.map("statementId", "502", "status", 4, "AccountId", MEMBER_ID,
                "orderType", "R", "plate", "浙A99999", "dealerName", "杭州滨江店", "payableAmount", 80));
        Intent intent = new Intent("com.midanor.geelyconsumer.modulehome.activity.As_BillActivity");
        intent.setPackage(context().getPackageName());
        // The assertion checks that the action resolves to As_BillActivity before the screen is
        // built from it.
        assertEquals(As_BillActivity.class.getName(), context().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        As_BillActivity bills = Robolectric.buildActivity(As_BillActivity.class, intent).setup().get();

        // Fragment 0 of the bills screen is the unsettled page.
        RecyclerView unsettled = (RecyclerView) bills.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        waitFor("the unsettled bill", () -> HomeScreens.row(unsettled, "浙A12345") != null);
        // The settled bill is not on the unsettled page.
        assertEquals(null, HomeScreens.row(unsettled, "浙A99999"));
        // The filter is read from the last list request's JSON body ("query" → "s#status.in").
        // This checks what the screen asked for, not just what it displays.
        assertEquals("1,3", server.lastRequest("/svcMng/consumerQueryService/customerSettlementList").json()
                .getAsJsonObject().getAsJsonObject("query").get("s#status.in").getAsString());

        tap(HomeScreens.row(unsettled, "浙A12345"));
        // The detail screen is built from the intent the row tap recorded, not started by
        // Robolectric.
        Intent detailIntent = shadowOf(bills).getNextStartedActivity();
        assertEquals(As_Bill_Detail.class.getName(), detailIntent.getComponent().getClassName());
        As_Bill_Detail detail = Robolectric.buildActivity(As_Bill_Detail.class, detailIntent).setup().get();
        TextView total = detail.findViewById(R.id.bd_cost_tv);
        waitFor("the bill total", () -> "￥350.00".equals(total.getText().toString()));
        RecyclerView items = detail.findViewById(R.id.bd_item_list_rv);
        waitFor("the work item", () -> HomeScreens.row(items, "更换机油") != null);
        RecyclerView parts = detail.findViewById(R.id.bd_part_list_rv);
        waitFor("the part", () -> HomeScreens.row(parts, "机油滤清器") != null);
    }

    /** From the personal centre's "我的结算" list (its unsettled or settled page), a tap on the bill of this plate. */
    private As_Bill_Detail openBill(String plate, boolean settled) {
        As_BillActivity bills = Robolectric.buildActivity(As_BillActivity.class,
                new Intent("com.midanor.geelyconsumer.modulehome.activity.As_BillActivity").setPackage(context().getPackageName())).setup().get();
        // The settled page is selected by tapping bill_ok_rb before its list is looked up.
        if (settled) {
            tap(bills.findViewById(R.id.bill_ok_rb));
        }
        // Fragment index 1 is the settled page and index 0 the unsettled one.
        RecyclerView list = (RecyclerView) bills.getSupportFragmentManager().getFragments().get(settled ? 1 : 0).getView().findViewById(R.id.recyclerview);
        waitFor("the bill", () -> HomeScreens.row(list, plate) != null);
        tap(HomeScreens.row(list, plate));
        return Robolectric.buildActivity(As_Bill_Detail.class, shadowOf(bills).getNextStartedActivity()).setup().get();
    }

    /**
     * Seeds bill 503 with status 3, statement number JS503 and 99.5 to pay, which is shown as
     * "￥99.50". The pay intent's "statementId" extra carries the statement number "JS503", not the
     * id "503". mobilePhone is stored alongside svcsid.
     */
    private AsPayActivity openPayment() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").putString("mobilePhone", MEMBER).commit();
        server.collection("home.bills").add(StandInServer.map("statementId", "503", "statementNo", "JS503", "status", 3,
                "AccountId", MEMBER_ID, "ownPayTotal", 99.5, "sequence", "1", "plate", "浙A00503", "isNeedPay", 1));
        As_Bill_Detail detail = openBill("浙A00503", false);
        TextView toPay = detail.findViewById(R.id.bd_ownPayTotal_tv);
        waitFor("the bill's amount to pay", () -> "￥99.50".equals(toPay.getText().toString()));
        tap(detail.findViewById(R.id.bd_playok_bt));
        // idleFor advances the main looper's clock by one second, so posts delayed up to that long
        // run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(AsPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("JS503", pay.getStringExtra("statementId"));
        AsPayActivity payment = Robolectric.buildActivity(AsPayActivity.class, pay).setup().get();
        tap(payment.findViewById(R.id.tv_commit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Polls until the server has logged a signature request, which marks the payment as
        // started.
        waitFor("the signature request", () -> server.lastRequest("/lianlianPay/plusSignature") != null);
        return payment;
    }

    /**
     * With paid false, the app shows the toast "支付服务不可用". The signature request carries
     * info.statementNo JS503, and the commit button never turns into the "我知道了" success state.
     */
    @Test
    public void payingABillIsAnsweredUnpaid() {
        AsPayActivity payment = openPayment();
        waitFor("the payment answer", () -> "支付服务不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("JS503", server.lastRequest("/lianlianPay/plusSignature").json().getAsJsonObject()
                .getAsJsonObject("info").get("statementNo").getAsString());
        assertNotEquals("我知道了", ((TextView) payment.findViewById(R.id.tv_commit)).getText().toString());
    }

    /**
     * After the first answer, the test taps twice half a second apart and waits for one more
     * toast. It then idles and sleeps 500 ms of real time so that a third answer, arriving from
     * off the main thread, would also be run and counted.
     */
    @Test
    public void aSecondTapWhileThePaymentStartsStartsNoSecondPayment() throws InterruptedException {
        AsPayActivity payment = openPayment();
        waitFor("the payment answer", () -> "支付服务不可用".equals(ShadowToast.getTextOfLatestToast()));
        // Toast count after the first answer; each later answer adds one.
        int answers = ShadowToast.shownToastCount();
        // Tapped again, and once more half a second later.
        tap(payment.findViewById(R.id.tv_commit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(payment.findViewById(R.id.tv_commit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the second answer", () -> ShadowToast.shownToastCount() > answers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A third answer would come as quickly.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(answers + 1, ShadowToast.shownToastCount());
        // Two signature requests in all: the one from openPayment and one from the two later taps.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("/lianlianPay/plusSignature")).count());
    }

    @Test
    public void aPaidAnswerShowsTheSuccessPanel() throws ReflectiveOperationException {
        // The flag is set before openPayment, so the very first signature answer is a paid one.
        setPaid(true);
        try {
            AsPayActivity payment = openPayment();
            TextView commit = payment.findViewById(R.id.tv_commit);
            waitFor("the success panel", () -> "我知道了".equals(commit.getText().toString()));
            // A paid answer turns the commit button into "我知道了" and makes lin_paysuccess visible.
            assertEquals(View.VISIBLE, payment.findViewById(R.id.lin_paysuccess).getVisibility());
        } finally {
            setPaid(false);
        }
    }

    /**
     * As_Bill_Detail is opened directly with statementId "999", which matches no seeded bill. The
     * screen then shows "查询失败，请联系管理员".
     */
    @Test
    public void aBillTheServerDoesNotKnowIsReported() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        As_Bill_Detail detail = Robolectric.buildActivity(As_Bill_Detail.class,
                new Intent(context(), As_Bill_Detail.class).putExtra("statementId", "999")).setup().get();
        waitFor("the failure message", () -> HomeScreens.shows(detail, "查询失败，请联系管理员"));
    }

    /**
     * Bill 504 has status 4, so it is on the settled page. Tapping its attachment queues a
     * download of baseUrl + "/print/preview/3/504". The app stores the download id as a string in
     * the "previewpdf" preference. A DOWNLOAD_COMPLETE broadcast carrying that id makes the app
     * start As_PreviewActivity.
     */
    @Test
    public void theBillsAttachmentIsDownloadedAndPreviewed() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        server.collection("home.bills").add(StandInServer.map("statementId", "504", "statementNo", "JS504", "status", 4, "AccountId", MEMBER_ID, "plate", "浙A00504"));
        As_Bill_Detail detail = openBill("浙A00504", true);
        RecyclerView attachments = detail.findViewById(R.id.bd_fujia_list_rv);
        // The list is measured and laid out on each poll, because a RecyclerView only creates
        // child rows during layout. HomeScreens.row is not used here because it matches row_title.
        waitFor("the attachment row", () -> {
            attachments.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            attachments.layout(0, 0, 480, 2000);
            return attachments.getChildCount() == 1;
        });
        tap(attachments.getChildAt(0).findViewById(R.id.layout));

        DownloadManager downloads = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
        // The default "-1" keeps parseLong from failing when the preference is missing; no request
        // would then be found under that id.
        long id = Long.parseLong(prefs().getString("previewpdf", "-1"));
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(server.baseUrl() + "/print/preview/3/504", shadowOf(request).getUri().toString());

        // The broadcast carries the same id the app stored, so the completion matches its own
        // download.
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is read from the application's started activities, not from the detail
        // screen's.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(As_PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("结算单详情", preview.getStringExtra("typeName"));
        assertTrue(preview.getDataString().endsWith("geely_preview.pdf"));
    }

    /** The payment stand-in answers unpaid; only this test makes it answer paid. */
    private static void setPaid(boolean paid) throws ReflectiveOperationException {
        // The field is private and static, so it is made accessible and set with a null target.
        java.lang.reflect.Field field = StandInPayment.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }
}
