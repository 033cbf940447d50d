package app.http;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import com.salesforce.android.service.common.http.HttpCall;
import com.salesforce.android.service.common.http.HttpClient;
import com.salesforce.android.service.common.http.HttpClientBuilder;
import com.salesforce.android.service.common.http.HttpRequest;

/**
 * {@link HttpClient} implementation backed by a {@link OkHttpClient}.
 */
public class ClientWrapper implements HttpClient {

    /**
     * Thin adapter; every setter goes straight to the wrapped OkHttpClient.Builder and returns this for
     * chaining.
     */
    public static class ClientBuilder implements HttpClientBuilder {
        protected final OkHttpClient.Builder builder;

        public ClientBuilder() {
            this.builder = new OkHttpClient.Builder();
        }

        /**
         * Starts from the settings of the existing client rather than from defaults.
         */
        protected ClientBuilder(ClientWrapper wrapper) {
            this.builder = wrapper.client.newBuilder();
        }

        /**
         * Each call creates a new ClientWrapper around a newly built client.
         */
        @Override
        public HttpClient build() {
            return new ClientWrapper(builder.build());
        }

        @Override
        public HttpClientBuilder timeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        @Override
        public HttpClientBuilder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }
    }

    public static HttpClientBuilder builder() {
        return new ClientBuilder();
    }

    protected final OkHttpClient client;

    ClientWrapper(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The request must expose its Request through unwrap; the call is created but not executed here.
     */
    @Override
    public HttpCall newCall(HttpRequest request) {
        return CallWrapper.wrap(this.client.newCall(request.unwrap()));
    }

    @Override
    public HttpClientBuilder newBuilder() {
        return new ClientBuilder(this);
    }
}
