/*
 * Creates and updates delivery addresses through the member address API, and builds province, city
 * and district pickers from the bundled city_code.json asset. initJsonCityData reads the asset and
 * calls parseCityData, which fills six parallel lists (names and codes at each of three levels)
 * and passes them to AddAddressActivity, DriverTestActivity or SelectDealerActivity. Index i in
 * the province lists lines up with index i in the city lists and with the outer index of the
 * district lists, so a screen can look up a code using the same indices as a name. After parsing,
 * the controller drops its references to the lists.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.content.res.AssetManager;
import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.SelectDealerActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AddAddressActivity;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAddressController extends BaseHost {

    /**
     * Starts as the class name so that cancelRequest has a tag before any call; each request
     * method then overwrites it.
     */
    private String requestTag = "NewAddressController";
    /*省级区域*/
    private ArrayList<String> cityNames = new ArrayList<>();
    private ArrayList<String> cityCodes = new ArrayList<>();
    /*市级区域*/
    private ArrayList<ArrayList<String>> cityLists = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityCodeLists = new ArrayList<>();
    /*区县级*/
    private ArrayList<ArrayList<ArrayList<String>>> districtLists = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtCodeLists = new ArrayList<>();
    private JSONArray cityJson;

    public NewAddressController(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

    public void createAddress(final String params) {
        requestTag = "createAddress";
        showLoadingDialog();
        // On 603, the loading dialog stays visible through the retry; it is hidden only on success
        // or on any other error.
        VolleyRequests.postBodyWithToken(AppConfig.BASE_URL + "/api/member/front/app/address/create", requestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                closeActivityIfNeeded();
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    createAddress(params);
                } else {
                    hideLoadingDialog();
                    handleRequestError(error);
                }
            }
        });
    }

    public void updateAddress(final String params) {
        requestTag = "updateAddress";
        // No loading dialog here; success closes AddAddressActivity the same way createAddress
        // does.
        VolleyRequests.postBodyWithToken(AppConfig.BASE_URL + "/api/member/front/app/address/update", requestTag, params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                Log.d("createAddress==成功==", result);
                closeActivityIfNeeded();
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d("createAddress==失败==", error.getMessage());
                if (error.getCode() == 603) {
                    updateAddress(params);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    private void closeActivityIfNeeded() {
        if (activity instanceof AddAddressActivity) {
            ((AddAddressActivity) activity).closeActivity();
        }
    }

    public void initJsonCityData() {
        AssetManager assetManager = activity.getAssets();//获取assets资源管理器
        try {
            InputStream inputStream = assetManager.open("city_code.json");
            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8 into a JSONArray.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            String json = new String(buffer, "UTF-8");
            cityJson = new JSONArray(json);
            inputStream.close();
            // Any exception while opening, reading or parsing the asset is only printed;
            // parseCityData is then not reached and the activity receives no lists.
            parseCityData();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void parseCityData() {
        try {
            for (int i = 0; i < cityJson.length(); i++) {
                JSONObject province = cityJson.getJSONObject(i);
                String proName = province.getString("name");
                String proCode  = province.getString("code");
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<String> cityCodeList = new ArrayList<>();
                // For each province, counties are grouped per city, so districtLists[i][j] holds
                // the counties of city j in province i.
                ArrayList<ArrayList<String>> countyLists = new ArrayList<>();
                ArrayList<ArrayList<String>> countyCodeLists = new ArrayList<>();
                JSONArray cities = province.getJSONArray("cities");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    String cityName = city.getString("name");
                    String cityCode = city.getString("code");
                    // A city entry with an empty name takes the province name and an empty code;
                    // for example, in province "X" a city entry named "" shows as "X" at that city
                    // position.
                    if (cityName.equals("")) {
                        cityList.add(proName);
                        cityCodeList.add("");
                    } else {
                        cityList.add(cityName);
                        cityCodeList.add(cityCode);
                    }
                    ArrayList<String> countyList = new ArrayList<>();
                    ArrayList<String> countyCodeList = new ArrayList<>();
                    // The county array is read from the city's "cities" key, the same key used for
                    // the province's cities.
                    JSONArray counties = city.getJSONArray("cities");
                    for (int k = 0; k < counties.length(); k++) {
                        JSONObject county = counties.getJSONObject(k);
                        String countyName = county.getString("name");
                        String countyCode = county.getString("code");
                        countyList.add(countyName);
                        countyCodeList.add(countyCode);
                    }
                    countyLists.add(countyList);
                    countyCodeLists.add(countyCodeList);
                }
                cityNames.add(proName);
                cityCodes.add(proCode);
                cityLists.add(cityList);
                cityCodeLists.add(cityCodeList);
                districtLists.add(countyLists);
                districtCodeLists.add(countyCodeLists);
                // The host is notified after each province is added, so it receives the growing
                // lists once per province, the last time with all provinces present.
                if (activity instanceof AddAddressActivity) {
                    ((AddAddressActivity) activity).initCityData(cityNames, cityLists, districtLists);
                    ((AddAddressActivity) activity).initCityCodeData(cityCodes, cityCodeLists, districtCodeLists);
                } else if (activity instanceof DriverTestActivity) {
                    ((DriverTestActivity) activity).initCityData(cityNames, cityLists, districtLists);
                    ((DriverTestActivity) activity).initCityCodeData(cityCodes, cityCodeLists, districtCodeLists);
                } else if (activity instanceof SelectDealerActivity) {
                    ((SelectDealerActivity) activity).initCityData(cityNames, cityLists, districtLists);
                    ((SelectDealerActivity) activity).initCityCodeData(cityCodes, cityCodeLists, districtCodeLists);
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop, but provinces added before it have already been
            // delivered to the host.
            e.printStackTrace();
        }
        // Releases the controller's references to the lists; the list objects already handed to
        // the host are not cleared.
        cityJson =null;
        cityLists = null;
        districtLists = null;
        cityNames = null;
        cityCodeLists = null;
        districtCodeLists = null;
        cityCodes = null;
    }


}
