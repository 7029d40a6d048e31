package ru.melrero.api.global

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Gson adapters for [NullableField]: [NullableField.Some] is written as its value and
 * [NullableField.Null] as an explicit JSON null, whatever the serializeNulls setting. A field left
 * null in Kotlin is not written at all.
 */
internal object NullableFieldAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!NullableField::class.java.isAssignableFrom(type.rawType)) return null
        val valueAdapter = gson.getAdapter(TypeToken.get(firstTypeArgument(type.type))) as TypeAdapter<Any?>

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<NullableField<*>>() {
            override fun write(out: JsonWriter, value: NullableField<*>?) {
                when (value) {
                    null -> out.writeNull(serializeNulls = false)
                    NullableField.Null -> out.writeNull(serializeNulls = true)
                    is NullableField.Some -> valueAdapter.write(out, value.value)
                }
            }

            override fun read(reader: JsonReader): NullableField<*> =
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    NullableField.Null
                } else {
                    NullableField.Some(valueAdapter.read(reader))
                }
        } as TypeAdapter<T>
    }
}

/** The value type of a one-argument generic such as NullableField<Value>; Any when it is unknown. */
internal fun firstTypeArgument(type: Type): Type {
    val argument = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: return Any::class.java
    return if (argument is WildcardType) argument.upperBounds.first() else argument
}

/**
 * Writes a null: with [serializeNulls] false inside an object the member is left out, with it true
 * an explicit null is written.
 */
internal fun JsonWriter.writeNull(serializeNulls: Boolean) {
    val previous = this.serializeNulls
    this.serializeNulls = serializeNulls
    nullValue()
    this.serializeNulls = previous
}
