// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): a request body of its HTTP layer, which can report upload progress; the app's
// app.http.ProgressResponseBody implements it.
package com.salesforce.android.service.common.http;

import okhttp3.RequestBody;

public interface HttpRequestBody {
    interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength);
    }

    void setProgressListener(ProgressListener listener);

    RequestBody unwrap();
}
