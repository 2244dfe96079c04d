/*
 * Exercises the screen for sending returned goods back and the return's progress screen, both for
 * user 25. agreedReturn seeds a received parts order and an aftermarket record with id 7001, and
 * fromOrderDetail puts that same id in the afterId extra of every Intent. The shipping tests fill
 * in the carrier and parcel number, commit, and poll until the record gains a track map, or check
 * that validation blocked the request. The progress test seeds a track first and reads it back
 * from the screen.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplyGoodsSuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplyReturnGoodActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReturnDetailActivity;

import org.junit.Test;

import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending returned goods back, and the return's progress. */
public class AfterSalesTest extends UserTestBase {

    private static final String USER = "13800000025";

    /** A return the seller agreed to, on the item of a received order. */
    private static Map<String, Object> agreedReturn() {
        logIn(USER, 25L);
        OrderTest.partsOrder(USER, "9501", 4, 12000L);
        return store("aftermarkets", "id", "7001", "orderItemId", "95011",
                "apply", map("id", "7001", "cause", "七天无理由退货", "type", "1", "status", "1"));
    }

    /**
     * Both screens receive the same afterId, so they load the record seeded by agreedReturn.
     */
    private static Intent fromOrderDetail(Class<?> screen) {
        return new Intent(context(), screen).putExtra("afterId", "7001");
    }

    @Test
    public void sendsTheGoodsBackWithTheParcelNumber() {
        Map<String, Object> aftermarket = agreedReturn();
        ApplyReturnGoodActivity ship = start(ApplyReturnGoodActivity.class, fromOrderDetail(ApplyReturnGoodActivity.class));
        // The order seeded with 12000 is shown as ￥120.00, that is, 12000 divided by 100.
        waitFor("the return", () -> text(ship.getWindow().getDecorView(), R.id.tv_total_money).equals("￥120.00"));

        tap(ship, R.id.tv_select_company);
        // Submits the carrier picker as it opens. The asserts below expect that selection to be
        // 顺丰速运 with code SF.
        tapInDialog(R.id.btnSubmit);
        type(ship, R.id.et_logistics_num, "SF1234567890");
        tap(ship, R.id.btn_commit);

        waitFor("the parcel on the server", () -> aftermarket.get("track") != null);
        @SuppressWarnings("unchecked")
        Map<String, Object> track = (Map<String, Object>) aftermarket.get("track");
        assertEquals("SF", track.get("expressCode"));
        assertEquals("顺丰速运", track.get("expressName"));
        assertEquals("SF1234567890", track.get("expressNumber"));
        // The success page starts only after the server has replied, so the test waits for a
        // recorded activity start before calling follow.
        waitFor("the success page", () -> shadowOf(ship).peekNextStartedActivity() != null);
        follow(ship, ApplyGoodsSuccessActivity.class);
    }

    @Test
    public void noParcelIsSentWithoutACarrier() {
        agreedReturn();
        ApplyReturnGoodActivity ship = start(ApplyReturnGoodActivity.class, fromOrderDetail(ApplyReturnGoodActivity.class));
        waitFor("the return", () -> ship.findViewById(R.id.sc_data).getVisibility() == View.VISIBLE);
        type(ship, R.id.et_logistics_num, "SF1234567890");
        tap(ship, R.id.btn_commit);
        assertTrue(shown(ship, "请选择物流公司"));
        // No recorded request to this endpoint shows that the missing carrier stopped the commit
        // before any call was made.
        assertTrue(server.lastRequest("/api/front/orders/deliveryGoodsFromBuyer") == null);
    }

    @Test
    public void aReturnThatFailedToLoadShowsWithoutTheErrorAfterAReload() {
        logIn(USER, 25L);
        // Nothing has been seeded yet, so the first load fails and the reload view appears.
        ApplyReturnGoodActivity ship = start(ApplyReturnGoodActivity.class, fromOrderDetail(ApplyReturnGoodActivity.class));
        waitFor("the error", () -> ship.findViewById(R.id.ll_reload).isShown());

        // Seeds the return after the failure. The reload should then show the data and also hide
        // the empty/error view.
        agreedReturn();
        tap(ship, R.id.ll_reload);
        waitFor("the return", () -> ship.findViewById(R.id.sc_data).isShown());
        assertFalse(ship.findViewById(R.id.ll_empty_status).isShown());
    }

    @Test
    public void theReturnsProgressShowsTheParcel() {
        Map<String, Object> aftermarket = agreedReturn();
        // The track is added before the screen opens, so the first load already includes the
        // parcel.
        aftermarket.put("track", map("expressCode", "YTO", "expressName", "圆通速递", "expressNumber", "YT998877"));
        ReturnDetailActivity detail = start(ReturnDetailActivity.class, fromOrderDetail(ReturnDetailActivity.class));
        View page = detail.getWindow().getDecorView();
        waitFor("the progress", () -> text(page, R.id.tv_company).equals("圆通速递"));
        assertEquals("YT998877", text(page, R.id.tv_logistics_num));
        assertEquals("￥120.00", text(page, R.id.tv_total_money));
    }
}
