/*
 * Wraps an OkHttp HttpUrl behind the Url interface and pairs it with a chainable builder for
 * making new URLs. newBuilder resolves a location against the wrapped URL, toBuilder copies its
 * parts into a fresh builder, and build or parse turn builder state back into a wrapped value. The
 * getters, equals, hashCode and toString all read the single wrapped HttpUrl, which is set once at
 * construction.
 */
package app.http;

import okhttp3.HttpUrl;

import java.util.List;

import com.salesforce.android.service.common.http.GiftsListPresenter;
import com.salesforce.android.service.common.http.Url;

/**
 * {@link Url} implementation backed by a {@link HttpUrl}.
 */
public class HttpUrlWrapper implements Url {
    public static HttpUrlWrapper wrap(HttpUrl url) {
        return new HttpUrlWrapper(url);
    }

    private HttpUrl headers;

    protected HttpUrlWrapper(HttpUrl headers) {
        this.headers = headers;
    }

    @Override
    public GiftsListPresenter newBuilder(String location) {
        // HttpUrl.newBuilder(String) resolves the location as a link relative to the wrapped URL:
        // with a base path of /a/b, the location c gives /a/c and ../d gives /d. OkHttp's null for
        // an unresolvable location and an IllegalArgumentException both end up as null, so callers
        // must check the result.
        try {
            HttpUrl.Builder resolved = headers.newBuilder(location);
            return resolved == null ? null : new HttpUrlBuilder(resolved);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Mutable builder; each setter forwards to the HttpUrl.Builder and returns this, so calls can
     * be chained.
     */
    public static class HttpUrlBuilder implements GiftsListPresenter {
        private HttpUrl.Builder builder;

        public HttpUrlBuilder() {
            builder = new HttpUrl.Builder();
        }

        HttpUrlBuilder(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public GiftsListPresenter addPathSegment(String pathSegment) {
            builder.addPathSegment(pathSegment);
            return this;
        }

        /**
         * Appends in list order, one segment per element; an empty list leaves the path as it was.
         */
        public GiftsListPresenter addPathSegments(List<String> pathSegments) {
            for (String segment : pathSegments) {
                addPathSegment(segment);
            }
            return this;
        }

        public GiftsListPresenter setQuery(String encodedQuery) {
            builder.encodedQuery(encodedQuery);
            return this;
        }

        public GiftsListPresenter setEncodedPath(String encodedPath) {
            builder.encodedPath(encodedPath);
            return this;
        }

        public GiftsListPresenter setUsername(String encodedUsername) {
            builder.encodedUsername(encodedUsername);
            return this;
        }

        public GiftsListPresenter setPassword(String encodedPassword) {
            builder.encodedPassword(encodedPassword);
            return this;
        }

        @Override
        public GiftsListPresenter addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public GiftsListPresenter setHost(String host) {
            builder.host(host);
            return this;
        }

        public GiftsListPresenter setPort(int port) {
            builder.port(port);
            return this;
        }

        public GiftsListPresenter setScheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        @Override
        public Url build() {
            // HttpUrl.Builder.build throws IllegalStateException when the scheme or host was never
            // set.
            return new HttpUrlWrapper(builder.build());
        }

        @Override
        public GiftsListPresenter parse(String url) {
            // Parses an absolute URL and returns a new builder preloaded with its parts; the
            // builder this is called on is left as it was.
            return wrap(HttpUrl.parse(url)).toBuilder();
        }
    }

    /**
     * Copies this URL's parts into a new builder. The encoded path is set after the segments are
     * appended, so that path replaces them.
     */
    public HttpUrlBuilder toBuilder() {
        HttpUrlBuilder builder = new HttpUrlBuilder();
        builder.setScheme(this.getScheme());
        builder.setPassword(this.getPassword());
        builder.setQuery(this.getQuery());
        builder.setPort(this.getPort());
        builder.addPathSegments(this.getPathSegments());
        builder.setEncodedPath(this.getEncodedPath());
        builder.setHost(this.getHost());
        builder.setUsername(this.getUsername());
        return builder;
    }

    /**
     * Returns the wrapped HttpUrl itself; RequestWrapper.RequestBuilder.url and equals rely on
     * this to reach the OkHttp value.
     */
    @Override
    public HttpUrl unwrap() {
        return this.headers;
    }

    /**
     * Equality and hashCode both go to the wrapped HttpUrl, so any Url wrapping an equal value is
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without touching the wrapped
        // URL.
        return obj instanceof Url
                ? this.headers.equals(((Url) obj).unwrap())
                : false;
    }

    public String getEncodedPath() {
        return this.headers.encodedPath();
    }

    public String getPassword() {
        return this.headers.password();
    }

    public List<String> getPathSegments() {
        return this.headers.pathSegments();
    }

    public String getQuery() {
        return this.headers.query();
    }

    public String getHost() {
        return this.headers.host();
    }

    /**
     * HttpUrl.port fills in the scheme's default when no port was given, for example 443 for
     * https.
     */
    public int getPort() {
        return this.headers.port();
    }

    public String getScheme() {
        return this.headers.scheme();
    }

    @Override
    public int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public String toString() {
        return this.headers.toString();
    }

    public String getUsername() {
        return this.headers.username();
    }
}
