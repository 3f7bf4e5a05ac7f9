/*
 * Gson asks this factory about every type. For String it returns an adapter that never yields
 * null: reads turn JSON null into "" and booleans into "true" or "false", and take numbers and
 * strings through nextString; writes put "" where the value is null.
 */
package com.jaldavo.printmanrec.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null String as "" and writes a null String as "".
 */
public class StringAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null makes Gson fall back to its other adapters for every type that is not
        // String.
        if (type.getRawType() != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                out.value(value == null ? "" : value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    // The null token must be consumed, or the reader would stay on it and the next
                    // read would fail.
                    in.nextNull();
                    return "";
                }
                if (in.peek() == JsonToken.BOOLEAN) {
                    return Boolean.toString(in.nextBoolean());
                }
                // nextString also accepts a number token and returns its text, so 12 reads as
                // "12"; an object or array here throws IllegalStateException.
                return in.nextString();
            }
        };
    }
}
