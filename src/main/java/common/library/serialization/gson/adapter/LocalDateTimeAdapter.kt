/*
 * Converts LocalDateTime to and from a JSON string using a single injected formatter for both
 * serialize and deserialize. The value carries no zone or offset.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import common.library.core.lazyGet
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter(private val formatter: DateTimeFormatter) : JsonAdapter<LocalDateTime> {

  override fun serialize(
    src: LocalDateTime,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement = JsonPrimitive(src.format(formatter))

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): LocalDateTime = LocalDateTime.parse(json.asString, formatter)

  companion object {
    // The ISO form puts T between date and time. Seconds are written even when zero, fractions
    // only when nonzero, and parsing accepts input without seconds.
    val iso8601 by lazyGet {
      LocalDateTimeAdapter(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }
  }
}
