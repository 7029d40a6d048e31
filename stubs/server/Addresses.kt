/*
 * Backend replacement server, addresses: the address suggestion service the app calls by absolute https URL
 * (OverviewApi.getAddressSuggestionLocation / getAddressSuggestionQuery on suggestions.dadata.ru, reached
 * through HttpsProxy), answering from Catalog.settlements (streets and houses as the request types and names
 * them), and the countries list (OverviewApi.getAllCountries).
 * Suggestions are in the service's wire form ("suggestions": [{"value", "unrestricted_value", "data"}]).
 */
package stubs.server

import com.google.gson.JsonObject
import java.util.UUID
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
        val typed = body.string("query").orEmpty().trim()
        val query = typed.lowercase()
        val bounds = listOf(body.obj("from_bound")?.string("value"), body.obj("to_bound")?.string("value"))
        val locations = body.get("locations")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val inPlace = { data: JsonObject -> locations.isEmpty() || locations.any { it.matches(data) } }
        // The catalog knows no streets: a street (or a house of the street the request names) is the one typed,
        // in each settlement the request allows.
        val found = when {
            query.isEmpty() -> emptyList()
            bounds[0] == "street" -> state.catalog.settlements.filter(inPlace).map { it.at(typed, null) }
            bounds[0] == "house" -> locations.flatMap { place ->
                val street = place.string("street") ?: return@flatMap emptyList()
                state.catalog.settlements.filter { place.matches(it) }.map { it.at(street, typed) }
            }
            else -> state.catalog.settlements.filter { data ->
                bounds.all { it == null || it in SETTLEMENT_BOUNDS } &&
                    (data.string("city").orEmpty().lowercase().contains(query) || data.string("city_with_type").orEmpty().lowercase().startsWith(query)) &&
                    inPlace(data)
            }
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

/** A settlement's data at a street of it, and at a house of that street when [house] is given. */
private fun JsonObject.at(street: String, house: String?) = deepCopy().apply {
    addProperty("street", street)
    addProperty("street_with_type", street)
    addProperty("street_fias_id", UUID.nameUUIDFromBytes("${string("city")}, $street".toByteArray()).toString())
    addProperty("house", house)
    addProperty("fias_id", UUID.nameUUIDFromBytes("${string("city")}, $street, $house".toByteArray()).toString())
}

private fun suggestions(found: List<JsonObject>) = JsonObject().apply {
    add("suggestions", jsonArrayOf(found.map { data ->
        val value = listOfNotNull(data.string("city_with_type"), data.string("street_with_type"), data.string("house")?.let { "д $it" }).joinToString(", ")
        JsonObject().apply {
            addProperty("value", value)
            addProperty("unrestricted_value", "${data.string("country")}, $value")
            add("data", data)
        }
    }))
}

fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val p1 = Math.toRadians(lat1)
    val p2 = Math.toRadians(lat2)
    val a = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lon2 - lon1) / 2).pow(2)
    return 2 * 6_371_000.0 * asin(sqrt(a))
}
