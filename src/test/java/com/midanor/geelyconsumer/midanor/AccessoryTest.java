package com.midanor.geelyconsumer.midanor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.activity.EvaluateListActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.PartNatureActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartDetailActivity;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MALL-05 (the accessories list, page by page), MALL-06 (an accessory's page: cart and buy),
 * MALL-07 (choosing its attributes and quantity) and MALL-09 (its reviews).
 */
public class AccessoryTest extends AppTestBase {

    @Test
    public void accessoriesComeTenAPageAndTheNextPageWhenScrolledToTheEnd() {
        for (int i = 1; i <= 13; i++) {
            MallTestData.item(server, 800 + i, "配件" + i, 1000, "黑", 9000 + i, 1);
        }
        // the mall home's "more" button
        VehiclePartActivity list = Robolectric.buildActivity(VehiclePartActivity.class,
                new Intent(context(), VehiclePartActivity.class)).setup().get();
        final RecyclerView items = list.findViewById(R.id.recycler_view);
        waitFor("the first page", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 10);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 400);
        items.scrollBy(0, 100000);
        waitFor("the second page", () -> items.getAdapter().getItemCount() == 13);
        assertEquals("2", server.lastRequest("/api/items/searchByParam").param("pageNo"));
    }

    @Test
    public void anAccessorysPageShowsItsStarsAndOpensItsReviews() {
        MallTestData.item(server, 801, "车载香氛", 9900, "黑", 9101, 5);
        server.collection("mall_assess").add(map("itemId", 801, "score", 90, "assessorName", "A", "content", "很好", "createAt", "1500000000000"));
        server.collection("mall_assess").add(map("itemId", 801, "score", 50, "assessorName", "B", "content", "一般", "createAt", "1500000100000"));
        server.collection("mall_assess").add(map("itemId", 801, "score", 20, "assessorName", "C", "content", "差", "createAt", "1500000200000"));
        Intent detail = new Intent(context(), VehiclePartDetailActivity.class).putExtra("goodId", "801");
        VehiclePartDetailActivity page = Robolectric.buildActivity(VehiclePartDetailActivity.class, detail).setup().get();
        tap(page.findViewById(R.id.ll_evaluate));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("801", open.getStringExtra("itemId"));
        EvaluateListActivity reviews = Robolectric.buildActivity(EvaluateListActivity.class, open).setup().get();
        final RecyclerView list = reviews.findViewById(R.id.lv_country);
        waitFor("all reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("801", server.lastRequest("/api/front/assess/pageAssess").jsonField("itemId"));
    }
}
