package app.analytics.events;

import app.analytics.annotations.EventGroup;

/**
 * Event reporting a change of the client application's lifecycle state.
 */
@EventGroup(groupId = "lifecycleEvents")
public class LifecycleEvent extends AnalyticsEvent {

    /**
     * current and previous are stored as given. Nothing checks that they differ or are non-null.
     */
    @tf.c_2("current")
    private final String current;

    @tf.c_2("previous")
    private final String previous;

    /**
     * Reason that the state changed.
     */
    @tf.c_2("reason")
    private final String reason;

    public LifecycleEvent(String eventType, String eventSource, String current, String previous) {
        // Without a reason argument the reason field stays null.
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
