/*
 * Two jobs share this class: the region picker and saving the address. readCityJson returns the
 * bundled region asset as text. The parse methods take a JSONArray of provinces, in which each
 * province has a "cities" array and each city has its own "cities" array of districts; each method
 * returns name and code lists for one level. The chosen names and codes sit in the static fields,
 * and createAddress or updateAddress copy them, together with the stored user id, into the address
 * before posting it as JSON and closing NewAddressActivity on success.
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
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.NewAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.AddressCallBack;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.UserAddressInfo;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the bundled region list, builds province, city and district choices, and creates a new
 * address or updates an existing one.
 */
public class NewAddressPresenter extends BaseHost {

    /**
     * The selection is static and shared by every instance. createAddress and updateAddress copy
     * it into the address, so it must be set beforehand, and it outlives the screen.
     */
    public static String provinceName = "";
    public static String provinceCode = "";
    public static String cityName = "";
    public static String cityCode = "";
    public static String districtName = "";
    public static String districtCode = "";

    /**
     * Replaced on each create or update; cancelRequest cancels by it.
     */
    public String requestTag = "";

    /**
     * Limits createAddress to one 603 retry. For example, a first 603 sets it and retries; a
     * second 603 takes the else branch, clears it and reports the error, so the next create again
     * gets one retry.
     */
    private boolean retriedCreate = false;

    /**
     * The province lists only grow. parseProvinces appends, so a repeated call on the same
     * presenter repeats entries. The city and district lists are cleared on each parse.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<String> provinceCodes = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private List<String> cityCodes = new ArrayList<>();
    private List<String> districtNames = new ArrayList<>();
    private List<String> districtCodes = new ArrayList<>();

    public NewAddressPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Reads the whole city_code.json asset into one buffer sized by available() and decodes it as
     * UTF-8. On any exception the stack trace is printed and the empty result is returned.
     */
    public String readCityJson() {
        AssetManager assetManager = activity.getAssets();
        String result = "";
        try {
            InputStream inputStream = assetManager.open("city_code.json");
            int lenght = inputStream.available();
            byte[] buffer = new byte[lenght];
            inputStream.read(buffer);
            result = new String(buffer, "UTF-8");
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * Adds each province's name and code in array order, so index i in both lists belongs to the
     * same province. If a JSON error occurs partway, the entries added before it stay and the
     * partial lists are returned.
     */
    public AddressCallBack parseProvinces(JSONArray array) {
        AddressCallBack addressCallBack = new AddressCallBack();
        try {
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // These locals shadow the static provinceName and provinceCode, so parsing
                    // never changes the saved selection.
                    String provinceName = array.getJSONObject(i).getString("name");
                    String provinceCode = array.getJSONObject(i).getString("code");
                    provinceCodes.add(provinceCode);
                    provinceNames.add(provinceName);
                }
            }
        } catch (Exception e) {
            Log.d("获取省市异常了===", e.getMessage());
        }
        addressCallBack.setCode(provinceCodes);
        addressCallBack.setName(provinceNames);
        return addressCallBack;
    }

