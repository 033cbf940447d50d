// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the entry to HTTP request builders used by the live-agent session requests. The builder
// is the app's app.http.RequestWrapper.RequestBuilder over OkHttp.
package com.salesforce.android.service.common.http;

public final class HttpRequests {
    private HttpRequests() {
    }

    public static HttpRequestBuilder builder() {
        return app.http.RequestWrapper.builder();
    }
}
