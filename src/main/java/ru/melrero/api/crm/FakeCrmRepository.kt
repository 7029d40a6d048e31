/*
 * Serves CRM vacancy requests from four in-memory lists instead of the network. The lists hold the
 * new, accepted, rejected and reserved states and are seeded with twelve generated requests each.
 * Both keyed paged replicas fetch five-item pages through getCrmVacancyRequests, which joins the
 * lists picked by status code and slices them by page number, then waits 400 ms. The accept,
 * reserve and reject calls change the same lists, moving a request to the front of its target
 * list, so later fetches see the new grouping.
 */
package ru.melrero.api.crm

import android.net.Uri

import common.library.core.common_domain.PageWithTotalAmount

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay

import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings

import ru.melrero.api.DobroApi
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.overview.OverviewApi
import ru.melrero.domain.CrmEventData
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.CrmVacancyRequestData
import ru.melrero.domain.CrmVacancyStatus
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.crm.ReservedVacancyRequestsRequest
import ru.melrero.domain.crm.VacancyRequestsListData
import ru.melrero.domain.crm.VacancyRequestsRequest

class FakeCrmRepository(
    replicaClient: ReplicaClient,
    private val api: DobroApi,
) : CrmRepository {

    /**
     * Status codes used when a key has no status list. 400 is absent, so such queries leave out
     * reserved requests, and 300 and 600 match no list. The result is the new, accepted and
     * rejected lists, 36 items at start.
     */
    val defaultStatus = persistentListOf(100, 200, 300, 500, 600)

    /**
     * Each seeded list holds twelve requests whose last name is the index plus a label, such as "0
     * New" to "11 New". These four lists are the only state and are changed in place by the
     * status-moving methods.
     */
    private val newVacancyRequests = MutableList(12) { createRequest(100, "$it New") }
    private val acceptedVacancyRequests = MutableList(12) { createRequest(200, "$it Accepted") }
    private val rejectedVacancyRequests = MutableList(12) { createRequest(500, "$it Rejected") }
    private val reservedVacancyRequests = MutableList(12) { createRequest(400, "$it Reserved") }

    /**
     * Joins the lists in the order new, accepted, rejected, reserved. It is used for lookups by id
     * and for queries with a null status.
     */
    private fun getAllVacancyRequests(): List<CrmVacancyRequest> {
        return newVacancyRequests + acceptedVacancyRequests + rejectedVacancyRequests + reservedVacancyRequests
    }

    /**
     * Each fetcher takes status codes from key.status, falls back to defaultStatus when that is
     * null, and asks for five items per page. The mapped result takes totalItems from the first
     * loaded page, or 0 when no page is loaded yet.
     */
    override val vacancyRequestsReplica: KeyedPagedReplica<VacancyRequestsRequest, VacancyRequestsListData> =
        replicaClient.createKeyedPagedReplica(
            name = "vacancy_requests_by_request",
            childName = { vacancyRequest -> "vacancyRequest: $vacancyRequest" },
            settings = KeyedPagedReplicaSettings(maxCount = 5),
            childSettings = {
                PagedReplicaSettings(staleTime = 10.toDuration(DurationUnit.MINUTES))
            },
            idExtractor = { it.id },
            fetcher = object :
                KeyedPagedFetcher<VacancyRequestsRequest, CrmVacancyRequest, PageWithTotalAmount<CrmVacancyRequest>> {
                override suspend fun fetchFirstPage(key: VacancyRequestsRequest): PageWithTotalAmount<CrmVacancyRequest> {
                    val response = getCrmVacancyRequests(
                        page = 1,
                        status = key.status?.toPersistentList() ?: defaultStatus,
                        limit = 5
                    )
                    // The delay comes after the lookup, so the page reflects the lists as they
                    // were when the call began, not after the wait.
                    delay(400)
                    // hasNextPage is inferred from a full page. Twelve items give pages of 5, 5
                    // and 2, so only the third page reports false.
                    return PageWithTotalAmount(
                        response.data.map { it },
                        totalAmount = response.meta.totalItems.toInt(),
                        hasNextPage = response.data.size >= 5
                    )
                }

                override suspend fun fetchNextPage(
                    key: VacancyRequestsRequest,
                    currentData: PagedData<CrmVacancyRequest, PageWithTotalAmount<CrmVacancyRequest>>
                ): PageWithTotalAmount<CrmVacancyRequest> {
                    // Pages are 1-based and loaded in sequence, so with two pages already held
                    // this requests page 3.
                    val nextPageNumber = currentData.pages.size + 1
                    val response = getCrmVacancyRequests(
                        page = nextPageNumber,
                        status = key.status?.toPersistentList() ?: defaultStatus,
                        limit = 5
                    )
                    delay(400)
                    return PageWithTotalAmount(
                        response.data.map { it },
                        totalAmount = response.meta.totalItems.toInt(),
                        hasNextPage = response.data.size >= 5
                    )
                }
            }
        ).map { _, data ->
            VacancyRequestsListData(
                vacancyRequests = data.items,
                hasNextPage = data.hasNextPage,
                totalItems = data.pages.firstOrNull()?.totalAmount ?: 0,
            )
        }

    /**
     * Uses the same paging as vacancyRequestsReplica, but the key is never read. Every fetch
     * filters on status 400 alone, so all keys see the same reserved list.
     */
    override val reservedVacancyRequestsReplica: KeyedPagedReplica<ReservedVacancyRequestsRequest, VacancyRequestsListData> =
        replicaClient.createKeyedPagedReplica(
            name = "reserved_vacancy_requests_by_request",
            childName = { vacancyRequest -> "vacancyRequest: $vacancyRequest" },
            settings = KeyedPagedReplicaSettings(maxCount = 5),
            childSettings = {
                PagedReplicaSettings(staleTime = 10.toDuration(DurationUnit.MINUTES))
            },
            idExtractor = { it.id },
            fetcher = object :
                KeyedPagedFetcher<ReservedVacancyRequestsRequest, CrmVacancyRequest, PageWithTotalAmount<CrmVacancyRequest>> {
                override suspend fun fetchFirstPage(key: ReservedVacancyRequestsRequest): PageWithTotalAmount<CrmVacancyRequest> {
                    // Status is fixed to 400 here. With the twelve seeded reserved requests this
                    // gives pages of 5, 5 and 2.
                    val response = getCrmVacancyRequests(
                        page = 1,
                        status = persistentListOf(400),
                        limit = 5
                    )
                    delay(400)
                    return PageWithTotalAmount(
                        response.data.map { it },
                        totalAmount = response.meta.totalItems.toInt(),
                        hasNextPage = response.data.size >= 5
                    )
                }

                override suspend fun fetchNextPage(
                    key: ReservedVacancyRequestsRequest,
                    currentData: PagedData<CrmVacancyRequest, PageWithTotalAmount<CrmVacancyRequest>>
                ): PageWithTotalAmount<CrmVacancyRequest> {
                    // The page number follows from the pages already loaded, as in the fetcher
                    // above, and the status filter stays fixed at 400.
                    val nextPageNumber = currentData.pages.size + 1
                    val response = getCrmVacancyRequests(
                        page = nextPageNumber,
                        status = persistentListOf(400),
                        limit = 5
                    )
                    delay(400)
                    return PageWithTotalAmount(
                        response.data.map { it },
                        totalAmount = response.meta.totalItems.toInt(),
                        hasNextPage = response.data.size >= 5
                    )
                }
            }
        ).map { _, data ->
            VacancyRequestsListData(
                vacancyRequests = data.items,
                hasNextPage = data.hasNextPage,
                totalItems = data.pages.firstOrNull()?.totalAmount ?: 0,
            )
        }


    /**
     * Looks up the request by its own id, not its vacancy's id, across all lists. After a 400 ms
     * delay it strips that id from every list and inserts a copy with Accepted status at the head
     * of the accepted list. An unknown id changes nothing and raises no error.
     */
    override suspend fun acceptVacancy(vacancyId: VacancyId) {
        val vacancyRequest =
            getAllVacancyRequests().firstOrNull { it.id == vacancyId.value }
        delay(400)

        if (vacancyRequest != null) {
            // Removing from all four lists, the target list included, keeps a request in one list
            // only, even when it was already accepted.
            newVacancyRequests.removeIf { it.id == vacancyId.value }
            acceptedVacancyRequests.removeIf { it.id == vacancyId.value }
            rejectedVacancyRequests.removeIf { it.id == vacancyId.value }
            reservedVacancyRequests.removeIf { it.id == vacancyId.value }
            // Index 0 puts the moved request first in its group. With default statuses, a request
            // accepted from the new list lands at index 11 after the eleven remaining new
            // requests, which is the second item of page 3.
            acceptedVacancyRequests.add(0, CrmVacancyRequest.restore(vacancyRequest.exposeState().copy(status = CrmVacancyStatus.Accepted)))
        }
    }

    /**
     * Does the same move as acceptVacancy but ends at the head of the reserved list with Reserved
     * status. Only reservedVacancyRequestsReplica and explicit 400 filters show it.
     */
    override suspend fun reserveVacancy(vacancyId: VacancyId) {
        val vacancyRequest =
            getAllVacancyRequests().firstOrNull { it.id == vacancyId.value }
        delay(400)

        if (vacancyRequest != null) {
            newVacancyRequests.removeIf { it.id == vacancyId.value }
            acceptedVacancyRequests.removeIf { it.id == vacancyId.value }
            rejectedVacancyRequests.removeIf { it.id == vacancyId.value }
            reservedVacancyRequests.removeIf { it.id == vacancyId.value }
            reservedVacancyRequests.add(0, CrmVacancyRequest.restore(vacancyRequest.exposeState().copy(status = CrmVacancyStatus.Reserved)))
        }
    }

    /**
     * Does the same move as acceptVacancy but ends at the head of the rejected list with
     * RejectedByOrganizer status.
     */
    override suspend fun rejectVacancy(
        vacancyId: VacancyId,
        request: OverviewApi.RejectVacancyRequest
    ) {
        val vacancyRequest =
            getAllVacancyRequests().firstOrNull { it.id == vacancyId.value }
        delay(400)

        if (vacancyRequest != null) {
            newVacancyRequests.removeIf { it.id == vacancyId.value }
            acceptedVacancyRequests.removeIf { it.id == vacancyId.value }
            rejectedVacancyRequests.removeIf { it.id == vacancyId.value }
            reservedVacancyRequests.removeIf { it.id == vacancyId.value }
            rejectedVacancyRequests.add(0, CrmVacancyRequest.restore(vacancyRequest.exposeState().copy(status = CrmVacancyStatus.RejectedByOrganizer)))
        }
    }

    // Status codes: 100 new, 200 accepted, 400 reserved, 500 rejected; null means all requests.
    fun getCrmVacancyRequests(
        page: Int,
        status: PersistentList<Int>? = null,
        limit: Int = 5,
    ): ResponseMetaData<PersistentList<CrmVacancyRequest>> {
        // With a status list, the lists join in the fixed order new, accepted, rejected, reserved
        // whatever the order of the codes. Codes other than 100, 200, 400 and 500 add nothing, and
        // a repeated code does not repeat items.
        val filteredRequests = if (status == null) {
            getAllVacancyRequests()
        } else {
            buildList {
                if (status.contains(100)) addAll(newVacancyRequests)
                if (status.contains(200)) addAll(acceptedVacancyRequests)
                if (status.contains(500)) addAll(rejectedVacancyRequests)
                if (status.contains(400)) addAll(reservedVacancyRequests)
            }
        }.toPersistentList()

        // Pages are 1-based: page 1 starts at index 0, and page 3 with limit 5 starts at index 10.
        val start = (page - 1) * limit
        return if (start < filteredRequests.size) {
            val fromIndex = start
            // Capping at the size keeps the last page short instead of overrunning. 36 items with
            // limit 5 give lastPage (36 + 4) / 5 = 8, and page 8 returns only the item at index
            // 35.
            val toIndex = (fromIndex + limit).coerceAtMost(filteredRequests.size)

            ResponseMetaData(
                data = filteredRequests.subList(fromIndex, toIndex).toPersistentList(),
                meta = ResponseMetaData.Meta(
                    totalItems = filteredRequests.size.toLong(),
                    lastPage = (filteredRequests.size + limit - 1) / limit
                )
            )
        } else if (filteredRequests.isNotEmpty()) {
            // Asking past the end of a non-empty selection throws. With 36 items and limit 5, page
            // 9 starts at index 40 and lands here.
            throw IllegalArgumentException("Page $start is out of range for list size ${filteredRequests.size}")
        } else {
            // An empty selection returns an empty page with lastPage 1 for any page number instead
            // of throwing.
            ResponseMetaData(
                data = persistentListOf(),
                meta = ResponseMetaData.Meta(
                    totalItems = 0,
                    lastPage = 1
                )
            )
        }
    }

    private fun createRequest(status: Int, name: String): CrmVacancyRequest {
        // The ids for the request, the volunteer and the vacancy are each drawn at random from 1
        // to 100000000. They differ every time the repository is built.
        val now = (1..100000000L).random()
        // Codes outside the six known ones map to New.
        val vacancyRequestStatus = when (status) {
            100 -> CrmVacancyStatus.New
            200 -> CrmVacancyStatus.Accepted
            300 -> CrmVacancyStatus.RejectedByVolunteer
            400 -> CrmVacancyStatus.Reserved
            500 -> CrmVacancyStatus.RejectedByOrganizer
            600 -> CrmVacancyStatus.Removed
            else -> CrmVacancyStatus.New
        }
        // Every other field is fixed test data. Only the status, the last name and the random ids
        // vary between requests.
        return CrmVacancyRequest.restore(
            CrmVacancyRequestData(
                id = now,
                status = vacancyRequestStatus,
                maxHours = 8f,
                hours = 1f,
                eventName = "Test Event",
                volunteer = CrmVacancyRequestData.Volunteer(
                    id = UserId.restore((1..100000000L).random()),
                    name = CrmVacancyRequestData.Volunteer.Fio(
                        firstName = "Request",
                        lastName = name,
                        secondName = "",
                    ),
                    avatar = Uri.EMPTY,
                    socials = persistentListOf(),
                    trophies = null,
                    statistic = CrmVacancyRequestData.Volunteer.Statistic(
                        eventsCount = 0,
                        volunteerRating = 0,
                        organizerRating = 0,
                        hours = 0f,
                        verifiedHours = 0f,
                    ),
                    email = null,
                    settlement = null,
                    evkVisible = false,
                ),
                vacancy = CrmEventData.Vacancy(
                    vacancyId = VacancyId.restore((1..100000000L).random()),
                    acceptedCount = 0,
                    acceptedPercent = 0,
                    vacancyPeriod = null,
                    vacancyPeriodTitle = "",
                    participant = false,
                    title = "Test Vacancy",
                    isOnline = false,
                    openCount = 0,
                    requestSubmittedCount = 0,
                    recruitmentInProgress = false,
                    isEventInProgress = false,
                    url = "",
                    volunteerCount = 0,
                ),
                fields = listOf(
                    CrmVacancyRequestData.Field(
                        title = "Test Field",
                        value = "Test Value"
                    )
                )
            )
        )
    }
}
