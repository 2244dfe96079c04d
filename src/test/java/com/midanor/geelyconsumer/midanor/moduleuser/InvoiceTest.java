/*
 * Drives the invoice-title screens of user 13 through their UI: adding a company title, switching
 * the default and deleting, a refusal from the server, editing a row, and the empty-title check.
 * Each test seeds titles with store where it needs them, opens the manager or a form, acts, and
 * polls with waitFor until the reply has been handled. Assertions compare the rows on screen with
 * the maps in the invoices store.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.BillAddActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.BillManagerActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.UpdateBillActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invoice titles of the personal details page: add, list, default, delete. */
public class InvoiceTest extends UserTestBase {

    private static RecyclerView list(BillManagerActivity screen) {
        return screen.findViewById(R.id.lv_country);
    }

    private static View row(BillManagerActivity screen, int position) {
        return row(list(screen), position);
    }

    @Test
    public void addsACompanyTitleAsTheDefault() {
        logIn("13800000013", 13L);
        BillManagerActivity manager = start(BillManagerActivity.class, implicit(BillManagerActivity.class));
        waitFor("the empty list", () -> manager.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        tap(manager, R.id.btn_bill_add);
        BillAddActivity add = follow(manager, BillAddActivity.class);
        type(add, R.id.et_bill_title, "示例科技有限公司");
        tap(add, R.id.cb_company);
        type(add, R.id.et_bill_num, "91330100MA27XL");
        tap(add, R.id.cb_is_default);
        tap(add, R.id.btn_bill_add);

        waitFor("the saved title", add::isFinishing);
        Map<String, Object> saved = stored("invoices").get(0);
        assertEquals("示例科技有限公司", saved.get("title"));
        // After ticking cb_company, the saved title is expected to have invoiceType "2" and the
        // tax number from et_bill_num. After the tap on cb_is_default, isDefault is expected to be
        // 0.
        assertEquals("2", saved.get("invoiceType"));
        assertEquals("91330100MA27XL", saved.get("orgTaxNo"));
        assertEquals(0, ((Number) saved.get("isDefault")).intValue());
    }

    @Test
    public void makesAnotherTitleTheDefaultAndDeletesOne() {
        logIn("13800000013", 13L);
        Map<String, Object> first = store("invoices", "id", "701", "title", "张三", "invoiceType", "1", "isDefault", 0);
        Map<String, Object> second = store("invoices", "id", "702", "title", "示例公司", "invoiceType", "2",
                "orgTaxNo", "9133", "isDefault", 1);
        BillManagerActivity manager = start(BillManagerActivity.class, implicit(BillManagerActivity.class));
        waitFor("two titles", () -> list(manager).getAdapter() != null && list(manager).getAdapter().getItemCount() == 2);
        // Row 1 is the second seeded title. Its type "2" is shown as 公司, along with its tax
        // number.
        assertEquals("公司", text(row(manager, 1), R.id.tv_type));
        assertEquals("9133", text(row(manager, 1), R.id.tv_number));

        tap(row(manager, 1).findViewById(R.id.cb_check));
        // the screen reloads the list once the server has answered: the default shows no check box
        waitFor("the new default", () -> row(manager, 1).findViewById(R.id.cb_check).getVisibility() == View.GONE);
        assertTrue(row(manager, 1).findViewById(R.id.tv_isDefault).isShown());
        assertEquals("默认", text(row(manager, 1), R.id.tv_isDefault));
        assertFalse(row(manager, 0).findViewById(R.id.tv_isDefault).isShown());
        // After the reload, row 1 shows 默认 with no check box, while the stored flags read 0 for
        // second and 1 for first.
        assertEquals(0, ((Number) second.get("isDefault")).intValue());
        assertEquals(1, ((Number) first.get("isDefault")).intValue());

        tap(row(manager, 0).findViewById(R.id.tv_delete));
        // Row 0 is deleted once tv_sure confirms. Only second should then remain in the store.
        tapInDialog(R.id.tv_sure);
        waitFor("the deletion", () -> list(manager).getAdapter().getItemCount() == 1);
        assertEquals(1, stored("invoices").size());
        assertTrue(stored("invoices").contains(second));
    }

    @Test
    public void aTitleDeletedOnAnotherPhoneIsRefusedAndTheScreenStaysUsable() {
        logIn("13800000013", 13L);
        store("invoices", "id", "704", "title", "张三", "invoiceType", "1", "isDefault", 0);
        Map<String, Object> gone = store("invoices", "id", "705", "title", "李四", "invoiceType", "1", "isDefault", 1);
        BillManagerActivity manager = start(BillManagerActivity.class, implicit(BillManagerActivity.class));
        waitFor("two titles", () -> list(manager).getAdapter() != null && list(manager).getAdapter().getItemCount() == 2);
        // Removes the title from the store after the list has loaded, so the screen still shows a
        // row the server no longer has.
        stored("invoices").remove(gone);

        tap(row(manager, 1).findViewById(R.id.cb_check));
        // The server's 404 reply body is expected to be shown to the user exactly as received.
        waitFor("the refusal", () -> shown(manager, "{\"code\":404,\"message\":\"发票不存在\"}"));
        // The loading dialog must be dismissed after the failed reply, or the screen would stay
        // covered.
        assertFalse("the loading dialog still covers the screen", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editsATitleFromItsRow() {
        logIn("13800000013", 13L);
        Map<String, Object> title = store("invoices", "id", "703", "title", "张三", "invoiceType", "1", "isDefault", 0);
        BillManagerActivity manager = start(BillManagerActivity.class, implicit(BillManagerActivity.class));
        waitFor("the title", () -> list(manager).getAdapter() != null && list(manager).getAdapter().getItemCount() == 1);

        tap(row(manager, 0).findViewById(R.id.tv_edit));
        UpdateBillActivity edit = follow(manager, UpdateBillActivity.class);
        // The edit form opens filled with the row's current title.
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.et_bill_title));
        type(edit, R.id.et_bill_title, "张三丰");
        tap(edit, R.id.btn_bill_add);

        waitFor("the saved title", edit::isFinishing);
        // The seeded map itself is expected to change, showing that the title was updated in
        // place.
        assertEquals("张三丰", title.get("title"));
    }

    @Test
    public void refusesATitleWithoutText() {
        logIn("13800000013", 13L);
        BillAddActivity add = start(BillAddActivity.class, new android.content.Intent(context(), BillAddActivity.class));
        // Saving with an empty title should show a message and store nothing.
        tap(add, R.id.btn_bill_add);
        assertTrue(shown(add, "发票抬头不能为空"));
        assertTrue(stored("invoices").isEmpty());
    }
}
