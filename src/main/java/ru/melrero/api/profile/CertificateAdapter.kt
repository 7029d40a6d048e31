/*
 * Turns certificate JSON into a domain Certificate: Gson first fills the annotated
 * CertificateBody, then its id and image are copied across unchanged.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.profile.achievements.certificate.Certificate

internal object CertificateAdapter : JsonDeserializer<Certificate> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Certificate {
        // A null result from the nested deserialize becomes a JsonParseException, so callers never
        // receive a null Certificate.
        val body: CertificateBody = context.deserialize<CertificateBody>(
            json,
            object : TypeToken<CertificateBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${CertificateBody::class}'.")
        return Certificate(
            id = body.id,
            image = body.image
        )
    }
}
