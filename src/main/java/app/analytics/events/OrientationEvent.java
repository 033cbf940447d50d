/*
 * Analytics event in the orientationEvents group that reduces a DeviceOrientation to one of three
 * strings, serialized as "orientation".
 */
package app.analytics.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;
import com.salesforce.android.service.common.utilities.device.DeviceOrientation;

/**
 * Event reporting the client's device orientation.
 */
@EventGroup(groupId = "orientationEvents")
public class OrientationEvent extends AnalyticsEvent {

    @com.google.gson.annotations.SerializedName("orientation")
    private final String orientation;

    public OrientationEvent(String eventType, String eventSource, DeviceOrientation orientation) {
        super(eventType, eventSource);
        // Landscape is checked first and always reported as LANDSCAPE_LEFT, and anything neither
        // landscape nor portrait becomes UNDEFINED; the orientation argument must not be null.
        this.orientation = orientation.isLandscape()
                ? "LANDSCAPE_LEFT"
                : orientation.isPortrait() ? "PORTRAIT" : "UNDEFINED";
    }
}
