/*
 * Loads incoming friend requests page by page from the API and emits the Friend carried by each
 * request. Keys are page numbers that start at 1. load builds the next key from the response's
 * totalPages and the previous key from page minus one. A parse failure or other failure shows a
 * generic message and becomes LoadResult.Error, while cancellation is rethrown. getRefreshKey
 * picks the page near the user's scroll position for a refresh.
 */
package ru.melrero.main.profile.friends.tabs.requests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.JsonSyntaxException
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger
import java.util.concurrent.CancellationException
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.domain.friends.Friend
import ru.melrero.domain.friends.FriendRequest

/**
 * Источник данных для запросов от пользователей в друзья.
 * */
class IncomingFriendsSource(
    private val api: DobroApi,
    private val logger: Logger,
    private val messageDisplay: MessageDisplay
) : PagingSource<Int, Friend>() {

    /**
     * With no anchor it returns null. For an anchor in a page whose prevKey is 2, it returns 3.
     * For the first page, prevKey is null, so nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Friend>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    /**
     * A previous key of 0 becomes null, so page 1 reports no earlier page.
     */
    private fun List<FriendRequest>.toLoadResult(nextKey: Int?, prevKey: Int): LoadResult<Int, Friend> {
        return LoadResult.Page(
            data = this.map { it.data },
            prevKey = prevKey.takeIf { it > 0 },
            nextKey = nextKey,
        )
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Friend> {
        // The initial load has no key and starts at page 1.
        val page = params.key ?: 1

        return try {
            val response = api.profile().getIncomingFriends(page)

            // Если номер текущей страницы стал больше или равен количеству страниц данного запроса,
            // значит пользовательские запросы закончились и больше страниц нет.
            val nextKey = page.takeUnless { it >= response.pagination.totalPages }?.inc()

            // Любой номер страницы минус один будет номером предыдущей страницы.
            val prevKey = page.dec()

            // With 3 total pages, page 2 gives nextKey 3 and page 3 gives null. With 0 total
            // pages, page 1 is already at or past the end, so nextKey is null.
            response.data.toLoadResult(nextKey, prevKey)
        } catch (e: JsonSyntaxException) {
            // Ошибка десериализации возвращается как ошибка загрузки страницы.
            logger.warning(e) { "Failed to parse incoming friends" }
            messageDisplay.showMessage(message = R.string.error_unknown.rString)
            LoadResult.Error(e)
        } catch (e: CancellationException) {
            // This is caught before the general Exception handler so that cancellation propagates
            // instead of becoming a load error.
            logger.warning(e) { "Incoming friends load cancelled" }
            throw e
        } catch (e: Exception) {
            logger.warning { "Failed to load incoming friends" }
            messageDisplay.showMessage(message = R.string.error_unknown.rString)
            LoadResult.Error(e)
        }
    }
}
