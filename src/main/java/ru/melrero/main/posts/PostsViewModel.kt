/*
 * Backs the posts screen: on creation and on every refresh it loads a banner and recommended
 * friends concurrently on IO, stores both in one StateFlow, then builds a paged posts stream from
 * them whose pages go into the same state. Friend and like actions are returned as cold flows that
 * do nothing until collected. Each run sets isLoading around a repository call, shows a success or
 * error message on the main thread and emits the outcome. initJob and postsJob hold the current
 * loading work, so a new load cancels the old one before replacing it.
 */
package ru.melrero.main.posts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import common.library.android.message.MessageDisplay
import common.library.android.string.RString
import common.library.android.string.r
import common.library.android.string.rString
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Banner
import ru.melrero.domain.common.getLatestBanner
import ru.melrero.domain.error.HintError
import ru.melrero.domain.profile.RecommendedFriend
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.PostLikeResponse
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.repository.PostsRepository
import ru.melrero.domain.resultWrapper.HttpException
import ru.melrero.domain.resultWrapper.ResultWrapper

class PostsViewModel(
  private val api: DobroApi,
  private val accountManager: AccountManager,
  private val repository: PostsRepository,
  private val messageDisplay: MessageDisplay,
) : ViewModel() {
  private var postsDataFlow: Flow<PagingData<PostsAdapter.Item>>? = null
  private var initJob: Job? = null
  /**
   * Job of the scope the current pager is cached and collected in, kept so the next load can
   * cancel it.
   */
  private var postsJob: Job? = null

  private val _state = MutableStateFlow(State())
  val state: StateFlow<State> = _state.asStateFlow()

  /**
   * Emits exactly one banner per collection; a failed request becomes Banner.emptyBanner instead
   * of an error, so the combine in init still completes.
   */
  private val bannerFlow: Flow<Banner> = flow {
    val bannerResult = repository.getPostsBanner()
    val banner = when (bannerResult) {
      is ResultWrapper.Success -> bannerResult.data.getLatestBanner()
      is ResultWrapper.Error -> Banner.emptyBanner
    }
    emit(banner)
  }.flowOn(Dispatchers.IO)

  /**
   * Emits one value per collection: a successful empty list maps to NoFriends, a non-empty one to
   * FriendsList and a failure to Error, so the UI can tell "none" from "failed".
   */
  private val recommendedFriendsFlow: Flow<State.RecommendedFriends> = flow {
    val recommendedFriendsResult = repository.getRecommendedFriends()
    val recommendedFriends = when (recommendedFriendsResult) {
      is ResultWrapper.Success -> {
        val list = recommendedFriendsResult.data
        if (list.isEmpty()) {
          State.RecommendedFriends.NoFriends
        } else {
          State.RecommendedFriends.FriendsList(list)
        }
      }
      is ResultWrapper.Error -> State.RecommendedFriends.Error
    }
    emit(recommendedFriends)
  }.flowOn(Dispatchers.IO)

  /**
   * Null when the account manager has no info; the action flows below then complete without
   * emitting.
   */
  val userId get() = accountManager.info?.identity

  init {
    init()
  }

  fun refreshPostsData() {
    init()
  }

  private fun init() {
    // Cancelling first keeps an earlier, slower load from writing its banner and friends over a
    // newer one.
    initJob?.cancel()
    initJob = viewModelScope.launch {
      // Both upstream flows emit once, so combine yields a single pair and the collect body runs
      // once per init, only after both requests finish.
      bannerFlow.combine(recommendedFriendsFlow) { banner, recommendedFriends ->
        banner to recommendedFriends
      }.collect { (banner, recommendedFriends) ->
        _state.update { state ->
          state.copy(
            recommendedFriends = recommendedFriends,
            banner = banner,
          )
        }
        // Posts are built only after banner and friends are known because the paging source takes
        // both as input.
        initPostsFlow(banner, recommendedFriends)
      }
    }
  }

  private fun initPostsFlow(
    banner: Banner,
    recommendedFriends: State.RecommendedFriends,
  ) {
    // Stops the previous collector and its cachedIn cache, so only one pager feeds postsData at a
    // time.
    postsJob?.cancel()
    // The new Job's parent is the ViewModel's job: it can be cancelled on its own and is still
    // cancelled when the ViewModel is cleared.
    val postsScope = viewModelScope + Job(viewModelScope.coroutineContext[Job])
    postsJob = postsScope.coroutineContext[Job]
    // The factory runs on every invalidation; each new source gets the same captured banner and
    // friends.
    val pagingFlow = Pager(
      config = PagingConfig(pageSize = 30),
      pagingSourceFactory = {
        PostsPagingSource(
          api = api,
          messageDisplay = messageDisplay,
          recommendedFriends = recommendedFriends,
          banner = banner,
        )
      },
    ).flow
      .cachedIn(postsScope)

    // Each PagingData emission replaces postsData in state.
    postsScope.launch {
      pagingFlow.collect { data ->
        _state.update { state ->
          state.copy(postsData = data)
        }
      }
    }
    postsDataFlow = pagingFlow
  }

  fun addFriend(friend: User) = performFriendOperation(
    repository::addFriend,
    friend,
    R.string.posts_friend_request_sent.rString,
  )

  fun acceptFriend(friend: User) = performFriendOperation(
    repository::addFriend,
    friend,
    R.string.posts_friend_request_completed.rString,
  )

  fun removeFriend(friend: User) = performFriendOperation(
    repository::removeFriend,
    friend,
    R.string.posts_friend_request_canceled.rString,
  )

  fun addFriend(friend: RecommendedFriend) = performFriendOperation(
    repository::addFriend,
    friend,
    R.string.posts_friend_request_sent.rString,
  )

  fun acceptFriend(friend: RecommendedFriend) = performFriendOperation(
    repository::addFriend,
    friend,
    R.string.posts_friend_request_completed.rString,
  )

  fun removeFriend(friend: RecommendedFriend) = performFriendOperation(
    repository::removeFriend,
    friend,
    R.string.posts_friend_request_canceled.rString,
  )

  // Runs a friendship request for the current user; emits true on success, false on error.
  private fun performFriendOperation(
    action: suspend (account: UserId, friend: UserId) -> ResultWrapper<Any>,
    friend: User,
    successMessage: RString,
  ) = flow<Boolean> {
    // With no signed-in identity the flow completes empty: collectors see neither true nor false
    // and isLoading is not touched.
    val userId = this@PostsViewModel.userId ?: return@flow
    _state.update { state ->
      state.copy(isLoading = true)
    }
    val result = action(userId, friend.id)
    // Cleared before branching so both success and error reset the loading flag.
    _state.update { state ->
      state.copy(isLoading = false)
    }
    when (result) {
      is ResultWrapper.Success -> {
        withContext(Dispatchers.Main) { messageDisplay.showMessage(successMessage) }
        emit(true)
      }
      is ResultWrapper.Error -> {
        withContext(Dispatchers.Main) { handlePostError(result.error) }
        emit(false)
      }
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Same steps as the User overload; only the type the friend id is read from differs.
   */
  private fun performFriendOperation(
    action: suspend (account: UserId, friend: UserId) -> ResultWrapper<Any>,
    friend: RecommendedFriend,
    successMessage: RString,
  ) = flow<Boolean> {
    val userId = this@PostsViewModel.userId ?: return@flow
    _state.update { state ->
      state.copy(isLoading = true)
    }
    val result = action(userId, friend.id)
    _state.update { state ->
      state.copy(isLoading = false)
    }
    when (result) {
      is ResultWrapper.Success -> {
        // A toast needs the main thread; the flow runs on IO.
        withContext(Dispatchers.Main) { messageDisplay.showMessage(successMessage) }
        emit(true)
      }
      is ResultWrapper.Error -> {
        withContext(Dispatchers.Main) { handlePostError(result.error) }
        emit(false)
      }
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Emits the server's like response on success, null after showing an error on failure, and
   * nothing when no user is signed in.
   */
  fun likePost(post: Post) = flow<PostLikeResponse?> {
    if (userId == null) return@flow
    _state.update { state ->
      state.copy(isLoading = true)
    }
    val result = repository.likePost(post.identity)
    _state.update { state ->
      state.copy(isLoading = false)
    }
    when (result) {
      is ResultWrapper.Success -> {
        val like = result.data
        emit(like)
      }
      is ResultWrapper.Error -> {
        withContext(Dispatchers.Main) { handlePostError(result.error) }
        emit(null)
      }
    }
  }.flowOn(Dispatchers.IO)

  /**
   * Message priority is first violation, then the body's own message, then a generic string. For
   * example, a HintError with violations [a, b] shows a's message; with no violations and a null
   * message it shows error_operation_failed, as does any error without a body.
   */
  private fun handlePostError(error: HttpException) {
    if (error is HttpException.WithBody) {
      val body = error.errorBody
      if (body is HintError) {
        val violation = body.violations.firstOrNull()
        if (violation != null) {
          messageDisplay.showMessage(violation.message.r)
        } else {
          messageDisplay.showMessage(
            body.message?.let { it.r }
              ?: R.string.error_operation_failed.rString,
          )
        }
      } else {
        messageDisplay.showMessage(R.string.error_operation_failed.rString)
      }
    } else {
      messageDisplay.showMessage(
        R.string.error_operation_failed.rString,
      )
    }
  }

  /**
   * All fields start null or false until the first load fills them.
   */
  data class State(
    val postsData: PagingData<PostsAdapter.Item>? = null,
    val recommendedFriends: RecommendedFriends? = null,
    val banner: Banner? = null,
    val isLoading: Boolean = false,
  ) {
    sealed class RecommendedFriends {
      data object NoFriends : RecommendedFriends()
      data class FriendsList(val friends: PersistentList<RecommendedFriend>) : RecommendedFriends()
      data object Error : RecommendedFriends()
    }
  }
}
