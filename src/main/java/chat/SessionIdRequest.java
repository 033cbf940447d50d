/*
 * Builds the GET request to the System/SessionId endpoint, with no session-key header and no query
 * string. It holds no state, so its URL depends only on the pod passed to buildUrl.
 */
package chat;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequests;
import app.util.NullChecks;

public class SessionIdRequest implements RestRequest {

    @Override
    public HttpRequest build3(String rendaVanPod, Gson gson, int sequence)
    {
        return HttpRequests.builder()
            .url(buildUrl(rendaVanPod))
            .header("Accept", "application/json; charset=utf-8")
            .header("x-rendavan-api-version", "43")
            .header("x-rendavan-affinity", "null")
            .get()
            .build();
    }

    @Override
    public String buildUrl(String rendaVanPod)
    {
        return String.format(
            "https://%s/chat/rest/%s",
            NullChecks.checkNotNull(rendaVanPod, "RendaVan Pod must not be null"),
            "System/SessionId"
        );
    }

    /**
     * The class declares no fields, so Gson serializes it as an empty JSON object.
     */
    @Override
    public String tag(Gson gson)
    {
        // A GET sends no body; this is what Gson writes for it.
        return gson.toJson(this);
    }
}
