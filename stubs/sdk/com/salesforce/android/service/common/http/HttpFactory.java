// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the factory of HTTP request builders its live-agent requests use. The SDK wrapped OkHttp;
// the builder is the app's app.http.RequestWrapper.RequestBuilder over OkHttp.
package com.salesforce.android.service.common.http;

public final class HttpFactory {
    private HttpFactory() {
    }

    public static HttpRequestBuilder requestBuilder() {
        return app.http.RequestWrapper.builder();
    }
}
