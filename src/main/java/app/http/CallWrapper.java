/*
 * Adapts an OkHttp Call to the HttpCall interface: execute runs the request synchronously on the
 * calling thread and returns the OkHttp Response wrapped in a ResponseWrapper.
 */
package app.http;

import java.io.IOException;

import okhttp3.Call;

import com.salesforce.android.service.common.http.HttpCall;
import com.salesforce.android.service.common.http.HttpResponse;

/**
 * {@link HttpCall} implementation backed by an {@link Call}.
 */
public class CallWrapper implements HttpCall {

    public static HttpCall wrap(Call call) {
        return new CallWrapper(call);
    }

    private final Call call;

    CallWrapper(Call call) {
        this.call = call;
    }

    @Override
    public HttpResponse execute() throws IOException {
        return ResponseWrapper.wrap(this.call.execute());
    }
}
