/*
 * Immutable pair of an HTTP status code and the response body text, set once in the constructor
 * and only read after that.
 */
package app.http2;

/**
 * What HttpGetRequest.execute returns: the status code and the body read as text (null when the
 * connection gave no stream).
 */
public class HttpResponse {

    private final int responseCode;
    private final String response;

    public HttpResponse(int responseCode, String response) {
        this.responseCode = responseCode;
        this.response = response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponse() {
        return response;
    }
}
