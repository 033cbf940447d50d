// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the builder of its HTTP requests; the app's app.http.RequestWrapper.RequestBuilder
// implements it. url(String), header and post are written here on top of the others, for the
// live-agent requests that build with them.
package com.salesforce.android.service.common.http;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import app.http.HttpUrlWrapper;

public interface HttpRequestBuilder {
    HttpRequest build();

    HttpRequestBuilder get();

    HttpRequestBuilder delete();

    HttpRequestBuilder setBody(HttpRequestBody body);

    HttpRequestBuilder setRawBody(RequestBody body);

    HttpRequestBuilder cacheControl(String cacheControl);

    HttpRequestBuilder url(Url url);

    HttpRequestBuilder addHeader(String name, String value);

    default HttpRequestBuilder url(String url) {
        return url(HttpUrlWrapper.wrap(HttpUrl.get(url)));
    }

    default HttpRequestBuilder header(String name, String value) {
        return addHeader(name, value);
    }

    default HttpRequestBuilder post(RequestBody body) {
        return setRawBody(body);
    }
}
