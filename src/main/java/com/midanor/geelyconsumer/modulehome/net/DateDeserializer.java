/*
 * Turns a JSON number of milliseconds since the epoch into a Date for Gson.
 */
package com.midanor.geelyconsumer.modulehome.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

/** Reads a Gson Date field sent by the server as epoch milliseconds. */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // An element that is not a primitive or not a long fails with a runtime exception. It is
        // rewrapped as JsonParseException, so Gson reports a parse error; e.g. 0 gives the start
        // of the epoch.
        try {
            return new Date(json.getAsJsonPrimitive().getAsLong());
        } catch (RuntimeException e) {
            throw new JsonParseException("not a date in milliseconds: " + json, e);
        }
    }
}
