// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): an HTTP response body of its HTTP layer; the app's app.http.ResponseBodyWrapper
// implements it.
package com.salesforce.android.service.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public interface HttpResponseBody {
    void close();

    Reader charStream();

    InputStream byteStream();

    String string() throws IOException;
}
