// Stand-in for the Salesforce Marketing Cloud push SDK (not served): the notification manager and
// its callback types. No push arrives here (no service); the listener is kept in memory and the
// static helpers do their local work (the default channel is really created on API 26+).
package com.salesforce.marketingcloud.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.os.Build

class NotificationManager {

    /** Decides whether a received push is shown. */
    fun interface ShouldShowNotificationListener {
        fun shouldShowNotification(notificationMessage: NotificationMessage): Boolean
    }

    /** Gives the intent a tapped notification opens. */
    fun interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent?
    }

    /** Gives the channel a notification is posted on. */
    fun interface NotificationChannelIdProvider {
        fun getNotificationChannelId(context: Context, notificationMessage: NotificationMessage): String
    }

    @Volatile
    private var shouldShowListener: ShouldShowNotificationListener? = null

    fun setShouldShowNotificationListener(listener: ShouldShowNotificationListener?) {
        shouldShowListener = listener
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "com.marketingcloud.default"
        private const val DEFAULT_CHANNEL_NAME = "Marketing"

        /**
         * The SDK wraps the intent to count the open before launching it; with no analytics
         * service here the intent is returned as it is.
         */
        @JvmStatic
        fun redirectIntentForAnalytics(
            context: Context,
            pendingIntent: PendingIntent?,
            notificationMessage: NotificationMessage,
            autoCancel: Boolean
        ): PendingIntent? = pendingIntent

        /** Creates (if needed) the default notification channel and returns its id. */
        @JvmStatic
        fun createDefaultNotificationChannel(context: Context): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                if (manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                    manager.createNotificationChannel(
                        NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME,
                            android.app.NotificationManager.IMPORTANCE_DEFAULT)
                    )
                }
            }
            return DEFAULT_CHANNEL_ID
        }
    }
}
