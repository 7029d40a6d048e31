/*
 * Serializes a wrapper as its inner EqualityComparable value and rebuilds the wrapper on read by
 * deserializing that value and passing it to restorator. A JSON null reads as null, and a null
 * wrapper writes JsonNull.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import common.library.core.EqualityComparable
import common.library.core.value.wrapped.WrappedValue

import java.lang.reflect.Type

import kotlin.reflect.KClass

class WrappedValueAdapter<Value : EqualityComparable<Value>, Wrapped : WrappedValue<Value, Wrapped>> constructor(
    private val valueType: KClass<Value>,
    private val restorator: (Value) -> Wrapped
) : JsonSerializer<Wrapped>, JsonDeserializer<Wrapped> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Wrapped? {
        if (json.isJsonNull) return null
        // Deserializing as valueType rather than typeOfT keeps Gson from re-entering this adapter,
        // which is registered for the wrapper type.
        val value: Value = context.deserialize(json, valueType.java)

        return restorator(value)
    }

    override fun serialize(
        src: Wrapped?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        // The value is written with the adapter Gson holds for valueType, so the JSON looks the
        // same as an unwrapped value.
        return context.serialize(src.unwrap(), valueType.java)
    }
}
