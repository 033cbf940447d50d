/*
 * Wraps an OkHttp Response behind HttpResponse, as returned by CallWrapper.execute. Status,
 * headers and success are read straight from the Response, while body and request are wrapped in
 * new ResponseBodyWrapper and RequestWrapper objects on each call.
 */
package app.http;

import okhttp3.Headers;
import okhttp3.Response;

import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpResponse;
import com.salesforce.android.service.common.http.HttpResponseBody;

/**
 * {@link HttpResponse} implementation backed by a {@link Response}.
 */
public class ResponseWrapper implements HttpResponse {
    public static HttpResponse wrap(Response response) {
        return new ResponseWrapper(response);
    }

    private final Response response;

    ResponseWrapper(Response response) {
        this.response = response;
    }

    @Override
    public HttpResponseBody body() {
        return ResponseBodyWrapper.wrap(this.response.body());
    }

    @Override
    public Headers headers() {
        return this.response.headers();
    }

    @Override
    public int code() {
        return this.response.code();
    }

    @Override
    public HttpRequest request() {
        return RequestWrapper.wrap(this.response.request());
    }

    @Override
    public void close() {
        // Closing the response closes its body, so any wrapper obtained from body() can no longer
        // be read.
        this.response.close();
    }

    @Override
    public boolean isSuccessful() {
        // OkHttp counts only codes 200 through 299 as successful, so a 304 or a redirect returns
        // false here.
        return this.response.isSuccessful();
    }

    @Override
    public String toString() {
        return this.response.toString();
    }
}
