// Stand-in for the Salesforce Marketing Cloud push SDK (not served): a device registration as the
// registration listener receives it. Made in memory when a contact key is committed.
package com.salesforce.marketingcloud.registration

class Registration internal constructor(
    private val deviceId: String,
    private val contactKey: String?,
    private val timestamp: Long
) {
    fun deviceId(): String = deviceId

    fun contactKey(): String? = contactKey

    override fun toString(): String =
        "Registration(deviceId=$deviceId, contactKey=$contactKey, timestamp=$timestamp)"
}
