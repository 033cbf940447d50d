/*
 * Builds the POST that ends a chat session on the given pod. The session key, affinity token and
 * sequence number go in headers, and Gson builds the JSON body.
 */
package app.rendavan;

import okhttp3.RequestBody;

import chat.RestRequest;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;

public class ChatEndRequest implements RestRequest {

    /**
     * This is the only non-transient field, so with Gson's default exclusions the body is
     * {"reason":"client"}.
     */
    @com.google.gson.annotations.SerializedName("reason")
    private String reason = "client";
    private final transient String affinity;
    private final transient String sessionKey;

    ChatEndRequest(String sessionKey, String affinity) {
        this.affinity = affinity;
        this.sessionKey = sessionKey;
    }

    @Override
    public HttpRequest build3(String pod, com.google.gson.Gson f, int seq) {
        // buildUrl and tag are called here, so the null check on pod runs before the body is
        // built.
        return HttpFactory.requestBuilder().url(buildUrl(pod))
            .addHeader("Accept", "application/json; charset=utf-8")
            .addHeader("x-rendavan-api-version", "43")
            .addHeader("x-rendavan-session-key", sessionKey)
            .addHeader("x-rendavan-affinity", affinity)
            .addHeader("x-rendavan-sequence", Integer.toString(seq))
            .post(RequestBody.create(RestRequest.MEDIA_TYPE, tag(f))).build();
    }

    @Override
    public String buildUrl(String pod) {
        final String rendaVanAPIVersion = "/chat/rest/";
        return "https://" + app.util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChatEnd";
    }

    @Override
    public String tag(com.google.gson.Gson f) {
        return f.toJson(this);
    }
}
