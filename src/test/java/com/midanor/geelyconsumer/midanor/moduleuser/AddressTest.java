/*
 * Drives the delivery-address screens through their UI and checks both what they show and what the
 * server ends up holding. Each test logs in, seeds address records with store, opens a screen,
 * taps or types, and then polls with waitFor until the asynchronous reply has arrived before it
 * asserts. The home and office fields keep the seeded records so that assertions can read them
 * after a screen has acted on them. Any test that reads those fields or uses rows must call
 * openAddresses first.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AddAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ManageAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.NewAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The delivery addresses of the personal details page: list, default, delete, add. */
public class AddressTest extends UserTestBase {

    /**
     * Seeded by openAddresses. The tests read these maps after a screen has saved, so they expect
     * the server's changes to appear in these same map objects.
     */
    private Map<String, Object> home;
    private Map<String, Object> office;

    /**
     * Logs in as user 10 and seeds two records in this order: home (501, default) and office (502,
     * not default). It then opens the manage screen and blocks until the adapter reports exactly 2
     * rows, so that later row lookups never race the first load.
     */
    private ManageAddressActivity openAddresses() {
        logIn("13800000010", 10L);
        home = store("addresses", "id", 501L, "receiverName", "张三", "mobile", "13800000010", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "details", "文三路1号", "isDefault", 1);
        office = store("addresses", "id", 502L, "receiverName", "李四", "mobile", "13900000020", "province", "上海市",
                "city", "上海市", "district", "浦东新区", "details", "世纪大道2号", "isDefault", 0);
        ManageAddressActivity screen = start(ManageAddressActivity.class, implicit(ManageAddressActivity.class));
        // The null check must come first, because calling getCount on a list that has no adapter
        // yet would throw.
        waitFor("the address list", () -> rows(screen).getAdapter() != null && rows(screen).getAdapter().getCount() == 2);
        return screen;
    }

    private static ListView rows(ManageAddressActivity screen) {
        return screen.findViewById(R.id.lv_manager_address);
    }

    private static View row(ManageAddressActivity screen, int position) {
        return row(rows(screen), position);
    }

    @Test
    public void listsTheAddressesAndMakesAnotherOneTheDefault() {
        ManageAddressActivity screen = openAddresses();
        // Row 1 is office, because the test expects rows to follow the seeding order. The address
        // line joins province, city and district with no separator, then a newline and the
        // details: 上海市 + 上海市 + 浦东新区 + "\n" + 世纪大道2号.
        assertEquals("李四", text(row(screen, 1), R.id.tv_name));
        assertEquals("上海市上海市浦东新区\n世纪大道2号", text(row(screen, 1), R.id.tv_address));

        // Ticking office's box should swap the flags: office goes from 0 to 1 and home from 1 to
        // 0, which leaves one default.
        tap(row(screen, 1).findViewById(R.id.cb_default_address));

        // the screen reloads the list once the server has answered
        waitFor("the new default", () -> "默认地址".equals(text(row(screen, 1), R.id.cb_default_address)));
        assertEquals(1, ((Number) office.get("isDefault")).intValue());
        assertEquals(0, ((Number) home.get("isDefault")).intValue());
    }

    @Test
    public void deletesAnAddressAfterTheConfirmation() {
        ManageAddressActivity screen = openAddresses();

        // Row 0 is home (张三). Confirming with tv_sure should leave only office (李四) in both the
        // list and the store.
        tap(row(screen, 0).findViewById(R.id.tv_delete));
        tapInDialog(R.id.tv_sure);

        waitFor("the deletion", () -> rows(screen).getAdapter().getCount() == 1);
        assertEquals(1, stored("addresses").size());
        assertEquals("李四", stored("addresses").get(0).get("receiverName"));
    }

    /** Editing the default address with its default switched off saves it as an ordinary one. */
    @Test
    public void editsTheDefaultAddressIntoAnOrdinaryOne() {
        ManageAddressActivity screen = openAddresses();
        tap(row(screen, 0).findViewById(R.id.ll_info));
        AddAddressActivity edit = follow(screen, AddAddressActivity.class);
        // sc_button is the form's default switch. Home starts with isDefault 1, and after the save
        // the test expects 0.
        tap(edit, R.id.sc_button);
        tap(edit, R.id.btn_receiver_save);

        waitFor("the editor to close", edit::isFinishing);
        assertEquals(0, ((Number) home.get("isDefault")).intValue());
    }

