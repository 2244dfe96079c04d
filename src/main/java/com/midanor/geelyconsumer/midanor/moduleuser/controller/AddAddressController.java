/*
 * Does two jobs for address screens. It posts address create and update JSON to the member API,
 * closing AddAddressActivity on success. It also loads city_code.json from assets into parallel
 * name and code lists for provinces, cities and areas, and hands them to whichever of three
 * activities owns the controller. TAG is shared state: each request overwrites it, and
 * cancelRequest cancels by the tag set last.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.content.res.AssetManager;
import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.SelectDealerActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AddAddressActivity;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressController extends BaseController {

    /**
     * Starts as this value and is replaced by "createAddress" or "updateAddress" once a request is
     * sent.
     */
    private String TAG = "NewAddressController";
    private JSONArray mJsonArray;
    /**
     * The lists run in parallel: entry i of the province lists matches entry i of the city lists,
     * and area entry [i][j] holds the areas of city j in province i.
     */
    private ArrayList<String> mListProvince = new ArrayList<>();
    private ArrayList<String> mListProvinceCode = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCity = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCityCode = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mListArea = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mListAreaCode = new ArrayList<>();

    public AddAddressController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }

    public void createAddress(String data) {
        // 添加收货地址
        TAG = "createAddress";
        String url = ApiContext.BASE_UC_URL +
                "/api/member/front/app/address/create";
        // The body string is posted as is; the callback parameter named data is the response, not
        // this body.
        VolleyRequestUtil.requestPostJsonString(url, TAG, data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                close();
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // A 603 status sends the same request again with the same body, and does so on
                // each 603 with no count kept.
                if (errorMessage.getStatusCode() == 603) {
                    createAddress(data);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    public void updateAddress(String data) {
        // 更新收货地址
        TAG = "updateAddress";
        String url = ApiContext.BASE_UC_URL +
                "/api/member/front/app/address/update";
        VolleyRequestUtil.requestPostJsonString(url, TAG, data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                Log.d("createAddress==成功==", data);
                close();
            }

            // A failed update is logged and shown to the user; the screen stays open.
            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                Log.d("createAddress==失败==", errorMessage.getMessage());
                showErrorMsg(errorMessage);
            }
        });
    }

    /**
     * Only AddAddressActivity is closed; other owners stay open after a save.
     */
    private void close() {
        if (mBaseActivity instanceof AddAddressActivity) {
            ((AddAddressActivity) mBaseActivity).closeActivity();
        }
    }

    /**
     * 读取本地assets的城市数据
     */
    public void initJsonCityData() {
        AssetManager assetManager = mBaseActivity.getAssets();//获得assets资源管理器
        try {
            // The whole file is read in one call into a buffer sized by available(), decoded as
            // UTF-8 and parsed as a JSON array.
            InputStream is = assetManager.open("city_code.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String json = new String(buffer, "UTF-8");
            mJsonArray = new JSONArray(json);
            is.close();
            // Any exception here, parse errors included, is only printed and no city data reaches
            // the activity.
            initCityData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化城市数据
     */
    private void initCityData() {
        try {
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject jsonP = mJsonArray.getJSONObject(i);// 每个省的json对象
                String province = jsonP.getString("name");// 省名字
                String provinceCode = jsonP.getString("code");// 省代码

                ArrayList<String> options2Items_01 = new ArrayList<>();
                ArrayList<String> options2Items_02 = new ArrayList<>();
                ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
                ArrayList<ArrayList<String>> options3Items_02 = new ArrayList<>();
                JSONArray jsonCs = jsonP.getJSONArray("cities");
                for (int j = 0; j < jsonCs.length(); j++) {
                    JSONObject jsonC = jsonCs.getJSONObject(j);
                    String city = jsonC.getString("name"); // 市名字
                    String cityCode = jsonC.getString("code");// 市代码
                    // An empty city name makes the province name stand in as the city with an
                    // empty code; for example a province whose city entry has name "" shows the
                    // province name in the city column.
                    if (city.equals("")) {
                        options2Items_01.add(province);
                        options2Items_02.add("");
                    } else {
                        options2Items_01.add(city);
                        options2Items_02.add(cityCode);
                    }
                    ArrayList<String> options3Items_01_01 = new ArrayList<>();
                    ArrayList<String> options3Items_01_02 = new ArrayList<>();
                    // The area entries sit under the key "cities" at the city level too.
                    JSONArray jsonAs = jsonC.getJSONArray("cities");
                    for (int k = 0; k < jsonAs.length(); k++) {
                        JSONObject jsonA = jsonAs.getJSONObject(k);
                        options3Items_01_01.add(jsonA.getString("name")); // 区县名字
                        options3Items_01_02.add(jsonA.getString("code")); // 区县代码
                    }
                    options3Items_01.add(options3Items_01_01);
                    options3Items_02.add(options3Items_01_02);
                }
                mListProvince.add(province);
                mListProvinceCode.add(provinceCode);
                mListCity.add(options2Items_01);
                mListCityCode.add(options2Items_02);
                mListArea.add(options3Items_01);
                mListAreaCode.add(options3Items_02);
                // This runs inside the province loop, so the owner gets the same growing lists
                // once per province; with 3 provinces it is called 3 times, and the last call
                // carries all 3.
                if (mBaseActivity instanceof AddAddressActivity) {
                    ((AddAddressActivity) mBaseActivity).initCityData(mListProvince, mListCity, mListArea);
                    ((AddAddressActivity) mBaseActivity).initCityCodeData(mListProvinceCode, mListCityCode, mListAreaCode);
                } else if (mBaseActivity instanceof DriverTestActivity) {
                    ((DriverTestActivity) mBaseActivity).initCityData(mListProvince, mListCity, mListArea);
                    ((DriverTestActivity) mBaseActivity).initCityCodeData(mListProvinceCode, mListCityCode, mListAreaCode);
                } else if (mBaseActivity instanceof SelectDealerActivity) {
                    ((SelectDealerActivity) mBaseActivity).initCityData(mListProvince, mListCity, mListArea);
                    ((SelectDealerActivity) mBaseActivity).initCityCodeData(mListProvinceCode, mListCityCode, mListAreaCode);
                }
            }
        } catch (JSONException e) {
            // After a JSON error the owner keeps whatever provinces were delivered before it.
            e.printStackTrace();
        }

        // The fields are cleared after loading, while the activities keep their own references to
        // the lists. A second call therefore hits add on a null list; initJsonCityData catches
        // that and delivers nothing, so loading works once per controller.
        mJsonArray = null;
        mListCity = null;
        mListArea = null;
        mListProvince = null;
        mListCityCode = null;
        mListAreaCode = null;
        mListProvinceCode = null;
    }
}
