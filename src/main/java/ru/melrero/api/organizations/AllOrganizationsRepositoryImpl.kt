/*
 * Lists organizations per filter request through a keyed paged replica, where each request gets
 * its own child cache. The fetcher asks the API for one-based pages and wraps each response with
 * its total count and a next-page flag. The replica's merged paged data is then reduced to
 * OrganizationsListData. Joining and leaving go straight to the API and do not change the cached
 * lists here.
 */
package ru.melrero.api.organizations

import common.library.core.common_domain.PageWithTotalAmount

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings

import ru.melrero.api.DobroApi
import ru.melrero.api.replica.ReplicaTags
import ru.melrero.domain.Organization
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organizations.OrganizationsFilterRequest
import ru.melrero.domain.organizations.OrganizationsListData

internal class AllOrganizationsRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi
) : AllOrganizationsRepository {

    /**
     * The child name embeds the request's string form, so each distinct filter maps to its own
     * child replica.
     */
    override val organizationsByFilterReplica: KeyedPagedReplica<OrganizationsFilterRequest, OrganizationsListData> =
        replicaClient.createKeyedPagedReplica(
            name = "all_organizations_by_filter",
            childName = { request -> "request: $request" },
            settings = KeyedPagedReplicaSettings(5),
            childSettings = {
                PagedReplicaSettings(
                    5.toDuration(DurationUnit.MINUTES)
                )
            },
            fetcher = object : KeyedPagedFetcher<OrganizationsFilterRequest, Organization, PageWithTotalAmount<Organization>> {

                override suspend fun fetchFirstPage(key: OrganizationsFilterRequest): PageWithTotalAmount<Organization> =
                    fetchOrganizationsPage(request = key, page = 1)


                // The next page number is the count of pages already loaded plus one. For example,
                // with two pages held, page 3 is requested.
                override suspend fun fetchNextPage(
                    key: OrganizationsFilterRequest,
                    currentData: PagedData<Organization, PageWithTotalAmount<Organization>>
                ): PageWithTotalAmount<Organization> = fetchOrganizationsPage(
                    request = key,
                    page = currentData.pages.size + 1
                )
            },
            tags = setOf(ReplicaTags.UserSpecificData),
            idExtractor = { it.identity },
        ).map { _, data ->
            OrganizationsListData(
                organizations = data.items,
                hasNextPage = data.hasNextPage
            )
        }

    /**
     * The API response is not used and no replica is updated, so a list that shows joined state
     * stays as cached until it is fetched again.
     */
    override suspend fun setOrganizationJoined(organizationId: OrganizationId, isJoined: Boolean) {
        if (isJoined) {
            api.overview().joinToOrganization(organizationId)
        } else {
            api.overview().leaveOrganization(organizationId)
        }
    }

    /**
     * Passes the filter's categories, location and verification status to the API for the given
     * page. The API's item total is converted with toInt. A next page exists while the requested
     * page is below the reported last page. For example, page 2 of 3 gives true, and page 3 of 3
     * gives false.
     */
    private suspend fun fetchOrganizationsPage(
        request: OrganizationsFilterRequest,
        page: Int
    ): PageWithTotalAmount<Organization> = api.overview().getOrganizations(
        page = page,
        categories = request.categories,
        location = request.location,
        verificationStatus = request.verificationStatus
    ).let { response ->
        PageWithTotalAmount(
            items = response.data,
            totalAmount = response.meta.totalItems.toInt(),
            hasNextPage = page < response.meta.lastPage
        )
    }

}
