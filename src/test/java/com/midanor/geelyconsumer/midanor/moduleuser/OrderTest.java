/*
 * Covers confirming and paying a parts order. checkOut logs a user in, stores a 299.00 accessory
 * and a cart line for it, checks the line in the cart and follows the cart to
 * OrderConfirmActivity, then waits until that screen shows the order number from its "list" extra.
 * The tests add an address, an invoice or points before calling it and then check the stored
 * order, the confirm request and the pay screen. partsOrder and status are also used by the order
 * list and order detail tests to build an order and to read its status.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Confirming a parts order and paying it. */
public class OrderTest extends UserTestBase {

    /** A parts order of this user as the cart's check-out leaves it on the server. */
    static Map<String, Object> partsOrder(String user, String id, int status, long fee) {
        // The order has one item whose id is the order id with "1" appended, for example "9202"
        // becomes "92021", and whose price is the whole fee. The lists are ArrayLists, unlike the
        // fixed-size ones Arrays.asList returns, so elements can be added to them. orderType 2
        // marks a parts order.
        return store("orders", "id", id, "user", user, "orderType", 2, "status", status, "originFee", fee, "quantity", 1,
                "createdAt", 1700000000000L, "items", new ArrayList<>(Arrays.asList(map("id", id + "1", "skuId", 4014L,
                        "itemName", "脚垫", "itemImage", "", "quantity", 1, "skuPrice", fee,
                        "attributeMap", new ArrayList<>()))));
    }

    /** A 299.00 accessory in the user's cart, checked out from the personal centre's cart: the confirmation it opens. */
    static OrderConfirmActivity checkOut(String user, long userId) {
        logIn(user, userId);
        // The single SKU 4014 costs 29900 cents, that is 299.00, and the cart line points at it by
        // the same id as a string.
        store("mall_items", "id", 104014L, "name", "脚垫", "mainImage", "",
                "skus", Arrays.asList(map("id", 4014L, "price", 29900L, "attrs", map("颜色", "黑色"))));
        store("carts", "user", user, "kind", "item", "skuId", "4014", "quantity", 1);
        ShoppingCartsActivity cart = start(ShoppingCartsActivity.class, implicit(ShoppingCartsActivity.class));
        android.widget.ListView lines = cart.findViewById(R.id.lv_carts);
        waitFor("the cart", () -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        // A cart line has to be checked before tv_do_next can check it out.
        tap(row(lines, 0).findViewById(R.id.cb_check));
        tap(cart, R.id.tv_do_next);
        waitFor("the confirm screen", () -> org.robolectric.Shadows.shadowOf(cart).peekNextStartedActivity() != null);
        OrderConfirmActivity confirm = follow(cart, OrderConfirmActivity.class);
        // The confirm screen gets the ids of the orders it confirms in the "list" extra; the first
        // one must appear as its order number before the screen counts as loaded.
        String id = confirm.getIntent().getStringArrayListExtra("list").get(0);
        waitFor("the order to confirm", () -> ((TextView) confirm.findViewById(R.id.tv_order_num)).getText().toString().equals(id));
        return confirm;
    }

    static int status(Map<String, Object> order) {
        // Read through Number so that a status stored as an Integer or a Long gives the same int.
        return ((Number) order.get("status")).intValue();
    }

    @Test
    public void confirmsTheOrderToTheDefaultAddressAndOpensPayment() {
        store("addresses", "id", 601L, "receiverName", "王五", "mobile", "13700000016", "province", "浙江省",
                "provinceCode", "330000", "city", "杭州市", "cityCode", "330100", "district", "滨江区",
                "districtCode", "330108", "details", "江南大道3号", "isDefault", 1);
        store("invoices", "id", "801", "title", "王五", "invoiceType", "1", "isDefault", 0);
        OrderConfirmActivity confirm = checkOut("13800000016", 16L);
        // The order made by the check-out is the only one stored, so it is the first.
        Map<String, Object> order = stored("orders").get(0);

        tap(confirm, R.id.btn_pay);

        // Confirming moves the order from status 0 to 1.
        waitFor("the confirmation", () -> status(order) == 1);
        @SuppressWarnings("unchecked")
        Map<String, Object> delivery = (Map<String, Object>) order.get("orderDelivery");
        assertEquals("王五", delivery.get("receiver"));
        assertEquals("13700000016", delivery.get("mobile"));
        // The delivery's regionId is the address's districtCode, 330108.
        assertEquals("330108", delivery.get("regionId"));
        waitFor("the pay screen", () -> org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        PayModeActivity pay = follow(confirm, PayModeActivity.class);
        // The pay screen receives exactly the confirmed order's id in its "list" extra.
        assertEquals(Arrays.asList(order.get("id")), pay.getIntent().getStringArrayListExtra("list"));
    }

    @Test
    public void withNoInvoiceTitleTheOrderIsConfirmedWithoutAnInvoice() {
        store("addresses", "id", 602L, "receiverName", "赵六", "mobile", "13700000116", "province", "浙江省",
                "provinceCode", "330000", "isDefault", 1);
        OrderConfirmActivity confirm = checkOut("13800000116", 116L);
        Map<String, Object> order = stored("orders").get(0);

        tap(confirm, R.id.btn_pay);

        waitFor("the confirmation", () -> status(order) == 1);
        // With no invoice stored, the order is confirmed with an invoice of type "0".
        assertEquals("0", ((Map<?, ?>) order.get("orderInvoice")).get("invoiceType"));
    }

    @Test
    public void withNoAddressTheOrderIsNotSent() {
        OrderConfirmActivity confirm = checkOut("13800000216", 216L);
        assertEquals("暂无地址", text(confirm.getWindow().getDecorView(), R.id.tv_address));

        tap(confirm, R.id.btn_pay);

        // With no address, paying shows 请选择收货地址, no confirms request is made and the order stays
        // at status 0.
        assertTrue(shown(confirm, "请选择收货地址"));
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("/api/front/orders/confirms")));
        assertEquals(0, status(stored("orders").get(0)));
    }

