/*
 * Maps between the domain Location and the LocationBody JSON shape. Reading delegates parsing to
 * the Gson context, derives a country name and a display address, and fills Location with both raw
 * and derived values. Writing copies Location fields back into LocationBody with a few renamings.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

import common.library.core.location.GeoPoint
import common.library.serialization.gson.adapter.JsonAdapter

import java.lang.reflect.Type
import java.util.Locale

import ru.melrero.domain.FiasId
import ru.melrero.domain.common.Location

internal object LocationAdapter : JsonAdapter<Location> {

  override fun deserialize(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext,
  ): Location {
    val locationBody =
        context.deserialize<LocationBody?>(json, object : TypeToken<LocationBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${LocationBody::class}'.")
    // An explicit countryName wins. Otherwise the ISO code "RU" or a missing code gives "Россия",
    // and any other code gives that region's display name in Russian via Locale.
    val countryName = locationBody.countryName ?: if (locationBody.country == "RU") "Россия" else locationBody.country?.let { Locale("", it).getDisplayCountry(Locale("ru")) } ?: "Россия"
    // A present title is kept if it already mentions the country or "Онлайн", and is otherwise
    // prefixed, so "Казань, Баумана 5" becomes "Россия, Казань, Баумана 5". Without a title the
    // non-null parts are joined, so settlement "Казань", street "Баумана" and house "5" give
    // "Россия, Казань, Баумана, д 5".
    val addressText =
        locationBody.title?.let {
          if (it.contains(countryName) || it.contains("Онлайн")) locationBody.title
          else countryName + ", " + locationBody.title
        }
            ?: listOfNotNull(
                    countryName,
                    locationBody.settlement,
                    locationBody.street,
                    locationBody.house?.let { "д $it" },
                    locationBody.flat?.let { "кв $it" },
                )
                .joinToString(", ")
    // country keeps the raw countryName, so it can be null even when title contains a derived
    // country. cityFiasId falls back to regionFiasId, and an empty shortName becomes null.
    return Location(
        title = addressText,
        rawTitle = locationBody.title,
        settlement = locationBody.settlement,
        fiasId = locationBody.fias?.let(::FiasId),
        settlementCode = locationBody.settlementCode,
        country = locationBody.countryName,
        countryISO = locationBody.country,
        coordinates = GeoPoint.Coordinates(latitude = locationBody.latitude, longitude = locationBody.longitude),
        house = locationBody.house,
        flat = locationBody.flat,
        region = locationBody.region.orEmpty(),
        cityFiasId = locationBody.cityFiasId ?: locationBody.regionFiasId,
        streetFiasId = locationBody.streetFiasId,
        street = locationBody.street,
        shortName = locationBody.shortName?.takeIf { it.isNotEmpty() },
    )
  }

  /**
   * title receives the display address rather than rawTitle, and region keeps only its first two
   * characters. regionFiasId is filled from cityFiasId, which matches the fallback used when
   * reading.
   */
  override fun serialize(src: Location, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
    return context.serialize(
        LocationBody(
            title = src.title,
            settlement = src.settlement,
            settlementCode = src.settlementCode,
            fias = src.fiasId?.unwrap(),
            countryISO = src.countryISO,
            countryName = src.country,
            country = src.countryISO,
            house = src.house,
            flat = src.flat,
            region = src.region?.take(2),
            cityFiasId = src.cityFiasId,
            streetFiasId = src.streetFiasId,
            street = src.street,
            regionFiasId = src.cityFiasId,
            longitude = src.coordinates.longitude,
            latitude = src.coordinates.latitude,
            shortName = src.shortName,
        ),
    )
  }
}
