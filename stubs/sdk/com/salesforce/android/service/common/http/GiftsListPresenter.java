// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the URL builder of its HTTP layer, under the name the app's app.http.HttpUrlWrapper
// gives it; its HttpUrlBuilder implements it.
package com.salesforce.android.service.common.http;

public interface GiftsListPresenter {
    GiftsListPresenter addQueryParameter(String name, String value);

    GiftsListPresenter parse(String url);

    Url build();
}
