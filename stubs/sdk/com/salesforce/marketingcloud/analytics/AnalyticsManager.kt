// Stand-in for the Salesforce Marketing Cloud push SDK (not served): the analytics manager. Tracked
// page views become the SDK's own view events (analytics.piwama.ViewEvent, in the tree) and are kept
// in memory; nothing is uploaded.
package com.salesforce.marketingcloud.analytics

import com.salesforce.marketingcloud.analytics.piwama.ViewEvent
import org.json.JSONObject
import java.util.Date

class AnalyticsManager(private val enabled: Boolean) {

    private val events = mutableListOf<JSONObject>()

    /** The events tracked so far, as the SDK would upload them. */
    val trackedEvents: List<JSONObject>
        get() = synchronized(events) { events.toList() }

    fun trackPageView(url: String, title: String?) {
        if (!enabled) return
        val event = ViewEvent(url, title, null, null, Date())
        synchronized(events) { events.add(event.toJson()) }
    }
}
