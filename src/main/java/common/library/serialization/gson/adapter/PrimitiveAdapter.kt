/*
 * Base for adapters whose JSON form is a single primitive value. It handles null on both sides and
 * rejects arrays and objects, so subclasses only write the two protected conversions, which never
 * see null.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Role of this class is to automate primitive json element-related checks.
 */
abstract class PrimitiveAdapter<T> : JsonAdapter<T> {
    /**
     * Called only with a non-null value.
     */
    protected abstract fun serialize(src: T): JsonPrimitive
    /**
     * Called only with an element that is a JSON primitive, never with JsonNull.
     */
    protected abstract fun deserialize(json: JsonPrimitive): T

    /**
     * Marked final so every subclass writes null as JsonNull instead of passing it to its own
     * serialize.
     */
    final override fun serialize(src: T?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        if (src == null) JsonNull.INSTANCE
        else serialize(src)

    @Throws(JsonParseException::class)
    final override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T? = when {
        json.isJsonNull -> null

        // Arrays and objects fall to the else branch and throw IllegalArgumentException, with the
        // element's class name and content in the message.
        json.isJsonPrimitive -> deserialize(json.asJsonPrimitive)

        else -> throw IllegalArgumentException(
            "Primitive adapter can't deserialize ${json::class.simpleName} (value = $json)."
        )
    }
}
