/*
 * Analytics event in the lifecycleEvents group that records a move from a previous lifecycle state
 * to the current one, serialized as "previous" and "current", with an optional "reason" string.
 */
package app.analytics.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;

/**
 * Event reporting a change of the client application's lifecycle state.
 */
@EventGroup(groupId = "lifecycleEvents")
public class LifecycleEvent extends AnalyticsEvent {

    @com.google.gson.annotations.SerializedName("current")
    private final String current;

    @com.google.gson.annotations.SerializedName("previous")
    private final String previous;

    /**
     * Reason that the state changed.
     */
    @com.google.gson.annotations.SerializedName("reason")
    private final String reason;

    /**
     * Shorter form for changes with no stated reason; it delegates with a null reason.
     */
    public LifecycleEvent(String eventType, String eventSource, String current, String previous) {
        this(eventType, eventSource, current, previous, null);
    }

    public LifecycleEvent(String eventType, String eventSource, String current,
                          String previous, String reason) {
        super(eventType, eventSource);
        this.current = current;
        this.previous = previous;
        this.reason = reason;
    }
}
