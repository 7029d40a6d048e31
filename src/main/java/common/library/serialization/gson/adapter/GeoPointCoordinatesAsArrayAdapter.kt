/*
 * Writes GeoPoint coordinates as a two-element JSON array, latitude first, and reads the same
 * shape back.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import common.library.core.location.GeoPoint
import java.lang.reflect.Type

object GeoPointCoordinatesAsArrayAdapter : JsonAdapter<GeoPoint.Coordinates> {
  override fun serialize(
    src: GeoPoint.Coordinates,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    // The capacity of 2 only presizes the array; for example, latitude 10.5 and longitude -3.25
    // give [10.5,-3.25].
    val jsonArray = JsonArray(2)
    jsonArray.add(JsonPrimitive(src.latitude))
    jsonArray.add(JsonPrimitive(src.longitude))
    return jsonArray
  }

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): GeoPoint.Coordinates {
    val jsonArray = json.asJsonArray

    // Any other length, including an empty array, is rejected. A non-array input has already
    // failed at asJsonArray.
    if (jsonArray.size() != 2) {
      throw JsonParseException("Expected array with 2 elements (latitude, longitude), but actual is `$json`.")
    }

    // asDouble also accepts numeric strings, so ["10.5","-3.25"] decodes the same as the numbers.
    return GeoPoint.Coordinates(
      latitude = jsonArray[0].asDouble,
      longitude = jsonArray[1].asDouble
    )
  }
}
