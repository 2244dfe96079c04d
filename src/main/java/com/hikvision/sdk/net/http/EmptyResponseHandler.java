/*
 * Handles a text response by doing nothing on success or failure, so a request can be sent when
 * its reply is not needed.
 */
package com.hikvision.sdk.net.http;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 接口回调默认实现类
 *
 */

public class EmptyResponseHandler extends TextHttpResponseHandler {

	@Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        // None     
    }
    
	@Override
    public void onFailure(int statusCode, Header[] headers,
    		String responseBody, Throwable error) {
        // None
    }
}
