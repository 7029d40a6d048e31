/*
 * Reads an education certificate from JSON by first parsing it into an EduCertificateResponse and
 * then rebuilding the domain object with EduCertificate.restore. The nested course and author are
 * flattened from the response with safe calls.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.api.profile.dto.EduCertificateResponse
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificate
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificateData

internal object EduCertificateAdapter : JsonDeserializer<EduCertificate> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): EduCertificate {
        // A null parse result is rejected with JsonParseException rather than passed on.
        val source: EduCertificateResponse = context.deserialize<EduCertificateResponse>(
            json,
            object : TypeToken<EduCertificateResponse>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${EduCertificateResponse::class}'.")

        return EduCertificate.restore(
            id = source.id,
            certificateId = source.certificateId,
            certificateUrl = source.certificateUrl,
            certificateDate = source.certificateDate,
            course = EduCertificateData.Course(
                id = source.course?.id,
                name = source.course?.name,
                type = source.course?.type,
                annotation = source.course?.annotation,
                author = EduCertificateData.Course.Author(
                    id = source.course?.author?.id,
                    url = source.course?.author?.url,
                    name = source.course?.author?.name,
                )
            )
        )
    }
}
