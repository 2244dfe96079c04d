package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SelectAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SelectBillActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** USER-12 and USER-14: picking the delivery address and the invoice title while confirming an order. */
public class PickForOrderTest extends UserTestBase {

    private static final String USER = "13800000012";

    private OrderConfirmActivity confirm() {
        return OrderTest.checkOut(USER, 12L);
    }

    /** Hands the picker's answer back to the screen that asked, as the system does. */
    private static void returnTo(OrderConfirmActivity confirm, android.app.Activity picker, Intent request) {
        assertEquals(true, picker.isFinishing());
        shadowOf(confirm).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theOrderGoesToThePickedAddress() {
        store("addresses", "id", 611L, "receiverName", "钱七", "mobile", "13600000012", "province", "江苏省",
                "provinceCode", "320000", "city", "南京市", "cityCode", "320100", "district", "玄武区",
                "districtCode", "320102", "details", "中山路8号", "isDefault", 0);
        store("invoices", "id", "811", "title", "钱七", "invoiceType", "1", "isDefault", 0);
        OrderConfirmActivity confirm = confirm();

        tap(confirm, R.id.tv_select_address);
        Intent request = shadowOf(confirm).peekNextStartedActivity();
        SelectAddressActivity picker = follow(confirm, SelectAddressActivity.class);
        RecyclerView addresses = picker.findViewById(R.id.lv_country);
        waitFor("the addresses", () -> count(addresses) == 1);
        tap(row(addresses, 0).findViewById(R.id.ll_info));
        returnTo(confirm, picker, request);
        tap(confirm, R.id.btn_pay);

        Map<String, Object> order = stored("orders").get(0);
        waitFor("the confirmation", () -> order.get("orderDelivery") != null);
        @SuppressWarnings("unchecked")
        Map<String, Object> delivery = (Map<String, Object>) order.get("orderDelivery");
        assertEquals("钱七", delivery.get("receiver"));
        assertEquals("13600000012", delivery.get("mobile"));
        assertEquals("320102", delivery.get("regionId"));
    }

    @Test
    public void theOrderCarriesThePickedInvoice() {
        store("addresses", "id", 612L, "receiverName", "钱七", "mobile", "13600000012", "province", "江苏省",
                "city", "南京市", "district", "玄武区", "details", "中山路8号", "isDefault", 1);
        store("invoices", "id", "812", "title", "示例公司", "invoiceType", "2", "orgTaxNo", "91320000X", "isDefault", 1);
        OrderConfirmActivity fresh = confirm();

        tap(fresh, R.id.tv_select_bill);
        Intent request = shadowOf(fresh).peekNextStartedActivity();
        SelectBillActivity picker = follow(fresh, SelectBillActivity.class);
        RecyclerView bills = picker.findViewById(R.id.lv_country);
        waitFor("the titles", () -> count(bills) == 1);
        tap(row(bills, 0).findViewById(R.id.ll_info));
        returnTo(fresh, picker, request);
        tap(fresh, R.id.btn_pay);

        Map<String, Object> order = stored("orders").get(0);
        waitFor("the confirmation", () -> order.get("orderInvoice") != null);
        @SuppressWarnings("unchecked")
        Map<String, Object> invoice = (Map<String, Object>) order.get("orderInvoice");
        assertEquals("示例公司", invoice.get("invoiceTitle"));
        assertEquals("91320000X", invoice.get("orgTaxNo"));
    }
}
