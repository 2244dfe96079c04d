package com.midanor.geelyconsumer.common.modulehome.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A Volley request whose body is the multipart form of MultipartParams; the answer is a string.
 */
public class MultipartRequest extends Request<String> {

    private final HttpEntity entity;
    private final Response.Listener<String> listener;

    /**
     * The entity is built once here, so changes to params after construction do not reach the
     * body.
     */
    public MultipartRequest(int method, MultipartParams params, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.entity = params.toHttpEntity();
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Only IOException is caught. The unchecked error that MultipartBuilder throws for a
            // failed file read leaves getBody and fails the request.
            entity.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The response bytes are always decoded as UTF-8, whatever charset the headers name.
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
