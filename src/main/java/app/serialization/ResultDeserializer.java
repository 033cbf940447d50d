/*
 * Gson calls this, as registered in JsonConfig, for each ik.TokenJsonResult, and it builds the
 * result from json.m() alone without using the context.
 */
package app.serialization;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

/**
 * Deserialization strategy for {@link ik.TokenJsonResult}.
 */
public class ResultDeserializer implements JsonDeserializer<ik.TokenJsonResult> {
    @Override
    public ik.TokenJsonResult deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return new ik.TokenJsonResult(json.m());
    }
}
