/*
 * Builds the resync POST to the chat REST endpoint. The session key, affinity, API version and
 * caller's sequence travel as headers, and the body is this object serialised by Gson.
 */
package chat;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequests;
import app.util.NullChecks;

/**
 * POST that asks the server to resend the session's state after the app lost track of it (for
 * instance after a reconnect), so the next Messages poll starts from a known state.
 */
public class ReconnectSessionRequest implements RestRequest
{

    /**
     * Transient, which a default Gson skips, so the key and affinity travel only in headers and
     * not in tag's JSON.
     */
    private final transient String sessionKey;

    private final transient String affinity;


    ReconnectSessionRequest(final String sessionKey, final String affinity)
    {
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }


    @Override
    public HttpRequest build3(String rendaVanPod, Gson gson, int sequence)
    {
        // The key and affinity headers take the constructor values as given; only the pod is
        // null-checked.
        return HttpRequests.builder()
            .url(buildUrl(rendaVanPod))
            .header("Accept", "application/json; charset=utf-8")
            .header("x-rendavan-api-version", "43")
            .header("x-rendavan-session-key", sessionKey)
            .header("x-rendavan-affinity", affinity)
            .header("x-rendavan-sequence", Integer.toString(sequence))
            .post(okhttp3.RequestBody.create(RestRequest.MEDIA_TYPE, tag(gson)))
            .build();
    }


    @Override
    public String buildUrl(String rendaVanPod)
    {
        return String.format(
            "https://%s/chat/rest/%s",
            NullChecks.checkNotNull(rendaVanPod, "RendaVan Pod must not be null"),
            "Chasitor/ChasitorResyncState"
        );
    }


    @Override
    public String tag(Gson gson)
    {
        return gson.toJson(this);
    }
}
