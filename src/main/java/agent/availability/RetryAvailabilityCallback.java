/*
 * Extends the plain availability callback. When a reply names a different pod than the configured
 * one, it switches its client to that pod and resends the same request, at most twice. Only then
 * does it settle the shared promise with the latest reply.
 */
package agent.availability;

import com.salesforce.android.chat.core.CoreConfiguration;

import chat.RestRequest;

import com.salesforce.android.service.common.liveagentclient.ApiClient;

import com.salesforce.android.chat.core.model.AvailabilityResult;

import promise.DefaultPromise;
import promise.Promise;

import com.salesforce.android.chat.core.internal.availability.AvailabilityResponse;

class RetryAvailabilityCallback extends AvailabilityCallback {
    private final RestRequest serializer;
    private final ApiClient client;
    private int attempts = 0;
    
    public RetryAvailabilityCallback(CoreConfiguration config, DefaultPromise<AvailabilityResult> result, RestRequest serializer, ApiClient client) {
        super(config, result);
        this.serializer = serializer;
        this.client = client;
    }
    
    /**
     * Compares against the configured pod, not the client's current one, and ignores case; a null
     * identifier throws. Example: if three replies in a row name another pod, the first two
     * (attempts 0 and 1) trigger resends and the third passes through.
     */
    private boolean isRetryable(String identifier) {
        return !identifier.equalsIgnoreCase(config.getRendaVanPod())
                && attempts < 2;
    }
    
    @Override
    public void onResult(Promise<?> promise, AvailabilityResponse status) {
        String identifier = status.getRendaVanPod();
        
        // The response points to another pod: switch to it and ask again
        if (isRetryable(identifier)) {
            // Detaches from the superseded request's promise so its completion does not settle the
            // shared result before the resent request answers.
            promise.removeListeners(this);
            
            client.setRendaVanPod(identifier);
            attempts++;
            
            client
                    .send(serializer, AvailabilityResponse.class)
                    .addListeners(this);
            
            return;
        }
        
        super.onResult(promise, status);
    }
    
    @Override
    public void onValue(Promise promise, Object value) {
        onResult(promise, (AvailabilityResponse) value);
    }
}
