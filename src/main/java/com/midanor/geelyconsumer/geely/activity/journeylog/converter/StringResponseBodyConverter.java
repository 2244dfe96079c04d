/*
 * Reads an entire OkHttp response body into one String, using the charset the body reports. The
 * body is closed in a finally block, so it is released even when reading fails.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        return readString(value);
    }

    public String readString(ResponseBody body) throws IOException {
        try {
            return body.string();
        } finally {
            body.close();
        }
    }


}
