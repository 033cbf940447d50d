/*
 * Posts a notification on the fixed "defchannel" channel and registers that channel on every call
 * before building. Tapping the notification runs the given intent, and the notification dismisses
 * itself.
 */
package app.ui.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import es.pelrevia.rentabilibar.R

object NotificationHelper {

    private fun createChannel(context: Context) {
        val name = context.getString(R.string.notifications_channel_default_name)
        val description = context.getString(R.string.notifications_channel_default_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The id must match the one used by the builder; creating an existing channel again
        // updates its name and description but not its importance.
        val channel = NotificationChannel("defchannel", name, importance).apply {
            this.description = description
        }
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun showNotification(
            context: Context,
            notificationId: Int,
            contentText: String,
            contentTitle: String,
            pendingIntent: PendingIntent?
    ) {
        createChannel(context)
        val notification = NotificationCompat.Builder(context, "defchannel").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentText(contentText)
            setContentTitle(contentTitle)
            setContentIntent(pendingIntent)
        }.build()
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting again with the same id replaces the notification already shown.
        notificationManager.notify(notificationId, notification)
    }
}