    /**
     * Fills the city lists with the cities of the province whose code equals parentCode. With no
     * match, the result is empty.
     */
    public AddressCallBack parseCities(JSONArray array, String parentCode) {
        AddressCallBack addressCallBack = new AddressCallBack();
        // Cleared first so that each call holds only the cities of the province just asked for.
        cityNames.clear();
        cityCodes.clear();
        try {
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Every province with an equal code is scanned, so if two provinces share a
                    // code, both contribute their cities.
                    if (array.getJSONObject(i).getString("code").equals(parentCode)) {
                        int cityLength = array.getJSONObject(i).getJSONArray("cities").length();
                        for (int j = 0; j < cityLength; j++) {
                            JSONObject object = array.getJSONObject(i).getJSONArray("cities").getJSONObject(j);
                            // These locals shadow the static cityName and cityCode, which stay as
                            // the user last chose.
                            String cityName = object.getString("name");
                            String cityCode = object.getString("code");
                            cityNames.add(cityName);
                            cityCodes.add(cityCode);
                        }

                    }
                }
            }

        } catch (Exception e) {
            Log.d("获取城市异常了===", e.getMessage());
        }
        addressCallBack.setCode(cityCodes);
        addressCallBack.setName(cityNames);
        return addressCallBack;
    }

    /**
     * Finds the province by parentCode, then the city by cityCode, and fills the district lists
     * with that city's districts.
     */
    public AddressCallBack parseDistricts(JSONArray array, String parentCode, String cityCode) {
        AddressCallBack addressCallBack = new AddressCallBack();
        districtNames.clear();
        districtCodes.clear();
        try {
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Matches the province first, then the city, and reads the districts from that
                    // city's own "cities" array. For example, parentCode P1 with cityCode C2
                    // returns C2's districts only when C2 is listed under P1.
                    if (parentCode.equals(array.getJSONObject(i).getString("code"))) {
                        int cityLength = array.getJSONObject(i).getJSONArray("cities").length();
                        for (int j = 0; j < cityLength; j++) {
                            if (array.getJSONObject(i).getJSONArray("cities").getJSONObject(j).getString("code").equals(cityCode)) {
                                int distLength = array.getJSONObject(i).getJSONArray("cities").getJSONObject(j).getJSONArray("cities").length();
                                for (int k = 0; k < distLength; k++) {
                                    JSONObject object = array.getJSONObject(i).getJSONArray("cities").getJSONObject(j).getJSONArray("cities").getJSONObject(k);
                                    String code = object.getString("code");
                                    String name = object.getString("name");
                                    districtNames.add(name);
                                    districtCodes.add(code);

                                }
                            }
                        }

                    }
                }
            }

        } catch (Exception e) {
            Log.d("获取城市异常了===", e.getMessage());
        }
        addressCallBack.setName(districtNames);
        addressCallBack.setCode(districtCodes);
        return addressCallBack;
    }

    /** Overwrites any region fields on the address with the static selection, and sets the user. */
    private static void fillSelection(UserAddressInfo address) {
        address.setProvince(provinceName);
        address.setProvinceCode(provinceCode);
        address.setCity(cityName);
        address.setCityCode(cityCode);
        address.setDistrict(districtName);
        address.setDistrictCode(districtCode);
        // Falls back to 0 when no user_id is stored, and the address is then sent with userId 0.
        long userId = SharedPreferencesUtil.getLong("user_id", 0L);
        address.setUserId(userId);
    }

    public void createAddress(final UserAddressInfo address) {
        // Replaced on each call, so cancelRequest reaches only the latest create or update.
        requestTag = "createAddress";
        String url = AppConfig.apiBaseUrl + "/api/member/front/app/address/create";
        // The static selection must be set before this. Values left from an earlier choice, even
        // one made on another instance, are sent as they stand.
        fillSelection(address);
        Gson gson = new Gson();
        // Serialized after fillSelection, so the JSON carries the region fields and the user id.
        String param = gson.toJson(address);

        VolleyRequests.postBodyWithToken(url, requestTag, param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                retriedCreate = false;
                closeAddressPage();
            }

            @Override
            public void onFetchFail(ApiError error) {
                // code 603: retry the same request once
                if (error.getCode() == 603 && !retriedCreate) {
                    retriedCreate = true;
                    // The same object goes through fillSelection again, so a selection changed in
                    // the meantime is used for the retry.
                    createAddress(address);
                } else {
                    retriedCreate = false;
                    handleRequestError(error);
                }
            }
        });

    }

    /**
     * Unlike createAddress there is no 603 retry, so every failure goes to handleRequestError.
     */
    public void updateAddress(UserAddressInfo addressInfo){
        requestTag = "updateAddress";
        String url = AppConfig.apiBaseUrl + "/api/member/front/app/address/update";
        fillSelection(addressInfo);

        VolleyRequests.postBodyWithToken(url, requestTag, new Gson().toJson(addressInfo), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                closeAddressPage();
            }

            @Override
            public void onFetchFail(ApiError error) {
                handleRequestError(error);
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Cancels the tag of the last create or update. It is empty before the first of them.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

    /**
     * Finishing the screen is the only success feedback, and other hosts are left open.
     */
    private void closeAddressPage() {
        if (activity instanceof NewAddressActivity) {
            ((NewAddressActivity) activity).finish();
        }
    }

}
