/*
 * Backend replacement server, notifications: the user's notifications and their unread count
 * (OverviewApi.getNotifications / getNotificationsCount), and the notification and push settings
 * (NotificationSettingsResponse), which the app reads and writes right after sign-in.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

fun Routes.notifications(state: BackendState) {
    get("api/v2/notifications") { call ->
        val user = state.requireUser(call)
        if (call.param("user.volunteer")?.toLongOrNull() != user.id) throw Failure(403, "Нет доступа")
        val notices = state.notices.filter { it.ownerId == user.id && (call.flag("unread") != true || !it.read) }.asReversed()
        val page = paged(notices.map { it.json }, call)
        // The list screen asks with read=true: what it was shown now counts as read.
        if (call.flag("read") == true) {
            val shown = page.getAsJsonArray("data").toSet()
            notices.filter { it.json in shown }.forEach { it.read = true }
        }
        ok(page)
    }
    get("api/v2/volunteers/{id}/push-settings") { call ->
        val user = state.settingsOwner(call)
        ok(settingsOf(state, user, listOf("push"), withTimes = true))
    }
    put("api/v2/volunteers/{id}/push-settings") { call ->
        val user = state.settingsOwner(call)
        val body = call.json()
        user.saveSetting(state, body)
        body.string("sendAfterTime")?.let { user.sendAfterTime = it }
        body.string("sendBeforeTime")?.let { user.sendBeforeTime = it }
        noContent()
    }
    get("api/v2/volunteers/{id}/notification-settings") { call ->
        val user = state.settingsOwner(call)
        ok(settingsOf(state, user, state.catalog.notificationTypes.keys.filter { it != "push" }, withTimes = false))
    }
    put("api/v2/volunteers/{id}/notification-settings") { call ->
        state.settingsOwner(call).saveSetting(state, call.json())
        noContent()
    }
}

private fun BackendState.settingsOwner(call: Call): User {
    val user = requireUser(call)
    if (call.pathLong("id") != user.id) throw Failure(403, "Нет доступа")
    return user
}

private fun User.saveSetting(state: BackendState, body: JsonObject) {
    val type = body.string("type").orEmpty()
    if (type !in state.catalog.notificationTypes) throw invalid("type", "Неизвестный тип уведомлений")
    notificationValues[type] = body.get("active")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true
}

private fun settingsOf(state: BackendState, user: User, types: List<String>, withTimes: Boolean) = JsonObject().apply {
    add("settings", JsonArray().apply {
        types.forEach { type ->
            add(JsonObject().apply {
                addProperty("id", type)
                addProperty("title", state.catalog.notificationTypes.getValue(type))
                add("description", JsonNull.INSTANCE)
                addProperty("icon", "http://images.example/icons/notification_types/$type.png")
                addProperty("value", user.notificationValues[type] ?: true)
            })
        }
    })
    addProperty("sendAfterTime", user.sendAfterTime.takeIf { withTimes })
    addProperty("sendBeforeTime", user.sendBeforeTime.takeIf { withTimes })
}
