/*
 * Parses the bundled region JSON into six parallel lists, names and codes at province, city and
 * district depth, and passes them to whichever of four picker screens owns this presenter. Index i
 * of provinces pairs with cities.get(i) and districts.get(i), and index j in that city list pairs
 * with districts.get(i).get(j). The code lists mirror the name lists index for index. All of this
 * runs in one synchronous call, so the loading dialog is shown and hidden within it.
 */
package com.midanor.geelyconsumer.midanor.presenter;

import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestDealerActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.SelectDealerActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AddAddressActivity;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The province / city / district tree of the region pickers, read from the asset
 * city_code.json ([{name, code, cities: [{name, code, cities: [{name, code}]}]}]), handed to the
 * screen's initCityData (names) and initCityCodeData (codes) in the same order.
 */
public class DistrictTreePresenter extends BaseHost {

    /**
     * BaseHost keeps the activity; its type later decides which screen receives the parsed lists.
     */
    public DistrictTreePresenter(BaseActivity activity) {
        super(activity);
    }

    /** Reads the tree; showLoading shows the loading dialog meanwhile. */
    public void loadDistrictTree(boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
        // All six lists exist before parsing starts, so a failure still leaves non-null lists,
        // possibly partly filled, to hand over.
        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<String> provinceCodes = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<String>> cityCodes = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> districtCodes = new ArrayList<>();
        try {
            InputStream in = activity.getAssets().open("city_code.json");
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8
            // before any parsing.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            JSONArray tree = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < tree.length(); i++) {
                JSONObject province = tree.getJSONObject(i);
                provinces.add(province.getString("name"));
                provinceCodes.add(province.getString("code"));
                // Per-province accumulators: city names and codes, plus one district list per
                // city, appended in the same order as the cities.
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<String> codes = new ArrayList<>();
                ArrayList<ArrayList<String>> areaNames = new ArrayList<>();
                ArrayList<ArrayList<String>> areaCodes = new ArrayList<>();
                JSONArray cityArray = province.getJSONArray("cities");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cityNames.add(city.getString("name"));
                    codes.add(city.getString("code"));
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> nameCodes = new ArrayList<>();
                    // On each city object the districts sit under the key cities, the same key
                    // used at province level.
                    JSONArray areaArray = city.getJSONArray("cities");
                    for (int k = 0; k < areaArray.length(); k++) {
                        names.add(areaArray.getJSONObject(k).getString("name"));
                        nameCodes.add(areaArray.getJSONObject(k).getString("code"));
                    }
                    // Added even when empty, so a city without districts keeps its index aligned
                    // with the districts list.
                    areaNames.add(names);
                    areaCodes.add(nameCodes);
                }
                cities.add(cityNames);
                cityCodes.add(codes);
                districts.add(areaNames);
                districtCodes.add(areaCodes);
            }
        } catch (Exception e) {
            // Any I/O or JSON error is only printed; the method goes on with whatever was
            // collected up to that point.
            e.printStackTrace();
        }
        if (showLoading) {
            hideLoadingDialog();
        }
        // Each screen gets the codes before the names. An activity of any other type receives
        // nothing, and the lists are discarded.
        if (activity instanceof SelectDealerActivity) {
            ((SelectDealerActivity) activity).initCityCodeData(provinceCodes, cityCodes, districtCodes);
            ((SelectDealerActivity) activity).initCityData(provinces, cities, districts);
        } else if (activity instanceof DriverTestActivity) {
            ((DriverTestActivity) activity).initCityCodeData(provinceCodes, cityCodes, districtCodes);
            ((DriverTestActivity) activity).initCityData(provinces, cities, districts);
        } else if (activity instanceof DriverTestDealerActivity) {
            ((DriverTestDealerActivity) activity).initCityCodeData(provinceCodes, cityCodes, districtCodes);
            ((DriverTestDealerActivity) activity).initCityData(provinces, cities, districts);
        } else if (activity instanceof AddAddressActivity) {
            ((AddAddressActivity) activity).initCityCodeData(provinceCodes, cityCodes, districtCodes);
            ((AddAddressActivity) activity).initCityData(provinces, cities, districts);
        }
    }

    /**
     * This presenter sends no network request, so there is nothing to cancel.
     */
    @Override
    public void cancelRequest() {
    }
}
