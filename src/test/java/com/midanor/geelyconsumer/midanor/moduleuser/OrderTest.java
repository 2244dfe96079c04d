package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** USER-16 and USER-17: confirming a parts order and paying it. */
public class OrderTest extends UserTestBase {

    /** A parts order of this user as the cart's check-out leaves it on the server. */
    static Map<String, Object> partsOrder(String user, String id, int status, long fee) {
        return store("orders", "id", id, "user", user, "orderType", 2, "status", status, "originFee", fee, "quantity", 1,
                "createdAt", 1700000000000L, "items", new ArrayList<>(Arrays.asList(map("id", id + "1", "skuId", 4014L,
                        "itemName", "脚垫", "itemImage", "", "quantity", 1, "skuPrice", fee,
                        "attributeMap", new ArrayList<>()))));
    }

    static int status(Map<String, Object> order) {
        return ((Number) order.get("status")).intValue();
    }

    @Test
    public void confirmsTheOrderToTheDefaultAddressAndOpensPayment() {
        logIn("13800000016", 16L);
        Map<String, Object> order = partsOrder("13800000016", "9001", 0, 29900L);
        store("addresses", "id", 601L, "receiverName", "王五", "mobile", "13700000016", "province", "浙江省",
                "provinceCode", "330000", "city", "杭州市", "cityCode", "330100", "district", "滨江区",
                "districtCode", "330108", "details", "江南大道3号", "isDefault", 1);
        store("invoices", "id", "801", "title", "王五", "invoiceType", "1", "isDefault", 0);
        Intent fromCart = new Intent(context(), OrderConfirmActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("9001")));
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, fromCart);
        waitFor("the order to confirm", () -> ((TextView) confirm.findViewById(R.id.tv_order_num)).getText().toString().equals("9001"));

        tap(confirm, R.id.btn_pay);

        waitFor("the confirmation", () -> status(order) == 1);
        @SuppressWarnings("unchecked")
        Map<String, Object> delivery = (Map<String, Object>) order.get("orderDelivery");
        assertEquals("王五", delivery.get("receiver"));
        assertEquals("13700000016", delivery.get("mobile"));
        assertEquals("330108", delivery.get("regionId"));
        waitFor("the pay screen", () -> org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        PayModeActivity pay = follow(confirm, PayModeActivity.class);
        assertEquals(Arrays.asList("9001"), pay.getIntent().getStringArrayListExtra("list"));
    }

    @Test
    public void withNoInvoiceTitleTheOrderIsConfirmedWithoutAnInvoice() {
        logIn("13800000116", 116L);
        Map<String, Object> order = partsOrder("13800000116", "9003", 0, 29900L);
        store("addresses", "id", 602L, "receiverName", "赵六", "mobile", "13700000116", "province", "浙江省",
                "provinceCode", "330000", "isDefault", 1);
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, new Intent(context(), OrderConfirmActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("9003"))));
        waitFor("the order to confirm", () -> ((TextView) confirm.findViewById(R.id.tv_order_num)).getText().toString().equals("9003"));

        tap(confirm, R.id.btn_pay);

        waitFor("the confirmation", () -> status(order) == 1);
        assertEquals("0", ((Map<?, ?>) order.get("orderInvoice")).get("invoiceType"));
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
        assertTrue(server.lastRequest("/api/front/mpay/onlinePays").body.contains("\"payMethod\":\"连连APP支付-13\""));
        waitFor("the unpaid answer", () -> text(pay.getWindow().getDecorView(), R.id.tv_title).equals("支付失败"));
        assertEquals(1, status(order));
    }
}
