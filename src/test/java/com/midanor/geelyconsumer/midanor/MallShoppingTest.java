/*
 * Tests the mall home and the vehicle purchase path against the server's collections. seedShop
 * seeds two vehicles, five accessories, one carousel picture and two dealers for PNO18-01 in
 * different cities. openMall resolves the side menu's implicit intent and builds the home.
 * openVehicle and orderAtTheDealer chain from the home's shown vehicle to its page, a chosen
 * dealer and the order confirmation. Prices are in cents, so a 500000 fee shows as ￥5000.00, and
 * dealer choices come back as results with code 10086.
 */
package com.midanor.geelyconsumer.midanor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.activity.NewMallActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.SelectDealerActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.DealerAddressBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall home, picking a dealer, a vehicle's page, cart and
 * order, and confirming a vehicle order into payment, from the side menu's mall entry on.
 */
public class MallShoppingTest extends AppTestBase {

    private void seedShop() {
        // Vehicles 501 (PNO18-01) and 502 (PNO18-03). The home shows 501 first.
        MallTestData.vehicle(server, 501, "PNO18-01", "车型 01", 18000000, 500000, 3);
        MallTestData.vehicle(server, 502, "PNO18-03", "车型 03", 15000000, 300000, 0);
        for (int i = 1; i <= 5; i++) {
            // Accessories 801 to 805, priced 1000, 2000 and so on up to 5000, each with one black
            // sku.
            MallTestData.item(server, 800 + i, "配件" + i, 1000 * i, "黑", 9000 + i, 2);
        }
        server.collection("mall_carousel").add(StandInServer.map("src", server.baseUrl() + "/banner.png"));
        // One dealer in city 330100 and one in 110100, both selling PNO18-01, so a city filter
        // leaves one.
        MallTestData.supplier(server, "D-HZ-1", "杭州西湖店", "330100", "PNO18-01");
        MallTestData.supplier(server, "D-BJ-1", "北京朝阳店", "110100", "PNO18-01");
    }

