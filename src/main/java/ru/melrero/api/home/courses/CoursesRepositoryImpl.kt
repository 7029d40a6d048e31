/*
 * Builds a paged, keyed cache of home-screen courses that has one child list for signed-in users
 * and one for anonymous users. Each page request goes through fetchCoursesPage, which picks the
 * endpoint from the Boolean key and wraps the response as a PageWithTotalAmount. The paged data is
 * then mapped into CoursesListData, which keeps only the flattened items and the hasNextPage flag.
 * The page number requested next comes from how many pages are already loaded, so pages must be
 * appended strictly in order.
 */
package ru.melrero.api.home.courses

import common.library.core.common_domain.PageWithTotalAmount
import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.replica.ReplicaTags
import ru.melrero.domain.courses.Course
import ru.melrero.domain.courses.CoursesListData
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CoursesRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi
) : CoursesRepository {
    /**
     * maxCount 2 matches the two possible Boolean keys, so both the authorized and anonymous lists
     * can be held at once; children go stale after 15 seconds.
     */
    override val coursesByAuthorizationReplica = replicaClient.createKeyedPagedReplica(
        name = "courses_by_authorization",
        childName = { "isAuthorized: $it" },
        settings = KeyedPagedReplicaSettings(maxCount = 2),
        childSettings = {
            PagedReplicaSettings(staleTime = 15.toDuration(DurationUnit.SECONDS))
        },
        tags = setOf(ReplicaTags.UserSpecificData),
        idExtractor = { it.identity.unwrap().toLong() },
        fetcher = object : KeyedPagedFetcher<Boolean, Course, PageWithTotalAmount<Course>> {
            override suspend fun fetchFirstPage(key: Boolean): PageWithTotalAmount<Course> {
                return fetchCoursesPage(key, 1)
            }

            override suspend fun fetchNextPage(
                key: Boolean,
                currentData: PagedData<Course, PageWithTotalAmount<Course>>
            ): PageWithTotalAmount<Course> {
                // Server pages are 1-based, so with 2 pages loaded this requests page 3.
                val currentPage = currentData.pages.size
                return fetchCoursesPage(key, currentPage + 1)
            }
        }
    ).map { _, coursesListData ->
        CoursesListData(
            courses = coursesListData.items,
            hasNextPage = coursesListData.hasNextPage
        )
    }

    /**
     * The true key uses the authorized endpoint and false uses the public one; both take the same
     * 1-based page number.
     */
    private suspend fun fetchCoursesPage(isAuthorized: Boolean, page: Int): PageWithTotalAmount<Course> {
        val result = if (isAuthorized) api.overview().getHomeCoursesIfAuthorized(page)
        else api.overview().getHomeCourses(page)
        // hasNextPage compares against the server's last page: page 2 of lastPage 3 gives true,
        // and page 3 gives false, which ends paging.
        return PageWithTotalAmount(
            items = result.data,
            totalAmount = result.meta.totalItems.toInt(),
            hasNextPage = page < result.meta.lastPage
        )
    }
}
