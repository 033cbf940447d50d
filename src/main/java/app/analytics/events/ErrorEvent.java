package app.analytics.events;

import app.analytics.annotations.EventGroup;

/**
 * Event describing an error collected from the client app.
 */
@EventGroup(groupId = "errorEvents")
public class ErrorEvent extends AnalyticsEvent {

    @tf.c_2("description")
    private final String description;

    @tf.c_2("severity")
    private final Integer severity;

    @tf.c_2("stackTrace")
    private final String stackTrace;

    @tf.c_2("type")
    private final String type;

    @tf.c_2("domain")
    private final String domain;

    @tf.c_2("code")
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
