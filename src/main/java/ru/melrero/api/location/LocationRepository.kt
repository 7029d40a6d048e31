/*
 * Resolves locations: a platform Location or coordinates become a domain location or a list of
 * address suggestions.
 */
package ru.melrero.api.location

import android.location.Location

import common.library.core.location.GeoPoint

import me.brabebex.replica.keyed.KeyedReplica

import ru.melrero.api.global.AddressResponse

interface LocationRepository {

    /**
     * Keyed by a Boolean permission flag, with a separate domain location held for each key.
     */
    val locationByPermissionGrantedReplica: KeyedReplica<Boolean, ru.melrero.domain.common.Location>

    suspend fun getLocationByCoordinates(coordinates: Location): ru.melrero.domain.common.Location

    suspend fun getAddressSuggestionLocationData(coordinates: GeoPoint.Coordinates): List<AddressResponse>
}
