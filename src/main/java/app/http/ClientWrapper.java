package app.http;

import is.w_2;
import is.z_2;

import java.util.concurrent.TimeUnit;

import network.HttpCall;
import network.HttpClient;
import network.HttpClientBuilder;
import network.HttpRequest;

/**
 * {@link HttpClient} implementation backed by a {@link z_2}.
 */
public class ClientWrapper implements HttpClient {

    /**
     * Thin adapter; every setter goes straight to the wrapped z_2.a_2 and returns this for
     * chaining.
     */
    public static class ClientBuilder implements HttpClientBuilder {
        protected final z_2.a_2 builder;

        public ClientBuilder() {
            this.builder = new z_2.a_2();
        }

        /**
         * Starts from the settings of the existing client rather than from defaults.
         */
        protected ClientBuilder(ClientWrapper wrapper) {
            this.builder = wrapper.client.C();
        }

        /**
         * Each call creates a new ClientWrapper around a newly built client.
         */
        @Override
        public HttpClient build() {
            return new ClientWrapper(builder.b());
        }

        @Override
        public HttpClientBuilder timeout(long timeout, TimeUnit unit) {
            builder.H(timeout, unit);
            return this;
        }

        @Override
        public HttpClientBuilder addInterceptor(w_2 interceptor) {
            builder.a(interceptor);
            return this;
        }
    }

    public static HttpClientBuilder builder() {
        return new ClientBuilder();
    }

    protected final z_2 client;

    ClientWrapper(z_2 client) {
        this.client = client;
    }

    /**
     * The request must expose its b0_2 through unwrap; the call is created but not executed here.
     */
    @Override
    public HttpCall newCall(HttpRequest request) {
        return CallWrapper.wrap(this.client.a(request.unwrap()));
    }

    @Override
    public HttpClientBuilder newBuilder() {
        return new ClientBuilder(this);
    }
}
