package app.analytics.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;

/**
 * Event describing an error collected from the client app.
 */
@EventGroup(groupId = "errorEvents")
public class ErrorEvent extends AnalyticsEvent {

    @com.google.gson.annotations.SerializedName("description")
    private final String description;

    @com.google.gson.annotations.SerializedName("severity")
    private final Integer severity;

    @com.google.gson.annotations.SerializedName("stackTrace")
    private final String stackTrace;

    @com.google.gson.annotations.SerializedName("type")
    private final String type;

    @com.google.gson.annotations.SerializedName("domain")
    private final String domain;

    @com.google.gson.annotations.SerializedName("code")
    private final String code;

    /**
     * Common implementation.
     *
     * @param eventType event type.
     * @param source    base event source name.
     * @param desc      description of the error.
     * @param severity  how bad the error was.
     * @param debug     stack trace for the error.
     */
    public ErrorEvent(String eventType, String source, String desc, Integer severity,
                      String debug) {
        // Leaves type, domain and code null.
        this(eventType, source, desc, severity, debug, null, null, null);

    }

    /**
     * Severity is boxed and may be null. It is stored as given, with no range check.
     */
    public ErrorEvent(String eventType, String source, String desc, Integer severity,
                      String debug, String type, String domain,
                      String code) {
        super(eventType, source);

        this.description = desc;
        this.severity = severity;
        // Every newline becomes a carriage return, so a trace "a\nb" is stored as "a\rb". A null
        // trace stays null.
        this.stackTrace = debug == null ? null : debug.replaceAll("\n", "\r");
        this.type = type;
        this.domain = domain;
        this.code = code;
    }
}
