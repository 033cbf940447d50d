/*
 * Exposes an OkHttp RequestBody through HttpRequestBody and turns per-write byte counts into
 * running progress. When the wrapped body is a ProgressBody, setProgressListener registers this
 * object as its CountingSink listener. Each write then calls onBytesWritten, which adds to a
 * running total and passes that total and the content length to the caller's listener. Bodies of
 * any other type are kept as they are and never report progress.
 */
package app.http;

import java.io.IOException;

import okhttp3.RequestBody;

import com.salesforce.android.service.common.http.HttpMediaType;
import com.salesforce.android.service.common.http.HttpRequestBody;

/**
 * {@link HttpRequestBody} implementation over a {@link RequestBody} that reports
 * write progress to a supplied listener.
 */
public class ProgressResponseBody
        implements HttpRequestBody, CountingSink.ProgressListener {
    public static ProgressResponseBody create(
            HttpMediaType url, byte[] bytes, int offset, int byteCount) {
        return wrap(ProgressBody.wrapBody(
                RequestBody.create(url.unwrap(), bytes, offset, byteCount)));
    }

    public static ProgressResponseBody wrap(RequestBody body) {
        return new ProgressResponseBody(body);
    }

    private final RequestBody body;

    private HttpRequestBody.ProgressListener listener;

    private long totalBytesRead;

    private ProgressResponseBody(RequestBody body) {
        this.body = body;
    }

    @Override
    public void setProgressListener(HttpRequestBody.ProgressListener listener) {
        this.listener = listener;
        if (this.body instanceof ProgressBody) {
            ((ProgressBody) this.body).setListener(this);
        }
    }

    @Override
    public RequestBody unwrap() {
        return this.body;
    }

    public long getContentLength() throws IOException {
        return this.body.contentLength();
    }

    @Override
    public void onBytesWritten(long bytesWritten) throws IOException {
        this.totalBytesRead += bytesWritten;

        if (this.listener != null) {
            // Example: a 1000-byte body written in chunks of 600 and 400 reports 600 of 1000, then
            // 1000 of 1000.
            this.listener.onProgress(this.totalBytesRead, this.getContentLength());
        }
    }
}
