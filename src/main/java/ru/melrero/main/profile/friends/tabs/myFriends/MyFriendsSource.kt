/*
 * Loads the friends list page by page for Paging, using 1-based integer page keys. load fetches
 * one page, unwraps each FriendRequest into its Friend, and derives the next key from the
 * response's total page count. getRefreshKey finds a page near the anchor for reloads. Errors
 * other than cancellation are logged, shown as a generic message and returned as a load error.
 */
package ru.melrero.main.profile.friends.tabs.myFriends

import androidx.paging.PagingSource
import androidx.paging.PagingState

import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger

import java.util.concurrent.CancellationException

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.domain.friends.Friend
import ru.melrero.domain.friends.FriendRequest

class MyFriendsSource(
    private val api: DobroApi,
    private val logger: Logger,
    private val messageDisplay: MessageDisplay,
) : PagingSource<Int, Friend>() {

    override fun getRefreshKey(state: PagingState<Int, Friend>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return when {
            // Neighbour keys sit one step from the page itself: prevKey 2 gives page 3, and
            // nextKey 4 also gives page 3.
            page?.prevKey != null -> page.prevKey!! + 1
            page?.nextKey != null -> page.nextKey!! - 1
            else -> null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Friend> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val requestsResponse = api.profile().getFriends(page)
            // With totalPages 3, pages 1 and 2 get a next key, while page 3 gets null and ends
            // appending.
            val nextKey = if (requestsResponse.pagination.totalPages > page) {
                page + 1
            } else {
                null
            }
            requestsResponse.data.toLoadResult(nextKey = nextKey, prevKey = page - 1)
        } catch (e: CancellationException) {
            logger.warning(e) { "Friends list load cancelled" }
            // Cancellation is rethrown without showing a message to the user.
            throw e
        } catch (e: Exception) {
            logger.warning { "Failed to load friends list" }
            messageDisplay.showMessage(R.string.error_unknown.rString)
            LoadResult.Error(e)
        }
    }

    private fun List<FriendRequest>.toLoadResult(
        nextKey: Int?,
        prevKey: Int,
    ): LoadResult<Int, Friend> = LoadResult.Page(
        data = map { it.data },
        nextKey = nextKey,
        prevKey = if (prevKey > 0) prevKey else null,
    )
}
