/*
 * Signs a JSON request with RSA: it builds a sorted key=value string from the fields and adds the
 * resulting signature fields to the same object.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {

    private static final String TAG = "SignUtils";

    private static final String PARAM_AND = "&";

    private  static final String PARAM_EQUAL = "=";

    private static final String SIGN_TYPE_RSA = "RSA";

    /**
     * Returns null for null input or when signing fails. Otherwise it returns request_data itself,
     * now carrying sign and sign_type.
     */
    public static JSONObject addSignatrueRSA(JSONObject request_data, String sign_key){
        if(null==request_data)
            return null;
        List<Pair<String, String>> params = new ArrayList<>();
        for (Iterator<String> it = request_data.keys(); it.hasNext(); ){
            String key = it.next();
            params.add(new Pair<>(key, request_data.optString(key, "")));
        }
        // sign_type is part of the signed string, even though it is put into the JSON only after
        // signing.
        params.add(new Pair<>("sign_type", SIGN_TYPE_RSA));
        // 按参数名排序（忽略大小写）后拼接待签名串
        Collections.sort(params, new Comparator<Pair<String, String>>() {
            @Override
            public int compare(Pair<String, String> lhs, Pair<String, String> rhs) {
                return lhs.first.compareToIgnoreCase(rhs.first);
            }
        });
        StringBuffer buffer = new StringBuffer();
        for(Pair<String, String> param : params){
            // Empty values are left out, so {b:"2", A:"1", c:""} gives "A=1&b=2&sign_type=RSA".
            if(!TextUtils.isEmpty(param.second)){
                buffer.append(param.first).append(PARAM_EQUAL).append(param.second).append(PARAM_AND);
            }
        }
        // sign_type always adds a non-empty pair, so the buffer is never empty here, and this
        // removes the trailing &.
        buffer.deleteCharAt(buffer.length() - 1);
        Log.d("HttpRequest", "商户待签名串: " + buffer.toString());

        try{
            String sign = "";
            try{
                sign = RSAUtil.sign(sign_key, buffer.toString());
            }catch (Exception e){
                Log.e(TAG, e.getMessage(), e);
                return null;
            }
            request_data.put("sign", sign);
            request_data.put("sign_type", SIGN_TYPE_RSA);
        }catch (JSONException e){
            Log.e(TAG, e.getMessage(), e);
        }

        return request_data;
    }
}
