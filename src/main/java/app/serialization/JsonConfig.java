/*
 * Builds the app's Gson from a caller's GsonBuilder, adding adapters for ik.JsonResult,
 * ik.TokenJsonResult, jk.AuthenticatedRequest subtypes and, optionally, collections.
 */
package app.serialization;

import java.util.Collection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonConfig {
    public static Gson createAdapterFactory(final GsonBuilder builder,
                                                                    final bk.AuthenticationService authenticationService,
                                                                    final boolean serializeCollections) {
        // Adapters are added to the passed builder itself, so that builder keeps them after this
        // call, and this one must come before create to take effect.
        if (serializeCollections) {
            builder.registerTypeHierarchyAdapter(Collection.class, new CollectionSerializer());
        }

        return builder.registerTypeAdapter(ik.JsonResult.class, new JsonResultAdapter())
                .registerTypeAdapter(ik.TokenJsonResult.class, new ResultDeserializer())
                .registerTypeHierarchyAdapter(jk.AuthenticatedRequest.class, new AuthenticatedRequestSerializer(authenticationService))
                .create();
    }
}
