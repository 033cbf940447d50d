// Stand-in for the Salesforce Marketing Cloud push SDK (not served): how notifications are built
// (small icon, launch intent, channel).
package com.salesforce.marketingcloud.notifications

import androidx.annotation.DrawableRes

class NotificationCustomizationOptions private constructor(
    @DrawableRes val smallIconResId: Int,
    val launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
    val channelIdProvider: NotificationManager.NotificationChannelIdProvider?
) {
    companion object {
        @JvmStatic
        fun create(
            @DrawableRes smallIconResId: Int,
            launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
            channelIdProvider: NotificationManager.NotificationChannelIdProvider?
        ): NotificationCustomizationOptions =
            NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}
