/*
 * Bridges the client's request promise to the promise handed to callers. A reply value settles it
 * with that response, and completion completes it. An error settles it with an Unknown status for
 * the configured pod, then passes the error to fail and logs it. onResult is the hook subclasses
 * override to inspect a reply before passing it on.
 */
package agent.availability;

import com.salesforce.android.chat.core.CoreConfiguration;

import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.Logging;

import com.salesforce.android.chat.core.model.AvailabilityResult;

import promise.DefaultPromise;
import promise.Promise;

import com.salesforce.android.chat.core.internal.availability.AvailabilityResponse;

class AvailabilityCallback implements Promise.ValueListener, Promise.ErrorListener, Promise.CompleteListener {
    /**
     * Package-visible so subclasses can compare replies with the configured pod.
     */
    final CoreConfiguration config;
    private final Logger logger = Logging.getLogger(RetryAvailabilityCallback.class);
    private final DefaultPromise<AvailabilityResult> result;
    
    AvailabilityCallback(CoreConfiguration config, DefaultPromise<AvailabilityResult> result) {
        this.config = config;
        this.result = result;
    }
    
    @Override
    public void onValue(Promise promise, Object value) {
        onResult(promise, (AvailabilityResponse) value);
    }
    
    public void onResult(Promise<?> promise, AvailabilityResponse status) {
        result.succeed(status);
    }
    
    @Override
    public void onError(Promise<?> promise, Throwable error) {
        result.succeed(new AvailabilityResponse(AvailabilityResult.Status.Unknown, config.getRendaVanPod(), null));
        result.fail(error);
        logger.error("Error encountered checking agent availability\n{}", error.getLocalizedMessage());
    }
    
    @Override
    public void onComplete(Promise<?> promise) {
        result.complete();
    }
}
