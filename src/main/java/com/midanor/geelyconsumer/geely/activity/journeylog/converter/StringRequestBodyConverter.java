/*
 * Turns a String into an OkHttp request body. The text is encoded as UTF-8 into an okio buffer,
 * and the body always carries the JSON media type, whatever the string holds.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog.converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class StringRequestBodyConverter implements Converter<String, RequestBody> {
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public RequestBody convert(String value) throws IOException {
        return toRequestBody(value);
    }

    /**
     * Package-private, so only code in this package, such as the factory, creates it.
     */
    StringRequestBodyConverter() {
    }

    public RequestBody toRequestBody(String value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        writer.write(value);
        // Closing the writer flushes its encoder into the buffer; reading the buffer before this
        // could miss the last bytes.
        writer.close();

        return RequestBody.create(mediaType, buffer.readByteString());
    }

}
