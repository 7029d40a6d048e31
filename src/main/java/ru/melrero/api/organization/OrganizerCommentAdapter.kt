/*
 * Maps an organizer comment JSON element to OrganizerCommentItem. It reads the element as
 * OrganizerCommentItemBody through the context, then copies the fields into
 * OrganizerCommentItem.restore, rebuilding the nested volunteer, fio and event objects along the
 * way.
 */
package ru.melrero.api.organization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.api.comments.OrganizerCommentData
import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.domain.OrganizerCommentId

internal object OrganizerCommentAdapter : JsonDeserializer<OrganizerCommentItem> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrganizerCommentItem {
        // Null from the context becomes a JsonParseException. Past this point body is non-null,
        // though any of its fields may still be null.
        val body: OrganizerCommentItemBody =
            context.deserialize<OrganizerCommentItemBody>(
                json,
                object : TypeToken<OrganizerCommentItemBody>() {}.type
            ) ?: throw JsonParseException("Required value is null of type '${OrganizerCommentItemBody::class}'.")
        // Only the id gets a default, -1. Other fields are copied as read. Null-safe calls turn a
        // missing volunteer, fio or event into null fields, and the VolunteerBody, Fio and Event
        // objects are always constructed even when those parts are absent.
        return OrganizerCommentItem.restore(
            identity = OrganizerCommentId.restore(body.id ?: -1),
            volunteer = OrganizerCommentData.VolunteerBody(
                id = body.volunteer?.id,
                iconUrl = body.volunteer?.iconUrl,
                fio = OrganizerCommentData.VolunteerBody.Fio(
                    name = body.volunteer?.fio?.name,
                    surname = body.volunteer?.fio?.surname,
                    lastName = body.volunteer?.fio?.lastName
                )
            ),
            title = body.title,
            organizerCanReply = body.organizerCanReply,
            organizerRating = body.organizerRating,
            organizerComment = body.organizerComment,
            organizerRatingDate = body.organizerRatingDate,
            event = OrganizerCommentData.Event(
                id = body.event?.id,
                name = body.event?.name
            )
        )
    }
}
