/*
 * Supplies Retrofit with converters that pass bodies through as plain strings. Every response body
 * is read into a String, whatever type Retrofit declares, and every request body is written as
 * UTF-8 text with a JSON media type. Instances come only through getInstance, which builds a new
 * factory on each call.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory getInstance() {
        return new StringConverterFactory();
    }

    // 不允许外部直接创建对象
    private StringConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new StringResponseBodyConverter();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new StringRequestBodyConverter();
    }

}
