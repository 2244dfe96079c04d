/*
 * Drives the map page's place search through to its results on a signed-in account. The shared
 * helper taps the map's search box, builds the search page from the intent the map started, types
 * words and taps the first tip. Each test then waits on the map or on a reopened search page,
 * because tips, history and place lists arrive asynchronously. The search page finishes itself
 * once a tip or category is chosen, and the map then shows the result.
 */
package com.midanor.geelyconsumer.geely.map;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.map.MapActivity;
import com.midanor.geelyconsumer.geely.activity.map.POISearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map page, its place search with tips and categories, and the search history. */
public class PlaceSearchTest extends CarNetTestBase {

    /** From the map page's search box: types the words and picks the first tip. */
    static POISearchActivity searchAndPick(MapActivity map, String words) {
        tap(map.findViewById(R.id.tv_search));
        // Robolectric does not start the search page by itself. The test takes the intent the map
        // queued and builds the activity from it, so whatever the map put in that intent reaches
        // the search page as in the real flow.
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(POISearchActivity.class.getName(), intent.getComponent().getClassName());
        POISearchActivity search = Robolectric.buildActivity(POISearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_key_search)).setText(words);
        RecyclerView tips = (RecyclerView) search.findViewById(R.id.lv_search_result);
        // Tips load after typing, so the tap waits until the adapter exists and holds at least one
        // row. Tapping row 0 earlier would hit an empty list.
        waitFor("the tips", () -> tips.getAdapter() != null && tips.getAdapter().getItemCount() > 0);
        clickRow(tips, 0);
        return search;
    }

    @Test
    public void aPickedTipShowsAsTheMapsPlaceCardAndStaysInTheHistory() {
        carNetLogin();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        POISearchActivity search = searchAndPick(map, "西湖");
        // The tip list still holds its rows after the pick, so the name of the tapped row can be
        // read back.
        assertEquals("西湖", rowText((RecyclerView) search.findViewById(R.id.lv_search_result), 0, R.id.tv_poi_name));

        // The card's name view exists inside fl_poi only while a picked place is shown, so a null
        // lookup means the card is absent.
        waitFor("the place card", () -> map.findViewById(R.id.fl_poi).findViewById(R.id.tv_poi_name) != null);
        assertTrue(search.isFinishing());
        assertEquals("西湖", text(map, R.id.tv_poi_name));

        // Reopening search from the same map must list exactly one history row: the single place
        // picked above.
        tap(map.findViewById(R.id.tv_search));
        POISearchActivity again = Robolectric.buildActivity(POISearchActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        RecyclerView history = (RecyclerView) again.findViewById(R.id.lv_history);
        waitFor("the history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        assertEquals("西湖", rowText(history, 0, R.id.tv_poi_name));
    }

    @Test
    public void aCategoryListsItsPlacesNearbyOnTheMap() {
        carNetLogin();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // The category is opened only once the app-wide own location is set. Nothing signals that,
        // so the wait polls for it.
        waitFor("one's own place", () -> com.midanor.geelyconsumer.MyApplication.getInstance().selfLocation != null);
        tap(map.findViewById(R.id.tv_search));
        POISearchActivity search = Robolectric.buildActivity(POISearchActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        // The first category: petrol stations.
        clickRow((RecyclerView) search.findViewById(R.id.gv_poi_class), 0);

        RecyclerView places = (RecyclerView) map.findViewById(R.id.rv_poi_list);
        // The category's places appear on the map, not on the search page. The list must be
        // visible and hold one row before its name is checked.
        waitFor("the stations", () -> places.isShown() && rows(places) == 1);
        assertEquals("加油站(文三路站)", rowText(places, 0, R.id.tv_poi_name));
        assertTrue(search.isFinishing());
    }

    @Test
    public void backClosesTheCardBeforeTheMap() {
        carNetLogin();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        searchAndPick(map, "西湖");
        waitFor("the place card", () -> map.findViewById(R.id.fl_poi).findViewById(R.id.tv_poi_name) != null);
        map.onBackPressed();
        // Idling the main looper runs whatever the first back press posted, so the card's removal
        // has finished before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(map.findViewById(R.id.fl_poi).findViewById(R.id.tv_poi_name) == null);
        // The first back press only closes the card and the map stays open. Only the second back
        // press finishes the map.
        assertTrue(!map.isFinishing());
        map.onBackPressed();
        assertTrue(map.isFinishing());
    }
}
