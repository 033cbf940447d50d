// Stand-in for the Salesforce Marketing Cloud push SDK (not served): the SDK-internal contract of
// its analytics events. Two of those events (AppCloseEvent, ViewEvent) are in the tree and
// implement it; this gives them their common fields and value sanitizing.
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.internal.TimestampFormatter
import org.json.JSONObject
import java.util.Date

internal interface AppComponent {
    val timestamp: Date
    val eventType: String
    val action: String
    val schemaVersion: Int

    fun toJson(): JSONObject

    /** Writes the fields every event carries: endpoint, action, timestamp and schema version. */
    fun putCommonFields(json: JSONObject) {
        json.put("api_endpoint", eventType)
        json.put("action", action)
        json.put("timestamp", TimestampFormatter.format(timestamp))
        json.put("schema_version", schemaVersion)
    }

    /**
     * Trims a value and cuts it to the 1024 characters the analytics service accepts. A required
     * value that is empty after trimming is refused.
     */
    fun sanitizeValue(value: String, name: String, required: Boolean): String {
        val trimmed = value.trim()
        require(!required || trimmed.isNotEmpty()) { "$name must not be empty" }
        return if (trimmed.length > MAX_VALUE_LENGTH) trimmed.substring(0, MAX_VALUE_LENGTH) else trimmed
    }

    companion object {
        const val MAX_VALUE_LENGTH = 1024
    }
}
