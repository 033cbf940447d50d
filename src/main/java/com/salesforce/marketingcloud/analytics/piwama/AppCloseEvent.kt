/*
 * Analytics event for closing the app, reported with event type "track_event" and action
 * "app_close"; its JSON holds only what putCommonFields writes.
 */
package com.salesforce.marketingcloud.analytics.piwama

import org.json.JSONException
import org.json.JSONObject
import java.util.Date

internal class AppCloseEvent internal constructor(override val timestamp: Date): AppComponent {

    override val eventType: String
        get() = "track_event"

    override val action: String
        get() = "app_close"

    override val schemaVersion: Int
        get() = 0

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        putCommonFields(json)
        return json
    }
}
