/*
 * Analytics view event with a required url and optional title, item and search, each passed
 * through sanitizeValue when the event is constructed.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils
import com.salesforce.marketingcloud.internal.TimestampFormatter
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

internal class ViewEvent internal constructor(
    url: String,
    title: String?,
    item: String?,
    search: String?,
    override  val timestamp: Date
): AppComponent {

    val url: String

    val title: String?

    val item: String?

    val search: String?

    override val action: String
        get() = ""

    /**
     * The flag is true only for url; optional fields that are null stay null and skip sanitizing.
     */
    init {
        this.url = sanitizeValue(url, "url", true)
        this.title = if (title != null) sanitizeValue(title, "title", false) else null
        this.item = if (item != null) sanitizeValue(item, "item", false) else null
        this.search = if (search != null) sanitizeValue(search, "search", false) else null
    }

    override val eventType: String
        get() = "track_view"

    override val schemaVersion: Int
        get() = 8888

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        var json = JSONObject()
        json.put("api_endpoint", eventType)
        json.put("timestamp", TimestampFormatter.format(timestamp))
        json.put("url", url)
        // TextUtils.isEmpty is true for both null and empty text, so absent optional fields are
        // left out of the JSON; for example, an item of null produces no "item" key.
        if (!TextUtils.isEmpty(title))
            json.put("title", title)
        if (!TextUtils.isEmpty(item))
            json.put("item", item)
        if (!TextUtils.isEmpty(search))
            json.put("search", search)
        return json
    }
}
