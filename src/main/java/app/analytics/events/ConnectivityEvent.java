/*
 * Analytics event in the connectivityEvents group that carries two strings, the network technology
 * and the radio type, stored unchanged and serialized as "technology" and "radioType"; nulls pass
 * through as given.
 */
package app.analytics.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;

/**
 * Event reporting the client's network connectivity.
 */
@EventGroup(groupId = "connectivityEvents")
public class ConnectivityEvent extends AnalyticsEvent {

    @com.google.gson.annotations.SerializedName("technology")
    private final String technology;

    @com.google.gson.annotations.SerializedName("radioType")
    private final String radioType;

    public ConnectivityEvent(String eventType, String eventSource, String technology, String radioType) {
        super(eventType, eventSource);
        this.technology = technology;
        this.radioType = radioType;
    }
}
