package app.http;

import is.u_2;
import is.y_2;

import network.HttpMediaType;
import network.HttpMultipartBuilder;
import network.HttpRequestBody;

/**
 * {@link HttpMultipartBuilder} implementation that builds its body with a
 * {@link y_2.a_2}.
 */
public class DownloadBuilder implements HttpMultipartBuilder {
    private y_2.a_2 builder = new y_2.a_2();

    @Override
    public DownloadBuilder setType(HttpMediaType url) {
        builder.e(url.unwrap());
        return this;
    }

    @Override
    public DownloadBuilder addFormDataPart(String name, String value) {
        builder.a(name, value);
        return this;
    }

    @Override
    public DownloadBuilder addPart(u_2 mediaType, HttpRequestBody body) {
        builder.b(mediaType, body.unwrap());
        return this;
    }

    /**
     * Wraps the built body in a ProgressBody, so a listener set on the result receives byte
     * counts.
     */
    @Override
    public ProgressResponseBody build() {
        return ProgressResponseBody.wrap(ProgressBody.wrapBody(builder.d()));
    }
}
