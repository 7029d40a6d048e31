/*
 * Builds an AddressResponse from address JSON in two passes: the payload is first read into
 * AddressBody through the Gson context, then region_kladr_id and city_kladr_id are read again from
 * the raw JSON tree and the results are merged. Each raw lookup tries the data object first and
 * the top level second. Several output fields are picked by fallback between two source fields.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import common.library.core.location.GeoPoint

import java.lang.reflect.Type

import ru.melrero.api.global.AddressResponse
import ru.melrero.domain.FiasId

internal object AddressAdapter : JsonDeserializer<AddressResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AddressResponse {
        // A null result, for example from a JSON null input, becomes a JsonParseException, so the
        // later steps use body without null checks.
        val body = context.deserialize<AddressBody>(
            json,
            object : TypeToken<AddressBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${AddressBody::class}'.")

        // поле может быть внутри data или на верхнем уровне
        val regionCodeISO = try {
            // The top-level lookup runs only when this chain throws, for example when data is not
            // an object or the value is JSON null. A data object that lacks the key gives null
            // without trying the top level. A non-blank value is cut to its first two characters,
            // so "1234567" becomes "12".
            json.asJsonObject
                ?.getAsJsonObject("data")?.get("region_kladr_id")?.asString
                ?.takeIf { it.isNotBlank() }
                ?.take(2)
        } catch (e: Exception) {
            try {
                json.asJsonObject
                    ?.get("region_kladr_id")?.asString
                    ?.takeIf { it.isNotBlank() }
                    ?.take(2)
            } catch (e: Exception) {
                null
            }
        }

        // Same two-place lookup, but with no blank filter, so an empty string is kept and wins
        // over settlementCode below.
        val cityKladrId = try {
            json.asJsonObject?.getAsJsonObject("data")?.get("city_kladr_id")?.asString
        } catch (e: Exception) {
            try {
                json.asJsonObject?.get("city_kladr_id")?.asString
            } catch (e: Exception) {
                null
            }
        }

        val country = body.data.country
        val countryISO = body.data.countryISO
        val municipality = body.data.municipality
        val municipalityCode = body.data.municipalityCode
        val cityAlternate = body.data.cityAlternative // с типом
        val flat = body.data.flat
        val houseRaw = body.data.house
        val street = body.data.street
        val regionRaw = body.data.region // kladr код
        val dadataName = body.name // короткое имя
        val fullName = body.fullName
        val location = GeoPoint.Coordinates(
            body.data.lat,
            body.data.lon,
        )
        // settlement wins; city is used only when settlement is null.
        val city = body.data.settlement ?: body.data.city
        // kladr_id from data is used only when no city_kladr_id was found in the raw tree.
        val cityCode = cityKladrId ?: body.data.settlementCode

        val fiasId = body.data.fiasId
        val cityFiasId = body.data.cityFiasId ?: body.data.regionFiasId
        val streetFiasId = body.data.streetFiasId

        // region carries the full region_kladr_id from data, while regionKladrId carries only the
        // two-character prefix computed above.
        return AddressResponse(
            name = dadataName,
            fullName = fullName,
            country = country,
            countryISO = countryISO,
            municipality = municipality,
            settlementCode = cityCode,
            municipalityCode = municipalityCode,
            cityAlternative = cityAlternate,
            flat = flat,
            house = houseRaw,
            street = street,
            region = regionRaw,
            coordinates = location,
            settlement = city,
            fiasId = fiasId,
            cityFiasId = cityFiasId,
            streetFiasId = streetFiasId,
            regionKladrId = regionCodeISO
        )
    }
}
