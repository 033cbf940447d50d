/*
 * Builds a POST to Chasitor/ChasitorTyping on the given pod. The session key, affinity token and
 * sequence number go in headers, and the body is a Gson rendering of this object.
 */
package app.rendavan;

import okhttp3.RequestBody;

import chat.RestRequest;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;

public class TypingRequest implements RestRequest {
    /**
     * These are the only fields and both are transient, so by default Gson serializes the body as
     * {}.
     */
    private final transient String affinity;
    private final transient String sessionKey;

    TypingRequest(String sessionKey, String affinity) {
        this.affinity = affinity;
        this.sessionKey = sessionKey;
    }

    @Override
    public HttpRequest build3(String pod, com.google.gson.Gson f, int seq) {
        // seq is written as decimal text in the sequence header; the URL, with its pod check, is
        // built first.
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
        return "https://" + app.util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChasitorTyping";
    }

    @Override
    public String tag(com.google.gson.Gson f) {
        return f.toJson(this);
    }
}
