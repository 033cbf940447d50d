/*
 * A bodyless GET. The API version, session key and affinity headers identify the poll; unlike the
 * resync post, it sends no sequence header.
 */
package chat;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequests;
import app.util.NullChecks;

/**
 * GET that polls the session's pending messages (agent joined, agent messages, typing, queue
 * updates, end). The server may hold it open until something arrives, and answers 204 when nothing
 * did.
 */
public class SessionRequest implements RestRequest
{

    /**
     * Transient, so a default Gson leaves it out of tag's JSON, and it reaches the server only as
     * a header.
     */
    private final transient String sessionKey;

    private final transient String affinity;


    /**
     * Package-private, so only code in the chat package creates it.
     */
    SessionRequest(final String sessionKey, final String affinity)
    {
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }


    @Override
    public HttpRequest build3(String rendaVanPod, Gson gson, int sequence)
    {
        return HttpRequests.builder()
            .url(buildUrl(rendaVanPod))
            .header("Accept", "application/json; charset=utf-8")
            .header("x-rendavan-api-version", "43")
            .header("x-rendavan-session-key", sessionKey)
            .header("x-rendavan-affinity", affinity)
            .get()
            .build();
    }


    @Override
    public String buildUrl(String rendaVanPod)
    {
        return String.format(
            "https://%s/chat/rest/%s",
            NullChecks.checkNotNull(rendaVanPod, "RendaVan Pod must not be null"),
            "System/Messages"
        );
    }


    @Override
    public String tag(Gson gson)
    {
        return gson.toJson(this);
    }
}
