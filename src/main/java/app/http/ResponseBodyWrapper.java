/*
 * Presents an OkHttp ResponseBody through HttpResponseBody, forwarding close and the three ways of
 * reading it. The underlying body can be consumed only once, so callers pick one of charStream,
 * byteStream or string and then close it. string reads all remaining bytes into memory and closes
 * the body itself.
 */
package app.http;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import com.salesforce.android.service.common.http.HttpResponseBody;

/**
 * {@link HttpResponseBody} implementation backed by an {@link ResponseBody}.
 */
public class ResponseBodyWrapper implements HttpResponseBody {
    public static HttpResponseBody wrap(ResponseBody body) {
        return new ResponseBodyWrapper(body);
    }

    private final ResponseBody body;

    ResponseBodyWrapper(ResponseBody body) {
        this.body = body;
    }

    @Override
    public void close() {
        this.body.close();
    }

    @Override
    public Reader charStream() {
        return this.body.charStream();
    }

    @Override
    public InputStream byteStream() {
        return this.body.byteStream();
    }

    @Override
    public String string() throws IOException {
        return this.body.string();
    }
}
