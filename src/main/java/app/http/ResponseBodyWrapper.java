package app.http;

import is.e0_2;

import java.io.InputStream;
import java.io.Reader;

import network.HttpResponseBody;

/**
 * {@link HttpResponseBody} implementation backed by an {@link e0_2}.
 */
public class ResponseBodyWrapper implements HttpResponseBody {
    public static HttpResponseBody wrap(e0_2 body) {
        return new ResponseBodyWrapper(body);
    }

    private final e0_2 body;

    ResponseBodyWrapper(e0_2 body) {
        this.body = body;
    }

    @Override
    public void close() {
        this.body.close();
    }

    /**
     * The char stream, byte stream and string views all read the same underlying body, so use only
     * one of them.
     */
    @Override
    public Reader charStream() {
        return this.body.g0();
    }

    @Override
    public InputStream byteStream() {
        return this.body.u0();
    }

    /**
     * Reads the whole body into memory in one go.
     */
    @Override
    public String string() {
        return this.body.z0();
    }
}
