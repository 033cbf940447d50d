package agent.availability;

import adapters.AdapterRegistry;

import agent.AgentConfig;
import agent.AvailabilityClient;

import client.ApiClient;

import model.AvailabilityResult;

import promise.DefaultPromise;
import promise.Promise;

import requests.AvailabilityRequest;
import requests.AvailabilityRequestFactory;

import response.AvailabilityResponse;
import response.AvailabilityResponseAdapter;

import util.Arguments;

/**
 * Queries agent availability; any failure building the client resolves to an Unknown status
 * instead of an error.
 */
public class AgentAvailabilityService implements AvailabilityClient {
    private final ApiClient.Builder clientProvider;
    private final AgentConfig config;
    private final AvailabilityRequest converter;
    
    private AgentAvailabilityService(Builder builder) {
        this.clientProvider = builder.clientProvider;
        this.config = builder.config;
        this.converter = builder.converter;
    }
    
    @Override
    public Promise<AvailabilityResult> checkAvailability() {
        DefaultPromise<AvailabilityResult> result = DefaultPromise.create();
        
        try {
            ApiClient client = clientProvider.build();
            
            RetryAvailabilityCallback callback = new RetryAvailabilityCallback(config, result, converter, client);
            subscribe(client, callback);
        } catch (Exception e) {
            // The replacement promise is already resolved as Unknown; the one created above is
            // dropped unresolved.
            result = unknownStatus();
        }
        
        return result;
    }
    
    /**
     * Single request with no pod redirect handling.
     */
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
     * Uses the shared converter for every request made through this service.
     */
    private void subscribe(ApiClient client, AvailabilityCallback callback) {
        client
                .send(converter, AvailabilityResponse.class)
                .addListener(callback);
    }
    
    public static class Builder {
        private boolean debug = false;
        private AvailabilityRequestFactory factory;
        private AgentConfig config;
        private ApiClient.Builder clientProvider;
        private AvailabilityRequest converter;
        
        public Builder setConfig(AgentConfig config) {
            this.config = config;
            return this;
        }
        
        /**
         * config is required; other collaborators get defaults built from it.
         */
        public AgentAvailabilityService build() {
            Arguments.checkNotNull(this.config);
            
            // The default client decodes responses with an adapter bound to the configured pod and
            // starts on that pod.
            if (clientProvider == null) {
                AvailabilityResponseAdapter inject = new AvailabilityResponseAdapter(config.getRendaVanPod());
                AdapterRegistry provider = new AdapterRegistry().register(AvailabilityResponse.class, inject);
                clientProvider = new ApiClient.Builder()
                        .adapterRegistry(provider)
                        .rendaVanPod(config.getRendaVanPod());
            }
            
            if (factory == null) {
                factory = new AvailabilityRequestFactory();
            }
            
            // The request is built once here from config ids and the debug flag, and reused for
            // every check.
            if (converter == null) {
                converter = factory.create(config.getOrganizationId(), config.getDeploymentId(), config.getButtonId(), debug);
            }
            
            return new AgentAvailabilityService(this);
        }
    }
}
