// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the agent availability
// request, a live-agent request (the app's chat.RestRequest): GET Visitor/Availability for one button
// of one deployment.
package com.salesforce.android.chat.core.internal.availability;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequests;

import chat.RestRequest;

public class AvailabilityRequest implements RestRequest {
    private final transient String organizationId;
    private final transient String deploymentId;
    private final transient String buttonId;
    private final transient boolean debug;

    AvailabilityRequest(String organizationId, String deploymentId, String buttonId, boolean debug) {
        this.organizationId = organizationId;
        this.deploymentId = deploymentId;
        this.buttonId = buttonId;
        this.debug = debug;
    }

    @Override
    public HttpRequest build3(String rendaVanPod, Gson gson, int sequence) {
        return HttpRequests.builder()
            .url(buildUrl(rendaVanPod))
            .header("Accept", "application/json; charset=utf-8")
            .header("x-rendavan-api-version", "43")
            .get()
            .build();
    }

    @Override
    public String buildUrl(String rendaVanPod) {
        return "https://" + rendaVanPod + "/chat/rest/Visitor/Availability"
            + "?org_id=" + organizationId
            + "&deployment_id=" + deploymentId
            + "&Availability.ids=" + buttonId
            + "&Availability.needEstimatedWaitTime=1"
            + (debug ? "&debug=1" : "");
    }

    @Override
    public String tag(Gson gson) {
        return gson.toJson(this);
    }
}
