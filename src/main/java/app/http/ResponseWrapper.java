package app.http;

import is.d0_2;
import is.u_2;

import network.HttpRequest;
import network.HttpResponse;
import network.HttpResponseBody;

/**
 * {@link HttpResponse} implementation backed by a {@link d0_2}.
 */
public class ResponseWrapper implements HttpResponse {
    public static HttpResponse wrap(d0_2 response) {
        return new ResponseWrapper(response);
    }

    private final d0_2 response;

    ResponseWrapper(d0_2 response) {
        this.response = response;
    }

    /**
     * Builds a new wrapper over the same response body on every call.
     */
    @Override
    public HttpResponseBody body() {
        return ResponseBodyWrapper.wrap(this.response.b());
    }

    @Override
    public u_2 headers() {
        return this.response.F();
    }

    @Override
    public int code() {
        return this.response.K();
    }

    @Override
    public HttpRequest request() {
        return RequestWrapper.wrap(this.response.D());
    }

    /**
     * Closes the underlying response, which also makes its body unusable.
     */
    @Override
    public void close() {
        this.response.close();
    }

    @Override
    public boolean isSuccessful() {
        return this.response.isSuccessful();
    }

    @Override
    public String toString() {
        return this.response.toString();
    }
}
