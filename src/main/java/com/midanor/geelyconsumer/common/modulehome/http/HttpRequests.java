/*
 * Builds Volley requests (GET text, JSON POST, JSON with extra headers, multipart upload), queues
 * them on the application's shared request queue and reports the outcome through an HttpCallback.
 * Methods taking a partial url prepend ServerUrlConfig.baseUrl and delegate to the matching
 * full-url method. Each full-url method first cancels queued requests that carry the same tag,
 * then tags and adds the new one, so a later call with a tag supersedes a pending one. Success
 * always arrives as a String, with JSON responses turned back into text.
 */
package com.midanor.geelyconsumer.common.modulehome.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.ServerUrlConfig;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequests {




	/**
	 * <p>
	 * <p>
	 * <p>
	 * <h3>HttpGet请求 </h3>
	 * <p>
	 * <br/>
	 * <span>url,传入地址除了host的部分-----------------</span><br/>
	 * <span>callback,传入HttpCallback,返回连接成功时候的字符串-----------------</span><br/>
	 * <span>callback,传入HttpCallback,返回连接失败时候的错误-----------------</span><br/>
	 * </p>
	 */
	public static void getString(String url, String tag, final HttpCallback callback) {
		// No slash is inserted between baseUrl and url, so the caller's url must supply any
		// separator.
		requestString(ServerUrlConfig.baseUrl + url, tag, callback);
	}


	/**
	 * <p>
	 * <p>
	 * <p>
	 * <h3>在需要避免host简单提交请求的时候使用 </h3>
	 * <p>
	 * <br/>
	 * <span>url,传入完整的请求地址----------------</span><br/>
	 * <span>callback,传入HttpCallback,返回连接成功时候的字符串-----------------</span><br/>
	 * <span>callback,传入HttpCallback,返回连接失败时候的错误-----------------</span><br/>
	 * </p>
	 */
	public static void requestString(String url, String tag, final HttpCallback callback) {
		Log.e("请求参数---------", "-----" + url);
		// Cancelled requests never reach their listeners, so an earlier call under this tag gets
		// no callback; Volley rejects a null tag here with IllegalArgumentException.
		MyApplication.getRequestQueue().cancelAll(tag);
		// The three-argument StringRequest sends a GET and hands the body to the listener as text.
		StringRequest jsonObjectRequest = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						handleString(response);

					}

					void handleString(String response) {
						callback.onSuccess(response.toString());
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onError(error);
			}
		});


		// Tagging only after the cancelAll above keeps this request from cancelling itself, while
		// the next call with this tag can cancel it.
		jsonObjectRequest.setTag(tag);
		MyApplication.getRequestQueue().add(jsonObjectRequest);
	}


	public static void postJsonMap(String url, String tag, Map<String, Object> map, final HttpCallback callback) {
		// Each map entry becomes a top-level field of the JSON body.
		JSONObject jsonObject = new JSONObject(map);
		postJson(ServerUrlConfig.baseUrl + url, jsonObject, tag, callback);
	}



	/**
	 * <p>
	 * <p>
	 * <p>
	 * <h3>HttpPostJson请求 </h3>
	 * <p>
	 * <br/>
	 * <span>url,传入完整的请求地址-----------------</span><br/>
	 * <span>callback,传入HttpCallback,返回连接成功时候的json字符串-----------------</span><br/>
	 * <span>callback,传入HttpCallback,返回连接失败时候的错误-----------------</span><br/>
	 * </p>
	 */
	public static void postJson(String url, JSONObject jsonObject, String tag, final HttpCallback callback) {
		MyApplication.getRequestQueue().cancelAll(tag);
		Log.e("请求参数---------", "-----" + jsonObject);
		Log.d("TAG", "请求参数--->: " + jsonObject);
		// A plain JsonObjectRequest, so no svcsid header is sent, unlike getJson; a response that
		// does not parse as a JSON object goes to the error listener.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.POST,
				url,
				jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response1) {
				handleJson(response1);
			}

			void handleJson(JSONObject response1) {
				callback.onSuccess(response1.toString());

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// networkResponse is null when no HTTP response arrived, such as on a timeout or
				// with no connection, so reading its data throws and the catch logs the message
				// instead.
				try {
					Log.e("errordata", new String(error.networkResponse.data), error);
				} catch (Exception e) {
					Log.e("errordata", error.getMessage(), error);
				}
				callback.onError(error);
			}
		});

		jsonObjectRequest.setTag(tag);
		MyApplication.getRequestQueue().add(jsonObjectRequest);
	}





	public static void getJsonMap(String url, String tag, Map<String, Object> map, final HttpCallback callback) {
		JSONObject jsonObject = new JSONObject(map);

		Log.e(tag, jsonObject.toString());
		getJson(ServerUrlConfig.baseUrl + url, jsonObject, tag, callback);
	}




	public static void getJson(String url, JSONObject jsonObject, String tag, final HttpCallback callback) {
		MyApplication.getRequestQueue().cancelAll(tag);
		// The four-argument JsonObjectRequest constructor sends POST when jsonObject is non-null
		// and GET when it is null, so a body given here is posted along with the custom headers.
		HeaderJsonRequest jsonObjectRequest = new HeaderJsonRequest(
				url,
				jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response1) {
						handleJson(response1);
					}

					void handleJson(JSONObject response1) {
						callback.onSuccess(response1.toString());
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					Log.e("errordata", new String(error.networkResponse.data), error);
				} catch (Exception e) {
					Log.e("errordata", error.getMessage(), error);
				}
				callback.onError(error);
			}
		});

		jsonObjectRequest.setTag(tag);
		MyApplication.getRequestQueue().add(jsonObjectRequest);
	}



	/**
	 * <p>
	 * <h3>HttpPost请求Multipart的表单内容用以上传文件</h3>
	 * <p><br/>
	 * <span>url,传入地址除了host的部分-----------------</span><br/>
	 * <span>mp,传入MultipartParams类型---并且能添加流和文件-----------------</span><br/>
	 * </p>
	 */
	public static void postMultipart(String url, String tag, MultipartParams mp, final HttpCallback callback) {
		postMultipartRequest(ServerUrlConfig.baseUrl + url, mp, tag, callback);
	}


	/**
	 * <p>
	 * <h3>HttpPost请求Multipart的表单内容用以上传文件</h3>
	 * <p><br/>
	 * <span>url,传入完整的请求地址-----------------</span><br/>
	 * <span>mp,传入MultipartParams类型---并且能添加流和文件-----------------</span><br/>
	 * </p>
	 */
	public static void postMultipartRequest(String url, final MultipartParams mp, String tag, final HttpCallback callback) {


		MyApplication.getRequestQueue().cancelAll(tag);    //取消所有tag时候的取消机制


		// The listener gets the raw response text; unlike the JSON variants, a failure is logged
		// by message only, without the response body.
		MultipartRequest multipartRequest = new MultipartRequest(MultipartRequest.Method.POST,
				mp, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				handleString(response);
			}

			void handleString(String response){
				callback.onSuccess(response.toString());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("TAG", error.getMessage(), error);
				callback.onError(error);

			}
		});

		multipartRequest.setTag(tag);      //取消所有tag时候的取消机制


		MyApplication.getRequestQueue().add(multipartRequest);
	}


	/**
	 * JsonObjectRequest whose headers carry a JSON Content-Type and the svcsid value.
	 */
	static class HeaderJsonRequest extends JsonObjectRequest {
		/**
		 * Creates a new request.
		 *
		 * @param url           URL to fetch the JSON at
		 * @param listener      Listener to receive the JSON response
		 * @param errorListener Error listener
		 */
		public HeaderJsonRequest(String url, JSONObject jsonRequest,
								 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(url, jsonRequest, listener, errorListener);
		}

		/**
		 * Lets the caller fix the HTTP method instead of having it inferred from the body.
		 */
		public HeaderJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(method, url, jsonRequest, listener, errorListener);
		}


		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {

			// Built on each call, so the svcsid stored at send time is the one used.
			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("Content-Type", "application/json");
			headers.put("svcsid", SharedPreferencesUtil.getString("svcsid","" ));

			return headers;
		}
	}
}
