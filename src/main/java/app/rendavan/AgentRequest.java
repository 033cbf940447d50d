/*
 * Builds the POST that asks for an agent. buildUrl joins the pod with the fixed path, tag
 * serialises the object with the given Gson, and build3 puts that JSON in the body with the
 * session headers and the sequence number seq. Gson skips transient fields, so only message
 * reaches the body, while sessionKey and affinity are sent as headers.
 */
package app.rendavan;

import okhttp3.RequestBody;

import chat.RestRequest;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;

/**
 * Asks for a human agent (for instance from a bot's answer), with a message for the agent.
 */
public class AgentRequest implements RestRequest {
    @com.google.gson.annotations.SerializedName("message")
    private final String message;
    private final transient String sessionKey;
    private final transient String affinity;

    /**
     * Package-private, so only code in app.rendavan creates it.
     */
    AgentRequest(String message, String sessionKey, String affinity) {
        this.message = message;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public HttpRequest build3(String pod, com.google.gson.Gson f, int seq) {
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
        return "https://" + app.util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChasitorAgentRequest";
    }

    @Override
    public String tag(com.google.gson.Gson f) {
        return f.toJson(this);
    }
}
