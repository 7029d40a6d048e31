/*
 * Shows a paged list of one user's posts and handles deleting, editing, liking and creating them.
 * Paging data goes from viewModel.postsFlow into the adapter through its postsData holder, and the
 * adapter's click flows drive a confirm dialog, navigation to CreatePostFragment or calls on the
 * view model. The view model's State flow sends back a deleted position, like data and a loading
 * flag, which are applied to the adapter rows and the swipe-refresh spinner. onResume must find a
 * UserId in the arguments before anything loads, otherwise it navigates up. Results from the
 * create/edit screen come back through CreatePostFragment.awaitResult under requestCodeCreatePost.
 */
package ru.melrero.main.posts.myPosts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import arrow.core.Tuple3
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onClick
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.onRefresh
import common.library.android.widget.setPrimarySchemeColor
import common.library.android.widget.visible
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentMyPostsBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.main.posts.createPost.CreatePostFragment
import ru.melrero.main.posts.createPost.LightPost

/**
 * The DI block binds the view model and the adapter as singletons in this fragment's module, so
 * the same adapter instance and its items survive when the view is destroyed and recreated.
 */
class MyPostsFragment(
    override val screenName: String = "my_posts"
) : BaseFragment(
    dependency = {
        bind<MyPostsViewModel>() with singleton {
            MyPostsViewModel(
                api = instance(),
                repository = instance(),
                messageDisplay = instance()
            )
        }

        bind<MyPostsAdapter>() with singleton {
            MyPostsAdapter(instance())
        }
    }
), HasCustomToolbar {

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    internal lateinit var binding: FragmentMyPostsBinding

    // Non-null while a delete dialog is open; observePostDeleteClick checks it to block a second
    // dialog, and every way of closing the dialog resets it.
    private var deletePostDialog: AlertDialog.Builder? = null

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Kept so onDestroyView can remove the exact lambda that was added; the adapter outlives the
    // view, so without removal each new view would add another listener bound to an old
    // swipeRefreshLayout.
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    internal val viewModel: MyPostsViewModel by instance()

    internal val bundler: Bundler by instance()

    private val messageDisplay: MessageDisplay by instance()

    internal val postsAdapter: MyPostsAdapter by instance()

    // For example "ru.melrero.main.posts.myPosts.MyPostsFragment:create_post"; the same key is
    // passed to both navigation calls and to awaitResult so results match their requests.
    internal val requestCodeCreatePost = "${MyPostsFragment::class.qualifiedName}:create_post"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMyPostsBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in the fragment's scope rather than the view's, so this subscription stays
        // active while the view is torn down and rebuilt around the create/edit screen.
        lifecycleScope.launch {
            launch { observeCreatedPost() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        swipeRefreshLayout = binding.posts
        // The pull gesture starts disabled; the spinner itself is still driven by the load state
        // listener and observeLoading.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setPrimarySchemeColor()
        binding.postsList.apply {
            adapter = postsAdapter
            addSpacingItemDecoration {
                verticalSpacing(spacing = 4.dp)
            }
        }
        binding.postsList.setAnimationHelper()
        // The adapter may still hold items from an earlier view, in which case the skeleton is
        // skipped.
        if (postsAdapter.itemCount == 0) {
            binding.skeleton.shimmer.visible()
            binding.skeleton.shimmer.setShimmerAnimated(true)
        }

        // Each collector suspends until cancelled, so each gets its own child coroutine; all are
        // cancelled together with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { observeButtonsClick() }
            launch { observePosts() }
            launch { observePostDeleteClick() }
            launch { observePostEditClick() }
            launch { observePostLikeClick() }

            // One state flow, read once and collected separately by three collectors that each
            // pick one field.
            val state = viewModel.state
            launch { state.observePostDeleted() }
            launch { state.observePostLike() }
            launch { state.observeLoading() }
        }

        // distinctUntilChangedBy on refresh ignores emissions where only append or prepend state
        // changed; when refresh reaches NotLoading with 0 items the empty placeholder is shown,
        // otherwise hidden.
        viewLifecycleOwner.repeatOnResume {
            postsAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collectLatest {
                    binding.skeleton.shimmer.setShimmerAnimated(false)
                    binding.skeleton.shimmer.isVisible = false
                    binding.emptyPosts.isVisible = postsAdapter.itemCount == 0
                }
        }

        // Throttled refresh gestures reload the paging source from the start.
        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow {
                    postsAdapter.refresh()
                }
        }

        // Loading turns the spinner on; NotLoading and Error both turn it off. observeLoading
        // writes the same flag, so whichever runs last decides.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> swipeRefreshLayout.isRefreshing = false
                is LoadState.Loading -> swipeRefreshLayout.isRefreshing = true
                is LoadState.Error -> swipeRefreshLayout.isRefreshing = false
            }
        }
        loadStateListener = listener
        postsAdapter.addLoadStateListener(listener)
    }

    override fun onDestroyView() {
        loadStateListener?.let { postsAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Arguments are parsed on every resume, so viewModel.init is called again each time; a
        // bundle that holds no UserId yields null through the safe cast.
        val userId = arguments?.let { bundle ->
            val type: Type = object : TypeToken<UserId>() {}.type
            bundler.fromBundle(type, bundle) as? UserId
        }
        when {
            userId != null -> viewModel.init(userId)
            else -> findNavController().navigateUp()
        }
    }

    // Both buttons open the same create screen; collect never returns, so each button is collected
    // in its own launch and this function itself returns at once. Taps are dropped while
    // viewModel.userId is still null.
    internal suspend fun observeButtonsClick() {
        listOf(binding.addPost, binding.createPost).forEach { button ->
            viewLifecycleOwner.lifecycleScope.launch {
                button.onClick
                    .throttleUserInput()
                    .collect {
                        viewModel.userId.value?.let { userId ->
                            CreatePostFragment.navigate(findNavController(), bundler).toCreatePost(
                                R.id.action_my_posts_to_create_post,
                                requestCodeCreatePost,
                                userId
                            )
                        }
                    }
            }
        }
    }

    // Every new PagingData replaces the value in postsData; collectLatest cancels the inner
    // collection (and its suspended submitData) when postsFlow emits again.
    internal suspend fun observePosts() {
        viewModel
            .postsFlow
            .collectLatest { pagingData ->
                postsAdapter.postsData.value = pagingData
                postsAdapter.postsData.collectLatest { postsAdapter.submitData(it) }
            }
    }

    // Clicks arrive as (PostId, position) pairs; while deletePostDialog is set, further clicks are
    // ignored.
    internal suspend fun observePostDeleteClick() {
        postsAdapter.onDeleteClick
            .throttleUserInput()
            .collectLatest {(id, position) ->
                if (deletePostDialog == null) {
                    val dialog = handleDeletePost(id, position)
                    dialog.show()
                    deletePostDialog = dialog
                }
            }
    }

    // Edit clicks are dropped while userId is null; the Post is copied field by field into a
    // LightPost and sent with its row position, which the edit screen can hand back in its result.
    internal suspend fun observePostEditClick() {
        postsAdapter.onEditClick
            .throttleUserInput()
            .mapNotNull { (post, position) ->
                viewModel.userId.value?.let { userId -> Tuple3(post, position, userId) }
            }
            .collectLatest { (post, position, id) ->
                CreatePostFragment.navigate(findNavController(), bundler).toEditPost(
                    R.id.action_my_posts_to_create_post,
                    requestCodeCreatePost,
                    id,
                    LightPost(
                        post.identity,
                        post.description,
                        post.createdAt,
                        post.image,
                        post.type,
                        post.recycleItems,
                        post.status,
                        post.rejectReason,
                        post.volunteer,
                        post.isLiked,
                        post.likesCount,
                        post.priority
                    ),
                    position
                )
            }
    }

    // The outcome returns through state.isPostLiked and is applied in observePostLike.
    internal suspend fun observePostLikeClick() {
        postsAdapter.onLikeClick
            .throttleUserInput()
            .collectLatest {(id, position) ->
                viewModel.likePost(id, position)
            }
    }

    // A result with a LightPost is turned back into a Post with Post.restore; the arguments are
    // positional and ordered differently from the LightPost constructor above, so their order
    // matters.
    internal suspend fun observeCreatedPost() {
        CreatePostFragment.awaitResult(this, requestCodeCreatePost, bundler)
            .collect { action ->
                var editPost: Post? = null
                val lightPost = action.lightPost
                if (lightPost != null) {
                    editPost = Post.restore(
                        lightPost.id,
                        lightPost.type,
                        lightPost.description,
                        lightPost.image,
                        lightPost.likesCount,
                        lightPost.createdAt,
                        lightPost.status,
                        lightPost.rejectReason,
                        lightPost.isLiked,
                        lightPost.recycleItems,
                        lightPost.volunteer,
                        lightPost.priority
                    )
                }
                // take(1) runs the adapter update once per result after postsFlow has a value, in
                // a separate Main-dispatcher scope so the result collector returns to waiting at
                // once.
                viewModel.postsFlow
                    .take(1)
                    .onEach { _ ->
                        when (val post = editPost) {
                            // With no returned post the result is treated as a new post, so the
                            // whole list is reloaded. With one, only the row at the returned
                            // position is replaced (a created post has no position: reloaded too).
                            null -> postsAdapter.refresh()
                            else -> action.myPostEditPosition?.let { postsAdapter.setPostToPosition(it, post) } ?: postsAdapter.refresh()
                        }
                    }
                    .launchIn(CoroutineScope(Dispatchers.Main))
            }
    }

    // Example: deleting row 3 sets deletedPost to 3, the row is removed and the info cleared to
    // null (filtered out), so a later delete at row 3 again passes distinctUntilChangedBy because
    // the previous value was null.
    internal suspend fun Flow<MyPostsViewModel.State>.observePostDeleted() {
        distinctUntilChangedBy { it.deletedPost }
            .map { it.deletedPost }
            .filterNotNull()
            .collectLatest { position ->
                // -1 means the deleted post is not in the list
                when {
                    position != -1 -> {
                        postsAdapter.deletePost(position)
                        viewModel.clearDeletedPostInfo()
                    }
                    // With no position to remove and one item left, the empty placeholder is
                    // shown.
                    postsAdapter.itemCount == 1 -> binding.emptyPosts.visible()
                }
            }
    }

    // isPostLiked carries (likesCount, isLiked, position); the row is updated only when the
    // position is not -1 and the adapter snapshot holds a loaded item there, so placeholder slots
    // are skipped.
    internal suspend fun Flow<MyPostsViewModel.State>.observePostLike() {
        distinctUntilChangedBy { it.isPostLiked }
            .map { it.isPostLiked }
            .filterNotNull()
            .collectLatest { data ->
                val (likesCount, isLiked, position) = data
                when {
                    position != -1 &&
                            postsAdapter.snapshot()[position] != null -> {
                        postsAdapter.updatePostLike(isLiked, likesCount, position)
                    }
                }
            }
    }

    // A null loading flag is ignored, leaving the spinner as the load state listener set it.
    internal suspend fun Flow<MyPostsViewModel.State>.observeLoading() {
        distinctUntilChangedBy { it.isLoading }
            .map { it.isLoading }
            .filterNotNull()
            .collectLatest { isLoading ->
                swipeRefreshLayout.isRefreshing = isLoading
            }
    }

    // Returns the builder without showing it; the caller shows it and stores it. The row is
    // removed later, when the view model reports the deleted position through state.
    internal fun handleDeletePost(
        id: PostId,
        position: Int
    ): AlertDialog.Builder = MaterialAlertDialogBuilder(requireContext())
        .setMessage(R.string.post_remove_alert)
        .setPositiveButton(getString(R.string.common_yes)) { dialog, _ ->
            viewModel.deletePost(id, position)
            // Reset on every exit path (yes, no, cancel) so the next delete click can open a new
            // dialog.
            deletePostDialog = null
            dialog.dismiss()
        }
        .setNegativeButton(R.string.common_no) { dialog, _ ->
            deletePostDialog = null
            dialog.dismiss()
        }
        .setOnCancelListener {
            deletePostDialog = null
        }

    // Collapses the header when scrolling down and expands it when scrolling up
    fun RecyclerView.setAnimationHelper(){
        // lastScrollY belongs to this one listener and remembers the offset from the previous
        // callback.
        addOnScrollListener(object: RecyclerView.OnScrollListener(){
            var lastScrollY = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentScrollY = recyclerView.computeVerticalScrollOffset()

                when {
                    // A transition needs the scroll direction and the change in offset to agree.
                    // Example: dy = 12 with the offset going from 40 to 52 collapses the header;
                    // dy = -5 at the top with the offset staying 0 does nothing.
                    dy > 0 && currentScrollY > lastScrollY -> binding.motionLayout.transitionToEnd()

                    dy < 0 && currentScrollY < lastScrollY -> binding.motionLayout.transitionToStart()
                }

                lastScrollY = currentScrollY
            }

        })
    }
}
