/*
 * Volley POST whose multipart/form-data body is built in getBody, each time the body is asked for.
 * The text params come first, then one part per file under fileKey, then the closing boundary. The
 * response is decoded with the charset from its headers, defaulting to UTF-8, and handed to the
 * listener.
 */
package com.midanor.geelyconsumer.common.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A POST of multipart/form-data: the text params, then each file under fileKey.
 */
public class MultipartRequest extends Request<String> {

    /**
     * A fixed boundary, so it must not occur inside any param value or file content.
     */
    private static final String BOUNDARY = "----MultipartRequestBoundary7d4a6d158c9";

    private final Response.Listener<String> listener;
    private final String fileKey;
    private final List<File> files;
    private final Map<String, String> params;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            String fileKey, File file, Map<String, String> params) {
        // Wraps the single file in a one-element list.
        this(url, errorListener, listener, fileKey, Collections.singletonList(file), params);
    }

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            String fileKey, List<File> files, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.fileKey = fileKey;
        this.files = files;
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // params may be null. files may not, since the loop below needs a list.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n");
                }
            }
            for (File file : files) {
                write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fileKey
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                // Each file is read whole into memory.
                out.write(Files.readAllBytes(file.toPath()));
                write(out, "\r\n");
            }
            // With no params and an empty file list, the body is just this closing line.
            write(out, "--" + BOUNDARY + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
            // Failing here stops the request from sending a truncated body.
            throw new IllegalStateException("Cannot build multipart body", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // parseCharset returns the default "UTF-8" when the Content-Type names no charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Reached when the header names a charset this platform does not support.
            parsed = new String(response.data, StandardCharsets.UTF_8);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
