/*
 * Turns a service-details JSON element into the domain ServiceDetails. Gson first parses it as
 * ServiceDetailsBody, then every absent field gets a fallback and the filled ServiceDetailsData is
 * handed to ServiceDetails.restore.
 */
package ru.melrero.api.home.centers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.collection.orEmptyList
import java.lang.reflect.Type
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.dobro_center.ServiceDetails
import ru.melrero.domain.dobro_center.ServiceDetailsData

internal object ServiceDetailsAdapter : JsonDeserializer<ServiceDetails> {
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): ServiceDetails {
		// A JSON null comes back from the context as null and is raised as JsonParseException, so
		// callers see a parse error rather than a null.
		val body = context.deserialize<ServiceDetailsBody?>(json, object : TypeToken<ServiceDetailsBody>() {}.type)
			?: throw JsonParseException("Required value is null of type '${ServiceDetailsBody::class}'.")

		// Fallbacks are -1 for id, status and customFormId, empty strings for text and false for
		// flags; for example {"id":5} yields name "", status -1 and no documents.
		val result = ServiceDetailsData(
			id = body.id ?: -1,
			name = body.name.orEmpty(),
			description = body.description.orEmpty(),
			status = body.status ?: -1,

			customFormId = body.customForm?.id ?: -1,
			documents = body.docs?.map {
				// Each document gets its own fallbacks, so an entry with only a url keeps it with
				// an empty name and size 0.
				ServiceDetailsData.Document(
					name = it.name.orEmpty(),
					size = it.size ?: 0,
					url = it.url.orEmpty()
				)
			}?.toPersistentList().orEmptyList(),
			canCreateRequest = body.canCreateRequest ?: false,
			workShiftExtractService = body.workShiftExtractService ?: false
		)

		return ServiceDetails.restore(result)
	}
}
