/*
 * Represents Arrow Option as a JSON array: None as [] and Some(x) as a one-element [x]. Gson
 * converts the element using Option's type argument. Deserialization accepts only these two
 * lengths.
 */
package common.library.serialization.gson.adapter

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object OptionAsArrayAdapter : JsonAdapter<Option<*>> {

  override fun serialize(
    src: Option<*>,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    // The cast throws ClassCastException if the declared type is a raw Option with no type
    // argument.
    val type = (typeOfSrc as ParameterizedType).actualTypeArguments.first()
    val elementCount = when (src) {
      is Some -> 1
      None -> 0
    }

    // elementCount only presizes the array; the second when fills it.
    val jsonArray = JsonArray(elementCount)
    when (src) {
      is Some -> jsonArray.add(context.serialize(src.t, type))
      None -> Unit
    }
    return jsonArray
  }

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Option<*> {
    val type = (typeOfT as ParameterizedType).actualTypeArguments.first()

    val array = json.asJsonArray
    val size = array.size()
    return when (size) {
      0 -> none<Any?>()
      // Some(null) round-trips as [null], which stays distinct from None's [].
      1 -> context.deserialize<Any?>(array[0], type).some()
      else -> throw JsonParseException("Invalid option's array size: $size.")
    }
  }
}
