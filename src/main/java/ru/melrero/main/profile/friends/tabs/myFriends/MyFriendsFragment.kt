/*
 * Shows a paged list of friends loaded through MyFriendsSource and opens a friend's public profile
 * on tap. The DI module passed to BaseFragment binds a ScreenState, and each value it emits builds
 * a new Pager whose PagingData is submitted to FriendsAdapter. A second coroutine watches the
 * adapter's load states and switches between the shimmer, the list, the empty title and the
 * refresh spinner. The adapter reports taps back through FriendsAdapterDelegate.onClick. Both
 * observers use the binding and swipeRefreshLayout lateinits, so onCreateView must run before
 * onViewCreated.
 */
package ru.melrero.main.profile.friends.tabs.myFriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.dimension.dp
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.gone
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentMyFriendsBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.friends.Friend

internal class MyFriendsFragment : BaseFragment(
    {
        /**
         * Supplies the state injected below, starting at Idle; every value it emits triggers a
         * fresh Pager in onViewCreated.
         */
        bind<ScreenState<MyFriendsState>>() with singleton { ScreenState<MyFriendsState>(MyFriendsState.Idle) }
    }
), HasCustomToolbar, FriendsAdapterDelegate {

    override val screenName: String = "MyFriendsFragment"

    private val state: ScreenState<MyFriendsState> by instance()
    private val accountManager: AccountManager by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val api: DobroApi by instance()
    private val bundler: Bundler by instance()

    private lateinit var binding: FragmentMyFriendsBinding
    private lateinit var friendsAdapter: FriendsAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    init {
        // The fragment contributes no options menu items.
        setHasOptionsMenu(false)
    }

    // Builds the toolbar from the transparent accent layout; the app bar lookup can yield null if
    // that id is absent.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View {
                return inflateBy(R.layout.layout_toolbar_transparent_accent, container)
            }

            override fun getAppBarLayout(view: View): AppBarLayout? {
                return view.findViewById(R.id.task_appbar_transparent)
            }

            override fun getToolbar(view: View): Toolbar {
                return view.findViewById(R.id.application_toolbar)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMyFriendsBinding.inflate(layoutInflater)
        // The returned SwipeRefreshLayout becomes the fragment's root, so the view given to
        // onViewCreated is this wrapper, not binding.root.
        swipeRefreshLayout = binding.root
            .wrapIntoSwipeRefresh()
            .apply {
                // The pull gesture is disabled, so the user cannot pull to refresh; isRefreshing
                // is still toggled below as a loading indicator.
                isEnabled = false
            }
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering the fragment as delegate is how taps on rows reach onClick.
        friendsAdapter = FriendsAdapter()
            .apply { attachDelegate(this@MyFriendsFragment) }

        binding.list
            .apply {
                adapter = friendsAdapter
            }
            .addSpacingItemDecoration {
                verticalSpacing(8.dp)
            }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .flatMapConcat {
                    // Pages hold 30 items and the first requested key is 1; the factory creates a
                    // new MyFriendsSource whenever paging needs a fresh source.
                    Pager(
                        config = PagingConfig(pageSize = 30),
                        initialKey = 1,
                        pagingSourceFactory = {
                            MyFriendsSource(
                                api = api,
                                logger = logger,
                                messageDisplay = messageDisplay
                            )
                        }
                    ).flow
                }
                .subscribeToFlow {
                    // Each PagingData replaces the adapter's content and is tied to the fragment's
                    // lifecycle.
                    friendsAdapter.submitData(lifecycle, it)
                }
        }
        viewLifecycleOwner.repeatOnResume {
            observeLoadState()
        }
    }

    override fun onClick(friend: Friend) {
        // The friend's id is restored into a UserId and written by Bundler under its TypeToken, so
        // the profile screen reads it back by the same type.
        findNavController().navigate(
            R.id.action__to__public_profile,
            bundler.intoBundle(
                object : TypeToken<UserId>() {}.type,
                UserId.restore(friend.id),
                Bundle()
            )
        )
    }

    private suspend fun observeLoadState() {
        friendsAdapter.loadStateFlow
            .collectLatest { states ->
                binding.shimmer.gone()
                // The empty title shows only once a refresh has finished with zero items; during
                // Loading or Error with zero items the list stays visible instead. Example:
                // Loading with 0 items shows the list and the spinner, and a following NotLoading
                // with 0 items shows the title.
                if (friendsAdapter.itemCount == 0 && states.refresh is LoadState.NotLoading) {
                    binding.emptyFriendsTitle.visible()
                    binding.list.gone()
                } else {
                    binding.emptyFriendsTitle.gone()
                    binding.list.visible()
                }
                // The spinner follows the refresh state: on only while refresh is Loading.
                swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
            }

        // Maps the refresh state to the spinner: Loading turns it on, while Error and NotLoading
        // both turn it off.
        friendsAdapter.addLoadStateListener {
            with(it.refresh) {
                when (this) {
                    is LoadState.Error -> {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    is LoadState.Loading -> {
                        swipeRefreshLayout.isRefreshing = true
                    }
                    is LoadState.NotLoading -> {
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }
}
