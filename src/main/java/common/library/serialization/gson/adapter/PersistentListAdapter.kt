/*
 * Converts Kotlin persistent lists to and from JSON arrays for Gson, passing each element through
 * the Gson context. Deserializing appends elements one by one, so the original order is kept.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * [PersistentList] (de)serializer.
 */
internal class PersistentListAdapter : JsonDeserializer<PersistentList<*>>, JsonSerializer<PersistentList<*>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PersistentList<*>? {
        if (json.isJsonNull) return null
        // A value that is neither null nor an array, such as a string or an object, yields an
        // empty list instead of an error.
        if (!json.isJsonArray) return persistentListOf<Any>()

        // The element type is the first type argument of the requested type, for example String
        // for PersistentList<String>.
        val valueType = typeOfT.assertParametrized()
            .actualTypeArguments
            .first()
        val jsonArray = json.asJsonArray

        var result = persistentListOf<Any>()

        for (element in jsonArray) {
            val value = context.deserialize<Any>(element, valueType)
            // add returns a new list and leaves the old one unchanged, so the result has to be
            // reassigned on every pass.
            result = result.add(value)
        }

        return result
    }

    override fun serialize(
        src: PersistentList<*>?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE

        // A raw, unparameterized type gives null here, and each element is then serialized by its
        // runtime class.
        val valueType = (typeOfSrc as? ParameterizedType)
            ?.actualTypeArguments
            ?.first()
        val jsonArray = JsonArray(src.size)

        for (element in src) {
            val elementJson = if (valueType != null) context.serialize(element, valueType) else context.serialize(element)
            jsonArray.add(elementJson)
        }

        return jsonArray
    }
}
