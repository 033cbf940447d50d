package app.http;

import ws.c_2;
import ws.f0_2;
import ws.k_2;

/**
 * {@link k_2} that reports the size of every write to a
 * {@link ProgressListener}.
 */
class CountingSink extends k_2 {

    private final ProgressListener listener;

    public CountingSink(f0_2 delegate, ProgressListener listener) {
        super(delegate);
        this.listener = listener;
    }

    /**
     * Reports only after the delegate write returns, so a failed write throws before it is
     * counted.
     */
    @Override
    public void c0(c_2 source, long byteCount) {
        super.c0(source, byteCount);
        this.listener.onBytesWritten(byteCount);
    }

    interface ProgressListener {
        void onBytesWritten(long bytesWritten);
    }
}
