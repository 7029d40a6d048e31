package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import common.library.core.lazyGet
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * A date-time with its zone is one JSON string in the formatter's pattern. Text the formatter
 * rejects throws DateTimeParseException.
 */
class ZonedDateTimeAdapter(private val formatter: DateTimeFormatter) : JsonAdapter<ZonedDateTime> {

  override fun serialize(
    src: ZonedDateTime,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement = JsonPrimitive(src.format(formatter))

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): ZonedDateTime = ZonedDateTime.parse(json.asString, formatter)

  companion object {
    // Date, time and offset, e.g. 2024-05-01T10:15:30+03:00; a zone id in brackets may follow.
    val iso8601 by lazyGet {
      ZonedDateTimeAdapter(DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }
  }
}
