/*
 * Covers the detail screens reached from my orders: a shipped parts order's detail and its
 * logistics, a car order's deposit refund and payment, and the refund form for a single item.
 * Orders are built by OrderTest.partsOrder or stored directly, and the list is found through the
 * orders helper. That helper returns null until the OrderListFragment child of fl_fragment has a
 * view, so it is only read inside waitFor. Money is stored in cents and shown in yuan with two
 * decimals; for example, 15000 is shown as ￥ 150.00.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplyReturnActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ApplySuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.LogisticsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.VehicleOrderDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A parts or car order's detail, its logistics, and asking for a refund. */
public class OrderDetailTest extends UserTestBase {

    /**
     * Every test in this class acts for this mobile number, and the orders it stores belong to it.
     */
    private static final String USER = "13800000019";

    /**
     * A paid parts order, 9201 with status 3 and a fee of 15000, to which a delivery address and
     * two express steps are added. The detail and logistics tests expect to see both the address
     * and the steps.
     */
    private static Map<String, Object> shippedOrder() {
        Map<String, Object> order = OrderTest.partsOrder(USER, "9201", 3, 15000L);
        order.put("orderDelivery", map("province", "浙江省", "city", "杭州市", "region", "西湖区", "detail", "文三路1号",
                "receiver", "张三", "mobile", "13800000019"));
        order.put("expressInfos", Arrays.asList(map("time", "2026-12-16 09:00", "context", "已揽收"),
                map("time", "2026-12-16 18:00", "context", "运输中")));
        return order;
    }

