/*
 * Base type for analytics events: each constructor records the event type, the source and the
 * creation time, and fills in a fixed default organization id. The session id stays null until
 * setSessionId is called. Every field here is transient, so Gson under its default settings leaves
 * them out and only the subclasses' annotated fields are serialized.
 */
package app.analytics.events;

import java.util.Date;

/**
 * Represents the base class of all analytics events.
 */
public abstract class AnalyticsEvent {

    private final transient String eventType;
    private final transient String eventSource;
    private final transient Date timestamp;

    private transient String organizationId;
    private transient String sessionId;

    public AnalyticsEvent(String eventType, String eventSource) {
        // The timestamp marks the moment the event object is constructed.
        this.timestamp = new Date();
        this.organizationId = "00D000000000000";
        this.eventType = eventType;
        this.eventSource = eventSource;
    }

    public String getEventSource() {
        return eventSource;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getEventType() {
        return eventType;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
