/*
 * Builds the GET request that reconnects a chat session from a given offset. The offset goes in
 * the query string and the session key goes in a header. The factory creates it from a SessionInfo
 * and an acknowledged index.
 */
package chat;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequests;
import app.util.NullChecks;

/**
 * GET request that reconnects the session at the given offset.
 */
public class ReconnectRequest implements RestRequest
{

    /**
     * Both fields are transient, so the Gson output of tag contains neither the key nor the
     * offset.
     */
    private final transient String sessionKey;

    private final transient long offset;


    ReconnectRequest(final String sessionKey, final long offset)
    {
        this.sessionKey = sessionKey;
        this.offset = offset;
    }


    @Override
    public HttpRequest build3(String rendaVanPod, Gson gson, int sequence)
    {
        return HttpRequests.builder()
            .url(buildUrl(rendaVanPod))
            .header("Accept", "application/json; charset=utf-8")
            .header("x-rendavan-api-version", "43")
            .header("x-rendavan-session-key", getSessionKey())
            .header("x-rendavan-affinity", "null")
            .get()
            .build();
    }


    @Override
    public String buildUrl(String rendaVanPod)
    {
        return String.format(
            "https://%s/chat/rest/%s?ReconnectSession.offset=%s",
            NullChecks.checkNotNull(rendaVanPod, "RendaVan Pod must not be null"),
            "System/ReconnectSession",
            offset
        );
    }


    @Override
    public String tag(Gson gson)
    {
        return gson.toJson(this);
    }


    public String getSessionKey()
    {
        return sessionKey;
    }
}
