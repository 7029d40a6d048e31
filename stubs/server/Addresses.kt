/*
 * Backend replacement server, addresses: the address suggestion service the app calls by absolute https URL
 * (OverviewApi.getAddressSuggestionLocation / getAddressSuggestionQuery on suggestions.dadata.ru, reached
 * through HttpsProxy), answering from Catalog.settlements, and the countries list (OverviewApi.getAllCountries).
 * Suggestions are in the service's wire form ("suggestions": [{"value", "unrestricted_value", "data"}]).
 */
package stubs.server

import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Suggestion levels the settlements of the catalog answer for. */
private val SETTLEMENT_BOUNDS = setOf("country", "region", "area", "city", "settlement")

fun Routes.addresses(state: BackendState) {
    get("suggestions/api/4_1/rs/geolocate/address", HostRole.Addresses) { call ->
        val lat = call.param("lat")?.toDoubleOrNull() ?: throw Failure(400, "Нет широты")
        val lon = call.param("lon")?.toDoubleOrNull() ?: throw Failure(400, "Нет долготы")
        // Settlement level: anything within 100 km counts as being in that settlement.
        val radius = call.param("radius_meters")?.toDoubleOrNull() ?: 100_000.0
        val near = state.catalog.settlements
            .map { it to distanceMeters(lat, lon, it.get("geo_lat").asDouble, it.get("geo_lon").asDouble) }
            .filter { it.second <= radius }
            .sortedBy { it.second }
            .take(call.intParam("count") ?: 10)
        ok(suggestions(near.map { it.first }))
    }
    post("suggestions/api/4_1/rs/suggest/address", HostRole.Addresses) { call ->
        val body = call.json()
        val query = body.string("query").orEmpty().trim().lowercase()
        val bounds = listOf(body.obj("from_bound")?.string("value"), body.obj("to_bound")?.string("value"))
        val locations = body.get("locations")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val found = state.catalog.settlements.filter { data ->
            query.isNotEmpty() &&
                bounds.all { it == null || it in SETTLEMENT_BOUNDS } &&
                (data.string("city").orEmpty().lowercase().contains(query) || data.string("city_with_type").orEmpty().lowercase().startsWith(query)) &&
                (locations.isEmpty() || locations.any { it.matches(data) })
        }
        ok(suggestions(found.take(body.get("count")?.asInt ?: 10)))
    }
    get("api/v2/countries") { call -> ok(paged(state.catalog.countries, call, state.catalog.countries.size)) }
}

/** A "locations" restriction of a suggest request: a country ("*" for any) and a KLADR code prefix. */
private fun JsonObject.matches(data: JsonObject): Boolean {
    val country = string("country")
    val kladr = string("kladr_id")?.trimEnd('0')
    return (country == null || country == "*" || country.equals(data.string("country"), ignoreCase = true)) &&
        (kladr.isNullOrEmpty() || data.string("kladr_id").orEmpty().startsWith(kladr))
}

private fun suggestions(found: List<JsonObject>) = JsonObject().apply {
    add("suggestions", jsonArrayOf(found.map { data ->
        JsonObject().apply {
            addProperty("value", data.string("city_with_type"))
            addProperty("unrestricted_value", "${data.string("country")}, ${data.string("city_with_type")}")
            add("data", data)
        }
    }))
}

private fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val p1 = Math.toRadians(lat1)
    val p2 = Math.toRadians(lat2)
    val a = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lon2 - lon1) / 2).pow(2)
    return 2 * 6_371_000.0 * asin(sqrt(a))
}
