package app.http;

import is.x_2;

import network.HttpMediaType;

/**
 * {@link HttpMediaType} implementation backed by an {@link x_2}.
 */
public class UrlWrapper implements HttpMediaType {
    /**
     * Null in gives null out, so callers must check the result.
     */
    public static UrlWrapper wrapNullable(x_2 url) {
        return url == null
                ? null
                : new UrlWrapper(url);
    }

    /**
     * Yields null whenever x_2.g returns null for the given text.
     */
    public static UrlWrapper parse(String url) {
        return wrapNullable(x_2.g(url));
    }

    private final x_2 url;

    private UrlWrapper(x_2 url) {
        this.url = url;
    }

    @Override
    public x_2 unwrap() {
        return this.url;
    }

    @Override
    public String type() {
        return this.url.h();
    }

    /**
     * Compares the wrapped values, so an equal x_2 from any HttpMediaType counts as equal;
     * hashCode matches.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof HttpMediaType
                ? this.url.equals(((HttpMediaType) obj).unwrap())
                : false;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url.toString();
    }
}
