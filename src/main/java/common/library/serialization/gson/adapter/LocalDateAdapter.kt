/*
 * Formats LocalDate to a JSON string and parses it back with one DateTimeFormatter shared by both
 * directions, so output round-trips through the same pattern.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import common.library.core.lazyGet
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter(private val formatter: DateTimeFormatter) : JsonAdapter<LocalDate> {

  override fun serialize(src: LocalDate, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
    JsonPrimitive(src.format(formatter))

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): LocalDate = LocalDate.parse(json.asString, formatter)

  companion object {
    val iso8601 by lazyGet {
      LocalDateAdapter(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    val dottedDateFormat by lazyGet {
      // Day and month are zero-padded, so day 5 of month 3 becomes 05.03 followed by the
      // four-digit year.
      LocalDateAdapter(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    }
  }
}
