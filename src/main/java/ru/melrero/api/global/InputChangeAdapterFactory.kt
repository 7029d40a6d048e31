/*
 * The factory handles only InputChange types and delegates the inner value to Gson's adapter for
 * the first type argument. Writing relies on the shared writeNull helper, which switches
 * serializeNulls for a single value and then restores it.
 */
package ru.melrero.api.global

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import common.library.android.input.InputChange

/**
 * Gson adapters for [InputChange] fields of a patch body: an unchanged field is left out, a removed
 * one is sent as null and a changed one as its new value.
 */
internal object InputChangeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson this factory does not handle the type, so Gson tries its other
        // factories.
        if (!InputChange::class.java.isAssignableFrom(type.rawType)) return null
        // For InputChange<String> this is Gson's String adapter; a wildcard uses its upper bound,
        // and a raw type falls back to Any.
        val valueAdapter = gson.getAdapter(TypeToken.get(firstTypeArgument(type.type))) as TypeAdapter<Any?>

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<InputChange<*>>() {
            override fun write(out: JsonWriter, value: InputChange<*>?) {
                when (value) {
                    // A Kotlin null and None both drop the member, because serializeNulls is
                    // forced off for this one write.
                    null, InputChange.None -> out.writeNull(serializeNulls = false)
                    // Removed writes an explicit null even when this Gson instance does not
                    // serialize nulls.
                    InputChange.Removed -> out.writeNull(serializeNulls = true)
                    is InputChange.Changed -> valueAdapter.write(out, value.value)
                }
            }

            // Reading never yields None: a JSON null becomes Removed and any other value becomes
            // Changed.
            override fun read(reader: JsonReader): InputChange<*> =
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before returning, or the reader would still
                    // be positioned on it.
                    reader.nextNull()
                    InputChange.Removed
                } else {
                    InputChange.Changed(valueAdapter.read(reader))
                }
        } as TypeAdapter<T>
    }
}
