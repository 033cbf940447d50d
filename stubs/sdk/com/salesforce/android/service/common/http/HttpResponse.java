// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): an HTTP response of its HTTP layer; the app's app.http.ResponseWrapper implements it.
package com.salesforce.android.service.common.http;

import okhttp3.Headers;

public interface HttpResponse {
    HttpResponseBody body();

    Headers headers();

    int code();

    HttpRequest request();

    void close();

    boolean isSuccessful();
}
