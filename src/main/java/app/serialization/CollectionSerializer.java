/*
 * Turns a Collection into a JsonArray, serializing each element through the Gson context so that
 * other registered adapters apply to it.
 */
package app.serialization;

import java.lang.reflect.Type;
import java.util.Collection;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Serializes non-empty collections element by element; empty or null collections are left out.
 */
class CollectionSerializer implements JsonSerializer<Collection<?>> {
    @Override
    public JsonElement serialize(final Collection<?> src, final Type typeOfSrc, final JsonSerializationContext context) {
        // Stays null for null or empty input, and returning null rather than an empty JsonArray is
        // what keeps [] out of the output.
        JsonElement jsonElement = null;

        if (src != null && !src.isEmpty()) {
            jsonElement = new JsonArray();
            for (final Object value : src) {
                JsonElement jsonValue = context.serialize(value);
                ((JsonArray) jsonElement).add(jsonValue);
            }
        }

        return jsonElement;
    }
}
