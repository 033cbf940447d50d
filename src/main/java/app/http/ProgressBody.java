package app.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * A {@link RequestBody} whose writes can be counted through a {@link CountingSink}.
 */
abstract class ProgressBody extends RequestBody {

    /**
     * Adapts any plain RequestBody so it can report write progress; length, media type and the actual
     * writing all go to the wrapped body.
     */
    public static ProgressBody wrapBody(final RequestBody body) {
        return new ProgressBody() {
            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeBody(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }
        };
    }

    private CountingSink.ProgressListener listener;

    public abstract void writeBody(BufferedSink sink) throws IOException;

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Reads the field once, so one write uses a single listener even if setListener is called
        // meanwhile.
        CountingSink.ProgressListener listener = this.listener;
        if (listener == null) {
            writeBody(sink);
        } else {
            // Every write is routed through a CountingSink, so each chunk is reported to the
            // listener.
            sink = Okio.buffer(new CountingSink(sink, listener));
            writeBody(sink);
            // Flushes the wrapping sink before returning, so all bytes reach the CountingSink and
            // are reported.
            sink.flush();
        }
    }

    public void setListener(CountingSink.ProgressListener listener) {
        this.listener = listener;
    }
}
