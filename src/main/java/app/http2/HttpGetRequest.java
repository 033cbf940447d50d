/*
 * Sends an HTTPS GET and returns its status code and UTF-8 body. addHeader fills a map that
 * execute reads, so headers must be added before execute. execute appends the encoded query, opens
 * the connection with 10-second timeouts and applies the headers. It then reads the whole body and
 * closes the stream and connection in a finally block.
 */
package app.http2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;

public class HttpGetRequest {

    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Keys are appended raw and values URL-encoded as UTF-8, with null values left empty, in the
     * map's iteration order. For example, {a="x y", b=null} gives a=x+y&b=, and an empty map gives
     * an empty string.
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> entry = iterator.next();

        result.append(entry.getKey()).append("=");
        do {
            if (entry.getValue() == null) {
                result.append("");
            } else {
                result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            if (!iterator.hasNext()) {
                return result.toString();
            }
            entry = iterator.next();
            result.append("&").append(entry.getKey()).append("=");
        } while (true);
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        }
        if (url.contains("?")) {
            char lastSymbol = url.charAt(url.length() - 1);
            if (lastSymbol == '&') {
                url += query;
            } else {
                url += "&" + query;
            }
        } else {
            url += "?" + query;
        }
        return url;
    }

    private String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

        char[] buffer = new char[8192];
        StringBuilder stringBuilder = new StringBuilder();

        int length;
        // read returns -1 at end of stream, and each chunk may fill the 8192-char buffer only in
        // part.
        while ((length = reader.read(buffer)) != -1) {
            stringBuilder.append(buffer, 0, length);
        }
        return stringBuilder.toString();
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;

        String response = null;
        int responseCode = 0;

        try {
            String url = appendQuery(this.url, params);
            Logger.getLogger().i("GET Request URL: " + url);
            // The cast needs an https URL; other schemes give a connection that is not an
            // HttpsURLConnection and throw ClassCastException.
            connection = (HttpsURLConnection) new URL(url).openConnection();

            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            responseCode = connection.getResponseCode();
            // For error statuses getInputStream throws IOException, which propagates after
            // cleanup, so the status code is not returned.
            inputStream = connection.getInputStream();

            if (inputStream != null) {
                response = readStream(inputStream);
            }
        } finally {
            // Stream is closed before the connection is disconnected.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(responseCode, response);
    }

    /**
     * Replaces any earlier value for the same key and returns this for chaining.
     */
    public HttpGetRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
