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
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.dimension.dp
import common.library.android.message.MessageDisplay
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
import ru.melrero.core.handleActionExecution
import ru.melrero.core.handlePlainLoadingFlow
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentProfileFavoriteEventsBinding

class FavoriteEventsFragment : BaseFragment({
    /**
     * The state starts as Idle, so the skeleton is visible when the screen first opens.
     */
    bind<ScreenState<EventFavoritesState>>() with singleton { ScreenState<EventFavoritesState>(EventFavoritesState.Idle) }
    bind<FavoriteEventsAdapter>() with singleton { FavoriteEventsAdapter(instance()) }
}) {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Views
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private lateinit var binding: FragmentProfileFavoriteEventsBinding

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // While this is null, item clicks are consumed and ignored.
    var favoritesPagerClickHandler: FavoritesPagerClickHandler? = null

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Dependencies
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private val state: ScreenState<EventFavoritesState> by instance()

    private val adapter: FavoriteEventsAdapter by instance()

    private val messageDisplay: MessageDisplay by instance()

    private val errorHandler: ErrorHandler by instance()

    private val dobroApi: DobroApi by instance()

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Properties
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override val screenName: String
        get() = "event_favourites"

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is ignored; this fragment inflates its own binding.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfileFavoriteEventsBinding.inflate(inflater)
        // The inflated layout is wrapped in a SwipeRefreshLayout, and that wrapper becomes the
        // fragment's view. It is stored here because onViewCreated uses it for refresh events and
        // for stopping the spinner.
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

        binding.profileFavoritesEmptyMessage.text = getString(R.string.profile_favorite_events_empty_subtitle)

        // Hidden views
        binding.profileFavoritesList.isGoneVisible = false
        binding.profileFavoritesEmpty.isGoneVisible = false

        // Skeleton
        binding.skeleton.profileEventFavoritesSkeletonShimmer.apply {
            isGoneVisible = true
            setShimmerAnimated(true)
        }

        // Pull-to-refresh reloads the list
        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow {
                    // Resetting to Idle also brings back the skeleton and hides the list and empty
                    // message, through the Idle observers below.
                    state.value = EventFavoritesState.Idle
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EventFavoritesState.Processing>()
                .subscribeToFlow {
                    // Any Processing state ends the pull-to-refresh spinner, whether or not it
                    // holds an error.
                    swipeRefreshLayout.isRefreshing = false
                }
        }

        // Switches between the list and the empty message
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EventFavoritesState.Processing>()
                .map { it.items.isEmpty() }
                .distinctUntilChanged()
                .subscribeToFlow { isEmpty ->
                    binding.profileFavoritesList.isGoneVisible = !isEmpty
                    binding.profileFavoritesEmpty.isGoneVisible = isEmpty
                }
        }

        // Skeleton is shown while nothing has been loaded yet
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is EventFavoritesState.Idle }
                .distinctUntilChanged()
                .subscribeToFlow { isLoading ->
                    binding.skeleton.profileEventFavoritesSkeletonShimmer.apply {
                        isGoneVisible = isLoading
                        setShimmerAnimated(isLoading)
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EventFavoritesState.Processing>()
                .filter { it.items.isNotEmpty() }
                .map { it.items }
                .distinctUntilChanged()
                .throttleViewUpdates()
                .subscribeToFlow {
                    adapter.submitList(it)
                }
        }

        // Error messages
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EventFavoritesState.Processing>()
                .map { it.error?.let { error -> errorHandler.getErrorMessage(error) } }
                .onEach {
                    // A null message means the state has no error. Only non-null messages reach
                    // filterIsInstance<String> and get shown, each one also ending the refresh
                    // spinner.
                    if (it != null) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
                .filterIsInstance<String>()
                .throttleErrorMessages()
                .subscribeToFlow {
                    messageDisplay.showMessage(it)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            handlePlainLoadingFlow(
                state,
                load = { dobroApi.getFavoriteEvents() },
                onError = { errorHandler.handle(it) }
            )
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow {
                    favoritesPagerClickHandler?.onEventClick(it)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onRemoveClick
                .throttleUserInput()
                .subscribeToFlow { event ->
                    val current = state.value
                    // Removal is applied only to a loaded state; remove clicks that arrive while
                    // the state is Idle are dropped.
                    if (current is EventFavoritesState.Processing) {
                        state.value = current.remove(event)
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            handleActionExecution(
                state,
                execute = { event -> dobroApi.removeFavoriteEvent(event.id) },
                onError = { errorHandler.handle(it) }
            )
        }

        // Content is hidden while the list is being reloaded
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EventFavoritesState.Idle>()
                .subscribeToFlow {
                    binding.profileFavoritesList.isGoneVisible = false
                    binding.profileFavoritesEmpty.isGoneVisible = false
                }
        }
    }

}
