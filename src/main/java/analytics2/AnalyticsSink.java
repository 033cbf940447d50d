/*
 * Receives one event at a time: its name and its data, keyed by name.
 */
package analytics2;

import java.util.Map;

/**
 * A receiver of the events that analytics.Analytics dispatches to every registered sink.
 */
public interface AnalyticsSink {
    void onEvent(String name, Map<String, Object> data);
}
