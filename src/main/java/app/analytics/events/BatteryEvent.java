/*
 * Analytics event in the batteryEvents group that carries a battery level serialized as "level";
 * the constructor clamps it into 0..100 before storing it.
 */
package app.analytics.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;

/**
 * Event reporting the device's battery level, clamped to 0..100.
 */
@EventGroup(groupId = "batteryEvents")
public class BatteryEvent extends AnalyticsEvent {

    @com.google.gson.annotations.SerializedName("level")
    private final int batteryLevel;

    public BatteryEvent(String eventType, String eventSource, int level) {
        super(eventType, eventSource);
        // Out-of-range input is pulled to the nearest bound: -5 becomes 0, 150 becomes 100, and 42
        // stays 42.
        final int minBatteryLevel = 0;
        final int maxBatteryLevel = 100;
        if (level < minBatteryLevel) {
            level = minBatteryLevel;
        }
        if (level > maxBatteryLevel) {
            level = maxBatteryLevel;
        }
        this.batteryLevel = level;
    }
}
