// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): an HTTP request of its HTTP layer over OkHttp; the app's app.http.RequestWrapper
// implements it.
package com.salesforce.android.service.common.http;

import okhttp3.Headers;
import okhttp3.Request;

public interface HttpRequest {
    HttpRequestBody body();

    Headers headers();

    Url url();

    String method();

    Request unwrap();
}
