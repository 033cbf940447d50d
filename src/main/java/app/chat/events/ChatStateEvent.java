package app.chat.events;

import app.analytics.annotations.EventGroup;
import app.analytics.events.AnalyticsEvent;
import app.json.JsonName;

@EventGroup(groupId = "eventEvents")
public class ChatStateEvent extends AnalyticsEvent
{
    /**
     * Serialized as eventType; same event group and JSON keys as ChatLifecycleEvent.
     */
    @JsonName("eventType")
    private final String eventType2;
    @JsonName("lifecycleState")
    private String lifecycleState;

    public ChatStateEvent(String orgId, String eventType, String lifecycleState) {
        super("chat", orgId);
        this.eventType2 = eventType;
        this.lifecycleState = lifecycleState;
    }
}
