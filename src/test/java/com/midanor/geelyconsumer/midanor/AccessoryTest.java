/*
 * Tests the mall's accessory screens against the test server: the paged list, an accessory's page,
 * its options page, the order confirmation, my orders and the review list. The helpers chain in a
 * fixed order. openAccessory waits for the price, and choose opens the options from buy now and
 * picks a colour and a quantity. back then hands the choice to the accessory's page as its
 * activity result, and buyNow places the order. Prices are seeded in cents and shown in yuan, so
 * 9900 shows as ￥  99.00.
 */
package com.midanor.geelyconsumer.midanor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.activity.EvaluateListActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.PartNatureActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderListFragment;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The accessories list, page by page; an accessory's page: cart and buy now, then the order in
 * my orders; choosing its attributes and quantity; confirming its order; and its reviews.
 */
public class AccessoryTest extends AppTestBase {

    @Test
    public void accessoriesComeTenAPageAndTheNextPageWhenScrolledToTheEnd() {
        // Thirteen accessories, 801 to 813, so a page of ten leaves three for the second page.
        for (int i = 1; i <= 13; i++) {
            MallTestData.item(server, 800 + i, "配件" + i, 1000, "黑", 9000 + i, 1);
        }
        // the mall home's "more" button
        VehiclePartActivity list = Robolectric.buildActivity(VehiclePartActivity.class,
                new Intent(context(), VehiclePartActivity.class)).setup().get();
        final RecyclerView items = list.findViewById(R.id.recycler_view);
        waitFor("the first page", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 10);
        // Measuring and laying out the list gives it rows, so scrollBy can move. The large offset
        // overshoots to the last row, which triggers loading the next page.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 400);
        items.scrollBy(0, 100000);
        // Ten rows from page one plus the three left gives 13. The last search request then asks
        // for pageNo 2.
        waitFor("the second page", () -> items.getAdapter().getItemCount() == 13);
        assertEquals("2", server.lastRequest("/api/items/searchByParam").param("pageNo"));
    }

