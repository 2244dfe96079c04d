/*
 * Drives evaluation of a received order from the my-orders list of user 22, the refusal when a
 * rating is missing, and the read-only view of an existing evaluation. Each test seeds one order
 * with OrderTest.partsOrder and then calls myOrders, which opens the list and waits for that
 * single row. Tapping the row's tv_do_next opens the evaluation form for an order seeded with
 * status 4, and opens the details for one seeded with status 5. Assertions read the assessments
 * store and the order's status after the commit.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateSuccessActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderListFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluating a received order from my orders, and viewing the evaluation. */
public class EvaluateTest extends UserTestBase {

    private static final String USER = "13800000022";

    /**
     * The order list lives in a child fragment of the fragment in fl_fragment. The method returns
     * the list of the first OrderListFragment whose view already exists, or null when none has a
     * view yet.
     */
    private static RecyclerView orders(OrderActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getChildFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.lv_country);
            }
        }
        return null;
    }

    /**
     * Waits for exactly one order row, so every test must seed one order before calling it.
     */
    private OrderActivity myOrders() {
        logIn(USER, 22L);
        OrderActivity list = start(OrderActivity.class, implicit(OrderActivity.class));
        waitFor("my orders", () -> count(orders(list)) == 1);
        return list;
    }

    @Test
    public void evaluatesAReceivedOrder() {
        Map<String, Object> order = OrderTest.partsOrder(USER, "9401", 4, 5000L);
        // the shop's ids are 64-bit
        @SuppressWarnings("unchecked")
        Map<String, Object> line = ((List<Map<String, Object>>) order.get("items")).get(0);
        // Uses a SKU id far above 2^53 to check that a 64-bit id survives the trip from the form
        // to the stored assessment.
        line.put("skuId", 1000000000000014014L);
        OrderActivity list = myOrders();
        tap(row(orders(list), 0).findViewById(R.id.tv_do_next));
        EvaluateOrderActivity evaluate = follow(list, EvaluateOrderActivity.class);

        rateTop(evaluate.findViewById(R.id.rb_logistics_quality));
        rateTop(evaluate.findViewById(R.id.rb_service_attitude));
        ListView items = evaluate.findViewById(R.id.no_list_view);
        // Builds row 0's view directly from the adapter to reach its rating bar and text field.
        View item = items.getAdapter().getView(0, null, items);
        rateTop(item.findViewById(R.id.rb_evaluate));
        ((android.widget.TextView) item.findViewById(R.id.et_context)).setText("质量很好");
        tap(evaluate, R.id.btn_commit);

        waitFor("the evaluation", () -> !stored("assessments").isEmpty());
        // After the evaluation is committed, the order's status is expected to move from 4 to 5.
        waitFor("the evaluated order", () -> OrderTest.status(order) == 5);
        Map<String, Object> assessment = stored("assessments").get(0);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> scores = (List<Map<String, Object>>) ((Map<String, Object>) assessment.get("orderAssess")).get("assessTargetScoreLst");
        // The top rating is expected to be stored as a score of 100.
        assertEquals(100, ((Number) scores.get(0).get("score")).intValue());
        @SuppressWarnings("unchecked")
        Map<String, Object> itemAssess = (Map<String, Object>) ((List<Object>) assessment.get("itemsAssess")).get(0);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) itemAssess.get("assessData");
        assertEquals("质量很好", data.get("content"));
        // The id is compared as a double with zero tolerance, because a value this large may
        // arrive as a double. The literal rounds to the same double.
        assertEquals(1000000000000014014d, ((Number) data.get("attributeId")).doubleValue(), 0d);
        waitFor("the thanks page", () -> shadowOf(evaluate).peekNextStartedActivity() != null);
        follow(evaluate, EvaluateSuccessActivity.class);
    }

    @Test
    public void anOrderIsNotEvaluatedWithoutEveryRating() {
        OrderTest.partsOrder(USER, "9402", 4, 5000L);
        OrderActivity list = myOrders();
        tap(row(orders(list), 0).findViewById(R.id.tv_do_next));
        EvaluateOrderActivity evaluate = follow(list, EvaluateOrderActivity.class);

        rateTop(evaluate.findViewById(R.id.rb_logistics_quality));
        // Only one of the three ratings is given, so the commit should show a message and store
        // nothing.
        tap(evaluate, R.id.btn_commit);

        assertTrue(shown(evaluate, "你还未做任何操作"));
        assertTrue(stored("assessments").isEmpty());
    }

    @Test
    public void showsTheEvaluationOfAnOrder() {
        OrderTest.partsOrder(USER, "9403", 5, 5000L);
        store("assessments", "orderId", "9403",
                "orderAssess", map("assessTargetScoreLst", Arrays.asList(map("weightName", "物流服务质量", "score", 80),
                        map("weightName", "供应商服务质量", "score", 100))),
                "itemsAssess", Arrays.asList(map("assessData", map("content", "很满意", "attachments", Arrays.asList()),
                        "assessTargetScoreLst", Arrays.asList(map("weightName", "评分", "score", 60)))));
        OrderActivity list = myOrders();
        tap(row(orders(list), 0).findViewById(R.id.tv_do_next));
        EvaluateOrderDetailsActivity details = follow(list, EvaluateOrderDetailsActivity.class);

        // Scores map to stars as score / 20: 80 gives 4 and 100 gives 5.
        waitFor("the evaluation", () -> ((RatingBar) details.findViewById(R.id.rb_logistics_quality)).getRating() == 4f);
        assertEquals(5f, ((RatingBar) details.findViewById(R.id.rb_service_attitude)).getRating(), 0f);
        ListView items = details.findViewById(R.id.no_list_view);
        waitFor("the items", () -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        assertEquals("很满意", text(items.getAdapter().getView(0, null, items), R.id.tv_evaluate));
    }
}
