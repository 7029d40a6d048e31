/*
 * Converts Kotlin persistent sets to and from JSON arrays for Gson, passing each element through
 * the Gson context. Elements are added in array order, and a value that is already present is not
 * added again.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * [PersistentSet] (de)serializer.
 */
internal class PersistentOrderedSetAdapter : JsonDeserializer<PersistentSet<*>>, JsonSerializer<PersistentSet<*>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PersistentSet<*>? {
        // Only JSON null is handled before the cast, so any other non-array value makes
        // asJsonArray throw, unlike the list adapter.
        if (json.isJsonNull) return null

        val valueType = typeOfT.assertParametrized()
            .actualTypeArguments
            .first()
        val jsonArray = json.asJsonArray

        // With duplicates, [1, 1, 2] becomes a set of two elements, 1 then 2, so a round trip can
        // shorten the array.
        var result = persistentSetOf<Any>()

        for (element in jsonArray) {
            val value = context.deserialize<Any>(element, valueType)
            result = result.add(value)
        }

        return result
    }

    override fun serialize(
        src: PersistentSet<*>?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE

        // Without type arguments, elements are serialized by their runtime classes.
        val valueType = (typeOfSrc as? ParameterizedType)
            ?.actualTypeArguments
            ?.first()
        val jsonArray = JsonArray()

        for (element in src) {
            val elementJson = if (valueType != null) context.serialize(element, valueType) else context.serialize(element)
            jsonArray.add(elementJson)
        }

        return jsonArray
    }
}
