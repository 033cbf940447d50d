/*
 * Analytics event in group eventEvents reporting a queue position and wait estimate as a JSON
 * string inside the event.
 */
package app.chat.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;
import app.analytics.events.AnalyticsEvent;
import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "eventEvents")
public class QueuePositionEvent extends AnalyticsEvent
{
    /**
     * Constant, so every instance reports eventType "QueuePosition" whatever the caller passes.
     */
    @SerializedName("eventType")
    private final String eventType4 = "QueuePosition";
    @SerializedName("lifecycleState")
    private String lifecycleState;
    @SerializedName("jsonData")
    private String jsonData;
    public QueuePositionEvent(String orgId, String lifecycleState, Integer position, Integer estimatedWaitTime)
    {
        super("chat", orgId);
        this.lifecycleState = lifecycleState;
        // Serialized up front: position 3 and wait 120 give the string
        // {"position":3,"estimatedWaitTime":120}, nested as text.
        this.jsonData = new QueuePositionPayload(position, estimatedWaitTime).toString();
    }
}
