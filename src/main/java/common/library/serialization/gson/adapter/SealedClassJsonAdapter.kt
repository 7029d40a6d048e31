/*
 * Writes a sealed-class value as a JSON object that holds the runtime class's simple name under
 * "type" and a subclass-specific payload under "object". It reads that object back by matching the
 * name against the direct sealed subclasses of type. Subclasses supply only the payload
 * conversion, through serializeInstance and deserializeInstance. serialize is final, so the
 * envelope it writes always has the shape deserialize reads.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext

import java.lang.reflect.Type

import kotlin.reflect.KClass

abstract class SealedClassJsonAdapter<T : Any>(val type: KClass<T>) :
    JsonAdapter<T> {

    private val fieldType: String = "type"
    private val fieldObject: String = "object"

    final override fun serialize(
        src: T,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().also { jsonObject ->
        jsonObject.addProperty(fieldType, src::class.simpleName)
        jsonObject.add(fieldObject, serializeInstance(src, typeOfSrc, context))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): T = json.asJsonObject.let { jsonObject ->
        val name = jsonObject[fieldType].asString
        // A missing "object" entry becomes JsonNull, so deserializeInstance receives JsonNull
        // rather than a Kotlin null.
        val any = jsonObject[fieldObject] ?: JsonNull.INSTANCE

        // Resolve the concrete subclass by its simple name
        val kc = type.sealedSubclasses.firstOrNull { it.simpleName == name }
            ?: throw JsonParseException("Unknown sealed subclass: $name of type $type.")

        // Passes the resolved subclass kc, so the implementation knows which concrete type to
        // build from the payload.
        deserializeInstance(any, typeOfT, kc, context)
    }

    abstract fun serializeInstance(
        src: T, typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement

    abstract fun deserializeInstance(
        json: JsonElement,
        typeOfT: Type,
        type: KClass<out T>,
        context: JsonDeserializationContext
    ): T
}
