// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): one HTTP call of its HTTP layer; the app's app.http.CallWrapper implements it.
package com.salesforce.android.service.common.http;

import java.io.IOException;

public interface HttpCall {
    HttpResponse execute() throws IOException;
}
