/*
 * Builds the POST that opens the chat. buildUrl gives the address from the pod, tag serialises all
 * four fields with the given Gson, and build3 posts that JSON. Unlike the other requests in
 * app.rendavan, it sends no session key, id or affinity headers, only the API version and the
 * sequence number seq.
 */
package app.rendavan;

import okhttp3.RequestBody;

import chat.RestRequest;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;

/**
 * Requests the chat (ChasitorInit) for a session id the server handed out. The session is named by
 * the id in the body, not by headers: chatDetails is the JSON of the ids, visitor and pre-chat
 * fields, chatFeatures the JSON list of what this client supports.
 */
public class ChatRequest implements RestRequest {
    @com.google.gson.annotations.SerializedName("chatDetails")
    private final String chatDetails;
    @com.google.gson.annotations.SerializedName("chatFeatures")
    private final String chatFeatures;
    @com.google.gson.annotations.SerializedName("sessionId")
    private final String sessionId;
    @com.google.gson.annotations.SerializedName("isPost")
    private final boolean immediateRequestPending;

    /**
     * Package-private, so only code in app.rendavan creates it.
     */
    ChatRequest(String chatDetails, String chatFeatures, String sessionId, boolean immediateRequestPending) {
        this.chatDetails = chatDetails;
        this.chatFeatures = chatFeatures;
        this.sessionId = sessionId;
        this.immediateRequestPending = immediateRequestPending;
    }

    @Override
    public HttpRequest build3(String pod, com.google.gson.Gson f, int seq) {
        return HttpFactory.requestBuilder().url(buildUrl(pod))
            .addHeader("Accept", "application/json; charset=utf-8")
            .addHeader("x-rendavan-api-version", "43")
            .addHeader("x-rendavan-sequence", Integer.toString(seq))
            .post(RequestBody.create(RestRequest.MEDIA_TYPE, tag(f))).build();
    }

    @Override
    public String buildUrl(String pod) {
        final String rendaVanAPIVersion = "/chat/rest/";
        // pod must be a bare host, since the scheme and the fixed path are added around it.
        return "https://" + app.util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChasitorInit";
    }

    @Override
    public String tag(com.google.gson.Gson f) {
        return f.toJson(this);
    }
}
