/*
 * Checks whether chat agents are available by sending one availability request built from the
 * configuration's organization, deployment and button ids. The Builder must be given a
 * configuration; build() then fills in a client builder bound to the configured pod, a request
 * factory and the request itself. Each check calls build() on that client builder, sends the
 * shared request and hands the reply to a callback that settles the returned promise.
 * checkAvailability uses a callback that can re-ask another pod, while checkAvailabilityDirect
 * uses one that takes the first reply.
 */
package agent.availability;

import com.google.gson.GsonBuilder;

import com.salesforce.android.chat.core.CoreConfiguration;
import com.salesforce.android.chat.core.AvailabilityClient;

import com.salesforce.android.service.common.liveagentclient.ApiClient;

import com.salesforce.android.chat.core.model.AvailabilityResult;

import promise.DefaultPromise;
import promise.Promise;

import com.salesforce.android.chat.core.internal.availability.AvailabilityRequest;
import com.salesforce.android.chat.core.internal.availability.AvailabilityRequestFactory;

import com.salesforce.android.chat.core.internal.availability.AvailabilityResponse;
import com.salesforce.android.chat.core.internal.availability.AvailabilityResponseAdapter;

import com.salesforce.android.service.common.utilities.validation.Arguments;

public class AgentAvailabilityService implements AvailabilityClient {
    private final ApiClient.Builder clientProvider;
    private final CoreConfiguration config;
    private final AvailabilityRequest converter;
    
    private AgentAvailabilityService(Builder builder) {
        this.clientProvider = builder.clientProvider;
        this.config = builder.config;
        this.converter = builder.converter;
    }
    
    @Override
    public Promise<AvailabilityResult> checkAvailability() {
        // Returned to the caller at once and settled later by the callback, so callers must listen
        // on it rather than expect a value right away.
        DefaultPromise<AvailabilityResult> result = DefaultPromise.create();
        
        try {
            ApiClient client = clientProvider.build();
            
            RetryAvailabilityCallback callback = new RetryAvailabilityCallback(config, result, converter, client);
            subscribe(client, callback);
        } catch (Exception e) {
            result = unknownStatus();
        }
        
        return result;
    }
    
    public Promise<AvailabilityResult> checkAvailabilityDirect() {
        DefaultPromise<AvailabilityResult> result = DefaultPromise.create();
        
        try {
            ApiClient client = clientProvider.build();
            
            AvailabilityCallback callback = new AvailabilityCallback(config, result);
            subscribe(client, callback);
        } catch (Exception e) {
            result = unknownStatus();
        }
        
        return result;
    }
    
    /**
     * Unknown status tagged with the configured pod and a null third argument; used only when the
     * request could not be started.
     */
    private DefaultPromise<AvailabilityResult> unknownStatus() {
        return DefaultPromise.succeeded(
                new AvailabilityResponse(
                        AvailabilityResult.Status.Unknown,
                        config.getRendaVanPod(),
                        null
                )
        );
    }
    
    /**
     * The callback implements the value, error and complete listener interfaces and is attached to
     * the promise that send returns.
     */
    private void subscribe(ApiClient client, AvailabilityCallback callback) {
        client
                .send(converter, AvailabilityResponse.class)
                .addListeners(callback);
    }
    
    public static class Builder {
        private boolean debug = false;
        private AvailabilityRequestFactory factory;
        private CoreConfiguration config;
        private ApiClient.Builder clientProvider;
        private AvailabilityRequest converter;
        
        public Builder setConfig(CoreConfiguration config) {
            this.config = config;
            return this;
        }
        
        public AgentAvailabilityService build() {
            // config is required because every default below reads from it.
            Arguments.checkNotNull(this.config);
            
            // Both the Gson adapter for AvailabilityResponse and the client builder are given the
            // configured pod.
            if (clientProvider == null) {
                AvailabilityResponseAdapter inject = new AvailabilityResponseAdapter(config.getRendaVanPod());
                GsonBuilder provider = new GsonBuilder().registerTypeAdapter(AvailabilityResponse.class, inject);
                clientProvider = new ApiClient.Builder()
                        .adapterRegistry(provider)
                        .rendaVanPod(config.getRendaVanPod());
            }
            
            if (factory == null) {
                factory = new AvailabilityRequestFactory();
            }
            
            if (converter == null) {
                // The request is built once here and reused for every check the resulting service
                // makes.
                converter = factory.create(config.getOrganizationId(), config.getDeploymentId(), config.getButtonId(), debug);
            }
            
            return new AgentAvailabilityService(this);
        }
    }
}
