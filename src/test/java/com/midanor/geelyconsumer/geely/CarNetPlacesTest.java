package com.midanor.geelyconsumer.geely;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.activity.map.CollectionListActivity;
import com.midanor.geelyconsumer.geely.activity.map.POISearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * GACT-32 the map tab, GACT-33 the place search page and GACT-34 favourite places.
 */
public class CarNetPlacesTest extends CarNetTestBase {

    private static void favourite(String name) {
        car().handle("POST", "collection", Collections.<String, String>emptyMap(), "{\"userId\":\"" + USER
                + "\",\"interestCollection\":{\"id\":\"p-" + name + "\",\"name\":\"" + name
                + "\",\"address\":\"" + name + " street\",\"lat\":30.27,\"lng\":120.15}}");
    }

    @Test
    public void favouritesFromTheMapTabCanBeDeleted() {
        favourite("Office");
        favourite("Home");
        MainActivity home = openHome();
        ((android.view.ViewGroup) home.findViewById(R.id.ll_bottom_toolbar)).getChildAt(2).performClick();
        waitFor("the map tab", () -> home.findViewById(R.id.tv_search) != null && home.findViewById(R.id.tv_search).isShown());
        home.findViewById(R.id.tv_search).performClick();

        POISearchActivity search = Robolectric.buildActivity(POISearchActivity.class, nextStarted(home)).setup().get();
        RecyclerView classes = search.findViewById(R.id.gv_poi_class);
        classes.measure(0, 0);
        classes.layout(0, 0, 1080, 1200);
        classes.findViewHolderForAdapterPosition(classes.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent open = nextStarted(search);

        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_collection_list);
        waitFor("the favourites", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();

        waitFor("the deletion", () -> car().favouriteNames(USER).size() == 1);
        assertEquals(Collections.singletonList("Office"), car().favouriteNames(USER));
    }
}
