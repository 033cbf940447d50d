package app.http;

import okhttp3.MediaType;

import com.salesforce.android.service.common.http.HttpMediaType;

/**
 * {@link HttpMediaType} implementation backed by an {@link MediaType}.
 */
public class UrlWrapper implements HttpMediaType {
    /**
     * Null in gives null out, so callers must check the result.
     */
    public static UrlWrapper wrapNullable(MediaType url) {
        return url == null
                ? null
                : new UrlWrapper(url);
    }

    /**
     * Yields null whenever MediaType.parse returns null for the given text.
     */
    public static UrlWrapper parse(String url) {
        return wrapNullable(MediaType.parse(url));
    }

    private final MediaType url;

    private UrlWrapper(MediaType url) {
        this.url = url;
    }

    @Override
    public MediaType unwrap() {
        return this.url;
    }

    @Override
    public String type() {
        return this.url.type();
    }

    /**
     * Compares the wrapped values, so an equal MediaType from any HttpMediaType counts as equal;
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
