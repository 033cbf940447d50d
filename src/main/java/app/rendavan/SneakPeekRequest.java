package app.rendavan;

import is.c0_2;

import chat.RestRequest;
import http.HttpFactory;
import http.HttpRequest;

public class SneakPeekRequest implements RestRequest {

    /**
     * Position is always 0. Only position and text carry body annotations; the session key and
     * affinity go out as headers.
     */
    @tf.c_2("position")
    private int position = 0;
    @tf.c_2("text")
    private CharSequence text;
    private final transient String sessionKey;
    private final transient String affinity;

    SneakPeekRequest(CharSequence text, String sessionKey, String affinity) {
        // The reference is kept, not copied, so a mutable CharSequence changed before tag runs
        // sends the new text.
        this.text = text;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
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
        return "https://" + util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChasitorSneakPeek";
    }

    @Override
    public String tag(sf.f_2 f) {
        return f.t(this);
    }
}
