// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): a URL of its HTTP layer; the app's app.http.HttpUrlWrapper implements it.
package com.salesforce.android.service.common.http;

import okhttp3.HttpUrl;

public interface Url {
    GiftsListPresenter newBuilder(String location);

    HttpUrl unwrap();
}
