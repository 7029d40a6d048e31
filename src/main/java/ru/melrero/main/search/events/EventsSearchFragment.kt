/*
 * Shows event search results as cards in a two-column grid, with shimmer placeholders,
 * pull-to-refresh and paging at the end of the list. A filter from passFilter is stored first and
 * handed to EventsSearchViewModel once the view exists. Inside repeatOnResume the fragment
 * collects card clicks, refresh gestures, navigation effects and event state, and maps that state
 * to adapter items and view visibility. On resume after the map screen was opened, it copies the
 * map's shared search state back to the parent SearchFragment.
 */
package ru.melrero.main.search.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.toDp
import common.library.android.widget.wrapIntoSwipeRefresh
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.toUiState
import ru.melrero.api.search.SearchRepository
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentEventsSearchBinding
import ru.melrero.main.event.EventFragment
import ru.melrero.main.profile.achievements.adapter.decorator.GridSpacingItemDecoration
import ru.melrero.main.search.SearchFragment
import ru.melrero.main.search.events.filter.EventsSearchFilter
import ru.melrero.main.search.events.map.EventsSearchMapSharedState

/**
 * The DI module passed to BaseFragment binds EventsSearchAdapter as a singleton for this
 * fragment's kodein; isAwaitForFilter is only forwarded to the view model.
 */