    @Test
    public void clearedOrTooManyPointsLeaveNoDeductionInTheTotalPaid() {
        store("addresses", "id", 603L, "receiverName", "孙七", "mobile", "13700000316", "province", "浙江省",
                "provinceCode", "330000", "isDefault", 1);
        store("users", "mobile", "13800000316", "password", "pwd12345", "openId", 316L, "nickname", "孙七", "point", 500);
        OrderConfirmActivity confirm = checkOut("13800000316", 316L);
        android.view.View screen = confirm.getWindow().getDecorView();
        type(confirm, R.id.et_can_use_point, "300");
        // 300 points take 3.00 off 299.00, giving 296.00, so 100 points are worth 1.00.
        waitFor("the points' deduction", () -> text(screen, R.id.tv_total_money).equals("￥ 296.00"));
        type(confirm, R.id.et_can_use_point, "");
        // Clearing the field removes the deduction at once, with no wait.
        assertEquals("￥ 299.00", text(screen, R.id.tv_total_money));
        type(confirm, R.id.et_can_use_point, "300");
        waitFor("the points' deduction again", () -> text(screen, R.id.tv_total_money).equals("￥ 296.00"));

        type(confirm, R.id.et_can_use_point, "900");

        // 900 is more than the user's 500 points. The toast names the limit, and the total goes
        // back to 299.00 with no points at all rather than being capped at 500.
        assertTrue(shown(confirm, "您最多可用500积分"));
        assertEquals("￥ 299.00", text(screen, R.id.tv_total_money));
        tap(confirm, R.id.btn_pay);
        waitFor("the pay screen", () -> org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        PayModeActivity pay = follow(confirm, PayModeActivity.class);
        // The pay screen shows the full 299.00 because no points are kept.
        assertEquals("￥  299.00", text(pay.getWindow().getDecorView(), R.id.tv_fee));
    }

    @Test
    public void paymentIsNotTakenAndTheOrderStaysUnpaid() {
        logIn("13800000017", 17L);
        Map<String, Object> order = partsOrder("13800000017", "9002", 1, 29900L);
        Intent fromOrder = new Intent(context(), PayModeActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("9002")))
                .putExtra("fee", "29900");
        PayModeActivity pay = start(PayModeActivity.class, fromOrder);
        assertEquals("￥  299.00", text(pay.getWindow().getDecorView(), R.id.tv_fee));

        tap(pay, R.id.btn_pay);

        waitFor("the pay request", () -> server.lastRequest("/api/front/mpay/onlinePays") != null);
        // The pay request must name the payment method in its JSON body.
        assertTrue(server.lastRequest("/api/front/mpay/onlinePays").body.contains("\"payMethod\":\"连连APP支付-13\""));
        waitFor("the unpaid answer", () -> text(pay.getWindow().getDecorView(), R.id.tv_title).equals("支付失败"));
        // After 支付失败 is shown, the order is still unpaid at status 1.
        assertEquals(1, status(order));
    }
}
