/*
 * Serves vacancy requests as two keyed, paged replicas and forwards accept, reserve and reject
 * actions to the overview API. Each replica gives every request key its own child replica. The
 * child loads pages of five through getCrmVacancyRequests, and the raw pages are then mapped into
 * VacancyRequestsListData. The two replicas differ only in key type and status filter: one uses
 * the key's statuses or a default list, the other requests status 400 in both of its fetches. The
 * action methods call the API directly and do not touch either replica.
 */
package ru.melrero.api.crm

import common.library.core.common_domain.PageWithTotalAmount
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.overview.OverviewApi
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId
import ru.melrero.domain.crm.ReservedVacancyRequestsRequest
import ru.melrero.domain.crm.VacancyRequestsListData
import ru.melrero.domain.crm.VacancyRequestsRequest
import kotlin.time.Duration.Companion.minutes

/**
 * ReplicaClient is used only to build the replicas during construction, while DobroApi is kept for
 * every fetch and action.
 */
internal class CrmRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi,
) : CrmRepository {
    /**
     * Keyed by VacancyRequestsRequest, with each distinct key getting a child named from the key's
     * string form, a ten-minute staleTime and a parent maxCount of 5. The mapped result flattens
     * all loaded pages into one item list and takes totalItems from the first page, or 0 before
     * any page has loaded.
     */
    override val vacancyRequestsReplica =
        replicaClient.createKeyedPagedReplica(
            name = "vacancy_requests_by_request",
            childName = { vacancyRequest -> "vacancyRequest: $vacancyRequest" },
            settings =
                KeyedPagedReplicaSettings(
                    maxCount = 5,
                ),
            childSettings = {
                PagedReplicaSettings(
                    staleTime = 10.minutes,
                )
            },
            idExtractor = { it.id },
            fetcher =
                object : KeyedPagedFetcher<VacancyRequestsRequest, CrmVacancyRequest, PageWithTotalAmount<CrmVacancyRequest>> {
                    // Requests page 1 with a limit of 5, and a null key status falls back to
                    // defaultStatus.
                    override suspend fun fetchFirstPage(key: VacancyRequestsRequest): PageWithTotalAmount<CrmVacancyRequest> {
                        val response =
                            api.overview().getCrmVacancyRequests(
                                vacancyId = key.vacancyId,
                                query = key.query,
                                page = 1,
                                status = key.status?.toPersistentList() ?: defaultStatus,
                                limit = 5,
                            )

                        // A page counts as having a successor only when it came back full. For a
                        // total of exactly 10 items, pages 1 and 2 are both full, so one more
                        // request is made, returns empty and ends paging.
                        return PageWithTotalAmount(
                            items = response.data,
                            totalAmount = response.meta.totalItems.toInt(),
                            hasNextPage = response.data.size >= ITEMS_PER_PAGE,
                        )
                    }

                    override suspend fun fetchNextPage(
                        key: VacancyRequestsRequest,
                        currentData: PagedData<CrmVacancyRequest, PageWithTotalAmount<CrmVacancyRequest>>,
                    ): PageWithTotalAmount<CrmVacancyRequest> {
                        // The next page number is one past the pages already held, so with two
                        // pages loaded this asks for page 3.
                        val response =
                            api.overview().getCrmVacancyRequests(
                                vacancyId = key.vacancyId,
                                query = key.query,
                                page = currentData.pages.size + 1,
                                status = key.status?.toPersistentList() ?: defaultStatus,
                                limit = ITEMS_PER_PAGE,
                            )

                        // Built the same way as the first page, carrying the server's total for
                        // the whole query on every page.
                        return PageWithTotalAmount(
                            items = response.data,
                            totalAmount = response.meta.totalItems.toInt(),
                            hasNextPage = response.data.size >= ITEMS_PER_PAGE,
                        )
                    }
                },
        ).map { _, data ->
            VacancyRequestsListData(
                vacancyRequests = data.items,
                hasNextPage = data.hasNextPage,
                totalItems = data.pages.firstOrNull()?.totalAmount ?: 0,
            )
        }

    /**
     * Mirrors the replica above but takes ReservedVacancyRequestsRequest keys, whose status filter
     * is fixed inside the fetcher instead of read from the key.
     */
    override val reservedVacancyRequestsReplica =
        replicaClient.createKeyedPagedReplica(
            name = "reserved_vacancy_requests_by_request",
            childName = { vacancyRequest -> "vacancyRequest: $vacancyRequest" },
            settings =
                KeyedPagedReplicaSettings(
                    maxCount = 5,
                ),
            childSettings = {
                PagedReplicaSettings(
                    staleTime = 10.minutes,
                )
            },
            idExtractor = { it.id },
            fetcher =
                object : KeyedPagedFetcher<ReservedVacancyRequestsRequest, CrmVacancyRequest, PageWithTotalAmount<CrmVacancyRequest>> {
                    override suspend fun fetchFirstPage(key: ReservedVacancyRequestsRequest): PageWithTotalAmount<CrmVacancyRequest> {
                        // Status 400 is passed as a literal list, with neither the key nor
                        // defaultStatus consulted.
                        val response =
                            api.overview().getCrmVacancyRequests(
                                vacancyId = key.vacancyId,
                                query = key.query,
                                page = 1,
                                status = persistentListOf(400),
                                limit = 5,
                            )

                        return PageWithTotalAmount(
                            items = response.data,
                            totalAmount = response.meta.totalItems.toInt(),
                            hasNextPage = response.data.size >= ITEMS_PER_PAGE,
                        )
                    }

                    override suspend fun fetchNextPage(
                        key: ReservedVacancyRequestsRequest,
                        currentData: PagedData<CrmVacancyRequest, PageWithTotalAmount<CrmVacancyRequest>>,
                    ): PageWithTotalAmount<CrmVacancyRequest> {
                        // Paging follows the same rule as the other replica: page number is the
                        // loaded page count plus one, with a limit of ITEMS_PER_PAGE.
                        val response =
                            api.overview().getCrmVacancyRequests(
                                vacancyId = key.vacancyId,
                                query = key.query,
                                page = currentData.pages.size + 1,
                                status = persistentListOf(400),
                                limit = ITEMS_PER_PAGE,
                            )

                        return PageWithTotalAmount(
                            items = response.data,
                            totalAmount = response.meta.totalItems.toInt(),
                            hasNextPage = response.data.size >= ITEMS_PER_PAGE,
                        )
                    }
                },
        ).map { _, data ->
            VacancyRequestsListData(
                vacancyRequests = data.items,
                hasNextPage = data.hasNextPage,
                totalItems = data.pages.firstOrNull()?.totalAmount ?: 0,
            )
        }

    /**
     * Returns nothing, and an exception from the API call propagates to the caller because none is
     * caught; no replica is refreshed here.
     */
    override suspend fun acceptVacancy(vacancyId: VacancyId) {
        api.overview().acceptVacancy(vacancyId)
    }

    override suspend fun reserveVacancy(vacancyId: VacancyId) {
        api.overview().reserveVacancy(vacancyId)
    }

    /**
     * The request object is passed through unchanged together with the vacancy id.
     */
    override suspend fun rejectVacancy(
        vacancyId: VacancyId,
        request: OverviewApi.RejectVacancyRequest,
    ) {
        api.overview().rejectVacancy(vacancyId = vacancyId, request = request)
    }

    /**
     * The status filter used when a VacancyRequestsRequest has no statuses. It is declared after
     * the replicas, but the fetchers read it only inside fetch calls, not while the replicas above
     * are being built.
     */
    private val defaultStatus = persistentListOf(100, 200, 300, 500, 600)

    companion object {
        // Page size for follow-up requests and the full-page threshold in every hasNextPage check;
        // first-page requests pass the same value 5 as a literal.
        private const val ITEMS_PER_PAGE = 5
    }
}
