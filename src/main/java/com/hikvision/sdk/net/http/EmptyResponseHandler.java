package com.hikvision.sdk.net.http;

import com.loopj.android.http.x;

import org.apache.http.Header;

/**
 * 接口回调默认实现类
 *
 */

public class EmptyResponseHandler extends x {

	@Override
    public void a(int statusCode, Header[] headers, String responseBody) {
        // None     
    }
    
	@Override
    public void a(int statusCode, Header[] headers,
    		String responseBody, Throwable error) {
        // None
    }
}
