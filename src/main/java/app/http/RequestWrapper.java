package app.http;

import is.b0_2;
import is.c0_2;
import is.u_2;

import network.HttpRequest;
import network.HttpRequestBody;
import network.HttpRequestBuilder;
import network.Url;

/**
 * {@link HttpRequest} implementation backed by a {@link b0_2}.
 */
public class RequestWrapper implements HttpRequest {
    public static class RequestBuilder implements HttpRequestBuilder {
        protected final b0_2.a_2 builder;

        public RequestBuilder() {
            this.builder = new b0_2.a_2();
        }

        @Override
        public HttpRequest build() {
            return new RequestWrapper(this);
        }

        @Override
        public HttpRequestBuilder get() {
            builder.g();
            return this;
        }

        @Override
        public HttpRequestBuilder delete() {
            builder.d();
            return this;
        }

        @Override
        public HttpRequestBuilder setBody(HttpRequestBody body) {
            builder.m(body.unwrap());
            return this;
        }

        /**
         * Passes the body through unchanged; it is not wrapped here, so no progress is reported
         * for it.
         */
        @Override
        public HttpRequestBuilder setRawBody(c0_2 body) {
            builder.m(body);
            return this;
        }

        @Override
        public HttpRequestBuilder cacheControl(String cacheControl) {
            builder.v(cacheControl);
            return this;
        }

        @Override
        public HttpRequestBuilder url(Url url) {
            builder.u(url.unwrap());
            return this;
        }

        @Override
        public HttpRequestBuilder addHeader(String name, String value) {
            builder.a(name, value);
            return this;
        }
    }

    public static HttpRequestBuilder builder() {
        return new RequestBuilder();
    }

    public static HttpRequest wrap(b0_2 response) {
        return new RequestWrapper(response);
    }

    protected b0_2 request;

    RequestWrapper(b0_2 request) {
        this.request = request;
    }

    /**
     * The request is built once, here; later changes to the builder do not affect this request.
     */
    RequestWrapper(RequestBuilder builder) {
        this.request = builder.builder.b();
    }

    /**
     * Returns a new wrapper on every call, so a listener and byte total set on one result are not
     * shared with the next.
     */
    @Override
    public HttpRequestBody body() {
        return ProgressResponseBody.wrap(this.request.a());
    }

    @Override
    public u_2 headers() {
        return this.request.e();
    }

    @Override
    public Url url() {
        return HttpUrlWrapper.wrap(this.request.j());
    }

    @Override
    public String method() {
        return this.request.g();
    }

    @Override
    public b0_2 unwrap() {
        return this.request;
    }

    @Override
    public String toString() {
        return this.request.toString();
    }
}