class EventsSearchFragment(private val isAwaitForFilter: Boolean = false) : BaseFragment({
    bind<EventsSearchAdapter>() with singleton {
        EventsSearchAdapter(instance())
    }
}) {

    private val viewModel by viewModel {
        EventsSearchViewModel(
            isAwaitForFilter = isAwaitForFilter,
            searchRepository = kodein.direct.instance<SearchRepository>(),
            errorHandler = kodein.direct.instance<ErrorHandler>(),
        )
    }
    private val bundler: Bundler by instance()
    private val adapter: EventsSearchAdapter by instance()
    private val eventsSearchMapSharedState: EventsSearchMapSharedState by instance()

    override val screenName: String
        get() = "events_search"
    // Never reset, so the scroll metric is sent at most once per fragment instance.
    private var searchEventsScrollMetricWasSend = false
    // Recomputed on every state emission: true only when data exists, it has a next page and no
    // next page is loading.
    private var shouldLoadMore: Boolean = false
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Read in onResume and cleared there, so each map visit is carried back to the parent only
    // once.
    var wasMapOpened: Boolean = false

    // Keeps the latest filter, starting from base, so that onViewCreated can apply a filter passed
    // before the view existed.
    private var pendingFilter: EventsSearchFilter = EventsSearchFilter.base

    private lateinit var binding: FragmentEventsSearchBinding

    // Always records the filter. It reaches the view model right away only while the fragment is
    // added; otherwise onViewCreated applies it.
    fun passFilter(filter: EventsSearchFilter) {
        pendingFilter = filter
        if (!isAdded) return
        viewModel.setFilter(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEventsSearchBinding.inflate(inflater)
        // The wrapped SwipeRefreshLayout becomes the fragment's root view, and refresh gestures
        // are read from it further down.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        // The list is not the refresh layout's direct child, so this tells the layout it may start
        // a refresh only when the list cannot scroll further up.
        swipeRefreshLayout.setOnChildScrollUpCallback { parent, child ->
            binding.events.canScrollVertically(-1)
        }
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        // Reapplies the stored filter on every view creation, so a recreated view shows results
        // for the latest filter.
        viewModel.setFilter(pendingFilter)
        metricManager.sendSimpleEvent("show_$screenName")
        binding.root.setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        R.color.color_general_background_dark
                )
        )

        binding.events.run {
            adapter = this@EventsSearchFragment.adapter
            // Two columns with 8 dp spacing converted to pixels, matching the two-span grid set
            // later.
            addItemDecoration(GridSpacingItemDecoration(2, 8.toDp.toInt(), true))
            // Without the shouldLoadMore gate, reaching the end during a page load or on the last
            // page would request again.
            addOnEndReachedListener {
                if (shouldLoadMore) {
                    viewModel.onLoadMore()
                }
            }
        }

        // Before the first state arrives, the list is hidden and the animated shimmer stands in
        // for it.
        binding.events.isGoneVisible = false
        binding.shimmer.run {
            isGoneVisible = true
            setShimmerAnimated(true)
        }

        binding.events.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll-state change counts, including the first touch-drag.
                if (!searchEventsScrollMetricWasSend) {
                    metricManager.sendSimpleEvent("search_events_scroll")
                    searchEventsScrollMetricWasSend = true
                }
            }
        })

        viewLifecycleOwner.repeatOnResume {
            launch {
                adapter.onClick.collect(viewModel::onEventClick)
            }

            launch {
                swipeRefreshLayout.onRefresh().collect {
                    viewModel.onRefresh()
                }
            }

            launch {
                viewModel.uiEffectsFlow.collect { effect ->
                    when (effect) {
                        is EventsSearchViewModel.UiEffect.NavigateToEvent -> {
                            metricManager.sendSimpleEvent("search_events_card_click")
                            firebaseAnalyticManager.sendSimpleEvent("search_events_card_click")
                            EventFragment.navigate(findNavController(), bundler).toEvent(
                                    R.id.main__event,
                                    effect.event.eventId,
                            )
                        }
                    }
                }
            }

            launch {
                // For example, totalCount 0 with loading false and the query "jazz" gives one
                // EmptySearch("jazz") item. The same with an empty or null query gives an empty
                // list, and no data at all also gives an empty list.
                viewModel.eventsState.map { it.toUiState() }.collect { state ->
                    val data = state.data
                    val items = when {
                        data == null -> {
                            emptyList()
                        }
                        // Checks loading on the raw eventsState value, so a zero count while
                        // loading still falls through to the event branch.
                        data.totalCount == 0L && !viewModel.eventsState.value.loading -> {
                            val query = viewModel.currentFilter.value?.query
                            if (!query.isNullOrEmpty()) {
                                listOf(EventsSearchAdapter.Item.EmptySearch(query))
                            } else {
                                emptyList()
                            }
                        }
                        else -> {
                            data.events.map { EventsSearchAdapter.Item.Event(it) }
                        }
                    }


                    // The current categories and age restriction are set before submitList, so the
                    // rows bound from this list see the current choice.
                    adapter.chosenCategories = viewModel.currentFilter.value?.categories
                    adapter.chosenAgeRestriction = viewModel.currentFilter.value?.ageRestriction
                    adapter.submitList(items)
                    // A lone empty-search item gets a linear layout so it spans the full width.
                    // Any other list switches back to the two-span grid only when it is not
                    // already a grid, so the layout manager is not replaced on every emission.
                    if (items.size == 1 && items.firstOrNull() is EventsSearchAdapter.Item.EmptySearch) {
                        binding.events.layoutManager = LinearLayoutManager(requireContext())
                    } else if (binding.events.layoutManager !is GridLayoutManager) {
                        binding.events.layoutManager = GridLayoutManager(requireContext(), 2)
                    }
                    binding.events.isGoneVisible = data != null
                    // Exactly one of list and shimmer is visible: the shimmer while no data
                    // exists.
                    binding.shimmer.isGoneVisible = data == null
                    binding.shimmer.setShimmerAnimated(state.initialLoading)
                    swipeRefreshLayout.isRefreshing = state.refreshing
                    shouldLoadMore = data != null && data.hasNextPage && !state.loadingNext
                    // On initial loading the list is moved back to its first item with a 100 px
                    // offset, through whichever layout manager type is set.
                    if (state.initialLoading) {
                        (binding.events.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0, 100)
                        (binding.events.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 100)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Carry the search state chosen on the map screen back to the parent search screen
        eventsSearchMapSharedState.state.value?.let {
            // Runs only when the shared map state is non-null and the map was opened since the
            // last resume.
            if (wasMapOpened) {
                it.currentSearchFilter.query?.let { query ->
                    (parentFragment as? SearchFragment)?.passSearchQueryToEvents(query)
                }

                it.currentSearchFilter.fromDate?.let { date ->
                    (parentFragment as? SearchFragment)?.passDateFromSelectionToEvents(date)
                }

                (parentFragment as? SearchFragment)?.passDateToSelectionToEvents(
                    it.currentSearchFilter.toDate,
                    it.currentSearchFilter.fromDate,
                )

                (parentFragment as? SearchFragment)?.passFilterToEvents(it.currentSearchFilter)
                // Launched in the view lifecycle scope, so the delayed calendar opening is
                // cancelled if the view is destroyed within the 200 ms.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(200)
                    if (it.isCalendarOpened) {
                        (parentFragment as? SearchFragment)?.openCalendar()
                    }
                }

                wasMapOpened = false
            }
        }
    }
}
