// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the multipart body builder of its HTTP layer; the app's app.http.DownloadBuilder
// implements it.
package com.salesforce.android.service.common.http;

import okhttp3.Headers;

public interface HttpMultipartBuilder {
    HttpMultipartBuilder setType(HttpMediaType type);

    HttpMultipartBuilder addFormDataPart(String name, String value);

    HttpMultipartBuilder addPart(Headers headers, HttpRequestBody body);

    HttpRequestBody build();
}
