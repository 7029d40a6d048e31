package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.melrero.domain.notifications.NotificationType

/**
 * A notification type is its string as the server sends it.
 */
internal object NotificationsTypeAdapter : JsonDeserializer<NotificationType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NotificationType = NotificationType(json.asString)
}
