/*
 * Pages the current user's posts from the profile API, starting at page 1. Keys are derived from
 * the page number and the response's meta.lastPage. A non-successful response, a response without
 * a body or any exception shows a generic error message and yields LoadResult.Error. Cancellation
 * is rethrown untouched.
 */
package ru.melrero.main.posts

import androidx.paging.PagingSource
import androidx.paging.PagingState

import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import java.util.concurrent.CancellationException

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.posts.post.Post

/**
 * [PagingSource] для постов пользователя
 */
class MyPostsPagingSource(
    private val userId: UserId,
    private val api: DobroApi,
    private val messageDisplay: MessageDisplay
) : PagingSource<Int, Post>() {

    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        // Начальный ключ это 1 страница
        val page = params.key ?: 1

        return try {
            val response = api.profile().getMyPosts(userId, page)

            // Both checks are needed before body() is force-unwrapped on the next line; any other
            // case falls through to the error branch.
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                val prevKey = if (page > 1) page - 1 else null
                // With lastPage 3, page 2 gets nextKey 3, while page 3 gets null and ends the
                // list.
                val nextKey = if (body.meta.lastPage > page) page + 1 else null

                LoadResult.Page(
                    data = body.data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                messageDisplay.showMessage(R.string.error_unknown.rString)
                LoadResult.Error(Exception("Error loading posts"))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so it is not reported to the user
            // as an error.
            throw e
        } catch (e: Exception) {
            messageDisplay.showMessage(R.string.error_unknown.rString)
            LoadResult.Error(e)
        }
    }

}
