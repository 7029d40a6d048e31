/*
 * Logs the additional data of each incoming OneSignal push. It then tries to read the
 * notification's private "context" field by reflection and logs a second line only when that
 * yields a Context. The event itself is left unchanged.
 */
package ru.melrero.core.notifications

import android.content.Context
import android.util.Log
import com.onesignal.notifications.IDisplayableMutableNotification
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension

class NotificationHandler : INotificationServiceExtension {

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        val data = event.notification.additionalData
        Log.i("AppNotificationHandler", "Received Notification Data: $data")

        if (null != resolveAppContext(event.notification)) {
            Log.i("AppNotificationHandler", "Kodein Started")
        }
    }

    private fun resolveAppContext(
        notification: IDisplayableMutableNotification,
    ) = runCatching {
        val field = notification.javaClass.getDeclaredField("context").apply {
            isAccessible = true
        }

        val value = field.get(notification)
        value as? Context
    }.getOrNull()
}
