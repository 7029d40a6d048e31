/*
 * Backs the my-posts screen: a user id passed to init drives a paged post list, and delete and
 * like requests go through the repository and report back through one State flow. postsFlow emits
 * nothing until init runs, because null ids are filtered out. Both actions raise isLoading while
 * they run. On success they store their result with the list position. On failure they clear
 * loading and hand the error to handlePostError, which shows a message.
 */
package ru.melrero.main.posts.myPosts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import common.library.android.message.MessageDisplay
import common.library.android.string.r
import common.library.android.string.rString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.domain.UserId
import ru.melrero.domain.error.HintError
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.repository.PostsRepository
import ru.melrero.domain.resultWrapper.HttpException
import ru.melrero.domain.resultWrapper.ResultWrapper
import ru.melrero.main.posts.MyPostsPagingSource

class MyPostsViewModel(
    private val api: DobroApi,
    private val repository: PostsRepository,
    private val messageDisplay: MessageDisplay
) : ViewModel() {

    /**
     * Each action result keeps the list position it was requested for.
     */
    data class State(
        val isPostLiked: PostLikeData? = null,
        val deletedPost: Int? = null,
        val isLoading: Boolean = false
    ) {
        data class PostLikeData(
            val likesCount: Int,
            val isLiked: Boolean,
            val position: Int
        )
    }

    private val _state = MutableStateFlow(State())
    private val _userId = MutableStateFlow<UserId?>(null)

    val state: StateFlow<State> = _state.asStateFlow()
    val userId: StateFlow<UserId?> = _userId.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val postsFlow: Flow<PagingData<Post>> = _userId
        .filterNotNull()
        .flatMapLatest { userId ->
            Pager(
                config = PagingConfig(pageSize = 30),
                pagingSourceFactory = { MyPostsPagingSource(userId, api, messageDisplay) },
            ).flow
                .cachedIn(viewModelScope)
        }

    fun init(userId: UserId) {
        // MutableStateFlow ignores a value equal to the current one, so calling init twice with
        // the same id does not restart paging.
        _userId.value = userId
    }

    fun deletePost(id: PostId, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Delete and like share this one flag. If two calls overlap, the first to finish
            // clears it while the other is still running.
            _state.update { it.copy(isLoading = true) }

            val result = repository.deletePost(id)
            when (result) {
                is ResultWrapper.Success -> {
                    // The deleted item's position, for example 3, stays in state until
                    // clearDeletedPostInfo overwrites it.
                    _state.update { it.copy(deletedPost = position, isLoading = false) }
                }
                is ResultWrapper.Error -> {
                    _state.update { it.copy(isLoading = false) }
                    handlePostError(result.error)
                }
            }
        }
    }

    fun clearDeletedPostInfo() =
        _state.update { it.copy(deletedPost = -1) }

    fun likePost(id: PostId, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _state.update { it.copy(isLoading = true) }

            val result = repository.likePost(id)
            when (result) {
                is ResultWrapper.Success -> {
                    // The count and liked values come from the server response, paired with the
                    // position that was tapped.
                    _state.update {
                        it.copy(
                            isPostLiked = State.PostLikeData(
                                likesCount = result.data.count,
                                isLiked = result.data.liked,
                                position = position
                            ),
                            isLoading = false
                        )
                    }
                }
                is ResultWrapper.Error -> {
                    _state.update { it.copy(isLoading = false) }
                    handlePostError(result.error)
                }
            }
        }
    }

    /**
     * Messages are chosen in this order: the first violation's message, then the HintError's own
     * message, then the generic failure string. For example, a HintError with no violations and
     * message "x" shows "x".
     */
    private fun handlePostError(error: HttpException?) {
        when (error) {
            is HttpException.WithBody -> when (val errorBody = error.errorBody) {
                is HintError -> {
                    errorBody.violations.firstOrNull()?.message?.let {
                        messageDisplay.showMessage(it.r)
                        // Returning here skips the fallback message below, so only one message is
                        // shown.
                        return
                    }
                    messageDisplay.showMessage(
                        errorBody.message?.let { it.r }
                            ?: R.string.error_operation_failed.rString
                    )
                }
                else -> messageDisplay.showMessage(R.string.error_operation_failed.rString)
            }
            else -> {
                // This covers a null error and any exception that has no body.
                messageDisplay.showMessage(R.string.error_operation_failed.rString)
            }
        }
    }
}
