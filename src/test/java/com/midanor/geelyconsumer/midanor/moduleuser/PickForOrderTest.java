/*
 * Confirms an order for one member through OrderTest.checkOut, then opens the address or invoice
 * picker from the confirm screen, picks its single entry and pays. Each test checks the delivery
 * or invoice the server stores on the order. The picker is built from the intent the confirm
 * screen recorded. Its result code and intent are handed back with receiveResult, together with
 * the original request.
 */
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

/** Picking the delivery address and the invoice title while confirming an order. */
public class PickForOrderTest extends UserTestBase {

    /**
     * Every test checks out as this member, with user id 12.
     */
    private static final String USER = "13800000012";

    private OrderConfirmActivity confirm() {
        return OrderTest.checkOut(USER, 12L);
    }

    /**
     * Opens the picker from the confirm screen's row, waits for its one entry, picks it, and hands
     * the picker's answer back to the confirm screen, as the system does.
     */
    private static void pickTheOnlyEntry(OrderConfirmActivity confirm, int row, Class<? extends android.app.Activity> pickerClass) {
        tap(reach(confirm.findViewById(row)));
        // The request is peeked, not taken, so follow can still take and start it; receiveResult
        // later needs this same request.
        Intent request = shadowOf(confirm).peekNextStartedActivity();
        android.app.Activity picker = follow(confirm, pickerClass);
        RecyclerView entries = picker.findViewById(R.id.lv_country);
        // Each test stores exactly one address and one invoice, so the picker's list waits for a
        // count of 1; count gives -1 while no adapter is set.
        waitFor("the entries", () -> count(entries) == 1);
        tap(row(entries, 0).findViewById(R.id.ll_info));
        // The picker must finish on the tap; its result code and intent are then read from its
        // shadow.
        assertEquals(true, picker.isFinishing());
        shadowOf(confirm).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theOrderGoesToThePickedAddress() {
        // The address is not the default, so only picking it can put it on the order; regionId is
        // expected to be its district code, 320102.
        store("addresses", "id", 611L, "receiverName", "钱七", "mobile", "13600000012", "province", "江苏省",
                "provinceCode", "320000", "city", "南京市", "cityCode", "320100", "district", "玄武区",
                "districtCode", "320102", "details", "中山路8号", "isDefault", 0);
        // An invoice is stored as well, though this test checks only the delivery.
        store("invoices", "id", "811", "title", "钱七", "invoiceType", "1", "isDefault", 0);
        OrderConfirmActivity confirm = confirm();

        pickTheOnlyEntry(confirm, R.id.tv_select_address, SelectAddressActivity.class);
        tap(confirm, R.id.btn_pay);

        // The order is read right after the tap, and orderDelivery is then polled on that same map
        // until it is filled in.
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
        // The single invoice is of type 2 and has a tax number, so the order's invoice should
        // carry both its title and orgTaxNo.
        store("invoices", "id", "812", "title", "示例公司", "invoiceType", "2", "orgTaxNo", "91320000X", "isDefault", 1);
        OrderConfirmActivity fresh = confirm();

        pickTheOnlyEntry(fresh, R.id.tv_select_bill, SelectBillActivity.class);
        tap(fresh, R.id.btn_pay);

        Map<String, Object> order = stored("orders").get(0);
        waitFor("the confirmation", () -> order.get("orderInvoice") != null);
        @SuppressWarnings("unchecked")
        Map<String, Object> invoice = (Map<String, Object>) order.get("orderInvoice");
        assertEquals("示例公司", invoice.get("invoiceTitle"));
        assertEquals("91320000X", invoice.get("orgTaxNo"));
    }
}
