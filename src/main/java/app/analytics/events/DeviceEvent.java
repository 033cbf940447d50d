/*
 * Analytics event in the deviceEvents group that describes the device model, the SDK version, the
 * application name and version, and the operating system, each stored unchanged and serialized
 * under a short JSON key.
 */
package app.analytics.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;

/**
 * Event describing the device, SDK, application and operating system.
 */
@EventGroup(groupId = "deviceEvents")
public class DeviceEvent extends AnalyticsEvent {

    @com.google.gson.annotations.SerializedName("device")
    private final String device;

    @com.google.gson.annotations.SerializedName("sdk")
    private final String sdkVersion;

    @com.google.gson.annotations.SerializedName("application")
    private final String application;

    @com.google.gson.annotations.SerializedName("applicationVersion")
    private final String applicationVersion;

    @com.google.gson.annotations.SerializedName("os")
    private final String operatingSystem;

    /**
     * The constructor takes sdkVersion before deviceModel, the reverse of the field order, so
     * callers must pass the SDK version third and the model fourth; the model ends up in the
     * "device" field.
     */
    public DeviceEvent(String eventType, String eventSource, String sdkVersion,
                       String deviceModel, String application, String applicationVersion,
                       String operatingSystem) {
        super(eventType, eventSource);
        this.device = deviceModel;
        this.sdkVersion = sdkVersion;
        this.application = application;
        this.applicationVersion = applicationVersion;
        this.operatingSystem = operatingSystem;
    }
}
