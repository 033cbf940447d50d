/*
 * Forwards each write to a delegate sink, then reports that write's byte count to a listener,
 * which lets ProgressBody count bytes as a request body is written.
 */
package app.http;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * {@link ForwardingSink} that reports the size of every write to a
 * {@link ProgressListener}.
 */
class CountingSink extends ForwardingSink {

    private final ProgressListener listener;

    public CountingSink(Sink delegate, ProgressListener listener) {
        super(delegate);
        this.listener = listener;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // Runs only after the delegate write returns, so a write that throws is never counted.
        this.listener.onBytesWritten(byteCount);
    }

    interface ProgressListener {
        void onBytesWritten(long bytesWritten) throws IOException;
    }
}
