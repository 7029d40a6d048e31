/*
 * Shows a filter screen for an event search, built on an EventsRequest passed in the fragment
 * arguments. The request is decoded with the injected Bundler and handed to EventsFilterViewModel.
 * While the view is resumed, a set of coroutines collects the view model's state, effects and item
 * clicks. The clear menu item is enabled only when some filter is set, and a location picked on
 * another screen comes back as a fragment result. The companion encodes the request into the
 * navigation bundle with the same type token used here to decode it.
 */
package ru.melrero.main.events.events_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.core.lazyGet
import common.library.core.orFalse
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentFilterBinding
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventsFilterParams
import ru.melrero.domain.events.EventsRequest
import ru.melrero.main.search.events.filter.EventsSearchFilterFragment

class EventsFilterFragment : BaseFragment(), HasCustomToolbar {

    /**
     * The factory ignores modelClass and always builds EventsFilterViewModel from two dependencies
     * taken from kodein, so the unchecked cast holds only while this delegate asks for that class.
     */
    internal val viewModel by viewModels<EventsFilterViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EventsFilterViewModel(kodein.direct.instance(), kodein.direct.instance()) as T
        }
    }

    internal val bundler by instance<Bundler>()

    internal val adapter by lazyGet { EventsFilterAdapter() }

    internal lateinit var binding: FragmentFilterBinding

    /**
     * The sender of the location result must use this same string: the qualified name of
     * EventsSearchFilterFragment plus ":select_location".
     */
    internal val requestCodeSelectLocation = EventsSearchFilterFragment::class.qualifiedName + ":select_location"

    override val screenName
        get() = "events_filter"

    init {
        // Without this in init, the menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateCustomToolbar() = object : HasCustomToolbar.CustomToolbar.Layout() {
        override fun onCreateView(container: ViewGroup) = inflateBy(R.layout.layout_toolbar_empty, container)

        override fun getToolbar(view: View) = view.findViewById<Toolbar>(R.id.application_toolbar)

        override fun getAppBarLayout(view: View): AppBarLayout? = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.common__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Until the view model has params, the method returns early and leaves the clear item as
        // the menu inflated it.
        val params: EventsFilterParams = viewModel.filterParamsState.value ?: return
        // A null list counts the same as an empty one through orFalse. For example, null
        // categories, empty tags, OnlineStatus.All, no requirement ids and no location give false,
        // which disables clear.
        val hasFilters = params.categories?.isNotEmpty().orFalse()
                || params.tags?.isNotEmpty().orFalse()
                || params.onlineStatus != OnlineStatus.All
                || params.requirementIds?.isNotEmpty().orFalse()
                || params.location != null
        menu.findItem(R.id.common__filter___clear).isEnabled = hasFilters
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.common__filter___clear -> {
                viewModel.onClearClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        binding.filterList.adapter = adapter
        // A limit of 0 means SelectCityItem view holders are never kept in the pool for reuse.
        binding.filterList.recycledViewPool.setMaxRecycledViews(EventsFilterAdapter.ViewType.SelectCityItem.ordinal, 0)

        // If the arguments are missing or do not decode to an EventsRequest, the screen logs,
        // navigates up and returns before any collector or result listener is set up.
        val eventsRequest = arguments
            ?.let { bundler.fromBundle(object : TypeToken<EventsRequest>() {}.type, it) as? EventsRequest }
            ?: run {
                logger.debug { "Failed to extract EventsFilter request" }
                findNavController().navigateUp()
                return
            }
        viewModel.setEventsRequest(eventsRequest)

        // Each collector runs in its own launch, so one that suspends forever does not hold up the
        // others.
        viewLifecycleOwner.repeatOnResume {
            launch { collectFilters(eventsRequest) }
            launch { collectFilterParams() }
            launch { collectUiEffects() }
            launch { collectFilterSubmitClicks() }
            launch { observeEventsCount() }
            launch { observeAllCategoriesClick() }
            launch { observeCategoryClick() }
            launch { observeTagClick() }
            launch { observeOnlineTypeClick() }
            launch { observeRequirementClick() }
            launch { observeCitySelectionClick() }
            // The clear menu item depends on the current filter params
            launch { viewModel.filterParamsState.collect { requireActivity().invalidateOptionsMenu() } }
        }

        // The listener is bound to the view lifecycle. A bundle that does not decode to a Location
        // is dropped without changing the view model.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLocation, viewLifecycleOwner) { _, bundle ->
            val location = bundler.fromBundle(object : TypeToken<Location>() {}.type, bundle) as? Location
                ?: return@setFragmentResultListener
            viewModel.setLocation(location)
        }
    }

    override fun onResume() {
        super.onResume()
        // The request is decoded again and passed to the view model on every resume. A missing or
        // undecodable request takes the same navigate-up path as in onViewCreated.
        val eventsRequest = arguments
            ?.let { bundler.fromBundle(object : TypeToken<EventsRequest>() {}.type, it) as? EventsRequest }
            ?: run {
                logger.debug { "Failed to extract EventsFilter request" }
                findNavController().navigateUp()
                return
            }
        viewModel.setEventsRequest(eventsRequest)
    }

    companion object {

        /**
         * Callers chain the two steps, for example navigate(navController,
         * bundler).toEventsFilter(actionId, request).
         */
        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {

            // The bundle is built with the same TypeToken<EventsRequest> type that the fragment
            // uses to decode its arguments, so changing one type token without the other would
            // fail the decode.
            fun toEventsFilter(@IdRes actionId: Int, request: EventsRequest) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(object : TypeToken<EventsRequest>() {}.type, request, Bundle())
                )
            }

        }

    }

}
