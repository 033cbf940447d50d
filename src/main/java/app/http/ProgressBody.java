package app.http;

import is.c0_2;
import is.x_2;

import ws.d_2;
import ws.t_2;

/**
 * A {@link c0_2} whose writes can be counted through a {@link CountingSink}.
 */
abstract class ProgressBody extends c0_2 {

    /**
     * Adapts any plain c0_2 so it can report write progress; length, media type and the actual
     * writing all go to the wrapped body.
     */
    public static ProgressBody wrapBody(final c0_2 body) {
        return new ProgressBody() {
            @Override
            public long a() {
                return body.a();
            }

            @Override
            public x_2 b() {
                return body.b();
            }

            @Override
            public void writeTo(d_2 sink) {
                body.i(sink);
            }
        };
    }

    private CountingSink.ProgressListener listener;

    public abstract void writeTo(d_2 sink);

    @Override
    public void i(d_2 sink) {
        // Reads the field once, so one write uses a single listener even if setListener is called
        // meanwhile.
        CountingSink.ProgressListener listener = this.listener;
        if (listener == null) {
            writeTo(sink);
        } else {
            // Every write is routed through a CountingSink, so each chunk is reported to the
            // listener.
            sink = t_2.b(new CountingSink(sink, listener));
            writeTo(sink);
            // Flushes the wrapping sink before returning, so all bytes reach the CountingSink and
            // are reported.
            sink.flush();
        }
    }

    public void setListener(CountingSink.ProgressListener listener) {
        this.listener = listener;
    }
}
