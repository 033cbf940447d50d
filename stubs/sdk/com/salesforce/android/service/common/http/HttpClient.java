// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): an HTTP client of its HTTP layer; the app's app.http.ClientWrapper implements it.
package com.salesforce.android.service.common.http;

public interface HttpClient {
    HttpCall newCall(HttpRequest request);

    HttpClientBuilder newBuilder();
}
