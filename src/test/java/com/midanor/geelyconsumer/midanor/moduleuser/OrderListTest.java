/*
 * Covers my orders reached from the personal centre: cancelling an unpaid parts order from its
 * row, and seeing the list again after the activity is recreated, as on a rotation. The list sits
 * in a child fragment of fl_fragment, so list finds it by fragment type and rows turns a missing
 * list or adapter into -1, which lets waitFor poll before the tab exists.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** My orders from the personal centre: cancelling an unpaid order. */
public class OrderListTest extends UserTestBase {

    /**
     * Returns the lv_country list of the first child fragment of the given type under fl_fragment
     * that already has a view, or null if there is none.
     */
    private static RecyclerView list(OrderActivity screen, Class<? extends Fragment> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.lv_country);
            }
        }
        return null;
    }

    /**
     * Gives -1 when the list or its adapter is not there yet, so a wait such as rows(...) == 1
     * keeps polling instead of failing on a null.
     */
    private static int rows(OrderActivity screen, Class<? extends Fragment> tab) {
        RecyclerView list = list(screen, tab);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }


    @Test
    public void cancelsAnUnpaidOrderFromTheList() {
        logIn("13800000018", 18L);
        // Status 1 is the unpaid state whose row offers 取消; the returned map is kept so that its
        // status can be watched.
        Map<String, Object> unpaid = OrderTest.partsOrder("13800000018", "9101", 1, 10000L);
        OrderActivity screen = start(OrderActivity.class, implicit(OrderActivity.class));
        waitFor("the order list", () -> rows(screen, OrderListFragment.class) == 1);
        View row = row(list(screen, OrderListFragment.class), 0);
        assertEquals("取消", text(row, R.id.tv_show_info));

        tap(row.findViewById(R.id.tv_show_info));
        // Cancelling asks for confirmation; the order only changes after tv_sure is tapped in the
        // dialog.
        tapInDialog(R.id.tv_sure);

        // A cancelled order is expected to have status -1.
        waitFor("the cancellation", () -> OrderTest.status(unpaid) == -1);
    }

    @Test
    public void theOrderIsListedAgainWhenThePhoneTurns() {
        logIn("13800000018", 18L);
        OrderTest.partsOrder("13800000018", "9101", 1, 10000L);
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class, implicit(OrderActivity.class)).setup();
        waitFor("the order list", () -> count(screen.get().findViewById(R.id.lv_country)) == 1);

        // recreate replaces the activity instance, so every check afterwards reads it again
        // through screen.get().
        screen.recreate();
        waitFor("the order list again", () -> count(screen.get().findViewById(R.id.lv_country)) == 1);
    }
}
