/*
 * Turns a map-location JSON element into a MapLocation. The context first maps the element onto
 * MapLocationBody through its type token, and the result is then rebuilt as a domain point.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import ru.melrero.domain.GeometryShape
import ru.melrero.domain.MapLocation

internal object MapLocationAdapter : JsonDeserializer<MapLocation> {

  /**
   * A null body, such as from a JSON null, throws JsonParseException.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ) = (context
    .deserialize<MapLocationBody>(json, MapLocationBodyTypeToken().type)
    ?: throw JsonParseException("Required value is null of type '${MapLocationBody::class}'."))
    .run {
      // A missing type or id becomes "". The first coordinate is the longitude and the last is the
      // latitude, so ["37.6","55.7"] gives 37.6/55.7.
      MapLocation.restore(
        type.orEmpty(), id.orEmpty(),
        GeometryShape.Point(
          longitude = geometry?.coordinates?.firstOrNull().orEmpty(),
          latitude = geometry?.coordinates?.lastOrNull().orEmpty()
        )
      )
    }
}