    /** The address form opened in edit mode, as its "isUpdate" and "address" extras ask: a changed street is saved. */
    @Test
    public void savesAnAddressEditedInTheAddressForm() {
        logIn("13800000010", 10L);
        Map<String, Object> saved = store("addresses", "id", 503L, "receiverName", "李四", "mobile", "13900000020",
                "province", "上海市", "provinceCode", "310000", "city", "上海市", "cityCode", "310100", "district", "浦东新区",
                "districtCode", "310115", "details", "世纪大道2号", "isDefault", 0);
        // Round-tripping through Gson turns the stored map into an RspAddressBean with matching
        // field names, so the form receives the record exactly as seeded, region codes included.
        RspAddressBean address = new Gson().fromJson(new Gson().toJson(saved), RspAddressBean.class);
        NewAddressActivity edit = start(NewAddressActivity.class, new Intent(context(), NewAddressActivity.class)
                .putExtra("isUpdate", true).putExtra("address", address));
        type(edit, R.id.et_receiver_details, "世纪大道8号");
        tap(edit, R.id.btn_receiver_save);

        waitFor("the editor to close", edit::isFinishing);
        assertEquals("世纪大道8号", saved.get("details"));
        assertEquals("李四", saved.get("receiverName"));
        assertEquals("310115", saved.get("districtCode"));
        // A single record proves that the edit updated address 503 in place instead of adding a
        // new one.
        assertEquals(1, stored("addresses").size());
    }

    @Test
    public void aCancelledDeletionStillLetsTheListReload() {
        ManageAddressActivity screen = openAddresses();
        tap(row(screen, 1).findViewById(R.id.tv_delete));
        // The dialog is dismissed with tv_cancel. The tap that follows shows that the cancelled
        // deletion left the row usable and the list able to reload.
        tapInDialog(R.id.tv_cancel);

        tap(row(screen, 1).findViewById(R.id.cb_default_address));

        waitFor("the new default", () -> "默认地址".equals(text(row(screen, 1), R.id.cb_default_address)));
        assertEquals(2, stored("addresses").size());
    }

    /** Adding an address with the region picker, turned to a district of 湖北 武汉. */
    @Test
    public void addsAnAddressPickedFromTheRegions() {
        ManageAddressActivity screen = openAddresses();
        tap(screen, R.id.btn_add_address);
        AddAddressActivity add = follow(screen, AddAddressActivity.class);

        type(add, R.id.et_receiver_name, "周八");
        type(add, R.id.et_receiver_phone, "13500000011");
        tap(add, R.id.ll_receiver_city);
        // This is the dialog just opened by the tap on ll_receiver_city.
        Dialog picker = ShadowDialog.getLatestDialog();
        turnTo(picker.findViewById(R.id.lv_options1), "湖北省");
        turnTo(picker.findViewById(R.id.lv_options2), "武汉市");
        turnTo(picker.findViewById(R.id.lv_options3), "洪山区");
        tapInDialog(R.id.btnSubmit);
        // The picker writes its three names joined by two spaces.
        assertEquals("湖北省  武汉市  洪山区", text(add.findViewById(android.R.id.content), R.id.tv_receiver_city));
        type(add, R.id.et_receiver_details, "珞喻路1号");
        tap(add, R.id.btn_receiver_save);

        // Two records were seeded by openAddresses, so the new one is the third, at index 2.
        waitFor("the new address", () -> stored("addresses").size() == 3);
        Map<String, Object> added = stored("addresses").get(2);
        assertEquals("周八", added.get("receiverName"));
        // The saved record should carry the region codes that belong to the names turned to in the
        // picker, alongside those names.
        assertEquals("420000", added.get("provinceCode"));
        assertEquals("420100", added.get("cityCode"));
        assertEquals("420111", added.get("districtCode"));
        assertEquals("珞喻路1号", added.get("details"));
    }
}
