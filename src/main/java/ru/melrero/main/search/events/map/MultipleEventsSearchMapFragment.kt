/*
 * Shows the list of events picked on the search map, given as string ids in the fragment
 * arguments. onViewCreated parses the ids, passes them to the view model and binds the list
 * adapter to it. While the view is resumed, two coroutines collect the view model's flows. One
 * turns navigation effects into moves to the event screen. The other pushes the paged event state
 * into the adapter, the progress bar and the load-more flag. A details click goes from the adapter
 * to onDetailsClicked, then to the view model, and comes back as a navigation effect.
 */
package ru.melrero.main.search.events.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout

import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.isGoneVisible
import common.library.core.lazyGet

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import me.brabebex.replica.view_model.bindToLifecycle

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.toUiState
import ru.melrero.api.search.SearchRepository
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentMultipleEventsBinding
import ru.melrero.domain.events.EventId
import ru.melrero.main.event.EventFragment

class MultipleEventsSearchMapFragment(
    override val screenName: String = "events_map"
) : BaseFragment(), HasCustomToolbar, MultipleEventsDelegate {

    /**
     * Built by a hand-written factory that takes the repository and error handler from DI. The
     * unchecked cast holds because this delegate only asks the factory for
     * MultipleEventsSearchMapViewModel.
     */
    private val viewModel: MultipleEventsSearchMapViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    MultipleEventsSearchMapViewModel(
                        direct.instance<SearchRepository>(),
                        direct.instance<ErrorHandler>()
                    ) as T
            }
        }
    )
    private val bundler: Bundler by instance()
    private val displayFormat: DisplayFormat by instance()

    /**
     * Stays null until onViewCreated reads the arguments. If it is still null there, the "EventId"
     * argument was missing and the screen closes.
     */
    private var eventIds: PersistentSet<EventId>? = null

    private lateinit var binding: FragmentMultipleEventsBinding

    private val adapter by lazyGet { MultipleEventsSearchMapAdapter(displayFormat = displayFormat) }

    /**
     * Written by the state collector and read by the end-reached listener. It stops load-more
     * requests when there is no next page or one is already loading.
     */
    private var shouldLoadMore = false

    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateCustomToolbar() = object : HasCustomToolbar.CustomToolbar.Layout(HasCustomToolbar.CustomToolbarStyle.ShiftContent) {

        override fun onCreateView(container: ViewGroup): View {
            return container.context.inflateBy(
                R.layout.layout_toolbar_transparent_accent,
                container
            )
        }

        override fun getToolbar(view: View): Toolbar {
            return view.findViewById(R.id.application_toolbar)
        }

        override fun getAppBarLayout(view: View): AppBarLayout? =
            null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call's returned view is discarded; the binding root is the view this fragment
        // uses.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentMultipleEventsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // Event ids arrive as strings in the "EventId" argument
        eventIds = arguments?.getStringArray("EventId")?.map { EventId.restore(it.toLong()) }?.toPersistentSet()
        // Leaves before any view model or adapter wiring, so nothing loads for a missing argument.
        // For ["12","7"] the set holds two ids, and repeated strings collapse into one entry.
        if (eventIds == null) {
            findNavController().navigateUp()
            return
        }

        viewModel.setEventIds(requireNotNull(eventIds))

        // Routes the adapter's details clicks to onDetailsClicked below.
        adapter.attachDelegate(this)
        binding.list.adapter = adapter
        binding.list.addOnEndReachedListener { if (shouldLoadMore) viewModel.onLoadMore() }

        // Both collectors run side by side under repeatOnResume on the view lifecycle owner.
        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.uiEffectsFlow.collect { uiEffect ->
                    when (uiEffect) {
                        is MultipleEventsSearchMapViewModel.UiEffect.NavigateToEvent ->
                            EventFragment.navigate(findNavController(), bundler)
                                .toEvent(R.id.multipleSearchMapEventsFragment__to__main__event, uiEffect.eventId)
                    }
                }
            }

            launch {
                viewModel.eventsState.map { it.toUiState() }.collect { uiState ->
                    val data = uiState.data
                    adapter.submitList(data?.events?.toList().orEmpty())
                    binding.progress.isGoneVisible = uiState.initialLoading
                    // With hasNextPage true and loadingNext false this is true, so reaching the
                    // end calls onLoadMore. Once loadingNext turns true it goes false until that
                    // page arrives.
                    shouldLoadMore = data != null && data.hasNextPage && !uiState.loadingNext
                }
            }
        }
    }

    /**
     * The adapter gives the id as a string, so it is parsed to a Long and restored as an EventId.
     * Navigation then happens only through the view model's NavigateToEvent effect.
     */
    override fun onDetailsClicked(eventId: String) {
        viewModel.onEventClick(eventId = EventId.restore(eventId.toLong()))
    }
}
