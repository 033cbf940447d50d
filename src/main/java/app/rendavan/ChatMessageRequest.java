/*
 * Builds the POST that carries one visitor message, in the same way as the other requests in
 * app.rendavan. buildUrl gives the address from the pod, tag turns the object into JSON with the
 * given Gson, and build3 posts that JSON with the session headers and the sequence number seq. The
 * transient fields are skipped by Gson, so the body is {"text": ...}.
 */
package app.rendavan;

import okhttp3.RequestBody;

import chat.RestRequest;
import com.salesforce.android.chat.core.model.ChatMessage;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;

/**
 * Sends one visitor message. Only the text goes in the body; the session id, key and affinity go in
 * headers.
 */
public class ChatMessageRequest implements RestRequest {
    @com.google.gson.annotations.SerializedName("text")
    private final String text;
    private final transient String sessionId;
    private final transient String sessionKey;
    private final transient String affinity;

    ChatMessageRequest(ChatMessage message, String sessionId, String sessionKey, String affinity) {
        // The text is read once, here, so later changes to the ChatMessage do not reach the
        // request; a null message throws at this point.
        this.text = message.getText();
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public HttpRequest build3(String pod, com.google.gson.Gson f, int seq) {
        return HttpFactory.requestBuilder().url(buildUrl(pod))
            .addHeader("Accept", "application/json; charset=utf-8")
            .addHeader("x-rendavan-api-version", "43")
            .addHeader("x-rendavan-session-id", sessionId)
            .addHeader("x-rendavan-session-key", sessionKey)
            .addHeader("x-rendavan-affinity", affinity)
            .addHeader("x-rendavan-sequence", Integer.toString(seq))
            .post(RequestBody.create(RestRequest.MEDIA_TYPE, tag(f))).build();
    }

    @Override
    public String buildUrl(String pod) {
        final String rendaVanAPIVersion = "/chat/rest/";
        // pod must be a bare host, since the scheme and the fixed path are added around it.
        return "https://" + app.util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChatMessage";
    }

    @Override
    public String tag(com.google.gson.Gson f) {
        return f.toJson(this);
    }
}