    private NewMallActivity openMall() {
        // the side menu's mall entry: an implicit intent named after the class, within the app
        Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.NewMallActivity");
        intent.setPackage(context().getPackageName());
        // Resolving the implicit intent checks that the action resolves to NewMallActivity before
        // it is built.
        assertEquals(NewMallActivity.class.getName(),
                context().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(NewMallActivity.class, intent).setup().get();
    }

    @Test
    public void mallHomeShowsTheVehiclesAndFourAccessories() {
        seedShop();
        NewMallActivity mall = openMall();
        final RecyclerView parts = mall.findViewById(R.id.recycler_view);
        waitFor("the accessories", () -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 4);
        waitFor("the first vehicle", () -> "车型 01".contentEquals(((TextView) mall.findViewById(R.id.tv_vehicle_name)).getText()));
        // The home asks for four accessories per page, so four rows show although five exist.
        assertEquals("4", server.lastRequest("/api/items/searchByParam").param("pageSize"));

        parts.measure(0, 0);
        // Laying the list out creates the row views, so a row's info area can be tapped.
        parts.layout(0, 0, 1000, 4000);
        tap(parts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_info));
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(VehiclePartDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 1 is the second seeded accessory, 802, passed under goodId.
        assertEquals("802", detail.getStringExtra("goodId"));
    }

    @Test
    public void addingAVehicleToTheCartAsksForADealerNearTheUserFirst() {
        seedShop();
        logIn("13800000000", 10001);
        NewMallActivity mall = openMall();
        waitFor("the first vehicle", () -> "车型 01".contentEquals(((TextView) mall.findViewById(R.id.tv_vehicle_name)).getText()));

        tap(mall.findViewById(R.id.tv_add_carts));
        ShadowActivity.IntentForResult pick = shadowOf(mall).getNextStartedActivityForResult();
        assertEquals(SelectDealerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Adding the vehicle to the cart without a dealer opens the dealer picker for a result.
        // The vehicle's PNO18 code goes under pn18.
        assertEquals("PNO18-01", pick.intent.getStringExtra("pn18"));

        // the dealer list of the user's city (the location stand-in is in Hangzhou, 330106)
        SelectDealerActivity select = Robolectric.buildActivity(SelectDealerActivity.class, pick.intent).setup().get();
        final RecyclerView dealers = select.findViewById(R.id.lv_country);
        waitFor("the dealers", () -> dealers.getAdapter() != null && dealers.getAdapter().getItemCount() == 1);
        // The dealer query sends city code 330100 in its JSON body, which leaves out the 110100
        // dealer.
        assertEquals("330100", server.lastRequest("/api/vehicle/supplier/getAllSupplier").jsonField("areaCode"));
        dealers.measure(0, 0);
        dealers.layout(0, 0, 1000, 2000);
        tap(dealers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_info));
        assertTrue(select.isFinishing());
        // Tapping a dealer finishes the picker with result code 10086 and the dealer in the result
        // intent.
        assertEquals(10086, shadowOf(select).getResultCode());
        Intent chosen = shadowOf(select).getResultIntent();

        // The picker's result is handed to the mall home, which then adds the cart line for
        // vehicle 501 at the picked dealer.
        shadowOf(mall).receiveResult(pick.intent, 10086, chosen);
        waitFor("the cart line", () -> !server.collection("carts").isEmpty());
        Map<String, Object> line = server.collection("carts").get(0);
        assertEquals("501", line.get("skuId"));
        assertEquals("D-HZ-1", line.get("dealerCode"));
    }

    @Test
    public void aDealerListThatFailedReloadsWhenTapped() {
        logIn("13800000000", 10001);
        Intent intent = new Intent(context(), SelectDealerActivity.class).putExtra("pn18", "PNO18-01");
        SelectDealerActivity select = Robolectric.buildActivity(SelectDealerActivity.class, intent).setup().get();
        final View failed = select.findViewById(R.id.ll_net_error);
        // With nothing seeded, the list first shows its error view.
        waitFor("the error", failed::isShown);

        seedShop();
        // After seeding, tapping the error view itself reloads. The list must then show and hold
        // the single 330100 dealer.
        tap(failed);
        final RecyclerView dealers = select.findViewById(R.id.lv_country);
        waitFor("the dealers", () -> dealers.isShown() && dealers.getAdapter() != null && dealers.getAdapter().getItemCount() == 1);
    }

    /** A dealer without a location comes after the located ones, and the picker outlives a turn of the phone. */
    @Test
    public void theDealerPickerListsDealersWithoutALocationLastAndOutlivesATurn() {
        seedShop();
        // The dealer without a location is inserted first in the server's collection, yet it must
        // be listed after the located one.
        server.collection("mall_suppliers").add(0, StandInServer.map("dealerName", "杭州未定位店", "dealerCode", "D-HZ-0",
                "dealerAddress", "西湖区2号", "workingTime", "9:00-18:00", "tel", "0571-77777777", "areaCode", "330100",
                "skuCodes", java.util.Arrays.asList("PNO18-01")));
        logIn("13800000000", 10001);
        Intent intent = new Intent(context(), SelectDealerActivity.class).putExtra("pn18", "PNO18-01");
        ActivityController<SelectDealerActivity> picker = Robolectric.buildActivity(SelectDealerActivity.class, intent).setup();
        RecyclerView dealers = picker.get().findViewById(R.id.lv_country);
        waitFor("the dealers", () -> dealers.getAdapter() != null && dealers.getAdapter().getItemCount() == 2);
        dealers.measure(0, 0);
        dealers.layout(0, 0, 1000, 2000);
        assertEquals("杭州西湖店", ((TextView) dealers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dealer_name)).getText().toString());
        assertEquals("杭州未定位店", ((TextView) dealers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_dealer_name)).getText().toString());

