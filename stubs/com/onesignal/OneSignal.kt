// Plain stand-in for the OneSignal push SDK (com.onesignal), written from the app's callers. The real SDK needs
// OneSignal's servers and an app id, which no environment carries, so it is never initialised and its login and
// Notifications throw; here the calls keep plain state (the listeners added, the external id) and nothing is sent.
package com.onesignal

import android.content.Context
import com.onesignal.debug.LogLevel
import com.onesignal.notifications.INotificationClickListener

object OneSignal {

    fun initWithContext(context: Context, appId: String) {
        // Nothing to start: there is no push service here.
    }

    fun login(externalId: String) {
        User.externalId = externalId
    }

    fun logout() {
        User.externalId = ""
    }

    object Debug {
        var logLevel: LogLevel = LogLevel.NONE
    }

    object Notifications {
        private val clickListeners = mutableListOf<INotificationClickListener>()

        fun addClickListener(listener: INotificationClickListener) {
            clickListeners += listener
        }
    }

    object User {
        /** The id given to [login]; empty when no user is logged in. */
        var externalId: String = ""
            internal set
    }
}
