/*
 * Analytics event in the backgroundedEvents group that carries one flag, serialized under
 * "backgrounded", saying whether the client app was in the background; the type and source go to
 * the base constructor.
 */
package app.analytics.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;

/**
 * Event reporting whether the client application is in the background.
 */
@EventGroup(groupId = "backgroundedEvents")
public class BackgroundedEvent extends AnalyticsEvent {

    @com.google.gson.annotations.SerializedName("backgrounded")
    private final boolean backgrounded;

    public BackgroundedEvent(String eventType, String eventSource, boolean backgrounded) {
        super(eventType, eventSource);
        this.backgrounded = backgrounded;
    }
}