    @Test
    public void anAccessorysPageShowsItsStarsAndOpensItsReviews() {
        MallTestData.item(server, 801, "车载香氛", 9900, "黑", 9101, 5);
        // Three reviews of accessory 801 with scores 90, 50 and 20, so each falls in a different
        // filter band.
        server.collection("mall_assess").add(map("itemId", 801, "score", 90, "assessorName", "A", "content", "很好", "createAt", "1500000000000"));
        server.collection("mall_assess").add(map("itemId", 801, "score", 50, "assessorName", "B", "content", "一般", "createAt", "1500000100000"));
        server.collection("mall_assess").add(map("itemId", 801, "score", 20, "assessorName", "C", "content", "差", "createAt", "1500000200000"));
        Intent detail = new Intent(context(), VehiclePartDetailActivity.class).putExtra("goodId", "801");
        VehiclePartDetailActivity page = Robolectric.buildActivity(VehiclePartDetailActivity.class, detail).setup().get();
        tap(page.findViewById(R.id.ll_evaluate));
        Intent open = shadowOf(page).getNextStartedActivity();
        // The reviews page gets the item id under itemId, while the accessory's page itself took
        // it under goodId.
        assertEquals("801", open.getStringExtra("itemId"));
        EvaluateListActivity reviews = Robolectric.buildActivity(EvaluateListActivity.class, open).setup().get();
        final RecyclerView list = reviews.findViewById(R.id.lv_country);
        waitFor("all reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The unfiltered load sends the item id in the JSON body, and all three reviews appear.
        assertEquals("801", server.lastRequest("/api/front/assess/pageAssess").jsonField("itemId"));

        // the filter offers the words the screen then names the choice with; the user turns the wheel to 满意
        tap(reviews.findViewById(R.id.ll_select_type));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(R.id.lv_options1);
        assertEquals(Arrays.asList("全部", "满意", "一般", "不满意"), Arrays.asList(wheel.getDisplayedValues()));
        turnTo(wheel, "满意");
        tap(picker.findViewById(R.id.btnSubmit));
        waitFor("the satisfied reviews", () -> list.getAdapter().getItemCount() == 1);
        // Choosing 満意 leaves only the review scored 90, and the request's beginScore is 61. The 50
        // and 20 reviews fall below that.
        assertEquals("61", server.lastRequest("/api/front/assess/pageAssess").jsonField("beginScore"));
        assertEquals("满意", ((TextView) reviews.findViewById(R.id.tv_type)).getText().toString());
    }

    /** An accessory's page as the mall's lists open it, once it shows its item's price. */
    private static VehiclePartDetailActivity openAccessory(String goodId, String priceShown) {
        Intent detail = new Intent(context(), VehiclePartDetailActivity.class).putExtra("goodId", goodId);
        VehiclePartDetailActivity page = Robolectric.buildActivity(VehiclePartDetailActivity.class, detail).setup().get();
        // The page fills in asynchronously, so the helper waits for the price text. Later taps
        // rely on the item being loaded.
        waitFor("the accessory's price", () -> priceShown.contentEquals(((TextView) page.findViewById(R.id.tv_good_money)).getText()));
        return page;
    }

    /**
     * Buy now with no option chosen opens the options, where buying asks for one first: the colour at a position is
     * tapped until it shows its stock, then "+" more times.
     */
    private static PartNatureActivity choose(VehiclePartDetailActivity page, int colour, String stockShown, int more) {
        // With no option chosen yet, buy now opens the options page for a result instead of
        // ordering.
        tap(page.findViewById(R.id.tv_pay));
        ShadowActivity.IntentForResult choose = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PartNatureActivity.class.getName(), choose.intent.getComponent().getClassName());
        PartNatureActivity nature = Robolectric.buildActivity(PartNatureActivity.class, choose.intent).setup().get();
        tap(nature.findViewById(R.id.buy_now));
        // Buying from the options page before any attribute is ticked must show a message asking
        // for one. The text is looked up through the window's decor view.
        waitFor("the ask for an option", () -> "请选择商品属性".contentEquals(((TextView) nature.getWindow().getDecorView().findViewById(R.id.tv_message)).getText()));
        // The colour grid sits in the first row of the attribute list. colour is a position in
        // that grid, so 1 picks the second colour seeded for the item.
        RecyclerView colours = ((android.widget.ListView) nature.findViewById(R.id.lv_list)).getChildAt(0).findViewById(R.id.gv_item);
        java.util.function.Supplier<android.widget.CheckBox> box = () -> colours.findViewHolderForAdapterPosition(colour).itemView.findViewById(R.id.cb_item);
        final TextView stock = nature.findViewById(R.id.tv_num);
        // Each poll unticks the box if it is ticked and then taps it once, so it always ends
        // ticked. A plain repeated tap would toggle between ticked and unticked. The loop stops
        // once the stock line shows the colour's count.
        waitFor("the colour's stock", () -> {
            if (box.get().isChecked()) {
                tap(box.get());
            }
            tap(box.get());
            return stockShown.contentEquals(stock.getText());
        });
        assertTrue("the colour is ticked", box.get().isChecked());
        for (int i = 0; i < more; i++) {
            tap(nature.findViewById(R.id.iv_add));
        }
        // The quantity starts at 1, so with more = 1 the shown count is 2.
        assertEquals(String.valueOf(1 + more), ((TextView) nature.findViewById(R.id.tv_digit)).getText().toString());
        return nature;
    }

    /** Back from the options to the accessory's page, which takes what was chosen. */
    private static void back(VehiclePartDetailActivity page, PartNatureActivity nature) {
        tap(nature.findViewById(R.id.iv_left));
        // The options page must close with RESULT_OK. Its result intent is then delivered to the
        // accessory's page as if the system returned it.
        assertEquals(Activity.RESULT_OK, shadowOf(nature).getResultCode());
        shadowOf(page).receiveResult(nature.getIntent(), Activity.RESULT_OK, shadowOf(nature).getResultIntent());
    }

