/*
 * Adapts NotificationsManager to the OneSignal SDK. activate registers a click handler built from
 * the injected context and bundler, setupForUser logs the SDK in under the user's id, and
 * resetUser logs it out.
 */
package ru.melrero.core.notifications

import android.content.Context
import android.util.Log
import com.onesignal.OneSignal
import common.library.android.intent.bundler.Bundler
import ru.melrero.api.notifications.NotificationsManager
import ru.melrero.api.settings.Environment
import ru.melrero.domain.UserId

class OneSignalNotificationsManager(
    private val context: Context,
    private val bundler: Bundler,
) : NotificationsManager {

    override fun activate(environment: Environment) {
        OneSignal.Notifications.addClickListener(CustomNotificationOpenedHandler(context, bundler))
        Log.i("OneSignalNotificationsManager", "activate ${OneSignal.User.externalId}")
    }

    override fun setupForUser(userId: UserId) {
        // The login call takes a string, so the unwrapped id is converted with toString.
        OneSignal.login(userId.unwrap().toString())
        Log.i("OneSignalNotificationsManager", "setupForUser $userId")
    }

    override fun resetUser() {
        OneSignal.logout()
        Log.i("OneSignalNotificationsManager", "resetUser")
    }
}
