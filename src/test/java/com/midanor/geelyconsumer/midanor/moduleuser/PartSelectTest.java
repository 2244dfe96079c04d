/*
 * Drives the part-selection screen against a test server holding one mall item, and checks that
 * the quantity and colour chosen on screen reach the server's cart and order collections. Each
 * test stores the item and logs in a member. It then builds the screen's detail bean from JSON
 * with Gson and starts the screen with that bean as the "GoodDetailBean" extra. After tapping, it
 * polls the server's stored collections until the request has landed.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.bean.GoodDetailBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PartSelectActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;

/** A part's quantity chosen, put into the cart, then bought at once. */
public class PartSelectTest extends UserTestBase {

    @Test
    public void putsTheChosenQuantityIntoTheCartAndBuysIt() {
        // The server-side item carries the same SKU id and price as the bean built below, so the
        // cart and order lines can be matched against 4014.
        store("mall_items", "id", 104014L, "name", "脚垫", "mainImage", "",
                "skus", Arrays.asList(map("id", 4014L, "price", 29900L, "attrs", map("颜色", "黑色"))));
        logIn("13800000037", 37L);
        // Gson reads this lenient JSON with unquoted keys and single-quoted strings; lowPrice
        // 29900 is expected to show as ￥299.00, that is, in hundredths.
        GoodDetailBean detail = new Gson().fromJson("{item:{id:'104014',name:'脚垫',lowPrice:'29900',stockQuantity:3},"
                + "groupedSkuAttrs:[{attrKey:'颜色',skuAttributes:[{attrKey:'颜色',attrVal:'黑色'}]}],"
                + "skus:[{id:'4014',price:'29900'}]}", GoodDetailBean.class);
        PartSelectActivity page = start(PartSelectActivity.class,
                new Intent(context(), PartSelectActivity.class).putExtra("GoodDetailBean", detail));
        // The labels are read from the parent of the list, not from the whole window.
        View root = (View) page.findViewById(R.id.lv_list).getParent();
        assertEquals("￥299.00", text(root, R.id.tv_name));
        // A stock quantity of 3 is expected to be shown as a word, not as a count.
        assertEquals("库存：有货", text(root, R.id.tv_num));

        // Two taps on the add button are expected to give quantity 2 in both the cart line and the
        // order line.
        tap(page, R.id.iv_add);
        tap(page, R.id.iv_add);
        tap(page, R.id.add_shopping_cart);
        // The cart request completes asynchronously, so the test polls until the server has stored
        // a line before reading it.
        waitFor("the cart line", () -> !stored("carts").isEmpty());
        assertEquals("4014", stored("carts").get(0).get("skuId"));
        assertEquals(2, ((Number) stored("carts").get(0).get("quantity")).intValue());

        tap(page, R.id.buy_now);
        waitFor("the order", () -> !stored("orders").isEmpty());
        // The order keeps its lines as a list of maps under "items"; its skuId is compared as a
        // number, while the cart's skuId is compared as a string.
        Map<?, ?> line = (Map<?, ?>) ((List<?>) stored("orders").get(0).get("items")).get(0);
        assertEquals(4014L, ((Number) line.get("skuId")).longValue());
        assertEquals(2, ((Number) line.get("quantity")).intValue());
    }

    @Test
    public void putsTheSkuOfThePickedColourIntoTheCart() {
        // The two SKUs differ only by colour, so the cart's skuId shows which colour was picked.
        store("mall_items", "id", 104014L, "name", "脚垫", "mainImage", "",
                "skus", Arrays.asList(map("id", 4014L, "price", 29900L, "attrs", map("颜色", "黑色")),
                        map("id", 4015L, "price", 29900L, "attrs", map("颜色", "米色"))));
        logIn("13800000038", 38L);
        // Both colour values start checked and each SKU lists its attributes, which gives the
        // screen what it needs to map a chosen colour to a SKU.
        GoodDetailBean detail = new Gson().fromJson("{item:{id:'104014',name:'脚垫',lowPrice:'29900',stockQuantity:3},"
                + "groupedSkuAttrs:[{attrKey:'颜色',skuAttributes:[{attrKey:'颜色',attrVal:'黑色',checked:true},"
                + "{attrKey:'颜色',attrVal:'米色',checked:true}]}],"
                + "skus:[{id:'4014',price:'29900',attrs:[{attrKey:'颜色',attrVal:'黑色'}]},"
                + "{id:'4015',price:'29900',attrs:[{attrKey:'颜色',attrVal:'米色'}]}]}", GoodDetailBean.class);
        PartSelectActivity page = start(PartSelectActivity.class,
                new Intent(context(), PartSelectActivity.class).putExtra("GoodDetailBean", detail));
        // Row 0 of the attribute list is the only group, colour; its grid holds one option per
        // value.
        View colours = row((android.widget.ListView) page.findViewById(R.id.lv_list), 0).findViewById(R.id.gv_item);

        // Tapping the second option's checkbox picks the second colour, whose SKU is 4015.
        tap(row((android.support.v7.widget.RecyclerView) colours, 1).findViewById(R.id.cb_item));
        tap(page, R.id.iv_add);
        tap(page, R.id.add_shopping_cart);

        waitFor("the cart line", () -> !stored("carts").isEmpty());
        // 4015 rather than 4014 shows that the picked colour, not the first SKU, decided the cart
        // line.
        assertEquals("4015", stored("carts").get(0).get("skuId"));
    }
}
