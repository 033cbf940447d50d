// Stand-in for the Salesforce Marketing Cloud push SDK (not served): the push module's configuration,
// with only the builder calls the app makes. It holds the values; nothing is sent anywhere.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val senderId: String?,
    val mid: String?,
    val delayRegistrationUntilContactKeyIsSet: Boolean,
    val marketingCloudServerUrl: String,
    val analyticsEnabled: Boolean,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
    val context: Context
) {

    class Builder internal constructor() {
        private var applicationId: String? = null
        private var accessToken: String? = null
        private var senderId: String? = null
        private var mid: String? = null
        private var delayRegistration = false
        private var serverUrl: String? = null
        private var analyticsEnabled = false
        private var notificationOptions: NotificationCustomizationOptions? = null

        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }
        fun setAccessToken(accessToken: String) = apply { this.accessToken = accessToken }
        fun setSenderId(senderId: String) = apply { this.senderId = senderId }
        fun setMid(mid: String) = apply { this.mid = mid }
        fun setDelayRegistrationUntilContactKeyIsSet(delay: Boolean) = apply { delayRegistration = delay }
        fun setMarketingCloudServerUrl(url: String) = apply { serverUrl = url }
        fun setAnalyticsEnabled(enabled: Boolean) = apply { analyticsEnabled = enabled }
        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions) =
            apply { notificationOptions = options }

        /** Keeps what it is given; with no service behind it, empty ids and URLs are accepted as they are. */
        fun build(context: Context): MarketingCloudConfig {
            val appId = applicationId.orEmpty()
            val token = accessToken.orEmpty()
            val url = serverUrl.orEmpty()
            return MarketingCloudConfig(appId, token, senderId, mid, delayRegistration, url,
                analyticsEnabled, notificationOptions, context.applicationContext ?: context)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
