/*
 * Hosts a list inside a pull-to-refresh container, with an empty message and a shimmering
 * skeleton, all driven by one ScreenState of EventFavoritesState that starts at Idle. onCreateView
 * must run first: it sets binding and swipeRefreshLayout, which onViewCreated reads. onViewCreated
 * sets the views' starting look, then gives repeatOnResume on the view lifecycle a set of separate
 * collectors. Most of them turn state.observe() into values for action objects that receive the
 * fragment itself. The rest forward adapter clicks and refresh gestures.
 */
package ru.melrero.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.message.MessageDisplay
import common.library.android.string.RString
import arrow.core.Some
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentProfileFavoriteEventsBinding

/**
 * The Kodein module is passed to BaseFragment. Both entries are singletons, so repeated lookups in
 * this container return one shared state and one adapter.
 */
class FavoriteEventsFragment : BaseFragment({
    bind<ScreenState<EventFavoritesState>>() with singleton { ScreenState<EventFavoritesState>(EventFavoritesState.Idle) }
    bind<FavoriteEventsAdapter>() with singleton { FavoriteEventsAdapter(instance()) }
}) {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Views
    ////////////////////////////////////////////////////////////////////////////////////////////////

    internal lateinit var binding: FragmentProfileFavoriteEventsBinding

    // Set only in onCreateView. Reading this lateinit field any earlier throws
    // UninitializedPropertyAccessException.
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Nullable and set from outside. While it is null, the safe call in the item-click collector
    // drops clicks with no effect.
    var favoritesPagerClickHandler: FavoritesPagerClickHandler? = null

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Dependencies
    ////////////////////////////////////////////////////////////////////////////////////////////////

    internal val state: ScreenState<EventFavoritesState> by instance()

    // Comes from the singleton binding, so a recreated view gets the same adapter instance as the
    // one before.
    internal val adapter: FavoriteEventsAdapter by instance()

    // These dependencies are internal, so other classes in this module can reach them, such as the
    // action objects that are given this fragment.
    internal val messageDisplay: MessageDisplay by instance()

    internal val errorHandler: ErrorHandler by instance()

    internal val dobroApi: DobroApi by instance()

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Properties
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override val screenName: String
        get() = "event_favourites"

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base result is ignored. The view that is returned is the wrapped root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfileFavoriteEventsBinding.inflate(inflater)
        // The swipe-refresh wrapper becomes the fragment's view. It is also kept so its onRefresh
        // flow can be collected in onViewCreated.
        return binding.root
            .wrapIntoSwipeRefresh()
            .also { swipeRefreshLayout = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profileFavoritesList.adapter = adapter

        binding.profileFavoritesList.addSpacingItemDecoration {
            verticalSpacing(8.dp)
        }

        // The subtitle is set once here, so none of the collectors has to set it.
        binding.profileFavoritesEmptyMessage.text = getString(R.string.profile_favorite_events_empty_subtitle)

        // Hidden views
        binding.profileFavoritesList.isGoneVisible = false
        // Both content views start gone, so only the skeleton shows until a state collector makes
        // one of them visible.
        binding.profileFavoritesEmpty.isGoneVisible = false

        // Skeleton
        binding.skeleton.profileEventFavoritesSkeletonShimmer.apply {
            isGoneVisible = true
            // The shimmer is started as well as shown. Visibility alone would leave a static
            // placeholder.
            setShimmerAnimated(true)
        }

        viewLifecycleOwner.repeatOnResume {
            // Each collector calls state.observe() on its own, so every block has its own
            // subscription and none depends on another's operators.
            IdleStateFlow(state.observe()).collect { LoadIdleFavoritesAction(this@FavoriteEventsFragment)(it) }
        }

        // Pull-to-refresh reloads the list
        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .collect { RefreshFavoritesAction(this@FavoriteEventsFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged drops back-to-back equal values, so the action runs only when
            // the mapped value actually changes.
            FavoriteEventsReloadingMapFlow(state.observe())
                .distinctUntilChanged()
                .collect { FavoriteEventsRefreshingAction(this@FavoriteEventsFragment)(it) }
        }

        // Skeleton is shown while nothing has been loaded yet
        viewLifecycleOwner.repeatOnResume {
            FavoriteEventsProcessingMapFlow(state.observe().observeWhen<EventFavoritesState.Processing>())
                .distinctUntilChanged()
                .collect { SkeletonVisibilityAction(this@FavoriteEventsFragment)(it) }
        }

        // Switches between the list and the empty message
        viewLifecycleOwner.repeatOnResume {
            FavoriteEventsMapFlow(FavoriteEventsFilterFlow(state.observe().observeWhen<EventFavoritesState.Processing>()))
                .distinctUntilChanged()
                .collect { SubmitFavoriteEventsAction(this@FavoriteEventsFragment)(it) }
        }

        // Error messages
        viewLifecycleOwner.repeatOnResume {
            // The values are arrow Options. filterIsInstance keeps only Some holding an RString,
            // so None never shows a message, and throttleErrorMessages then spaces out the ones
            // that remain.
            MapFlow(state.observe().observeWhen<EventFavoritesState.Processing>(), this@FavoriteEventsFragment)
                .distinctUntilChanged()
                .filterIsInstance<Some<RString>>()
                .throttleErrorMessages()
                .collect {
                    // The message is shown before handleFailure receives the same value.
                    showMessage(it)
                    handleFailure(it)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // This collector takes the ScreenState object itself, not a flow observed from it,
            // together with the fragment.
            FavoritesLoadingFlow(state, this@FavoriteEventsFragment).collectLoading()
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow {
                    // The throttled click is forwarded only when a handler has been attached.
                    favoritesPagerClickHandler?.onEventClick(it)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onRemoveClick
                .throttleUserInput()
                .collect { FavoriteEventsFragmentRemoveAction(this@FavoriteEventsFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Calls the fragment's own collectFavoriteEvents with the shared state.
            collectFavoriteEvents(state)
        }

        viewLifecycleOwner.repeatOnResume {
            // Unlike the collectors above, this one has no distinctUntilChanged, so every value it
            // emits reaches completeFavoriteEvents.
            CompletedStateFlow(state.observe()).collect { completeFavoriteEvents(it) }
        }

        // Content is hidden while the list is being reloaded
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EventFavoritesState.Idle>()
                .subscribeToFlow {
                    // Both content views are set gone here. The list-or-empty collector is what
                    // makes one of them visible again.
                    binding.profileFavoritesList.isGoneVisible = false
                    binding.profileFavoritesEmpty.isGoneVisible = false
                }
        }
    }

}