    /** Buy now once the options are chosen: the confirmation the page opens. */
    private static Intent buyNow(VehiclePartDetailActivity page) {
        tap(page.findViewById(R.id.tv_pay));
        // The confirmation opens only after the order exists on the server, so the wait polls for
        // the started activity.
        waitFor("the order", () -> MallTestData.started(page, VehiclePartConfirmActivity.class));
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void theChosenColourAndQuantityAreWhatIsPutInTheCartAndOrdered() {
        // Two colours: 黒 as sku 9101 with stock 5, and 白 as sku 9102 with stock 2.
        MallTestData.item(server, 801, "车载香氛", 9900, "黑", 9101, 5, "白", 9102, 2);
        logIn("13800000000", 10001);
        VehiclePartDetailActivity page = openAccessory("801", "￥  99.00");
        // Position 1 is 白, so its stock reads 2. One extra tap on "+" makes the quantity 2.
        back(page, choose(page, 1, "库存：2件", 1));
        waitFor("the chosen colour", () -> "颜色:白".contentEquals(((TextView) page.findViewById(R.id.tv_sku_info)).getText()));

        tap(page.findViewById(R.id.tv_add_carts));
        waitFor("the cart line", () -> !server.collection("carts").isEmpty());
        // The cart line stores the sku as a string and the quantity as a number: "9102" and 2.
        assertEquals("9102", server.collection("carts").get(0).get("skuId"));
        assertEquals(2, server.collection("carts").get(0).get("quantity"));

        Intent confirm = buyNow(page);
        Map<String, Object> order = server.collection("orders").get(0);
        // The confirmation receives the new order's id as the first entry of the list extra. The
        // order holds quantity 2 of sku 9102.
        assertEquals(order.get("id"), confirm.getStringArrayListExtra("list").get(0));
        assertEquals(2, order.get("quantity"));
        assertEquals(9102L, ((Map<?, ?>) ((java.util.List<?>) order.get("items")).get(0)).get("skuId"));
        assertEquals("the order type the page sends", 2, order.get("orderType"));

        // my orders, from the personal centre: the pending order offers cancel and pay
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(OrderActivity.class.getName()).setPackage(context().getPackageName())).setup().get();
        RecyclerView all = null;
        // The order tabs are child fragments of the fragment in fl_fragment. The loop keeps the
        // list of the last OrderListFragment it meets.
        for (android.support.v4.app.Fragment tab : orders.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getChildFragmentManager().getFragments()) {
            all = tab instanceof OrderListFragment ? (RecyclerView) tab.getView().findViewById(R.id.lv_country) : all;
        }
        final RecyclerView list = all;
        waitFor("the order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list creates the row views, so the first row's buttons can
        // be found and checked for visibility.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A pending order shows two actions: cancel, and 确认订单 to carry on.
        assertTrue(row.findViewById(R.id.tv_show_info).isShown() && row.findViewById(R.id.tv_do_next).isShown());
        assertEquals("取消", ((TextView) row.findViewById(R.id.tv_show_info)).getText().toString());
        assertEquals("确认订单", ((TextView) row.findViewById(R.id.tv_do_next)).getText().toString());
    }

    @Test
    public void anAccessoryOrderNeedsAnInvoiceThenGoesToPaymentWithItsDelivery() {
        MallTestData.item(server, 801, "车载香氛", 9900, "黑", 9101, 5);
        logIn("13800000000", 10001);
        // A default address whose district code, 330106, is what the shipping fee query must send.
        server.collection("addresses").add(map("id", 1, "receiverName", "张三", "mobile", "13800000000",
                "province", "浙江省", "provinceCode", "330000", "city", "杭州市", "cityCode", "330100",
                "district", "西湖区", "districtCode", "330106", "details", "文三路1号", "isDefault", 1));
        VehiclePartDetailActivity page = openAccessory("801", "￥  99.00");
        // Colour 0 is 黒 with stock 5, and one extra tap gives quantity 2.
        PartNatureActivity nature = choose(page, 0, "库存：5件", 1);
        // Buying from the options page itself creates the order and opens the confirmation,
        // without returning to the accessory's page.
        tap(nature.findViewById(R.id.buy_now));
        waitFor("the order", () -> MallTestData.started(nature, VehiclePartConfirmActivity.class));
        Intent opened = shadowOf(nature).getNextStartedActivity();
        VehiclePartConfirmActivity confirm = Robolectric.buildActivity(VehiclePartConfirmActivity.class, opened).setup().get();
        // The wait covers both the fee request and the shown total: 2 × 99.00 = ￥ 198.00.
        waitFor("the shipping fee", () -> server.lastRequest("/api/front/orders/queryShipFee") != null
                && "￥ 198.00".contentEquals(((TextView) confirm.findViewById(R.id.tv_total_money)).getText()));
        assertEquals("330106", server.lastRequest("/api/front/orders/queryShipFee").param("regionCode"));

        tap(confirm.findViewById(R.id.btn_pay));
        // Paying without an invoice chosen must not reach the confirms endpoint.
        assertEquals(null, server.lastRequest("/api/front/orders/confirms"));
        tap(reach(confirm.findViewById(R.id.tv_select_bill)));
        ShadowActivity.IntentForResult bill = shadowOf(confirm).getNextStartedActivityForResult();
        com.midanor.geelyconsumer.midanor.moduleuser.bean.BillBean title = new com.midanor.geelyconsumer.midanor.moduleuser.bean.BillBean();
        title.setInvoiceType("2");
        title.setTitle("杭州某公司");
        title.setOrgTaxNo("91330100MA27XXXX1");
        // The invoice page's answer is simulated with result code 10087: a company title with a
        // tax number, under the bill extra.
        shadowOf(confirm).receiveResult(bill.intent, 10087, new Intent().putExtra("bill", title));
        tap(confirm.findViewById(R.id.btn_pay));
        waitFor("the payment", () -> MallTestData.started(confirm, com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity.class));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        // The payment page gets the total in cents as a string: 2 × 9900 = 19800.
        assertEquals(19800, Double.parseDouble(pay.getStringExtra("fee")), 0);
        // The stored order now holds the default address's receiver, the invoice title and the
        // black sku 9101.
        Map<String, Object> order = server.find("orders", "id", opened.getStringArrayListExtra("list").get(0));
        assertEquals("张三", ((Map<?, ?>) order.get("orderDelivery")).get("receiver"));
        assertEquals("杭州某公司", ((Map<?, ?>) order.get("orderInvoice")).get("invoiceTitle"));
        assertEquals(9101L, ((Map<?, ?>) ((java.util.List<?>) order.get("items")).get(0)).get("skuId"));
    }

    @Test
    public void anAccessoryThatFailedToLoadShowsItAloneAfterAReload() {
        // No item is seeded yet, so the first load fails and the empty-status view shows.
        Intent detail = new Intent(context(), VehiclePartDetailActivity.class).putExtra("goodId", "801");
        VehiclePartDetailActivity page = Robolectric.buildActivity(VehiclePartDetailActivity.class, detail).setup().get();
        final android.view.View failed = page.findViewById(R.id.ll_empty_status);
        waitFor("the error", failed::isShown);

        // The item is seeded only after the failure, so it is the reload that brings it in.
        MallTestData.item(server, 801, "车载香氛", 9900, "黑", 9101, 5);
        tap(page.findViewById(R.id.ll_reload));
        waitFor("the accessory", () -> "￥  99.00".contentEquals(((TextView) page.findViewById(R.id.tv_good_money)).getText()));
        assertTrue(page.findViewById(R.id.ll_data).isShown());
        // After the reload, the data area shows and the error view must be hidden again.
        assertTrue("the error is still shown", !failed.isShown());
    }
}