        // recreate runs the configuration-change path. The new activity must list both dealers
        // again and still return a pick with code 10086.
        picker.recreate();
        SelectDealerActivity turned = picker.get();
        RecyclerView again = turned.findViewById(R.id.lv_country);
        waitFor("the dealers again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2);
        again.measure(0, 0);
        again.layout(0, 0, 1000, 2000);
        tap(again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_info));
        assertTrue(turned.isFinishing());
        assertEquals(10086, shadowOf(turned).getResultCode());
    }

    @Test
    public void theMallHomesVehiclesThatFailedShowAgainAfterAReload() {
        // a vehicle record the server cannot read: the vehicle list answers 500
        Map<String, Object> broken = StandInServer.map("id", 500, "attrs", "?");
        server.collection("mall_vehicles").add(broken);
        NewMallActivity mall = openMall();
        final View reload = mall.findViewById(R.id.ll_reload);
        // The home shows its reload view once the vehicle list fails.
        waitFor("the reload", reload::isShown);

        // The bad record is removed and the shop seeded before tapping reload, so the second load
        // succeeds.
        server.collection("mall_vehicles").remove(broken);
        seedShop();
        tap(reload);
        waitFor("the first vehicle", () -> "车型 01".contentEquals(((TextView) mall.findViewById(R.id.tv_vehicle_name)).getText()));
        assertTrue("the vehicles' pictures", mall.findViewById(R.id.jp_view).isShown());
        // Once the vehicles show, the picture pager is visible and the reload view is hidden.
        assertTrue(!reload.isShown());
    }

    @Test
    public void aVehiclesParametersShowInTheirOrderAndOneWithoutValueShowsNone() {
        MallTestData.vehicle(server, 501, "PNO18-01", "车型 01", 18000000, 500000, 3);
        MallTestData.vehicle(server, 502, "PNO18-03", "车型 03", 15000000, 300000, 0);
        // Vehicle 501 gets two parameters, whose values are joined in order with "  |  " to give
        // 7DCT  |  2.0T.
        server.collection("mall_vehicles").get(0).put("attrs", StandInServer.map("变速箱", "7DCT", "发动机", "2.0T"));
        // the second vehicle's engine is not filled in
        server.collection("mall_vehicles").get(1).put("attrs", StandInServer.map("发动机", null));
        NewMallActivity mall = openMall();
        final TextView param = mall.findViewById(R.id.tv_param);
        waitFor("the first vehicle", () -> "车型 01".contentEquals(((TextView) mall.findViewById(R.id.tv_vehicle_name)).getText()));
        assertEquals("7DCT  |  2.0T", param.getText().toString());

        // a swipe to the second vehicle's picture
        ((android.support.v4.view.ViewPager) mall.findViewById(R.id.jp_view)).setCurrentItem(1);
        waitFor("the second vehicle", () -> "车型 03".contentEquals(((TextView) mall.findViewById(R.id.tv_vehicle_name)).getText()));
        // A parameter whose value is null adds nothing, so the second vehicle's line is empty.
        assertEquals("", param.getText().toString());
    }

    /** The mall home's "more" on the shown vehicle opens its page. */
    private VehicleDetailActivity openVehicle() {
        NewMallActivity mall = openMall();
        waitFor("the first vehicle", () -> "车型 01".contentEquals(((TextView) mall.findViewById(R.id.tv_vehicle_name)).getText()));
        // Tapping more on the home opens the shown vehicle's page, which the test builds from the
        // intent the home started.
        tap(mall.findViewById(R.id.tv_more));
        VehicleDetailActivity page = Robolectric.buildActivity(VehicleDetailActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        // the page's own name line (the side menu holds another tv_name)
        final View content = (View) page.findViewById(R.id.tv_pay_money).getParent();
        waitFor("the vehicle", () -> "车型 01".contentEquals(((TextView) content.findViewById(R.id.tv_name)).getText()));
        return page;
    }

    /** The dealer picked (as the dealer list returns it), then the order: the confirmation the page opens. */
    private static Intent orderAtTheDealer(VehicleDetailActivity page) {
        DealerAddressBean dealer = new DealerAddressBean();
        dealer.setDealerCode("D-HZ-1");
        dealer.setDealerName("杭州西湖店");
        Bundle bundle = new Bundle();
        // The dealer goes as a serializable under address inside a bundle. That bundle goes under
        // address in the result intent, delivered with code 10086.
        bundle.putSerializable("address", dealer);
        tap(reach(page.findViewById(R.id.ll_select_shop)));
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(pick.intent, 10086, new Intent().putExtra("address", bundle));
        // With a dealer set, paying creates the order on the server and then opens the
        // confirmation.
        tap(page.findViewById(R.id.tv_pay));
        waitFor("the confirmation", () -> MallTestData.started(page, VehicleConfirmActivity.class));
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void orderingAVehicleNeedsADealerThenOpensTheConfirmation() {
        seedShop();
        logIn("13800000000", 10001);
        VehicleDetailActivity page = openVehicle();
        // The vehicle's 500000 fee shows as ￥5000.00.
        assertEquals("￥5000.00", ((TextView) page.findViewById(R.id.tv_pay_money)).getText().toString());
        tap(page.findViewById(R.id.ll_evaluate));
        // The review entry opens the reviews of item 501.
        assertEquals("501", shadowOf(page).getNextStartedActivity().getStringExtra("itemId"));

        tap(page.findViewById(R.id.tv_pay));
        // Without a dealer, paying starts nothing and creates no order.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(server.collection("orders").isEmpty());

        Intent confirm = orderAtTheDealer(page);
        List<Map<String, Object>> orders = server.collection("orders");
        assertEquals(1, orders.size());
        assertEquals(orders.get(0).get("id"), confirm.getStringArrayListExtra("list").get(0));
        assertEquals("D-HZ-1", orders.get(0).get("dealerCode"));
        // The order stores the picked dealer's code and the fee in cents as a long.
        assertEquals(500000L, orders.get(0).get("originFee"));
    }

    @Test
    public void confirmingAVehicleOrderPaysTheTotalLessThePointsUsed() {
        seedShop();
        logIn("13800000000", 10001);
        // The user is given 2000 points before the order is made.
        server.find("users", "mobile", "13800000000").put("point", 2000);
        Intent opened = orderAtTheDealer(openVehicle());
        VehicleConfirmActivity confirm = Robolectric.buildActivity(VehicleConfirmActivity.class, opened).setup().get();
        final TextView total = confirm.findViewById(R.id.tv_total_money);
        waitFor("the order", () -> "￥ 5000.00".contentEquals(total.getText()));
        assertEquals("杭州西湖店", ((TextView) confirm.findViewById(R.id.et_shop)).getText().toString());

        TextView points = confirm.findViewById(R.id.et_can_use_point);
        points.setText("2000");
        // Using 2000 points takes 2000 cents off: 500000 − 2000 = 498000, shown as ￥ 4980.00.
        // Clearing the field restores the full total, and entering the points again brings the
        // discount back.
        waitFor("the points' discount", () -> "￥ 4980.00".contentEquals(total.getText()));
        points.setText("");
        waitFor("the whole total", () -> "￥ 5000.00".contentEquals(total.getText()));
        points.setText("2000");
        waitFor("the points' discount again", () -> "￥ 4980.00".contentEquals(total.getText()));
        ((TextView) confirm.findViewById(R.id.tv_host_name)).setText("张三");
        ((TextView) confirm.findViewById(R.id.tv_host_phone)).setText("13800000000");
        ((TextView) confirm.findViewById(R.id.tv_host_id)).setText("11010519491231002X");
        // The condition box is ticked after the holder's name, phone and id are filled in, before
        // paying.
        tap(reach(confirm.findViewById(R.id.cb_condition)));
        tap(confirm.findViewById(R.id.btn_pay));
        waitFor("the payment", () -> MallTestData.started(confirm, PayModeActivity.class));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayModeActivity.class.getName(), pay.getComponent().getClassName());
        // The payment page gets the discounted total in cents, 498000.
        assertEquals(498000, Double.parseDouble(pay.getStringExtra("fee")), 0);
        Map<String, Object> order = server.find("orders", "id", opened.getStringArrayListExtra("list").get(0));
        // The paid order has status 1, and the used points are stored as the string "2000".
        assertEquals(1, order.get("status"));
        assertEquals("2000", order.get("usedPoint"));
    }
}
