// Stand-in for the Salesforce Marketing Cloud push SDK (not served): a received push message, with
// the accessors the app reads (its custom keys and URL).
package com.salesforce.marketingcloud.notifications

class NotificationMessage(
    private val id: String,
    private val alert: String,
    private val url: String? = null,
    private val customKeys: Map<String, String> = emptyMap()
) {
    fun id(): String = id

    fun alert(): String = alert

    fun url(): String? = url

    fun customKeys(): Map<String, String> = customKeys

    override fun toString(): String = "NotificationMessage(id=$id, alert=$alert, url=$url, customKeys=$customKeys)"
}
