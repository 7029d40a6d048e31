/*
 * Declares data access for center services. It has keyed replicas per user, map parameters,
 * service id and form id. It also has suspend calls to remove or post a service request and to
 * look up a settlement Location.
 */
package ru.melrero.api.home.centers

import common.library.core.location.GeoPoint
import kotlinx.collections.immutable.PersistentList
import me.brabebex.replica.keyed.KeyedReplica
import ru.melrero.api.home.centers.requests.PostServiceRequestBody
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceDetails
import ru.melrero.domain.map.MapItem
import ru.melrero.domain.vacancy.VacancyRequestField

interface CentersRepository {

    /**
     * As a data class it compares by serviceId and settlement, so equal instances address the same
     * entry of mapItemsByParamsReplica.
     */
    data class ServiceMapParams(
        val serviceId: Long,
        val settlement: Location
    )

    val centerServicesByUserIdReplica: KeyedReplica<UserId, CenterService>
    val mapItemsByParamsReplica: KeyedReplica<ServiceMapParams, List<MapItem>>
    val serviceDetailsByIdReplica: KeyedReplica<Long, ServiceDetails>
    val serviceFormByIdReplica: KeyedReplica<Long, PersistentList<VacancyRequestField>>

    suspend fun removeUserService(userId: UserId, requestId: Long)
    suspend fun postServiceRequest(body: PostServiceRequestBody)
    suspend fun getProfileSettlement(): Location?
    suspend fun getSettlementLocation(coordinates: GeoPoint.Coordinates): Location?
}
