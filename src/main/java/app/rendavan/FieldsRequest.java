/*
 * Builds the POST that sends visitor field values. The constructor keeps the session key and
 * affinity for headers and the Field array for the body. tag serialises the object with the given
 * Gson, skipping the transient fields, and build3 posts that JSON with the headers and the
 * sequence number seq.
 */
package app.rendavan;

import okhttp3.RequestBody;

import chat.RestRequest;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;

/**
 * Sends named field values of the visitor to the agent during the chat.
 */
public class FieldsRequest implements RestRequest {

    /**
     * One name and value pair, which Gson writes as an object with "name" and "value".
     */
    public static class Field {
        @com.google.gson.annotations.SerializedName("name")
        private final String name;
        @com.google.gson.annotations.SerializedName("value")
        private final String value;

        public Field(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    @com.google.gson.annotations.SerializedName("fields")
    private final Field[] fields;
    private final transient String sessionKey;
    private final transient String affinity;

    /**
     * The varargs array is kept as it was passed.
     */
    FieldsRequest(String sessionKey, String affinity, Field... fields) {
        this.sessionKey = sessionKey;
        this.affinity = affinity;
        this.fields = fields;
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
        // pod must be a bare host, since the scheme and the fixed path are added around it.
        return "https://" + app.util.NullChecks.checkNotNull(pod, "RendaVan Pod must not be null") + rendaVanAPIVersion + "Chasitor/ChasitorFields";
    }

    @Override
    public String tag(com.google.gson.Gson f) {
        return f.toJson(this);
    }
}
