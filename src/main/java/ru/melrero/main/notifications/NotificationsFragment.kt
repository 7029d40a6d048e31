/*
 * Shows the user's notifications as a paged, pull-to-refresh list, or an authorization stub when
 * no account info is loaded. The view model exposes notification and account state flows plus
 * one-off UI effects. While the view is resumed, the fragment collects these to fill the list,
 * toggle the skeleton shimmer and containers, and turn effects into navigation. Taps, swipe
 * refreshes, the auth button and reaching the list end go back into the view model. onCreateView
 * must run before onViewCreated because binding and swipeRefreshLayout are lateinit and are
 * assigned there.
 */
package ru.melrero.main.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.throttleUserInput
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.gone
import common.library.android.widget.onRefresh
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.replica.processLoadable
import ru.melrero.api.view_model.viewModel
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.BottomNavigationClickHandler
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentNotificationsBinding
import ru.melrero.main.event.EventFragment
import ru.melrero.main.profile.friends.FriendsFragment
import ru.melrero.main.profile.organization.HelpMessageType
import ru.melrero.main.profile.organization.checkOrganizationTypeWithNavigation
import ru.melrero.main.search.SearchFragment
import ru.melrero.main.vacancy.VacancyFragment

/**
 * Notifications screen.
 */
class NotificationsFragment : BaseFragment({
    /**
     * The adapter is registered as a singleton in these bindings, so every lookup through them
     * resolves to one shared instance built with a single injected dependency.
     */
    bind<NotificationsAdapter>() with singleton { NotificationsAdapter(instance()) }
}), HasCustomToolbar, BottomNavigationClickHandler {

    override val screenName: String
        get() = "notifications"

    /**
     * Injectable.
     */
    private val bundler: Bundler by instance()
    // Because this adapter can outlive a view, onDestroyView detaches it from the list.
    private val adapter: NotificationsAdapter by instance()

    /**
     * View dependencies.
     */
    private val viewModel: NotificationsViewModel by viewModel {
        // The five dependencies are fetched directly from kodein, and their order must match the
        // constructor parameters that the inline notes name.
        NotificationsViewModel(
            kodein.direct.instance(), // accountManager
            kodein.direct.instance(), // notificationsRepository
            kodein.direct.instance(), // errorHandler
            kodein.direct.instance(), // metricManager
            kodein.direct.instance() // analyticManager
        )
    }

    /**
     * View binding.
     */
    private lateinit var binding: FragmentNotificationsBinding
    // This is the root returned from onCreateView, wrapping binding.root, and its refresh gesture
    // feeds viewModel.onRefresh.
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    init {
        // This is required for onCreateOptionsMenu and onOptionsItemSelected to be called for the
        // settings item.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // The shimmer is set synchronously from current state before any collector runs. A
        // recreated view with cached data shows no skeleton, and without data the skeleton shows
        // only if account info is present.
        if (viewModel.notificationsState.value.data != null) {
            binding.shimmer.notificationsSkeletonShimmer.isGoneVisible = false
            binding.shimmer.notificationsSkeletonShimmer.setShimmerAnimated(false)
        } else {
            binding.shimmer.notificationsSkeletonShimmer.isGoneVisible = viewModel.accountInfoState.value != null
            binding.shimmer.notificationsSkeletonShimmer.setShimmerAnimated(viewModel.accountInfoState.value != null)
        }

        binding.notificationsList.adapter = adapter
        // Paging is driven by scrolling to the end of the list, which asks the view model for the
        // next page.
        binding.notificationsList.addOnEndReachedListener { viewModel.onLoadMoreNotifications() }

        // Each launch below runs as its own child coroutine, so an endless collect in one does not
        // block the others.
        viewLifecycleOwner.repeatOnResume {

            launch {
                // Effects are one-off events, and each one navigates with an action or destination
                // id belonging to this screen.
                viewModel.uiEffectsFlow.collect { effect ->
                    when (effect) {
                        is NotificationsViewModel.UiEffect.NavigateToVacancy -> VacancyFragment
                            .navigate(findNavController(), bundler)
                            .toVacancy(R.id.main__notifications__to__main__vacancy, effect.vacancyId)

                        is NotificationsViewModel.UiEffect.NavigateToEvent -> EventFragment
                            .navigate(findNavController(), bundler)
                            .toEvent(R.id.main__notifications__to__main__event, effect.eventId)

                        NotificationsViewModel.UiEffect.NavigateToRequests -> findNavController()
                            .navigate(R.id.main__requests)

                        NotificationsViewModel.UiEffect.NavigateToEventsMap -> SearchFragment
                            .navigate(findNavController(), bundler)
                            .toEventsMap(R.id.main_search)

                        NotificationsViewModel.UiEffect.NavigateToFriendsRequests -> FriendsFragment
                            .navigate(findNavController(), bundler)
                            .toFriendsRequests(R.id.friendsFragment)

                        // Authorization is opened for a result keyed by requestCodeAuthorization.
                        NotificationsViewModel.UiEffect.NavigateToAuthorization -> AuthorizationFragment
                            .navigate(findNavController(), bundler)
                            .toAuthorizationForResult(
                                R.id.main__notification__to__main__authorization,
                                requestCodeAuthorization
                            )

                        is NotificationsViewModel.UiEffect.NavigateToExternalLink -> tryStartActivityBy {
                            // The external link opens through a view intent for the given URI,
                            // wrapped in tryStartActivityBy.
                            it.view(effect.uri)
                        }
                    }
                }
            }
            launch {
                // Throttling drops rapid repeated taps so a double tap does not trigger two
                // navigations.
                adapter.onClick
                    .throttleUserInput()
                    .collect(viewModel::onNotificationClick)
            }
            launch {
                swipeRefreshLayout
                    .onRefresh()
                    .throttleUserInput()
                    .collect { viewModel.onRefresh() }
            }
            launch {
                // Account info is reloaded each time this block runs on resume, which feeds
                // accountInfoState below.
                viewModel.refreshAccount()
            }
            launch {
                binding.authorization.authorizationStubPerform.onThrottleClick {
                    viewModel.onAuthorizationClick()
                }
            }
            launch {
                // processLoadable yields a loading flag and the current page, and the refresh
                // spinner mirrors the flag. A null page submits an empty list, which clears the
                // adapter.
                viewModel.notificationsState.collect { notificationsState ->
                    notificationsState.processLoadable { isLoading, page ->
                        swipeRefreshLayout.isRefreshing = isLoading

                        val notifications = page?.notifications.orEmpty()
                        adapter.submitList(notifications)
                    }
                }
            }
            launch {
                // This emits whenever either flow changes. Null account info shows only the
                // authorization stub. Account info with no notification data shows the logged-in
                // container with an animated skeleton. Once data arrives, the skeleton is hidden
                // and stops animating.
                combine(
                    viewModel.accountInfoState,
                    viewModel.notificationsState
                ) { accountInfo, notificationsState ->
                    accountInfo to (notificationsState.data != null)
                }.collect { (accountInfo, isNotificationsLoaded) ->
                    if (accountInfo == null) {
                        binding.shimmer.notificationsSkeletonShimmer.gone()
                        binding.shimmer.notificationsSkeletonShimmer.setShimmerAnimated(false)
                        binding.notificationLoggedContainer.gone()
                        binding.authorization.authorizationContainer.visible()
                    } else {
                        binding.authorization.authorizationContainer.gone()
                        binding.notificationLoggedContainer.visible()
                        binding.shimmer.notificationsSkeletonShimmer.isGoneVisible = !isNotificationsLoaded
                        binding.shimmer.notificationsSkeletonShimmer.setShimmerAnimated(!isNotificationsLoaded)
                    }
                }
            }
            launch {
                // Only the OrganizationIsRejected help message type is checked here.
                checkOrganizationTypeWithNavigation(
                    findNavController(),
                    typesFilter = setOf(HelpMessageType.OrganizationIsRejected)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with refreshAccount in the resume block, this reloads notifications every time
        // the screen returns to the foreground.
        viewModel.onRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentNotificationsBinding.inflate(inflater)
        // The swipe layout wrapping the binding root becomes the fragment's view, so binding.root
        // is not returned directly.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        // The toolbar is chosen when it is created. An authorized user gets the white toolbar
        // layout with no AppBarLayout, and anyone else gets none.
        return if (viewModel.isAuthCompleted()) {
            object : HasCustomToolbar.CustomToolbar.Layout() {
                override fun onCreateView(container: ViewGroup): View {
                    return inflateBy(R.layout.layout_toolbar_white, container)
                }

                override fun getToolbar(view: View): Toolbar {
                    return view.findViewById(R.id.application_toolbar)
                }

                override fun getAppBarLayout(view: View): AppBarLayout? = null
            }
        } else {
            HasCustomToolbar.CustomToolbar.None
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.application__settings, menu)
        // The settings item inflated here is handled in onOptionsItemSelected.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.application___settings) {
            // The same event name is sent to both the metric and Firebase managers before
            // navigating to notification settings.
            metricManager.sendSimpleEvent("notifications_settings_click")
            firebaseAnalyticManager.sendSimpleEvent("notifications_settings_click")

            findNavController().navigate(R.id.main__notifications__to__main__notifications_settings)
            true
        } else {
            // Any other item falls through to the default handling.
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // The status bar stays white only while this screen is started, and onStop restores the
        // default.
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    override fun onDestroyView() {
        // The singleton adapter would otherwise keep a reference to the destroyed RecyclerView
        // after the view is gone.
        binding.notificationsList.adapter = null
        super.onDestroyView()
    }

    override fun onBottomNavigationClick() {
        // Reselecting this tab in bottom navigation scrolls the list back to the first
        // notification.
        binding.notificationsList.smoothScrollToPosition(0)
    }

    /**
     * Helpers.
     */
    private val requestCodeAuthorization: String = "${AuthorizationFragment::class.qualifiedName}:authorization"
}
