/*
 * Builds a POST to Chasitor/ChasitorSneakPeek on the given pod. Its JSON body holds position and
 * text, and the session key, affinity token and sequence number go in headers.
 */
package app.rendavan;

import okhttp3.RequestBody;

import chat.RestRequest;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;

public class SneakPeekRequest implements RestRequest {

    /**
     * Starts at 0 and nothing in this class changes it, so each body sends position 0.
     */
    @com.google.gson.annotations.SerializedName("position")
    private int position = 0;
    @com.google.gson.annotations.SerializedName("text")
    private CharSequence text;
    /**
     * These are transient, so by default Gson leaves them out of the body; they reach the server
     * only as headers.
     */
    private final transient String sessionKey;
    private final transient String affinity;

    SneakPeekRequest(CharSequence text, String sessionKey, String affinity) {
        this.text = text;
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
        return "https://" + app.util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChasitorSneakPeek";
    }

    @Override
    public String tag(com.google.gson.Gson f) {
        return f.toJson(this);
    }
}
