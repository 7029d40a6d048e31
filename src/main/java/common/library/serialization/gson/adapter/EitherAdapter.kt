/*
 * Converts Arrow Either values to and from a JSON object with one key, {"left": …} or {"right":
 * …}. The inner value is passed to Gson using the matching type argument of the declared Either
 * type. Both directions read the left and right types from that parameterized type, so the value
 * must be handled through a declared Either<L, R>.
 */
package common.library.serialization.gson.adapter

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

object EitherAdapter : JsonAdapter<Either<*, *>> {

  private const val fieldLeftValue = "left"
  private const val fieldRightValue = "right"

  override fun serialize(
    src: Either<*, *>,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    val type = typeOfSrc.assertParametrized()
    // Destructuring takes the first two type arguments in declaration order: left, then right.
    val (leftType, rightType) = type.actualTypeArguments

    val jsonObject = JsonObject()
    when (src) {
      is Either.Right -> jsonObject.add(fieldRightValue, context.serialize(src.b, rightType))
      is Either.Left -> jsonObject.add(fieldLeftValue, context.serialize(src.a, leftType))
    }

    return jsonObject
  }

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Either<*, *> {
    val type = typeOfT.assertParametrized()
    val (leftType, rightType) = type.actualTypeArguments

    val jsonObject = json.asJsonObject
    val leftElement = jsonObject.get(fieldLeftValue)
    val rightElement = jsonObject.get(fieldRightValue)

    // Left is checked first, so an object with both keys decodes as Left. An explicit JSON null
    // still counts as a present key.
    if (leftElement != null) {
      return context.deserialize<Any?>(leftElement, leftType).left()
    }
    if (rightElement != null) {
      return context.deserialize<Any?>(rightElement, rightType).right()
    }
    // Reached for an object with neither key, such as {}.
    throw JsonParseException("Invalid format.")
  }
}
