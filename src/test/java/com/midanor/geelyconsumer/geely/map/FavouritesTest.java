package com.midanor.geelyconsumer.geely.map;

import android.support.v7.widget.RecyclerView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.map.CollectionListActivity;
import com.midanor.standin.GeelyMapRoutes;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** GACT-34: the favourite places, and deleting one after confirming. */
public class FavouritesTest extends CarNetTestBase {

    @Test
    public void favouritesAreListedAndAConfirmedDeleteRemovesOne() {
        carNetLogin();
        GeelyMapRoutes.addFavourite(server, USER, "B0FFA0001", "西湖", "龙井路1号", 30.2590, 120.1300);
        GeelyMapRoutes.addFavourite(server, USER, "B0FFA0008", "湖滨停车场", "湖滨路50号", 30.2580, 120.1640);
        GeelyMapRoutes.addFavourite(server, "13800000009", "B0FFA0002", "杭州东站", "天城路1号", 30.2907, 120.2125);

        CollectionListActivity activity = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_collection_list);
        waitFor("the favourites", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals("西湖", rowText(list, 0, R.id.tv_poi_name));
        assertEquals("湖滨停车场", rowText(list, 1, R.id.tv_poi_name));
        StandInServer.Request query = calls("GET", "collection/" + USER).get(0);
        assertEquals("15", query.param("pageSize"));
        assertEquals("0", query.param("pageIndex"));

        rows(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("the delete", () -> !calls("DELETE", "collection").isEmpty());
        assertEquals("B0FFA0001", calls("DELETE", "collection").get(0).param("collectionId"));
        waitFor("the list without it", () -> {
            java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            return shown.size() == 1;
        });
        assertEquals("湖滨停车场", rowText(list, 0, R.id.tv_poi_name));
    }
}
