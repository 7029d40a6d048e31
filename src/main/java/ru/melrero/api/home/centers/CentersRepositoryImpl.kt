/*
 * Backs CentersRepository with keyed replicas made by replicaClient and with direct calls through
 * api.dobroCenter(). The replicas cache user services, map items, service details and service
 * forms, and each one fetches on demand for its key. The suspend methods pass writes straight to
 * the api. They also read the profile's settlement, or resolve coordinates to a settlement through
 * the overview api. The replicas are created once, when the repository is constructed.
 */
package ru.melrero.api.home.centers

import common.library.core.location.GeoPoint
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration.Companion.minutes
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedPhysicalReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.home.centers.requests.PostServiceRequestBody
import ru.melrero.api.overview.getFineLocationAsync
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceDetails
import ru.melrero.domain.map.MapItem
import ru.melrero.domain.vacancy.VacancyRequestField

/**
 * Dobro center services through DobroApi.dobroCenter(). Each keyed replica keeps at most 5 keys,
 * and their data goes stale after 5 minutes.
 */
class CentersRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi,
) : CentersRepository {

    /**
     * Keyed by UserId; the key is unwrapped to its raw value for the api call.
     */
    override val centerServicesByUserIdReplica: KeyedPhysicalReplica<UserId, CenterService> =
        replicaClient.createKeyedReplica(
            "center_services_by_user_id",
            { "userId: $it" },
            KeyedReplicaSettings(5),
            { ReplicaSettings(staleTime = 5.minutes) },
            fetcher = KeyedFetcher { userId -> api.dobroCenter().getUserServices(userId.unwrap()) }
        )

    /**
     * The map answers with points only, so every point's item is loaded by its key, all at once.
     */
    override val mapItemsByParamsReplica: KeyedPhysicalReplica<CentersRepository.ServiceMapParams, List<MapItem>> =
        replicaClient.createKeyedReplica(
            "center_map_items_by_params",
            { "params: $it" },
            KeyedReplicaSettings(5),
            { ReplicaSettings(staleTime = 5.minutes) },
            fetcher = KeyedFetcher { params ->
                val points = api.dobroCenter().getServiceMap(
                    serviceId = params.serviceId,
                    location = params.settlement.coordinates.formatToQueryString()
                ).items.features
                // coroutineScope waits for every async child. If one getMapItem fails, the others
                // are cancelled and the failure reaches the fetcher, so the key fails as a whole
                // instead of giving a partial list.
                coroutineScope {
                    // awaitAll keeps the order of the points: with three points the list holds
                    // their three items in that order, whatever order the requests finish in. An
                    // empty map gives an empty list without any item requests.
                    points.map { point -> async { api.dobroCenter().getMapItem(point.data.id) } }.awaitAll()
                }
            }
        )

    /**
     * The Long key is passed unchanged to the api as the service id.
     */
    override val serviceDetailsByIdReplica: KeyedPhysicalReplica<Long, ServiceDetails> =
        replicaClient.createKeyedReplica(
            "service_details_by_id",
            { "serviceId: $it" },
            KeyedReplicaSettings(5),
            { ReplicaSettings(staleTime = 5.minutes) },
            fetcher = KeyedFetcher { serviceId -> api.dobroCenter().getService(serviceId) }
        )

    /**
     * Keyed by a custom form id, not by the service id. The form arrives as the list of request
     * fields.
     */
    override val serviceFormByIdReplica: KeyedPhysicalReplica<Long, PersistentList<VacancyRequestField>> =
        replicaClient.createKeyedReplica(
            "service_form_by_id",
            { "customFormId: $it" },
            KeyedReplicaSettings(5),
            { ReplicaSettings(staleTime = 5.minutes) },
            fetcher = KeyedFetcher { customFormId -> api.dobroCenter().getServiceForm(customFormId) }
        )

    /**
     * Goes straight to the api with both the user id, unwrapped, and the request id; nothing here
     * touches the replicas.
     */
    override suspend fun removeUserService(userId: UserId, requestId: Long) {
        api.dobroCenter().removeUserService(userId.unwrap(), requestId)
    }

    /**
     * The body is forwarded exactly as the caller built it.
     */
    override suspend fun postServiceRequest(body: PostServiceRequestBody) {
        api.dobroCenter().postServiceRequest(body)
    }

    /**
     * Loads the whole current user only to read its settlement; returns null when the profile has
     * none.
     */
    override suspend fun getProfileSettlement(): Location? = api.profile().getUserMe().settlement

    /**
     * The first address suggestion for the point; null when there is none.
     */
    override suspend fun getSettlementLocation(coordinates: GeoPoint.Coordinates): Location? =
        try {
            // getFineLocationAsync takes an Android Location, so a bare one is built around the
            // coordinates.
            api.overview().getFineLocationAsync(
                android.location.Location(null as String?).apply {
                    // Only latitude and longitude are set; the provider is null and every other
                    // field keeps its default.
                    latitude = coordinates.latitude
                    longitude = coordinates.longitude
                }
            )
        } catch (e: NoSuchElementException) {
            // Only NoSuchElementException turns into null; any other failure propagates to the
            // caller.
            null
        }
}
