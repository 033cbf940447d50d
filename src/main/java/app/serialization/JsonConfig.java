package app.serialization;

import java.util.Collection;

import sf.f_2;
import sf.g_2;

public class JsonConfig {
    public static f_2 createAdapterFactory(final g_2 builder,
                                                                    final bk.AuthenticationService authenticationService,
                                                                    final boolean serializeCollections) {
        // The collection serializer is registered only on request; otherwise empty collections
        // keep the default output.
        if (serializeCollections) {
            builder.e(Collection.class, new CollectionSerializer());
        }

        // JsonResult and TokenJsonResult get custom readers; AuthenticatedRequest gets a writer
        // bound to the given authentication service.
        return builder.d(ik.JsonResult.class, new JsonResultAdapter())
                .d(ik.TokenJsonResult.class, new ResultDeserializer())
                .e(jk.AuthenticatedRequest.class, new AuthenticatedRequestSerializer(authenticationService))
                .b();
    }
}
