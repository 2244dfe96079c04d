/*
 * Sends HTTP GET and POST requests through one shared asynchronous client, or through a
 * synchronous client supplied by the caller. Before each request the synchronous client gets the
 * same cookie store, SSL socket factory, 10-second timeout and single-connection limit as the
 * shared client. XML commands are wrapped in a MagMessage envelope, encoded as UTF-8 bytes and
 * posted with XML headers, and replies can be read into objects with the Simple XML Persister. The
 * singleton is built lazily, and its constructor needs SdkManager's application context because
 * the persistent cookie store is created from it.
 */
package com.hikvision.sdk.net.http;

import android.content.Context;

import com.hikvision.sdk.SdkManager;
import com.hikvision.sdk.util.SdkUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.MySSLSocketFactory;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.CookieStore;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.simpleframework.xml.core.Persister;

/**
 * 对外的http请求接口
 * 初始化Https
 */
public class RequestManager {
	/**
	 * volatile so the double-checked lock in getInstance hands other threads a fully constructed
	 * instance.
	 */
	private static volatile RequestManager instance = null;
	// 异步http网络请求客户端
    private AsyncHttpClient asyncClient;
    // 完成请求时同步本地cookie
    private CookieStore cookieStore;
    // HTTPS请求证书配置
    private org.apache.http.conn.ssl.SSLSocketFactory sslSocketFactory;
    
    // 初始化Https
    private RequestManager() {
    	// 异步请求
    	asyncClient = new AsyncHttpClient();
    	// One persistent cookie store serves the shared client and every synchronous client passed
    	// to the *Using methods, so they all send the same cookies.
    	cookieStore = new PersistentCookieStore(SdkManager.getAppContext().getApplicationContext());
    	// If building the SSL factory throws, the trace is printed and construction goes on to set
    	// cookies, timeout and connection limit; sslSocketFactory may then still be null when the
    	// *Using methods copy it.
    	try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            sslSocketFactory = new MySSLSocketFactory(trustStore);        
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
            asyncClient.setSSLSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    	// 同步cookie，设置超时时间
        asyncClient.setCookieStore(cookieStore);
        // 10000 ms timeout and one connection at a time; the *Using methods give their clients the
        // same two values.
        asyncClient.setTimeout(10000);
        asyncClient.setMaxConnections(1);
    }

