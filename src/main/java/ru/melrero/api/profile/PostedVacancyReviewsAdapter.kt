/*
 * Reads a PostedVacancyReview from JSON; this adapter has no serialize direction. The Gson context
 * fills a PostedReviewBody, and its fields are passed to PostedVacancyReview.restore with two
 * defaults: an Organizer of three nulls when the organizer is missing, and an empty string when
 * the rating date is missing.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.api.comments.Organizer
import ru.melrero.api.comments.PostedReviewBody
import ru.melrero.api.comments.PostedVacancyReview

internal object PostedVacancyReviewsAdapter : JsonDeserializer<PostedVacancyReview> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PostedVacancyReview {
        val body = context.deserialize<PostedReviewBody>(json, object : TypeToken<PostedReviewBody>() {}.type)
                ?: throw JsonParseException("Required value is null of type '${PostedReviewBody::class}'.")
        // This check runs after the body has already been deserialized, so input that is not a
        // JSON object is still rejected even when the context produced a body from it.
        if (json !is JsonObject) {
            throw JsonParseException("Expected json object. Actual: `$json.`")
        }
        return PostedVacancyReview.restore(
                event = body.event,
                organizer = body.organizer ?: Organizer(null, null, null),
                title = body.title,
                vacancy = body.vacancy,
                organizerRating = body.organizerRating,
                organizerComment = body.organizerComment,
                organizerRatingDate = body.organizerRatingDate.orEmpty(),
                organizerReplyComment = body.organizerReplyComment,
                organizerReplyDate = body.organizerReplyDate
        )
    }

}
