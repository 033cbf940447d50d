/*
 * Analytics event in group eventEvents with source "chat", carrying an event type and a lifecycle
 * state.
 */
package app.chat.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;
import app.analytics.events.AnalyticsEvent;
import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "eventEvents")
public class ChatLifecycleEvent extends AnalyticsEvent
{
    /**
     * The JSON key is eventType; the Java field name differs.
     */
    @SerializedName("eventType")
    private final String eventType3;
    @SerializedName("lifecycleState")
    private String lifecycleState;

    public ChatLifecycleEvent(String orgId, String eventType, String lifecycleState) {
        super("chat", orgId);
        this.eventType3 = eventType;
        this.lifecycleState = lifecycleState;
    }
}