    /**
     * Same lookup as in the other screen tests: the first OrderListFragment under fl_fragment that
     * already has a view, or null.
     */
    private static RecyclerView orders(OrderActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getChildFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.lv_country);
            }
        }
        return null;
    }

    @Test
    public void theOrderDetailOpensFromMyOrders() {
        logIn(USER, 19L);
        // Only the stored order is needed; the returned map is not kept.
        shippedOrder();
        OrderActivity list = start(OrderActivity.class, implicit(OrderActivity.class));
        waitFor("my orders", () -> count(orders(list)) == 1);

        // The order detail opens from the row's ll_order_info area.
        tap(row(orders(list), 0).findViewById(R.id.ll_order_info));

        OrderDetailsActivity detail = follow(list, OrderDetailsActivity.class);
        View page = detail.getWindow().getDecorView();
        waitFor("the detail", () -> text(page, R.id.tv_order_num).equals("9201"));
        // The address joins province, city and region, then a line break, then detail, receiver
        // and mobile separated by commas.
        assertEquals("浙江省杭州市西湖区\n文三路1号,张三,13800000019", text(page, R.id.tv_address));
        // A fee of 15000 cents is shown as ￥ 150.00.
        assertEquals("￥ 150.00", text(page, R.id.tv_pay_money));
        assertEquals("0积分", text(page, R.id.tv_point_num));
        ListView goods = detail.findViewById(R.id.lv_goods);
        assertEquals(1, goods.getAdapter().getCount());
        ListView logistics = detail.findViewById(R.id.lv);
        // Two steps in expressInfos are expected as two rows in lv.
        assertEquals(2, logistics.getAdapter().getCount());
    }

    /** A car order's detail from my orders offers its deposit back while the car is not paid. */
    @Test
    public void aCarOrdersDetailOffersTheDepositBack() {
        logIn(USER, 20L);
        // Prices are in cents: the car costs 15000000, that is 150000.00, and its deposit is
        // 500000, that is 5000.00.
        store("mall_vehicles", "id", 501L, "name", "轿车A", "price", 15000000L, "deposit", 500000L);
        store("mall_suppliers", "dealerCode", "D1", "dealerName", "城西店", "dealerAddress", "文一路2号");
        // orderType 0 marks this as a car order, which opens VehicleOrderDetailActivity rather
        // than OrderDetailsActivity. Status 2 is the deposit-paid state in which a refund is
        // offered.
        store("orders", "id", "9301", "user", USER, "orderType", 0, "status", 2, "originFee", 500000L, "quantity", 1,
                "createdAt", 1700000000000L, "dealerCode", "D1", "items", Arrays.asList(map("id", "93011", "skuId", 501L,
                        "itemName", "轿车A", "itemImage", "", "quantity", 1, "skuPrice", 500000L, "attributeMap", Arrays.asList())));
        OrderActivity list = start(OrderActivity.class, implicit(OrderActivity.class));
        waitFor("my orders", () -> count(orders(list)) == 1);

        tap(row(orders(list), 0).findViewById(R.id.ll_order_info));

        VehicleOrderDetailActivity detail = follow(list, VehicleOrderDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        waitFor("the detail", () -> text(page, R.id.tv_order_num).equals("9301"));
        assertEquals("城西店", text(page, R.id.tv_shop));
        assertEquals("￥ 5000.00", text(page, R.id.tv_pay_earnest));
        ListView cars = detail.findViewById(R.id.ns_no_list_view);
        tap(reach(row(cars, 0).findViewById(R.id.tv_order_status)));
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplyReturnActivity.class.getName(), refund.getComponent().getClassName());
        // The refund form gets the deposit as the unscaled cent string "500000", not the formatted
        // amount.
        assertEquals("500000", refund.getStringExtra("fee"));
    }

    /** An unpaid car order's detail offers payment until the order is paid. */
    @Test
    public void aCarOrdersDetailOffersPaymentUntilItIsPaid() {
        logIn(USER, 20L);
        store("mall_vehicles", "id", 501L, "name", "轿车A", "price", 15000000L, "deposit", 500000L);
        store("mall_suppliers", "dealerCode", "D1", "dealerName", "城西店", "dealerAddress", "文一路2号");
        // Same car order but with status 1. The returned map is kept so that the status can be
        // changed while the detail is open.
        Map<String, Object> order = store("orders", "id", "9302", "user", USER, "orderType", 0, "status", 1, "originFee", 500000L,
                "quantity", 1, "createdAt", 1700000000000L, "dealerCode", "D1", "items", Arrays.asList(map("id", "93021",
                        "skuId", 501L, "itemName", "轿车A", "itemImage", "", "quantity", 1, "skuPrice", 500000L, "attributeMap", Arrays.asList())));
        OrderActivity list = start(OrderActivity.class, implicit(OrderActivity.class));
        waitFor("my orders", () -> count(orders(list)) == 1);
        tap(row(orders(list), 0).findViewById(R.id.ll_order_info));

        ActivityController<VehicleOrderDetailActivity> detail = Robolectric.buildActivity(VehicleOrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        View page = detail.get().getWindow().getDecorView();
        waitFor("the detail", () -> text(page, R.id.tv_order_num).equals("9302"));
        assertEquals("0积分", text(page, R.id.tv_point_num));
        // While unpaid, the btn_confirm_receive button must lead to PayModeActivity.
        tap(reach(page.findViewById(R.id.btn_confirm_receive)));
        assertEquals(PayModeActivity.class.getName(), shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());

        order.put("status", 2);
        // After the stored status becomes 2, the detail goes through a full stop and restart. The
        // button must then be GONE, so the detail is expected to reload when it comes back to the
        // front.
        detail.pause().stop().restart().start().resume();
        waitFor("the paid detail", () -> page.findViewById(R.id.btn_confirm_receive).getVisibility() == View.GONE);
    }

    @Test
    public void logisticsListTheParcelsSteps() {
        logIn(USER, 19L);
        shippedOrder();
        LogisticsActivity logistics = start(LogisticsActivity.class,
                new Intent(context(), LogisticsActivity.class).putExtra("orderId", "9201"));
        ListView steps = logistics.findViewById(R.id.list_view);
        // The adapter is null until the steps load, so it is checked for null before it is
        // counted.
        waitFor("the steps", () -> steps.getAdapter() != null && steps.getAdapter().getCount() == 2);
        // Row 1 is the second express step, 运输中, in the order the steps were stored.
        assertEquals("运输中", text(steps.getAdapter().getView(1, null, steps), R.id.tv_context));
    }

    @Test
    public void asksForARefundOfAnItem() {
        logIn(USER, 19L);
        // The item id "92021" passed below is the order id with "1" appended, which is how
        // partsOrder names its only item.
        Map<String, Object> order = OrderTest.partsOrder(USER, "9202", 3, 15000L);
        Intent fromDetail = new Intent(context(), ApplyReturnActivity.class).putExtra("orderId", "9202")
                .putExtra("itemId", "92021").putExtra("fee", "15000").putExtra("isReceive", false);
        ApplyReturnActivity apply = start(ApplyReturnActivity.class, fromDetail);
        waitFor("the refund amount", () -> text(apply.getWindow().getDecorView(), R.id.tv_return_select_type).equals("￥  150.00"));

        tap(apply, R.id.iv_return_select_reason);
        // The reason is picked from the list that the reason arrow opens.
        tapText(apply, "缺货");
        type(apply, R.id.et_advice, "不要了");
        tap(apply, R.id.btn_commit);

        waitFor("the refund request", () -> !stored("aftermarkets").isEmpty());
        @SuppressWarnings("unchecked")
        Map<String, Object> request = (Map<String, Object>) stored("aftermarkets").get(0).get("apply");
        assertEquals("缺货", request.get("cause"));
        // With isReceive false the stored request carries type "0", together with the chosen cause
        // and the typed remark.
        assertEquals("0", request.get("type"));
        assertEquals("不要了", request.get("remark"));
        waitFor("the success page", () -> shadowOf(apply).peekNextStartedActivity() != null);
        follow(apply, ApplySuccessActivity.class);
        @SuppressWarnings("unchecked")
        Map<String, Object> item = (Map<String, Object>) ((java.util.List<Object>) order.get("items")).get(0);
        // After the request the order's first item is expected to have aftermarketStatus "0".
        assertEquals("0", item.get("aftermarketStatus"));
    }

    @Test
    public void aRefundNeedsAReason() {
        logIn(USER, 19L);
        OrderTest.partsOrder(USER, "9203", 3, 15000L);
        ApplyReturnActivity apply = start(ApplyReturnActivity.class, new Intent(context(), ApplyReturnActivity.class)
                .putExtra("orderId", "9203").putExtra("itemId", "92031").putExtra("fee", "15000"));
        // Committing with no reason chosen must show 请选择原因 and store nothing under aftermarkets.
        tap(apply, R.id.btn_commit);
        assertTrue(shown(apply, "请选择原因"));
        assertTrue(stored("aftermarkets").isEmpty());
    }
}
