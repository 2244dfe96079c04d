/*
 * Gson deserializer that turns a JSON value into a Date. An all-digit string, optionally negative,
 * is taken as epoch milliseconds. Any other string is parsed as a date alone or as a date with a
 * time. Parse failures become JsonParseException.
 */
package com.midanor.geelyconsumer.common.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a Date sent by the servers either as epoch milliseconds or as "yyyy-MM-dd[ HH:mm:ss]".
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        String value = json.getAsString();
        if (value.matches("-?\\d+")) {
            // For example, "0" becomes the epoch start.
            return new Date(Long.parseLong(value));
        }
        // "yyyy-MM-dd" text is exactly 10 characters, so longer input is taken to carry the time
        // part too.
        String pattern = value.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            // A new formatter each call, since SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