    // 单例模式
    public static RequestManager getInstance(){
        // The unsynchronized check keeps later calls lock-free; the second check inside the lock
        // stops two threads that both saw null from building two instances.
        if(instance == null){
            synchronized (RequestManager.class){
                if(instance == null){
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * xml转实现类的对象
     * @param xml XML内容 
     * @param cls 对象类型
     * @return 对象
     */
    public Object parseXml(String xml, Class<?> cls) {  
    	// Returns null when SdkUtils reports xml empty, when cls is null, or when parsing throws;
    	// otherwise the Persister reads the string as UTF-8 into an instance of cls.
    	try {
	    	// 判断是否为空
	    	if(!SdkUtils.isAnyEmpty(new String[]{xml}) && cls != null){
	    		Persister serializer = new Persister();
	    		return serializer.read(cls, new InputStreamReader(
	    				new ByteArrayInputStream(xml.getBytes("UTF-8")),"utf-8"));
	    	} 
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	return null;
    }
 
    /**
     * http get请求
     * @param url 地址
     * @param handler 回调
     */
    public void get(String url, AsyncHttpResponseHandler handler){
    	// A null handler turns the call into a no-op with no callback; callers that do not want
    	// the reply can pass an EmptyResponseHandler instead.
    	if(handler != null){  		
    		asyncClient.get(url, handler);
    	}
    }

    public void get(String url, RequestParams params, AsyncHttpResponseHandler handler){
    	if(handler != null){
    		asyncClient.get(url, params, handler);
    	}
    }
    
    /**
     * http post请求
     * @param url 地址
     * @param params 参数
     * @param handler 回调
     */
    public void post(String url, RequestParams params, AsyncHttpResponseHandler handler){
    	// Unlike get, a null params object also makes the call return without sending anything.
    	if(params != null && handler != null){
    		asyncClient.post(url, params, handler);
    	}
    }
  
    /**
     * http Post单独请求
     * @param url 地址
     * @param params 参数
     * @param handler 回调
     * @param client 请求客户端
     */	
    public void postUsing(String url,RequestParams params,
                          AsyncHttpResponseHandler handler,SyncHttpClient client){
    	// The shared settings are copied onto the caller's client on every call, so a new client
    	// behaves like asyncClient. An exception is passed to the handler as a failure with status
    	// 0 and null headers and body.
    	if(params != null && handler != null && client != null){
        	try {
        		// 同步cookie
        		client.setCookieStore(cookieStore);      		
        		// 配置ssl
        		client.setSSLSocketFactory(sslSocketFactory);
        		// 设置超时时间
        		client.setTimeout(10000);
        		client.setMaxConnections(1);
        		client.post(url, params, handler);    
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendFailureMessage(0, null, null, e);
			}
    	}  	 	
    }
    
    /**
     * http get单独请求
     * @param url 地址
     * @param handler 回调
     * @param client 请求客户端
     */	
    public void getUsing(String url,AsyncHttpResponseHandler handler, SyncHttpClient client){
    	// Same setup and failure reporting as postUsing, but there is no params argument; a null
    	// handler or client means nothing is sent.
    	if(handler != null && client != null){
    		try {
    			// 同步cookie
        		client.setCookieStore(cookieStore);     		
        		// 配置ssl
        		client.setSSLSocketFactory(sslSocketFactory);
        		// 设置超时时间
        		client.setTimeout(10000);
        		client.setMaxConnections(1);
        		client.get(url, handler);
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendFailureMessage(0, null, null, e);
			}
    	}
    }

    /**
     * 发送xml命令(http post请求)
     * @param context 上下文
     * @param url 请求地址
     * @param command 命令类型
     * @param Params 参数
     * @param handler 回调
     * @param client 请求客户端
     */
    public void sendCommandUsing(Context context, String url, int command,
    		String Params,AsyncHttpResponseHandler handler, SyncHttpClient client){	
    	// The builder only copies the envelope, so the body equals buildXmlMessage(command,
    	// Params).
    	StringBuilder builder = new StringBuilder(); 
    	builder.append(buildXmlMessage(command, Params));  
    	try {
    		 // 同步cookie
    		client.setCookieStore(cookieStore);
    		// 配置ssl
        	client.setSSLSocketFactory(sslSocketFactory);
        	// 设置超时时间
        	client.setTimeout(10000);
        	client.setMaxConnections(1);
        	// The separate content-type argument is null, leaving the Content-Type header from
        	// buildHeaders to describe the XML body.
        	client.post(context, url, buildHeaders(), buildEntity(builder.toString()), null, handler);   		
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendFailureMessage(0, null, null, e);
		}   	
    }
    
    /**
     * 发送xml命令(http post请求)
     * @param context 上下文
     * @param url 地址
     * @param command 命令类型
     * @param Params 参数
     * @param handler 回调
     */
    public void sendCommand(Context context, String url, int command, 
    		String Params, AsyncHttpResponseHandler handler){    	  	
    	// Builds the same body and headers as sendCommandUsing but sends them on the shared
    	// asynchronous client, with no exception handling and no null checks.
    	StringBuilder builder = new StringBuilder(); 
    	builder.append(buildXmlMessage(command, Params)); 
    	asyncClient.post(context, url, buildHeaders(), 
    			buildEntity(builder.toString()), null, handler);
    }
    
    /**
     * 设置header头信息
     * @return header数组
     */
    private Header[] buildHeaders() {
    	// Produces two fixed headers, Connection: Keep-Alive and an XML Content-Type with UTF-8
    	// charset; if anything throws, null is returned instead of an array.
    	ArrayList<org.apache.http.Header> headerList = 
    			new ArrayList<org.apache.http.Header>();
        Header[] headers = null;
		try {
			 headerList.add(new BasicHeader("Connection", "Keep-Alive"));
	         headerList.add(new BasicHeader("Content-Type",
	        		 "application/xml; charset=UTF-8"));
	         headers = headerList.toArray(new org.apache.http.Header[headerList.size()]);
		} catch (Exception e) {
			e.printStackTrace();
		}      
        return headers;
    }
    
    /**
     * 构建发送的xml内容(http请求)
     * @param command 命令类型
     * @param Params 参数
     * @return xml内容
     */
    public String buildXmlMessage(int command, String Params) {
		// Params is inserted as it is, without escaping, so it must already be valid XML content,
		// and a null becomes the text null. Version, Sequence and CommandType are fixed. Example:
		// command 3 with Params <a/> gives
		// ...<Command>3</Command><Params><a/></Params></MagMessage>.
		StringBuilder builder = new StringBuilder();
		builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>")
			.append("<MagMessage>")
			.append("<Version>0.1</Version>")
			.append("<Sequence>1</Sequence>")
			.append("<CommandType>0</CommandType>") // 默认0
			.append("<Command>").append(command).append("</Command>")
			.append("<Params>").append(Params).append("</Params>")
			.append("</MagMessage>");
		return builder.toString();
	}
    
    /**
     * 构建http的xml实体内容
     * @param content xml内容
     * @return http实体
     */
	private HttpEntity buildEntity(String content) {
		// Returns null when SdkUtils reports the content empty or encoding fails; otherwise the
		// entity holds the content's UTF-8 bytes, so non-ASCII text keeps its encoding.
		HttpEntity entity = null;
		// 待发送的xml实体
		if (!SdkUtils.isAnyEmpty(new String[]{content})) {
			byte[] data;
			try {
				// 设置成utf-8，否则中文乱码
				data = content.getBytes("utf-8");
				entity = new ByteArrayEntity(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return entity;
	}


}
