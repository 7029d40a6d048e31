/*
 * Writes any Stringable as a JSON string taken from asString(), and writes a null source as
 * JsonNull. It implements only JsonSerializer, so it provides no reading.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import common.library.core.string.Stringable

import java.lang.reflect.Type

object StringableSerializer : JsonSerializer<Stringable> {
    override fun serialize(
        src: Stringable?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        return JsonPrimitive(src.asString())
    }
}
