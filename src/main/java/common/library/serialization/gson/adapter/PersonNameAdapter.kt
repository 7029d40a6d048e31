/*
 * Maps PersonName to a JSON object and back through a private Proxy that holds its four fields.
 * Gson's reflection does the field work on Proxy, and deserializing rebuilds the name from an
 * empty one.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import java.lang.reflect.Type

/**
 * Serializer/deserializer for [PersonName].
 */
internal object PersonNameAdapter : JsonAdapter<PersonName> {
    /**
     * Every field is nullable, because Gson leaves a field null when its key is missing from the
     * JSON.
     */
    private class Proxy(
        val name: String?,
        val surname: String?,
        val secondName: String?,
        val withoutSecondName: Boolean?
    )

    override fun serialize(
        src: PersonName,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = context.serialize(
        Proxy(src.name, src.surname, src.secondName, src.withoutSecondName),
        object : TypeToken<Proxy>() {}.type
    )

    /**
     * A JSON null makes the context return null, which is turned into a JsonParseException rather
     * than a null name.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PersonName {
        val proxy = context.deserialize<Proxy>(
            json,
            object : TypeToken<Proxy>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${Proxy::class}'.")

        // Each with call is applied to the result of the previous one, starting from the empty
        // name, and receives the proxy value as it is, null included.
        return PersonName.empty()
            .withName(proxy.name)
            .withSurname(proxy.surname)
            .withSecondName(proxy.secondName)
            .withWithoutSecondName(proxy.withoutSecondName)
    }

}
