// Plain stand-in for the OneSignal push SDK (com.onesignal), which cannot work here; see OneSignal.kt. The
// notification types the app's click listener and service extension implement or read.
package com.onesignal.notifications

import org.json.JSONObject

interface INotification {
    val additionalData: JSONObject?
}

interface IDisplayableMutableNotification : INotification

interface INotificationClickEvent {
    val notification: INotification
}

interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}

interface INotificationReceivedEvent {
    val notification: IDisplayableMutableNotification
}

interface INotificationServiceExtension {
    fun onNotificationReceived(event: INotificationReceivedEvent)
}
