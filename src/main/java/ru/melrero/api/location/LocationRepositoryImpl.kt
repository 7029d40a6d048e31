/*
 * Resolves the user's current settlement as a domain Location and caches it per
 * location-permission flag in a keyed replica. A location the user picked always wins. Otherwise,
 * with permission, the device position is reverse-geocoded through the API. Without permission, or
 * if that path fails, it tries the profile settlement and then an IP-based lookup. The stored user
 * location or a fixed Moscow default is the last resort.
 */
package ru.melrero.api.location

import common.library.core.location.GeoPoint
import common.library.core.location.UserLocationProvider
import common.library.core.logging.Logger
import kotlinx.coroutines.flow.single
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedPhysicalReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.common.dto.toDomain
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.metric.Param
import ru.melrero.api.overview.getAddressSuggestionLocationData
import ru.melrero.api.overview.getLocationAsync
import ru.melrero.api.settings.Settings
import ru.melrero.domain.common.Location
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LocationRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi,
    private val accountManager: AccountManager,
    private val userLocationProvider: UserLocationProvider,
    private val settings: Settings,
    private val metricManager: MetricManager,
    private val logger: Logger
) : LocationRepository {

    /**
     * Last-resort result, used when there is no stored user location and the lookups fail or are
     * skipped.
     */
    private val defaultUserLocation = Location(
        title = "г Москва",
        rawTitle = "г Москва",
        settlement = "г Москва",
        settlementCode = "102",
        coordinates = GeoPoint.Coordinates(55.7558, 37.6173),
        country = "Россия"
    )

    /**
     * Keyed by the permission flag, so granted and denied each get their own cached entry,
     * labelled like "permissionGranted: true", with a five-minute per-key setting.
     */
    override val locationByPermissionGrantedReplica: KeyedPhysicalReplica<Boolean, Location> =
        replicaClient.createKeyedReplica(
            "location_by_permission",
            { permissionGranted: Boolean -> "permissionGranted: $permissionGranted" },
            KeyedReplicaSettings(5),
            { _: Boolean -> ReplicaSettings(5.toDuration(DurationUnit.MINUTES)) },
            fetcher = KeyedFetcher { permissionGranted: Boolean ->
                if (!permissionGranted) {
                    getLocationWithoutPermission()
                } else {
                    // Any exception from the device path, such as a provider failure or a failed
                    // reverse-geocode, falls back to the no-permission chain instead of failing
                    // the fetch.
                    try {
                        getLocationWithPermission()
                    } catch (e: Exception) {
                        getLocationWithoutPermission()
                    }
                }
            }
        )

    override suspend fun getAddressSuggestionLocationData(coordinates: GeoPoint.Coordinates): List<AddressResponse> {
        return api.overview().getAddressSuggestionLocationData(coordinates)
    }

    override suspend fun getLocationByCoordinates(coordinates: android.location.Location): Location {
        return api.overview().getLocationAsync(coordinates)
    }


    private suspend fun getLocationWithPermission(): Location {
        // A user-selected location overrides device positioning even when permission is granted.
        return if (settings.flags.wasLocationSelectedByUser()) {
            accountManager.userLocation ?: defaultUserLocation
        } else {
            // single() takes the provider flow's only emission, and getOrThrow rethrows a failed
            // result so the fetcher's catch handles it.
            val (location, measuringTime) = userLocationProvider.requestCurrentLocation().single().getOrThrow()
            metricManager.sendSimpleEvent(
                "location_measuring_time_note",
                Param(measuringTime, "time")
            )
            getLocationByCoordinates(location)
        }
    }


    private suspend fun getLocationWithoutPermission(): Location {
        return if (settings.flags.wasLocationSelectedByUser()) {
            accountManager.userLocation ?: defaultUserLocation
        } else if (accountManager.info == null) {
            getLocationByIp()
        } else {
            try {
                // A null profile settlement or a failed request both fall through to the IP
                // lookup.
                api.profile().getUserMe().settlement ?: getLocationByIp()
            } catch (e: Exception) {
                logger.error(e) { "Failed to load \"my\" profile." }
                getLocationByIp()
            }
        }
    }

    private suspend fun getLocationByIp(): Location {
        try {
            // Because Exception is caught here, this step ends the chain: a failure returns the
            // stored location or the default instead of propagating.
            return api.overview().getCurrentSettlementByIp().toDomain()
        } catch (e: Exception) {
            return accountManager.userLocation ?: defaultUserLocation
        }
    }

}
