package analytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import analytics2.AnalyticsSink;

/**
 * Static fan-out of analytics events; registration is process-wide and not synchronized.
 */
public class Analytics {
    /** Static variable for storing analytics listeners in Hashset listeners */
    static final Set<AnalyticsSink> listeners = new HashSet<>();
    /** Register a new analytics listener */
    public static void register(AnalyticsSink listener) {
        listeners.add(listener);
    }
    /** Sends an analytics event */
    public static void dispatch(String name, Map<String, Object> data) {
        // Listeners run on the caller's thread in set order, which is unspecified for a HashSet.
        for(AnalyticsSink listener : listeners) {
            listener.onEvent(name, data);
        }
    }
    /** Tracks an analytics event */
    public static void track(String eventName, Object... props) {
        dispatch(eventName, toDataMap(props));
    }

    /** Converts to data map */
    static Map<String, Object> toDataMap(Object... props) {
        // Props must alternate key, value; an odd count means a key has no value.
        if(props.length % 2 != 0) throw new IllegalArgumentException("Analytics Event Data is invalid. Please specify an even number of data arguments. Data: "
             + Arrays.toString(props));

        // Store alternating key-value arguments in the map
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < props.length; i+=2) {
            // Keys are stringified with toString, so a null key throws; a repeated key keeps its
            // last value.
            map.put(props[i].toString(), props[i+1]);
        }
        return map;
    }
    /** Unregisters a listener */
    public static void unregister(AnalyticsSink listener) {
        // Removal relies on the sink's equals and hashCode, as registration did.
        listeners.remove(listener);
    }
}
