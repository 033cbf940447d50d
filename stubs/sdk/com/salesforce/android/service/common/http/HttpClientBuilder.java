// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the builder of its HTTP clients; the app's app.http.ClientWrapper.ClientBuilder
// implements it.
package com.salesforce.android.service.common.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

public interface HttpClientBuilder {
    HttpClient build();

    HttpClientBuilder timeout(long timeout, TimeUnit unit);

    HttpClientBuilder addInterceptor(Interceptor interceptor);
}
