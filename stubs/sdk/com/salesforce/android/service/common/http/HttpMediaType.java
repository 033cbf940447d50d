// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): a media type of its HTTP layer; the app's app.http.UrlWrapper implements it.
package com.salesforce.android.service.common.http;

import okhttp3.MediaType;

public interface HttpMediaType {
    MediaType unwrap();

    String type();
}
