/*
 * Pages an organizer's reviews for Paging, with one API call per page number. Errors are logged,
 * shown as a generic message and returned as LoadResult.Error.
 */
package ru.melrero.main.organization

import androidx.paging.PagingSource
import androidx.paging.PagingState
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger
import java.util.concurrent.CancellationException
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.comments.OrganizerCommentItem

class OrganizerReviewSource(
    private val api: DobroApi,
    private val logger: Logger,
    private val messageDisplay: MessageDisplay,
    private val organizerId: Long?,
) : PagingSource<Int, OrganizerCommentItem>() {
    /**
     * Takes the page nearest the anchor and returns its own number, as prevKey + 1 or else nextKey
     * − 1, so prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, OrganizerCommentItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrganizerCommentItem> {
        // Pages start at 1, and a null key means the first load.
        val page = params.key ?: 1
        try {
            val response = api.organization().getOrganizerReviews(
                organizerId = organizerId,
                page = page,
            )
            return LoadResult.Page(
                data = response,
                prevKey = if (page > 1) page - 1 else null,
                // A page shorter than 30 items is the last one
                nextKey = if (response.size < 30) null else page + 1,
            )
        } catch (e: CancellationException) {
            logger.warning { "Organizer load cancelled" }
            throw e
        } catch (e: Exception) {
            logger.warning { "Failed to load organizer reviews" }
            messageDisplay.showMessage(R.string.error_unknown.rString)
            return LoadResult.Error(e)
        }
    }
}
