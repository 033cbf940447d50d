/*
 * Wraps an OkHttp Request behind HttpRequest and supplies a chainable builder for creating one.
 * RequestBuilder forwards each setter to an OkHttp Request.Builder. build hands that builder to
 * the RequestWrapper constructor, which builds the immutable Request once. The accessors then read
 * that Request, wrapping its body and URL in this package's adapters on each call.
 */
package app.http;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequestBody;
import com.salesforce.android.service.common.http.HttpRequestBuilder;
import com.salesforce.android.service.common.http.Url;

/**
 * {@link HttpRequest} implementation backed by a {@link Request}.
 */
public class RequestWrapper implements HttpRequest {
    public static class RequestBuilder implements HttpRequestBuilder {
        protected final Request.Builder builder;

        public RequestBuilder() {
            this.builder = new Request.Builder();
        }

        @Override
        public HttpRequest build() {
            return new RequestWrapper(this);
        }

        @Override
        public HttpRequestBuilder get() {
            builder.get();
            return this;
        }

        @Override
        public HttpRequestBuilder delete() {
            builder.delete();
            return this;
        }

        @Override
        public HttpRequestBuilder setBody(HttpRequestBody body) {
            // Both body setters always use POST; a method chosen earlier with get or delete is
            // replaced, since Request.Builder keeps only the last method set.
            builder.post(body.unwrap());
            return this;
        }

        @Override
        public HttpRequestBuilder setRawBody(RequestBody body) {
            builder.post(body);
            return this;
        }

        @Override
        public HttpRequestBuilder cacheControl(String cacheControl) {
            // header replaces any existing Cache-Control value, whereas addHeader below appends
            // another value under the same name.
            builder.header("Cache-Control", cacheControl);
            return this;
        }

        @Override
        public HttpRequestBuilder url(Url url) {
            builder.url(url.unwrap());
            return this;
        }

        @Override
        public HttpRequestBuilder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }
    }

    public static HttpRequestBuilder builder() {
        return new RequestBuilder();
    }

    public static HttpRequest wrap(Request response) {
        return new RequestWrapper(response);
    }

    protected Request request;

    RequestWrapper(Request request) {
        this.request = request;
    }

    RequestWrapper(RequestBuilder builder) {
        // Request.Builder.build throws IllegalStateException if no URL was set.
        this.request = builder.builder.build();
    }

    @Override
    public HttpRequestBody body() {
        // A new ProgressResponseBody is made on every call, so a listener set on one returned
        // object is not held by the next.
        return ProgressResponseBody.wrap(this.request.body());
    }

    @Override
    public Headers headers() {
        return this.request.headers();
    }

    @Override
    public Url url() {
        return HttpUrlWrapper.wrap(this.request.url());
    }

    @Override
    public String method() {
        return this.request.method();
    }

    @Override
    public Request unwrap() {
        return this.request;
    }

    @Override
    public String toString() {
        return this.request.toString();
    }
}
