/*
 * Shows a paged feed of posts with pull-to-refresh, a skeleton placeholder, a recommended-friends
 * block and a one-time onboarding pager. onViewCreated builds the adapters and then launches many
 * collectors on the view lifecycle scope. These collectors route adapter click flows,
 * pull-to-refresh and ViewModel state into the UI, and several of them live in helper observer
 * classes that are handed this fragment. A post created on another screen comes back through the
 * fragment result API under requestCodeCreatePost and is prepended locally. onResume and onPause
 * bracket a viewing session that is reported as metrics.
 */
package ru.melrero.main.posts

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.onPageChanged
import common.library.android.widget.gone
import common.library.android.widget.isVisible
import common.library.android.widget.onRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setPrimarySchemeColor
import common.library.android.widget.visible
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.metric.Param
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentPostsBinding
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.main.MainActivity
import ru.melrero.main.posts.PostsViewModel.State
import ru.melrero.main.posts.createPost.CreatePostFragment
import ru.melrero.main.posts.createPost.CreatePostResult
import ru.melrero.main.posts.onboarding.PostsOnboardingAdapter
import ru.melrero.main.profile.user.UserProfileFragment

class PostsFragment(override val screenName: String = "posts_click") :
    BaseFragment(
        {
            /**
             * The ViewModel is bound as a singleton in this fragment's own DI module, built from
             * four injected instances.
             */
            bind<PostsViewModel>() with singleton { PostsViewModel(instance(), instance(), instance(), instance()) }
        }
    ), HasCustomToolbar {

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    internal val viewModel: PostsViewModel by instance()
    internal val bundler: Bundler by instance()
    private val settings: Settings by instance()
    // Overwritten with each position that postsAdapter reports through onViewedPostPosition, so it
    // holds the latest position rather than a running total; onPause sends it as the count.
    private var viewedPostsCount: Int = 0
    private val displayFormat: DisplayFormat by instance()
    // Set in onResume and read in onPause to measure how long the screen stayed resumed.
    private var enterPostsFragmentTime: Long = 0
    // Assigned in onViewCreated before any collector is launched, because the collectors read it;
    // internal visibility lets the helper observers that receive this fragment reach it.
    internal lateinit var postsAdapter: PostsAdapter

    internal lateinit var binding: FragmentPostsBinding

    internal lateinit var friendsAdapter: PostRecommendedFriendsAdapter
    internal lateinit var _onboardingAdapter: PostsOnboardingAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Reset to false each time the view is created, so a value from an earlier view does not carry
    // over.
    internal var ifNavigatedToPublicProfile: Boolean = false

    // Built from the class's qualified name, and the same key is used both to navigate to post
    // creation and to register the result listener, so the two must stay equal.
    internal val requestCodeCreatePost = "${PostsFragment::class.qualifiedName}:create_post"
    internal val requestCodePublicProfile = "${PostsFragment::class.qualifiedName}:public_profile"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPostsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = binding.posts.apply { setPrimarySchemeColor() }
        // The add-post controls are shown only when the ViewModel has a user id; showOnboarding
        // repeats this check when the onboarding closes.
        binding.addPost.isGoneVisible = viewModel.userId != null
        binding.createPost.isGoneVisible = viewModel.userId != null
        // Runs before the adapters exist and touches only onboarding views and the add/create
        // buttons.
        showOnboarding()
        ifNavigatedToPublicProfile = false

        friendsAdapter = PostRecommendedFriendsAdapter()
        postsAdapter = PostsAdapter(displayFormat, friendsAdapter)

        binding.postsList.apply {
            adapter = postsAdapter
            addSpacingItemDecoration {
                verticalSpacing(4.dp)
            }
        }
        // Hooks scrolling of the list to the motion layout transition; see setAnimationHelper.
        setAnimationHelper(binding.postsList)

        // Each collector runs in its own child coroutine so that one suspended collect does not
        // block the others; all of them are cancelled when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { observeButtonsClick() }
            launch { observeRecommendedFriendsClicks() }
            launch { observePostsClicks() }
            launch { observeViewedPostPosition() }
            launch { observeRefreshing() }
            launch { observeNavigationToPublicProfile() }
            // The state flow is read once and shared by the two extension-function observers
            // below.
            val state = viewModel.state

            launch { state.observePostsData() }
            launch { state.observeLoading() }
            launch { observePostsLoadState() }
        }

        // Find-friends clicks are collected only while resumed, throttled, and dropped while
        // loading; collectLatest cancels an unfinished onFindFriendsClick if a newer click
        // arrives.
        viewLifecycleOwner.repeatOnResume {
            postsAdapter
                .onFindRecFriendClick
                .throttleUserInput()
                .filterIfNotLoading()
                .collectLatest { onFindFriendsClick() }
        }

        // Scoped to viewLifecycleOwner, so the listener is removed with the view; a null decoded
        // result or a missing lightPost leaves the list unchanged.
        parentFragmentManager.setFragmentResultListener(
            requestCodeCreatePost,
            viewLifecycleOwner
        ) { _, bundle ->
            val result = bundler.fromBundle<CreatePostResult>(bundle)
            result?.lightPost?.let { lightPost ->
                val post = Post.restore(
                    identity = lightPost.id,
                    type = lightPost.type,
                    description = lightPost.description,
                    image = lightPost.image,
                    likesCount = lightPost.likesCount,
                    createdAt = lightPost.createdAt,
                    status = lightPost.status,
                    rejectReason = lightPost.rejectReason,
                    isLiked = lightPost.isLiked,
                    recycleItems = lightPost.recycleItems,
                    volunteer = lightPost.volunteer,
                    priority = lightPost.priority
                )
                // The new post is inserted locally instead of reloading the paged data.
                postsAdapter.prependPost(post)

                // While recommended friends are in the Error state the list scrolls to index 0;
                // otherwise it scrolls to index 1, which skips the first row.
                val position =
                    if (viewModel.state.value.recommendedFriends is State.RecommendedFriends.Error) {
                        0
                    } else {
                        1
                    }

                binding.postsList.scrollToPosition(position)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        enterPostsFragmentTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Both events are sent on every pause, so one resume/pause cycle produces one pair.
        metricManager.sendSimpleEvent(
            "posts_viewed_posts",
            Param(param = viewedPostsCount, paramType = "count")
        )
        // Integer division truncates to whole seconds, for example 12 750 ms becomes 12.
        val session = (System.currentTimeMillis() - enterPostsFragmentTime) / 1000
        metricManager.sendSimpleEvent(
            "posts_time_spent_in_posts",
            Param(param = session, paramType = "time_in_seconds")
        )
    }

    // coroutineScope suspends until the launched collector finishes, so the Job returned is
    // already complete by then.
    internal suspend fun observeButtonsClick(): Job = coroutineScope {
        launch { observeButtonsClickEvents() }
    }

    // distinctUntilChangedBy skips a repeated PagingData, and collectLatest cancels the previous
    // submission when new data arrives.
    internal suspend fun Flow<State>.observePostsData() {
        this
            .distinctUntilChangedBy { it.postsData }
            .mapNotNull { it.postsData }
            .collectLatest { pagingData ->
                postsAdapter.postsData.value = pagingData
                // The value is written into the adapter's postsData and then collected from it, so
                // later writes to that flow are also submitted; submitData suspends, and a newer
                // value cancels it.
                postsAdapter.postsData.collectLatest { postsAdapter.submitData(it) }
            }
    }

    // Keyed on refresh only, so append loads do not trigger this; each time a refresh settles into
    // NotLoading, the spinner stops and the skeleton is hidden.
    internal suspend fun observePostsLoadState() {
        postsAdapter
            .loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collectLatest {
                swipeRefreshLayout.isRefreshing = false
                binding.skeleton.shimmer.setShimmerAnimated(false)
                binding.skeleton.root.gone()
            }
    }

    // Four friend-click collectors run concurrently, and this call suspends while any of them is
    // active.
    internal suspend fun observeRecommendedFriendsClicks(): Job = coroutineScope {
        launch { collectFriendClicks() }
        launch { collectAddFriendClicks() }
        launch { observeAcceptRecommendedFriendClicks() }
        launch { observeRemoveRecommendedFriendClicks() }
    }

    // Like and friend clicks are handled here, together with three helper observers that act on
    // this fragment.
    internal suspend fun observePostsClicks(): Job = coroutineScope {
        launch { observeLikeClicks() }
        launch { observeRemoveFriendClicks() }
        launch { AddFriendClicksObserver(this@PostsFragment).observe() }
        launch { AcceptFriendClicksObserver(this@PostsFragment).observe() }
        launch { VolunteerClicksObserver(this@PostsFragment).observe() }
    }

    internal suspend fun observeViewedPostPosition() {
        postsAdapter.onViewedPostPosition.collectLatest { position ->
            viewedPostsCount = position
        }
    }

    internal suspend fun observeRefreshing() {
        // A pull-to-refresh reloads the data; the indicator is cleared by observeLoading or by
        // observePostsLoadState once the refresh settles.
        swipeRefreshLayout.onRefresh().collectLatest { viewModel.refreshPostsData() }
    }

    internal suspend fun observeNavigationToPublicProfile() {
        // The result is awaited on the parent fragment when there is one, otherwise on this
        // fragment, so it must match where UserProfileFragment delivers it.
        UserProfileFragment.awaitResult(
            parentFragment ?: this,
            requestCodePublicProfile,
            bundler
        ).collectLatest {
            // The list is reloaded only when a friend action happened on the profile; the skeleton
            // shown here is hidden again by observePostsLoadState.
            if (it.isActionWithFriendClicked) {
                binding.skeleton.root.visible()
                viewModel.refreshPostsData()
            }
        }
    }

    // isLoading is nullable, and null values are dropped, so the spinner keeps its last value
    // until a non-null one arrives.
    internal suspend fun Flow<State>.observeLoading() {
        this
            .distinctUntilChangedBy { it.isLoading }
            .map { it.isLoading }
            .filterNotNull()
            .collectLatest {
                swipeRefreshLayout.isRefreshing = it
            }
    }

    internal fun showOnboarding() {

        // The flag is set the moment the onboarding first appears, so it is never shown again,
        // even if the user leaves without finishing it.
        if (settings.isPostsScreenShown()) {
            binding.onboarding.root.gone()
        } else {
            settings.setPostsScreenWasShown()
            metricManager.sendSimpleEvent("show_posts_onboarding")
            firebaseAnalyticManager.sendSimpleEvent("show_posts_onboarding")
            binding.onboarding.root.visible()

            // On every layout pass this hides the bottom sheet and add-post buttons while the
            // onboarding is visible, and restores them once it is gone; skip and create only call
            // gone() and rely on this to bring the UI back.
            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                when {
                    binding.onboarding.root.isVisible -> {
                        (activity as? MainActivity)?.hideBottomSheet()
                        binding.addPost.gone()
                        binding.createPost.gone()
                    }

                    else -> {
                        (activity as? MainActivity)?.showBottomSheet()
                        binding.addPost.isGoneVisible = viewModel.userId != null
                        binding.createPost.isGoneVisible = viewModel.userId != null
                    }
                }
            }

            // The layout listener is registered only between resume and pause, so adding and
            // removing stay paired across pauses.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    binding.onboarding.root.viewTreeObserver.addOnGlobalLayoutListener(
                        globalLayoutListener
                    )
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    binding.onboarding.root.viewTreeObserver.removeOnGlobalLayoutListener(
                        globalLayoutListener
                    )
                }
            })

            val images = persistentListOf(
                PostsOnboardingAdapter.PostsOnboardingItem(R.drawable.image_onboarding_posts_1),
                PostsOnboardingAdapter.PostsOnboardingItem(R.drawable.image_onboarding_posts_2),
                PostsOnboardingAdapter.PostsOnboardingItem(R.drawable.image_onboarding_posts_3),
                PostsOnboardingAdapter.PostsOnboardingItem(R.drawable.image_onboarding_posts_4)
            )

            _onboardingAdapter = PostsOnboardingAdapter(images)
            binding.onboarding.pages.adapter = _onboardingAdapter

            // The empty configuration block still makes the mediator create one tab per page, and
            // these tabs act as page indicators.
            TabLayoutMediator(
                binding.onboarding.tabs,
                binding.onboarding.pages
            ) { _, _ -> }.attach()

            // Treats the TabLayout's first child as the LinearLayout that holds the tab views, and
            // gives each tab a 2 dp horizontal margin.
            val tabLayout = binding.onboarding.tabs.getChildAt(0) as LinearLayout
            for (i in 0 until tabLayout.childCount) {
                val tab = tabLayout.getChildAt(i)
                val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(
                    dpToPx(2),
                    0,
                    dpToPx(2),
                    0
                )
                tab.layoutParams = layoutParams
            }

            // Page changes are collected only while resumed; page position 0 produces the event
            // posts_onboarding_page_1.
            viewLifecycleOwner.repeatOnResume {
                binding.onboarding.pages
                    .onPageChanged()
                    .subscribeToFlow { position ->
                        updateCreatePostVisibility(position)
                        metricManager.sendSimpleEvent(position.getPostsPageOpenEvent())
                        firebaseAnalyticManager.sendSimpleEvent(
                            position.getPostsPageOpenEvent()
                        )
                    }
            }

            binding.onboarding.skip.setOnClickListener {
                binding.onboarding.root.gone()
            }

            // The onboarding is hidden first; with a user id the fragment navigates to post
            // creation under requestCodeCreatePost, and without one it navigates to authorization.
            binding.onboarding.createPost.setOnClickListener {
                binding.onboarding.root.gone()

                viewModel.userId
                    ?.let { userId ->
                        CreatePostFragment.navigate(findNavController(), bundler).toCreatePost(
                            actionId = R.id.action_posts_to_create_post,
                            requestKey = requestCodeCreatePost,
                            userId = userId
                        )
                    }
                    ?: run {
                        findNavController().navigate(R.id.authorization)
                    }
            }
        }
    }

    // The header transitions only when the scroll direction dy and the change in vertical offset
    // agree; a small dy with no offset change leaves it as it is.
    private fun setAnimationHelper(postsRv: RecyclerView) {
        postsRv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                var lastScrollY = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val currentScrollY = recyclerView.computeVerticalScrollOffset()

                    when {
                        dy > 0 && currentScrollY > lastScrollY -> {
                            // Scrolling down
                            binding.motionLayout.transitionToEnd()
                        }

                        dy < 0 && currentScrollY < lastScrollY -> {
                            // Scrolling up
                            binding.motionLayout.transitionToStart()
                        }
                    }

                    // The offset is updated on every callback, so each comparison is against the
                    // previous event.
                    lastScrollY = currentScrollY
                }
            }
        )
    }

    // Uses the system display density; at a density of 2.75, dpToPx(2) gives 5.5, which truncates
    // to 5.
    private fun dpToPx(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }

    // Drops events while the posts screen is loading
    internal fun <T> Flow<T>.filterIfNotLoading(): Flow<T> =
        filter { viewModel.state.value.isLoading != true }
}

/** The analytics event of opening an onboarding page, by the page's position (the first page is 1). */
internal fun Int.getPostsPageOpenEvent(): String = "posts_onboarding_page_${this + 1}"
