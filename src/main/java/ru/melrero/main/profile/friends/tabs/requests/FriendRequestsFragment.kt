/*
 * Shows the current user's incoming friend requests as a paged list and lets the user accept,
 * reject or open each sender's profile. A screen state held in the fragment's own DI module drives
 * the list: every state emission builds a fresh Pager over IncomingFriendsSource, and the
 * resulting pages are submitted to the adapter. A second collector watches the adapter's load
 * states to switch between the shimmer, the empty view and the list, and to drive the refresh
 * spinner. Accept and reject call the profile API, then refresh the adapter and ask a parent
 * FriendsFragment to recount its tabs.
 */
package ru.melrero.main.profile.friends.tabs.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.dialog.FragmentDialogExtensions.showConfirmationDialog
import common.library.android.dimension.dp
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.safeRun
import common.library.android.intent.bundler.intoBundle
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.domain.UserId
import ru.melrero.domain.friends.Friend
import ru.melrero.main.profile.friends.FriendsFragment

internal class FriendRequestsFragment :
    BaseFragment({
        /**
         * The state is bound as a singleton in this fragment's module and starts as Idle, so the
         * first observation already emits once and triggers the initial load.
         */
        bind<ScreenState<FriendRequestsState>>() with singleton {
            ScreenState<FriendRequestsState>(FriendRequestsState.Idle)
        }
    }),
    HasCustomToolbar,
    FriendRequestsAdapterDelegate
{

    private val state: ScreenState<FriendRequestsState> by instance()
    private val accountManager: AccountManager by instance()
    override val screenName: String = "FriendRequestsFragment"

    private val messageDisplay: MessageDisplay by instance()
    private val bundler: Bundler by instance()
    private val api: DobroApi by instance()

    // Both lateinit views are assigned in onCreateView, so every method that touches them requires
    // the view to exist first.
    private lateinit var binding: ru.melrero.databinding.FragmentFriendRequestsBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Assigned in onViewCreated; the load-state observers, refresh calls and submitData all depend
    // on it.
    private lateinit var friendRequestsAdapter: FriendRequestsAdapter

    init {
        setHasOptionsMenu(false)
    }

    // Supplies the transparent accent toolbar layout and locates its app bar and toolbar by id
    // inside the inflated view.
    override fun onCreateCustomToolbar() = object : HasCustomToolbar.CustomToolbar.Layout() {

        override fun onCreateView(container: ViewGroup) =
            inflateBy(R.layout.layout_toolbar_transparent_accent, container)

        override fun getAppBarLayout(view: View) =
            view.findViewById<AppBarLayout>(R.id.task_appbar_transparent)

        override fun getToolbar(view: View) =
            view.findViewById<Toolbar>(R.id.application_toolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ru.melrero.databinding.FragmentFriendRequestsBinding.inflate(layoutInflater)
        // The returned view is the swipe wrapper, not binding.root. Pull-to-refresh is disabled,
        // so the spinner only shows when the code sets isRefreshing.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        swipeRefreshLayout.isEnabled = false
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching this fragment as delegate routes the adapter's onAccept, onReject and onClick
        // callbacks to the overrides below.
        friendRequestsAdapter = FriendRequestsAdapter().also { it.attachDelegate(this) }
        binding.list.apply {
            addSpacingItemDecoration { verticalSpacing(8.dp) }
            adapter = friendRequestsAdapter
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .flatMapLatest {
                    Pager(PagingConfig(pageSize = PAGE_SIZE), initialKey = 1) {
                        IncomingFriendsSource(
                            api = api,
                            logger = logger,
                            messageDisplay = messageDisplay
                        )
                    }.flow
                }
                .subscribeToFlow {
                    friendRequestsAdapter.submitData(lifecycle, it)
                }
        }
        viewLifecycleOwner.repeatOnResume { observeLoadState() }
    }

    // Hides the shimmer on the first load state. The empty view appears only when the adapter
    // holds 0 items and refresh is NotLoading; with 0 items during Loading or Error, the list
    // stays visible instead.
    private suspend fun observeLoadState() = friendRequestsAdapter.loadStateFlow.collectLatest {
        binding.shimmer.gone()

        if (friendRequestsAdapter.itemCount == 0 && it.refresh is LoadState.NotLoading) {
            binding.noIncome.visible()
            binding.list.gone()
        } else {
            binding.noIncome.gone()
            binding.list.visible()
        }

        swipeRefreshLayout.isRefreshing = it.refresh is LoadState.Loading
    }.also {
        friendRequestsAdapter.addLoadStateListener {
            swipeRefreshLayout.isRefreshing =
                when (it.refresh) {
                    is LoadState.NotLoading -> {
                        false
                    }
                    is LoadState.Loading -> {
                        true
                    }
                    is LoadState.Error -> {
                        false
                    }
                }
        }
    }

    // Reject asks for confirmation first. Accept does not.
    override fun onReject(friend: Friend, requestId: Long) {
        val title = getString(R.string.profile_friend_request_reject_title)
        val cancel = getString(R.string.common_back)
        val submit = getString(R.string.profile_friend_request_reject)

        showConfirmationDialog(
            title = title,
            cancel = cancel,
            confirm = submit,
            onConfirm = { dialog ->
                val currentUserId = accountManager.info?.identity
                    ?.let { (it.unwrap() as Number).toLong() }
                currentUserId?.let {
                    // Runs in the dialog's own lifecycle scope
                    lifecycleScope.launch {
                        // The dialog is dismissed only after rejectUser returns. If the account
                        // info or its identity is null, nothing launches and the dialog stays
                        // open.
                        rejectUser(it, friend, requestId)
                        dialog.dismiss()
                    }
                }
            },
            onCancel = { it.dismiss() }
        )
    }

    // Turns the spinner on before the call. On success, adapter.refresh reloads from the source,
    // and the resulting load states turn the spinner off. On failure, the onError block turns it
    // off explicitly and shows a failure message.
    private suspend fun rejectUser(currentUserId: Long, friend: Friend, requestId: Long) {
        swipeRefreshLayout.isRefreshing = true
        safeRun(
            onError = {
                logger.warning { "Failed to reject friend" }
                swipeRefreshLayout.isRefreshing = false
                messageDisplay.showMessage(R.string.profile_friends_reject_failed.rString)
            }
        ) {
            // This local api shadows the DobroApi field for the rest of the block.
            val api = api.profile()
            api.rejectFriendRequest(requestId)
            messageDisplay.showMessage(R.string.profile_friend_request_rejected.rString)

            // Refreshes the list and, when the parent is a FriendsFragment, updates its tab counts
            // so the badge matches the shortened list.
            friendRequestsAdapter.refresh()
            (parentFragment as? FriendsFragment)?.updateTabsCount()
        }
    }

    override fun onAccept(friend: Friend, requestId: Long) {

        // The identity is unwrapped and cast to Number. A missing account info or identity makes
        // this a silent no-op.
        val currentUserId = accountManager.info?.identity
            ?.let { (it.unwrap() as Number).toLong() }
        currentUserId?.let {
            lifecycleScope.launch {
                acceptUser(it, friend, requestId)
            }
        }
    }

    private suspend fun acceptUser(currentUserId: Long, friend: Friend, requestId: Long) {
        swipeRefreshLayout.isRefreshing = true
        safeRun(
            onError = {
                logger.warning { "Failed to accept friend" }
                swipeRefreshLayout.isRefreshing = false
                messageDisplay.showMessage(R.string.profile_friends_accept_failed.rString)
            }
        ) {
            val api = api.profile()
            api.acceptFriendRequest(requestId)
            // The metric is sent only after acceptFriendRequest has returned. Unlike reject, no
            // success message is shown.
            metricManager.sendSimpleEvent("profile_accept_friend_click")

            friendRequestsAdapter.refresh()
            (parentFragment as? FriendsFragment)?.updateTabsCount()
        }
    }

    override fun onClick(friend: Friend) {
        // Packs the sender's id as a UserId into the navigation bundle for the public profile
        // destination.
        findNavController().navigate(
            R.id.action__to__public_profile, bundler.intoBundle(UserId.restore(friend.id))
        )
    }

    internal companion object {

        /**
         * Page size passed to PagingConfig for every Pager built in onViewCreated.
         */
        internal const val PAGE_SIZE = 30
    }
}
