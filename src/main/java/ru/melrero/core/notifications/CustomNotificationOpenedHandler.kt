/*
 * Turns a tap on a OneSignal push into a launch of MainActivity that carries a NotificationInfo
 * saying where the tap should lead. onClick reads the push's additional JSON and chooses a target.
 * A push with "type" and "content" is matched through mapCategory, and event and vacancy pushes
 * also take an id from mapContentId. A push that has only "url" becomes a ToBrowser target. The
 * chosen NotificationInfo is written through the private Bundler.intoIntent extension. The
 * activity is started even when nothing was attached.
 */
package ru.melrero.core.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import common.library.android.intent.bundler.Bundler
import org.json.JSONObject
import ru.melrero.api.notifications.NotificationInfo
import ru.melrero.api.notifications.NotificationType
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId
import ru.melrero.main.MainActivity

class CustomNotificationOpenedHandler(
    private val context: Context,
    private val bundler: Bundler,
) : INotificationClickListener {

    override fun onClick(event: INotificationClickEvent) {
        val data = event.notification.additionalData
        // Starting an activity from a non-activity Context needs NEW_TASK, and with CLEAR_TASK any
        // existing task is replaced so MainActivity starts fresh.
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        if (data != null) {
            // This branch takes precedence over "url", so a push with "type":"news", a "content"
            // object and a "url" maps to Other and its url is ignored.
            if (data.has(FIELD_CATEGORY) && data.has(FIELD_CONTENT)) {
                when (val type = data.mapCategory()) {
                    NotificationType.Event -> {
                        // getJSONObject and getLong throw JSONException when "content" is not an
                        // object or has no numeric "id", and that exception leaves onClick before
                        // startActivity runs.
                        val id = data.mapContentId(EventId.Companion::restore)
                        val info = NotificationInfo.ToEvent(type, id)
                        bundler.intoIntent(info, intent)
                    }

                    NotificationType.Vacancy -> {
                        val id = data.mapContentId(VacancyId.Companion::restore)
                        val info = NotificationInfo.ToVacancy(type, id)
                        bundler.intoIntent(info, intent)
                    }

                    NotificationType.MyRequests -> {
                        val info = NotificationInfo.ToUserRequests(type)
                        bundler.intoIntent(info, intent)
                    }

                    NotificationType.FriendsRequests -> {
                        val info = NotificationInfo.ToFriendsRequests(type)
                        bundler.intoIntent(info, intent)
                    }

                    NotificationType.Other -> {
                        // nothing
                    }
                }
            } else if (data.has(FIELD_URL)) {
                val type = NotificationType.Other
                val uri = Uri.parse(data.getString(FIELD_URL))
                val info = NotificationInfo.ToBrowser(type, uri)
                bundler.intoIntent(info, intent)
            } else {
                // nothing
            }
        }
        // Runs on every path, including null data and Other, unless an exception was thrown above.
        context.startActivity(intent)
    }
}

private const val FIELD_CATEGORY = "type"
private const val FIELD_CONTENT = "content"
private const val FIELD_URL = "url"

private fun JSONObject.mapCategory(): NotificationType {
    // Matching is exact and case-sensitive, so any unlisted value, such as "Event", becomes Other.
    return when (getString(FIELD_CATEGORY)) {
        "event" -> NotificationType.Event
        "vacancy" -> NotificationType.Vacancy
        "dashboard" -> NotificationType.MyRequests
        "friend" -> NotificationType.FriendsRequests
        else -> NotificationType.Other
    }
}

private fun <T : Any> JSONObject.mapContentId(restore: (Long) -> T): T {
    return restore(getJSONObject(FIELD_CONTENT).getLong("id"))
}

/**
 * Each branch builds a TypeToken for the runtime subclass, so Bundler receives that exact Type
 * rather than the NotificationInfo supertype.
 */
private fun Bundler.intoIntent(content: NotificationInfo, intent: Intent) {
    when (content) {
        is NotificationInfo.ToBrowser -> {
            val type = object : TypeToken<NotificationInfo.ToBrowser>() {}.type
            intoIntent(type, content, intent)
        }

        is NotificationInfo.ToEvent -> {
            val type = object : TypeToken<NotificationInfo.ToEvent>() {}.type
            intoIntent(type, content, intent)
        }

        is NotificationInfo.ToFriendsRequests -> {
            val type = object : TypeToken<NotificationInfo.ToFriendsRequests>() {}.type
            intoIntent(type, content, intent)
        }

        is NotificationInfo.ToUserRequests -> {
            val type = object : TypeToken<NotificationInfo.ToUserRequests>() {}.type
            intoIntent(type, content, intent)
        }

        is NotificationInfo.ToVacancy -> {
            val type = object : TypeToken<NotificationInfo.ToVacancy>() {}.type
            intoIntent(type, content, intent)
        }
    }
}
