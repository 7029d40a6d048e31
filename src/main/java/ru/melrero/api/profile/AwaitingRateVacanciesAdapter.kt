/*
 * Deserializes an awaiting-review vacancy: the context first binds the element to
 * AwaitingReviewVacancyBody, the element must then be a JSON object, and the body's nullable
 * fields go to AwaitingReviewVacancy.restore with defaults.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.api.comments.AwaitingReviewVacancyBody
import ru.melrero.api.comments.Organizer

internal object AwaitingRateVacanciesAdapter : JsonDeserializer<AwaitingReviewVacancy> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): AwaitingReviewVacancy {
        // A JSON null binds to null here and is rejected with JsonParseException before the object
        // check runs.
        val awaitingRateVacancyBody: AwaitingReviewVacancyBody = context.deserialize<AwaitingReviewVacancyBody?>(
            json,
            object : TypeToken<AwaitingReviewVacancyBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${AwaitingReviewVacancyBody::class}'.")
        // Any element that is not a JsonObject fails with its text in the exception message.
        json as? JsonObject ?: throw  JsonParseException("Expected json object. Actual: `$json.`")
        // Absent values become empty text or an all-null organizer.
        return AwaitingReviewVacancy.restore(
            event = awaitingRateVacancyBody.event ?: "",
            organizer = awaitingRateVacancyBody.organizer ?: Organizer(null, null, null),
            title = awaitingRateVacancyBody.title ?: "",
            vacancy = awaitingRateVacancyBody.vacancy ?: ""
        )
    }
}
