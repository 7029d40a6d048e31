/*
 * Turns the JSON of a create-organization attempt into the domain object. Gson first binds the
 * element to the nullable body class, then each absent flag becomes false and each absent text
 * becomes an empty string before CreateOrganizationAttempt.restore builds the result.
 */
package ru.melrero.api.organization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.CreateOrganizationAttempt

internal object CreateOrganizationAttemptAdapter : JsonDeserializer<CreateOrganizationAttempt> {

	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CreateOrganizationAttempt {
		// A JSON null element makes the context return null, which is turned into a
		// JsonParseException. Keys missing from an object only leave the matching body properties
		// null, and the defaults below cover them.
		val body = context.deserialize<CreateOrganizationAttemptBody>(json, object : TypeToken<CreateOrganizationAttemptBody>() {}.type)
			?: throw JsonParseException("Required value is null of type '${CreateOrganizationAttemptBody::class}'.")
		return CreateOrganizationAttempt.restore(
			asVolunteer = body.asVolunteer ?: false,
			asVolunteerEsia = body.asVolunteerEsia ?: false,
			asVolunteerText = body.asVolunteerText ?: "",
			asOrganization = body.asOrganization ?: false,
			asOrganizationInfo = body.asOrganizationInfo ?: ""
		)
	}
}
