/*
 * Loads targeted-help organizations page by page for the paging library, filtered by a fixed set
 * of category ids. load() fetches one page from the overview API and passes the page data and the
 * total count to toLoadResult(), which works out the neighbouring page keys. Page keys start at 1.
 * Cancellation is logged and rethrown. Any other failure is logged, reported to the user as a
 * generic message and returned as an error result.
 */
package ru.melrero.main.organizations.targeted_help

import androidx.paging.PagingSource
import androidx.paging.PagingState

import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger

import java.util.concurrent.CancellationException

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet

import ru.melrero.R
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.targeted_help.getOrganizations
import ru.melrero.domain.CategoryId
import ru.melrero.domain.targeted_help.Organization

class TargetedHelpOrganizationsSource(
    private val api: TargetedHelpApi,
    private val logger: Logger,
    private val messageDisplay: MessageDisplay,
    private val pageSize: Int,
    private val filteredCategories: PersistentSet<CategoryId>,
) : PagingSource<Int, Organization>() {

    override fun getRefreshKey(state: PagingState<Int, Organization>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // The closest page's own number is recovered from either neighbour key, so a refresh
        // restarts at the page the user is viewing; for example, prevKey 2 gives 3.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    private fun toLoadResult(
        data: PersistentList<Organization>,
        page: Int,
        listSize: Int
    ): LoadResult<Int, Organization> {
        // With a total count of 45 and pageSize 20, page 2 covers 40 items, so 45 > 40 gives next
        // page 3; on page 3, 45 > 60 is false and loading stops.
        val hasNextPage = listSize > pageSize * page
        return LoadResult.Page(
            data = data,
            // Pages start at 1, so there is no previous key for the first page
            prevKey = if (page - 1 <= 0) null else page - 1,
            nextKey = (if (hasNextPage) page + 1 else null)
        )
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Organization> {
        val page = params.key ?: 1
        return try {
            val organizations = api.overview().getOrganizations(
                page,
                filteredCategories.joinToString(",") { it.unwrap().toString() }
            )
            toLoadResult(
                data = organizations.data,
                page = page,
                listSize = organizations.count
            )
        } catch (e: CancellationException) {
            logger.warning(e) { "Organizations load canceled" }
            // Rethrowing lets the paging coroutine cancel normally instead of turning cancellation
            // into an error page.
            throw e
        } catch (e: Exception) {
            logger.warning(e) { "Failed to load organizations." }
            // The message is shown in addition to returning LoadResult.Error, so the user is
            // notified even if the UI ignores the error state.
            messageDisplay.showMessage(R.string.error_unknown.rString)
            LoadResult.Error(e)
        }
    }
}
