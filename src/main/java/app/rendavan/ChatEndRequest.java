package app.rendavan;

import is.c0_2;

import chat.RestRequest;
import http.HttpFactory;
import http.HttpRequest;

/**
 * Ends the chat. The only annotated body field is reason, and session data goes in headers.
 */
public class ChatEndRequest implements RestRequest {

    /**
     * Nothing in this class changes reason, so it is always "client".
     */
    @tf.c_2("reason")
    private String reason = "client";
    private final transient String affinity;
    private final transient String sessionKey;

    ChatEndRequest(String sessionKey, String affinity) {
        this.affinity = affinity;
        this.sessionKey = sessionKey;
    }

    @Override
    public HttpRequest build3(String pod, sf.f_2 f, int seq) {
        return HttpFactory.requestBuilder().url(buildUrl(pod))
            .addHeader("Accept", "application/json; charset=utf-8")
            .addHeader("x-rendavan-api-version", "43")
            .addHeader("x-rendavan-session-key", sessionKey)
            .addHeader("x-rendavan-affinity", affinity)
            .addHeader("x-rendavan-sequence", Integer.toString(seq))
            .post(c0_2.c(RestRequest.MEDIA_TYPE, tag(f))).build();
    }

    @Override
    public String buildUrl(String pod) {
        final String rendaVanAPIVersion = "/chat/rest/";
        return "https://" + util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChatEnd";
    }

    @Override
    public String tag(sf.f_2 f) {
        return f.t(this);
    }
}
