// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): makes agent availability
// requests.
package com.salesforce.android.chat.core.internal.availability;

public class AvailabilityRequestFactory {
    public AvailabilityRequest create(String organizationId, String deploymentId, String buttonId, boolean debug) {
        return new AvailabilityRequest(organizationId, deploymentId, buttonId, debug);
    }
}
