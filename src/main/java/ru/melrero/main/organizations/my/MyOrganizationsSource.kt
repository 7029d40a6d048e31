/*
 * Pages the current user's organizations from the overview API into list items for the Paging
 * library. load turns a page key into an API call and marks every returned organizer as already
 * assisted. It then hands the result to toLoadResult, which puts a title with the total count in
 * front of page 1 only. getRefreshKey picks a key near the anchor from the keys of the
 * neighbouring pages. A failed load is logged and shown as a message, while cancellation is logged
 * and rethrown.
 */
package ru.melrero.main.organizations.my

import androidx.paging.PagingSource
import androidx.paging.PagingState

import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger

import java.util.concurrent.CancellationException

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.domain.common.organizer.Organizer

class MyOrganizationsSource(
    private val api: DobroApi,
    private val logger: Logger,
    private val messageDisplay: MessageDisplay
) : PagingSource<Int, MyOrganizationsAdapter.Item>() {

    override fun getRefreshKey(state: PagingState<Int, MyOrganizationsAdapter.Item>): Int? {
        // The key is derived from the closest page's keys. If that page has prevKey 2, the result
        // is 3. If it is the first page, prevKey is null, so a nextKey of 2 minus 1 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private fun toLoadResult(
        organizations: PersistentList<Organizer>,
        nextIndex: Int?,
        prevIndex: Int,
        currentIndex: Int,
        totalItems: Long
    ): LoadResult<Int, MyOrganizationsAdapter.Item> {
        // The first page starts with a title showing the total count
        val data: List<MyOrganizationsAdapter.Item> =
            (if (currentIndex == 1) {
                listOf(MyOrganizationsAdapter.Item.Title(totalItems))
            } else {
                emptyList()
            }) + organizations.map { MyOrganizationsAdapter.Item.Organization(it) }
        // On page 1, prevIndex is 0, which fails the check and gives a null prevKey, so paging
        // never asks for a page before the first.
        return LoadResult.Page(data = data, prevKey = prevIndex.takeIf { it > 0 }, nextKey = nextIndex)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyOrganizationsAdapter.Item> {
        // The initial load has no key and starts at page 1, which matches the page-1 title check
        // in toLoadResult.
        val index = params.key ?: 1
        return try {
            val response = api.overview().getMyOrganizations(index)
            val prevIndex = index - 1
            // With lastPage 3, index 2 gives nextKey 3, while index 3 gives null, which ends
            // appending.
            val nextIndex = if (response.meta.lastPage > index) {
                index + 1
            } else {
                null
            }
            toLoadResult(
                organizations = response.data.map { it.copy(alreadyAssist = true) }.toPersistentList(),
                currentIndex = index,
                totalItems = response.meta.totalItems,
                prevIndex = prevIndex,
                nextIndex = nextIndex
            )
        } catch (cancellation: CancellationException) {
            logger.warning(cancellation) { "Organizations load canceled" }
            // Rethrowing keeps coroutine cancellation working. Without it, the generic Exception
            // catch below would turn it into an error page and show a message.
            throw cancellation
        } catch (t: Exception) {
            logger.warning(t) { "Failed to load organizers." }
            // Every failed load shows the message and also returns an Error result, which the
            // paging UI can use to retry.
            messageDisplay.showMessage(R.string.error_unknown.rString)
            LoadResult.Error(t)
        }
    }

}
