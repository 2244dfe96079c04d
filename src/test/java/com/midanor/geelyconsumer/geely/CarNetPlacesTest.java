/*
 * Tests the map tab's place search in three cases: dialling one of a place's two numbers, deleting
 * a favourite, and opening a favourite that the search does not return. Favourites are put on the
 * car service beforehand through favourite, and searchFromTheMapTab opens the home's map tab and
 * its search screen. The place card, with tv_poi_name and iv_tel, lives on MainActivity, so picks
 * made in other activities are checked on home.
 */
package com.midanor.geelyconsumer.geely;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.amap.api.services.core.StandInPlaces;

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
 * The map tab, the place search page and favourite places;
 * choosing which of a place's numbers to call.
 */
public class CarNetPlacesTest extends CarNetTestBase {

    /**
     * Posts a favourite body straight to the car service's handler. The id is "p-" plus the name,
     * the address is the name plus " street", and the coordinates are fixed; for example "Office"
     * gives id p-Office. The name is spliced into the JSON as is, so it must hold no quote.
     */
    private static void favourite(String name) {
        car().handle("POST", "collection", Collections.<String, String>emptyMap(), "{\"userId\":\"" + USER
                + "\",\"collectionId\":\"p-" + name + "\",\"interestCollection\":{\"id\":\"p-" + name + "\",\"name\":\"" + name
                + "\",\"address\":\"" + name + " street\",\"lat\":30.27,\"lng\":120.15}}");
    }

    /**
     * Taps toolbar child 2 and waits for tv_search to exist and be shown, since the tab's content
     * appears only after the tap. It then builds POISearchActivity from the intent home started.
     */
    private static POISearchActivity searchFromTheMapTab(MainActivity home) {
        tap(((android.view.ViewGroup) home.findViewById(R.id.ll_bottom_toolbar)).getChildAt(2));
        waitFor("the map tab", () -> home.findViewById(R.id.tv_search) != null && home.findViewById(R.id.tv_search).isShown());
        tap(home.findViewById(R.id.tv_search));
        return Robolectric.buildActivity(POISearchActivity.class, nextStarted(home)).setup().get();
    }

    @Test
    public void aPlaceWithTwoNumbersLetsTheUserChooseWhichToDial() {
        // The place's two numbers are joined by ";", and the test expects the chooser to list them
        // as two rows.
        StandInPlaces.add(StandInPlaces.place("B0FFA0099", "示例品牌展厅", "文二路9号", 30.2790, 120.1400, "020101",
                "西湖区", "330106", "0571-88000011;0571-88000012"));
        MainActivity home = openHome();
        POISearchActivity search = searchFromTheMapTab(home);
        ((EditText) search.findViewById(R.id.et_key_search)).setText("示例品牌展厅");
        RecyclerView tips = search.findViewById(R.id.lv_search_result);
        // The tips arrive after the key text is set, so the test waits for a non-empty adapter.
        waitFor("the tips", () -> tips.getAdapter() != null && tips.getAdapter().getItemCount() > 0);
        tips.measure(0, 0);
        tips.layout(0, 0, 1080, 1920);
        // Picking the first tip puts that place's card on home, including the phone icon.
        tap(tips.findViewHolderForAdapterPosition(0).itemView);
        waitFor("the number on the card", () -> home.findViewById(R.id.iv_tel) != null && home.findViewById(R.id.iv_tel).isShown());
        tap(home.findViewById(R.id.iv_tel));

        // The chooser is whichever dialog was shown last, so this must run right after tapping the
        // phone icon.
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView numbers = chooser.findViewById(R.id.rcv_select_list);
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1080, 1200);
        assertEquals(2, numbers.getAdapter().getItemCount());
        // Position 1 is the second number, so the dial intent carries tel:0571-88000012, and the
        // chooser closes once a number is picked.
        tap(numbers.findViewHolderForAdapterPosition(1).itemView);
        Intent dial = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000012", dial.getDataString());
        assertEquals(false, chooser.isShowing());
    }

    @Test
    public void favouritesFromTheMapTabCanBeDeleted() {
        favourite("Office");
        favourite("Home");
        MainActivity home = openHome();
        POISearchActivity search = searchFromTheMapTab(home);
        RecyclerView classes = search.findViewById(R.id.gv_poi_class);
        classes.measure(0, 0);
        classes.layout(0, 0, 1080, 1200);
        // The last entry of the class grid is the one that opens CollectionListActivity.
        tap(classes.findViewHolderForAdapterPosition(classes.getAdapter().getItemCount() - 1).itemView);
        Intent open = nextStarted(search);

        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_collection_list);
        // Waits for at least both favourites to be listed.
        waitFor("the favourites", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Deletes row 0 and confirms. Since "Office" is the one left afterwards, row 0 held
        // "Home".
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_ok));

        waitFor("the deletion", () -> car().favouriteNames(USER).size() == 1);
        assertEquals(Collections.singletonList("Office"), car().favouriteNames(USER));
    }

    @Test
    public void aFavouriteThePlaceSearchDoesNotKnowOpensAsThePlaceCard() {
        favourite("Office");
        MainActivity home = openHome();
        POISearchActivity search = searchFromTheMapTab(home);
        RecyclerView classes = search.findViewById(R.id.gv_poi_class);
        classes.measure(0, 0);
        classes.layout(0, 0, 1080, 1200);
        tap(classes.findViewHolderForAdapterPosition(classes.getAdapter().getItemCount() - 1).itemView);
        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class, nextStarted(search)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_collection_list);
        // Exactly one favourite is expected here, the "Office" entry.
        waitFor("the favourite", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);

        // the place search answers the favourite's id with no place: the card stays, without a number to dial
        waitFor("the card", () -> home.findViewById(R.id.tv_poi_name) != null
                && "Office".equals(((android.widget.TextView) home.findViewById(R.id.tv_poi_name)).getText().toString()));
        // Runs the main looper's pending work so the search's answer is handled before the icon's
        // tag is read; a null tag matches the card having no number.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, home.findViewById(R.id.iv_tel).getTag());
    }
}
