/*
 * Turns an activity report JSON element into the domain ActivityReport: Gson first binds it to
 * ActivityReportBody through the context, then its fields are reshaped for ActivityReport.of.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.profile.ActivityReport

internal object ActivityReportAdapter : JsonDeserializer<ActivityReport> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ActivityReport {
        // JSON null yields null from the context and is rejected here with JsonParseException.
        val reportBody: ActivityReportBody = context.deserialize<ActivityReportBody?>(
            /* json = */ json,
            /* typeOfT = */ object : TypeToken<ActivityReportBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${ActivityReportBody::class}'.")

        // A missing event or event name gives an empty title, and an end date equal to the start
        // is passed as null, so same-moment activities have no end.
        return ActivityReport.of(
            /* title = */ reportBody.event?.name ?: "",
            /* vacancyTitle = */ reportBody.vacancy?.title,
            /* dateStarted = */ reportBody.dateStarted,
            /* dateEnded = */ reportBody.dateEnded.let { dateEnded ->
                dateEnded.takeIf { dateEnded != reportBody.dateStarted }
            },
            /* rating = */ reportBody.rating,
            /* completedHours = */ reportBody.completedHours,
            /* organizer = */ reportBody.organizer,
            /* verified = */ reportBody.isVerified
        )
    }
}
