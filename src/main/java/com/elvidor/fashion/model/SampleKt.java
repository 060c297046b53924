/*
 * Turns a JSON string into a Sample with Gson and rejects input that has any content after the
 * first JSON value, so two objects in a row fail instead of the second being silently dropped.
 */
package com.elvidor.fashion.model;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;

public final class SampleKt {

    /**
     * @param json serialized json string
     * @return Sample built from json data
     */
    public static final Sample fromJson(String json) {
        Gson gson = new Gson();
        StringReader reader = new StringReader(json);
        JsonReader jsonReader = new JsonReader(reader);
        Sample sample = gson.fromJson(jsonReader, Sample.class);
        // The whole document has to be consumed
        if (sample != null) {
            try {
                // Reading errors during this peek are rewrapped as Gson's unchecked exceptions; a
                // null result skips the check and is returned as it is.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        return sample;
    }
}
