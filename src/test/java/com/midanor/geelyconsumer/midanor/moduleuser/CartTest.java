/*
 * Drives the cart screen of user 15 through its UI: checkout, quantity changes in edit mode,
 * deletion, and the two refusals. part seeds one catalogue item and one cart line for it. openCart
 * logs in and waits until the list holds the expected number of rows. Assertions read the store to
 * confirm what the server did. Checkout should create an order, empty the cart, and pass the order
 * id to the confirm screen.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.view.View;
import android.widget.ListView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart of the personal centre: view, quantity, delete and check out. */
public class CartTest extends UserTestBase {

    /** An accessory of the mall's catalogue, and a line of it in the user's cart. */
    private static Map<String, Object> part(long skuId, String name, long price, int quantity) {
        store("mall_items", "id", skuId + 100000, "name", name, "mainImage", "",
                "skus", Arrays.asList(map("id", skuId, "price", price, "attrs", map("颜色", "黑色"))));
        return store("carts", "user", USER, "kind", "item", "skuId", String.valueOf(skuId), "quantity", quantity);
    }

    private static final String USER = "13800000015";

    /**
     * Blocks until the adapter exists and holds exactly rows lines, which keeps row lookups from
     * racing the load.
     */
    private ShoppingCartsActivity openCart(int rows) {
        logIn(USER, 15L);
        ShoppingCartsActivity cart = start(ShoppingCartsActivity.class, implicit(ShoppingCartsActivity.class));
        waitFor("the cart rows", () -> list(cart).getAdapter() != null && list(cart).getAdapter().getCount() == rows);
        return cart;
    }

    private static ListView list(ShoppingCartsActivity cart) {
        return cart.findViewById(R.id.lv_carts);
    }

    private static View row(ShoppingCartsActivity cart, int position) {
        return row(list(cart), position);
    }

    private static int quantity(Map<String, Object> line) {
        return ((Number) line.get("quantity")).intValue();
    }

    @Test
    public void checksOutTheChosenPartIntoAnOrderToConfirm() {
        part(4014L, "脚垫", 29900L, 2);
        ShoppingCartsActivity cart = openCart(1);
        assertEquals("脚垫", text(row(cart, 0), R.id.tv_name));

        tap(row(cart, 0).findViewById(R.id.cb_check));
        tap(cart, R.id.tv_do_next);

        // Waits for both the new order and the started activity, because either can land first.
        waitFor("the confirm screen", () -> !stored("orders").isEmpty()
                && org.robolectric.Shadows.shadowOf(cart).peekNextStartedActivity() != null);
        Map<String, Object> order = stored("orders").get(0);
        assertEquals(USER, order.get("user"));
        assertEquals(2, ((Number) order.get("orderType")).intValue());
        // originFee is the price times the quantity: 29900 × 2 = 59800.
        assertEquals(59800L, ((Number) order.get("originFee")).longValue());
        assertTrue("the cart is emptied", stored("carts").isEmpty());
        OrderConfirmActivity confirm = follow(cart, OrderConfirmActivity.class);
        List<String> ids = confirm.getIntent().getStringArrayListExtra("list");
        // The confirm screen receives the created order's id as the first entry of its "list"
        // extra.
        assertEquals(order.get("id"), ids.get(0));
    }

    @Test
    public void changesTheQuantityInEditMode() {
        Map<String, Object> item = part(4015L, "车衣", 10000L, 1);
        ShoppingCartsActivity cart = openCart(1);

        // Enters edit mode, which is where the quantity controls are tapped.
        tap(cart, R.id.tv_edit);
        tap(reach(row(cart, 0).findViewById(R.id.ll_add)));
        waitFor("one more on the server", () -> quantity(item) == 2);

        tap(reach(row(cart, 0).findViewById(R.id.ll_min)));
        waitFor("one less on the server", () -> quantity(item) == 1);
        // At quantity 1, a further minus should only show a message and send nothing, so the
        // quantity stays 1.
        tap(row(cart, 0).findViewById(R.id.ll_min));
        assertTrue(shown(cart, "数量不能再少了哦"));
        assertEquals(1, quantity(item));
    }

    @Test
    public void deletesTheChosenItemsAfterTheConfirmation() {
        part(4016L, "钥匙扣", 5000L, 1);
        part(4017L, "头枕", 8000L, 1);
        ShoppingCartsActivity cart = openCart(2);

        tap(cart, R.id.tv_edit);
        // Row 1 is 头枕 (4017), so only 钥匙扣 (4016) should remain after the deletion.
        tap(reach(row(cart, 1).findViewById(R.id.cb_check)));
        tap(cart, R.id.tv_do_next);
        tapInDialog(R.id.tv_sure);

        waitFor("the deletion", () -> stored("carts").size() == 1);
        assertEquals("4016", stored("carts").get(0).get("skuId"));
    }

    @Test
    public void refusesToCheckOutWithNothingChosen() {
        part(4018L, "雨刷", 6000L, 1);
        ShoppingCartsActivity cart = openCart(1);
        // No line is ticked, so checkout should show a message and create no order.
        tap(cart, R.id.tv_do_next);
        assertTrue(shown(cart, "你还没有选择商品"));
        assertTrue(stored("orders").isEmpty());
    }

    @Test
    public void anEmptyCartSaysSoInsteadOfAnEmptyList() {
        logIn(USER, 15L);
        // Nothing is seeded, so the load returns no lines. The empty text should show and the data
        // area stay hidden.
        ShoppingCartsActivity cart = start(ShoppingCartsActivity.class, implicit(ShoppingCartsActivity.class));
        View none = cart.findViewById(R.id.tv_no_info);
        waitFor("the empty cart", none::isShown);
        assertEquals("暂无数据", text(cart.getWindow().getDecorView(), R.id.tv_no_info));
        assertFalse(cart.findViewById(R.id.sc_data).isShown());
    }
}
