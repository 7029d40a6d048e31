/*
 * Loads numbered pages of posts from the profile API and turns them into adapter items for the
 * Paging library. Each load fetches one page and drops posts whose ids an earlier load of this
 * same source already produced. On page 1 it also puts the recommended-friends and banner items,
 * passed in at construction, at the top. Failures show a generic error message and yield
 * LoadResult.Error, while cancellation is rethrown.
 */
package ru.melrero.main.posts

import androidx.paging.PagingSource
import androidx.paging.PagingState

import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentSet

import java.util.concurrent.CancellationException

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.common.Banner
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.PostId

class PostsPagingSource(
    private val api: DobroApi,
    private val messageDisplay: MessageDisplay,
    private val recommendedFriends: PostsViewModel.State.RecommendedFriends,
    private val banner: Banner,
) : PagingSource<Int, PostsAdapter.Item>() {

    /**
     * Ids of every post emitted so far, shared by all loads of this instance so that a post
     * repeated on a later page appears only once.
     */
    private val postsIds = mutableSetOf<PostId>()

    /**
     * Picks the page that holds the anchor: one past the closest page's prevKey, or else one
     * before its nextKey. For example, prevKey 2 gives 3, and prevKey null with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PostsAdapter.Item>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestItem = state.closestPageToPosition(anchorPosition)
        return when {
            closestItem?.prevKey != null -> closestItem.prevKey?.plus(1)
            closestItem == null -> null
            else -> closestItem.nextKey?.minus(1) ?: return null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostsAdapter.Item> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        try {
            val response = api.profile().getPosts(page)
            // An unsuccessful response and a null body both fall through to the same message and
            // error result.
            if (response.isSuccessful && response.body() != null) {
                return response.body()!!.toPostAdapterItem(page)
            }
            messageDisplay.showMessage(R.string.error_unknown.rString)
            return LoadResult.Error(Exception("Error loading posts"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messageDisplay.showMessage(R.string.error_unknown.rString)
            return LoadResult.Error(e)
        }
    }

    /**
     * Converting to a set first also drops equal posts within one page.
     */
    private fun ResponseMetaData<PersistentList<Post>>.toPostAdapterItem(page: Int) =
        data
            .toPersistentSet()
            .asSequence()
            // Skip posts already shown on earlier pages
            .filterNot { postsIds.contains(element = it.identity) }
            .mapNotNull { post ->
                postsIds.add(element = post.identity)
                // An incoming friend request is passed on as a null status.
                val status = post.volunteer?.friendStatus
                PostsAdapter.Item.PostItem(
                    post,
                    status.takeIf { it != User.FriendStatus.IncomingRequest },
                )
            }
            .toMutableList<PostsAdapter.Item>()
            .apply {
                // The index tracks insertion order: recommended friends take position 0 and push
                // the banner to 1. When friends are in the Error state, the banner takes 0. The
                // empty banner is never added.
                if (page == 1) {
                    var index = 0
                    if (recommendedFriends != PostsViewModel.State.RecommendedFriends.Error) {
                        add(index++, PostsAdapter.Item.RecommendedFriendItem(recommendedFriends))
                    }
                    if (banner != Banner.emptyBanner) {
                        add(index = index, element = PostsAdapter.Item.BannerItem(banner))
                    }
                }
            }
            .run {
                // Keys are page numbers. With lastPage 3, page 1 gets prevKey null and nextKey 2,
                // and page 3 gets prevKey 2 and nextKey null.
                LoadResult.Page(
                    data = this,
                    prevKey = page.takeIf { it > 1 }?.minus(1),
                    nextKey = page.takeIf { meta.lastPage > it }?.plus(1),
                )
            }
}
