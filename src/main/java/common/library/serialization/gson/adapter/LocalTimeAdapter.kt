/*
 * Serializes LocalTime as a formatted JSON string and parses it back with the same formatter, so
 * both directions share one pattern.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import common.library.core.lazyGet
import java.lang.reflect.Type
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalTimeAdapter(private val formatter: DateTimeFormatter) : JsonAdapter<LocalTime> {

  override fun serialize(src: LocalTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
    JsonPrimitive(src.format(formatter))

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): LocalTime = LocalTime.parse(json.asString, formatter)

  companion object {
    // ISO_LOCAL_TIME writes 9:05 as 09:05:00 and also reads 09:05. A value with nanoseconds keeps
    // its fraction digits.
    val iso8601 by lazyGet {
      LocalTimeAdapter(DateTimeFormatter.ISO_LOCAL_TIME)
    }
  }
}
