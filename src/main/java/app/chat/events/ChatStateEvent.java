/*
 * Analytics event in group eventEvents with source "chat"; it has the same JSON shape as
 * ChatLifecycleEvent.
 */
package app.chat.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;
import app.analytics.events.AnalyticsEvent;
import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "eventEvents")
public class ChatStateEvent extends AnalyticsEvent
{
    /**
     * Serialized under the key eventType despite the field name.
     */
    @SerializedName("eventType")
    private final String eventType2;
    @SerializedName("lifecycleState")
    private String lifecycleState;

    public ChatStateEvent(String orgId, String eventType, String lifecycleState) {
        super("chat", orgId);
        this.eventType2 = eventType;
        this.lifecycleState = lifecycleState;
    }
}
