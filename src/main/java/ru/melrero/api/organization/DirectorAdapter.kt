/*
 * Builds a Director from JSON by binding it to DirectorBody and flattening the nested name object
 * into three name strings. A missing id becomes -1 and missing names become empty strings.
 */
package ru.melrero.api.organization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.Director

internal object DirectorAdapter : JsonDeserializer<Director> {

	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Director {
		val body = context.deserialize<DirectorBody>(json, object : TypeToken<DirectorBody>() {}.type)
			?: throw JsonParseException("Required value is null of type '${DirectorBody::class}'.")
		// For example, {"id":5,"fio":null} yields id 5 and three empty names, because the whole
		// name object is absent.
		return Director.restore(
			id = body.id ?: -1L,
			firstName = body.fio?.firstName ?: "",
			secondName = body.fio?.secondName ?: "",
			lastName = body.fio?.lastName ?: ""
		)
	}
}
