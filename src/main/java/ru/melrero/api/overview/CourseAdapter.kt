/*
 * Gson deserializer for Course. It reads CourseBody through the context, then calls
 * Course.restore, filling a missing id with 0 and turning the type label into a CourseType.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.courses.Course
import ru.melrero.domain.courses.CourseId
import ru.melrero.domain.courses.CourseType

internal object CourseAdapter : JsonDeserializer<Course> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Course {
        val body: CourseBody = context.deserialize<CourseBody?>(json, object : TypeToken<CourseBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${CourseBody::class}'.")
        return Course.restore(
            id = CourseId.restore(body.id ?: 0),
            name = body.name,
            type = when (body.type) {
                "Базовый" -> CourseType.BASE
                "Продвинутый" -> CourseType.ADVANCED
                // An absent type stays null, while any label other than the two exact strings
                // above maps to UNDEFINED.
                null -> null
                else -> CourseType.UNDEFINED
            },
            annotation = body.annotation,
        )
    }
}
