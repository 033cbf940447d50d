/*
 * Assembles a multipart request body through OkHttp's MultipartBody.Builder, where each chained
 * setter unwraps its HttpMediaType or HttpRequestBody argument and forwards it. build wraps the
 * finished body in ProgressBody and then ProgressResponseBody, so a progress listener set on the
 * result counts the bytes as they are written.
 */
package app.http;

import okhttp3.Headers;
import okhttp3.MultipartBody;

import com.salesforce.android.service.common.http.HttpMediaType;
import com.salesforce.android.service.common.http.HttpMultipartBuilder;
import com.salesforce.android.service.common.http.HttpRequestBody;

/**
 * {@link HttpMultipartBuilder} implementation that builds its body with a
 * {@link MultipartBody.Builder}.
 */
public class DownloadBuilder implements HttpMultipartBuilder {
    private MultipartBody.Builder builder = new MultipartBody.Builder();

    @Override
    public DownloadBuilder setType(HttpMediaType url) {
        builder.setType(url.unwrap());
        return this;
    }

    @Override
    public DownloadBuilder addFormDataPart(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    @Override
    public DownloadBuilder addPart(Headers mediaType, HttpRequestBody body) {
        builder.addPart(mediaType, body.unwrap());
        return this;
    }

    @Override
    public ProgressResponseBody build() {
        // MultipartBody.Builder.build throws IllegalStateException if no part was added.
        return ProgressResponseBody.wrap(ProgressBody.wrapBody(builder.build()));
    }
}
