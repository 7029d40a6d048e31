/*
 * Shows an events filter screen. It reads an EventsSearchFilterRequest from its arguments, hands
 * it to EventsSearchFilterViewModel, and renders the filter as adapter items plus a submit button
 * that shows a result count. While the view is resumed, a set of observer and collector coroutines
 * run against the view model. The location and age-restriction pickers report back through
 * fragment results, keyed by strings built from this class's qualified name. Each time the
 * fragment resumes, it publishes an EventsSearchFilterResult under the caller's result key.
 * Callers open the screen through the companion NavigationContext, which packs the request and the
 * events-map flag into the arguments.
 */
package ru.melrero.main.search.events.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.core.lazyGet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.search.SearchFiltersRepository
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentFilterBinding
import ru.melrero.domain.Category
import ru.melrero.domain.common.Location
import ru.melrero.main.events.events_filter.EventsFilterAdapter

class EventsSearchFilterFragment : BaseFragment(), HasCustomToolbar {

    internal lateinit var binding: FragmentFilterBinding

    /**
     * The factory builds the view model from the DI-provided repository, error handler and account
     * manager; viewModels calls create only when its store holds no cached instance.
     */
    internal val viewModel: EventsSearchFilterViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EventsSearchFilterViewModel(
                    direct.instance<SearchFiltersRepository>(),
                    direct.instance<ErrorHandler>(),
                    direct.instance<AccountManager>()
                ) as T
        }
    }

    internal val adapter: EventsFilterAdapter by lazyGet {
        EventsFilterAdapter()
    }

    internal val bundler: Bundler by instance()

    internal val messageDisplay: MessageDisplay by instance()

    /**
     * Prefixing with the qualified class name keeps this key apart from other screens' result
     * keys; the picker must set its result under this exact string.
     */
    internal val requestCodeSelectLocation: String =
        "${EventsSearchFilterFragment::class.qualifiedName}:select_location"

    internal val requestCodeSelectAgeRestriction: String =
        "${EventsSearchFilterFragment::class.qualifiedName}:select_age_restriction"

    init {
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override val screenName: String
        get() = "events_filter"

    /**
     * Missing arguments or a missing flag both count as false, which selects the non-map layout.
     */
    private val isOpenedFromEventsMap: Boolean
        get() = arguments?.getBoolean(isFromEventsMap, false) ?: false

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = EventsSearchFilterToolbarLayout()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.common__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Whether clear is enabled comes from the view model each time the menu is prepared.
        menu.findItem(R.id.common__filter___clear).isEnabled = viewModel.isClearEnabled()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the clear item as consumed; other items fall through to the base
        // class.
        return if (item.itemId == R.id.common__filter___clear) {
            viewModel.onClearClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // View init
        binding.filterList.adapter = adapter
        // A pool limit of 0 for the SelectCityItem view type means those holders are never
        // recycled, so a fresh holder is created every time one is needed.
        binding.filterList.recycledViewPool
            .setMaxRecycledViews(EventsFilterAdapter.ViewType.SelectCityItem.ordinal, 0)

        // Data init
        val request = arguments?.let {
            // The TypeToken carries the full generic type to the Bundler; a result of any other
            // type becomes null through the safe cast.
            bundler.fromBundle(object : TypeToken<EventsSearchFilterRequest>() {}.type, it) as? EventsSearchFilterRequest
        }
        // Without a request the screen cannot work, so it leaves before registering any coroutine
        // or result listener.
        if (request == null) {
            logger.debug { "Failed to extract EventsSearchFilter request" }
            findNavController().navigateUp()
            return
        }
        viewModel.setRequest(request, isOpenedFromEventsMap)

        // Binding data
        viewLifecycleOwner.repeatOnResume {
            // Each observer runs in its own coroutine, so one suspended collector does not block
            // the others; only collectUiEffects receives the decoded request.
            launch { FilterListObserver(this@EventsSearchFilterFragment).observe() }
            launch { FiltersDataProgressObserver(this@EventsSearchFilterFragment).observe() }
            launch { FilterStateObserver(this@EventsSearchFilterFragment).observe() }
            launch { observeFilterState() }
            launch { collectUiEffects(request) }
            launch { collectSubmitClicks() }
            launch { collectAgeRestrictionClicks() }
            launch { collectOnlineStatusClicks() }
            launch { observeCategoryClicks() }
            launch { observeCityClicks() }
            launch { observeTagClicks() }
            launch { collectRadiusSelections() }
        }

        // A bundle that does not decode into a Location is dropped silently.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLocation, viewLifecycleOwner) { _, data ->
            val location = bundler.fromBundle(object : TypeToken<Location>() {}.type, data) as? Location
            if (location != null) {
                viewModel.onLocationSelected(location)
            }
        }

        parentFragmentManager.setFragmentResultListener(requestCodeSelectAgeRestriction, viewLifecycleOwner) { _, data ->
            @Suppress("UNCHECKED_CAST")
            val result = bundler.fromBundle(object : TypeToken<Option<String>>() {}.type, data) as? Option<String>
            // None is forwarded as null and Some forwards its value; a failed decode yields null
            // here and is ignored.
            when (result) {
                None -> viewModel.onAgeRestrictionSelected(null)
                is Some -> viewModel.onAgeRestrictionSelected(result.t)
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The request is decoded again from the arguments, with the same navigate-up fallback as
        // in onViewCreated.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<EventsSearchFilterRequest>() {}.type, it) as? EventsSearchFilterRequest
        }
        if (request == null) {
            logger.debug { "Failed to extract EventsSearchFilter request" }
            findNavController().navigateUp()
            return
        }
        // The result carries the request's own filter with false. Setting a result under the same
        // key replaces any pending one, so whichever result is set last before the caller reads it
        // wins.
        val result = EventsSearchFilterResult(request.filter, false)
        setFragmentResult(
            request.resultKey,
            bundler.intoBundle(object : TypeToken<EventsSearchFilterResult>() {}.type, result, Bundle())
        )
    }

    /**
     * Items are always emitted in this order: settlement title, city, radius, the optional online
     * status, age title, age restriction, tags, categories.
     */
    internal fun renderFilterList(filter: EventsSearchFilter, filtersData: EventsSearchFilterViewModel.EventsSearchFilterData) {
        val allCategories = filtersData.allCategories

        val selectedCategoriesIds = filter.categories.map { it.id }.toSet()

        val selectedCategories = mutableListOf<Category>()
            .apply {
                // Categories are matched by id, and the "all categories" sentinel is never taken
                // from the filter directly.
                this += allCategories.filter {
                    it != Category.restoreAllCategory() && selectedCategoriesIds.contains(it.id)
                }
                // The "all categories" item is selected when every other category is selected
                val restCategories = allCategories.filter { it != Category.restoreAllCategory() }
                // Example: with all = [All, A, B], selected ids {A, B} yield {A, B, All}, while
                // {A} yields {A}. If there are no real categories, All is never added.
                if (restCategories.isNotEmpty() && restCategories.all { selectedCategoriesIds.contains(it.id) }) {
                    add(Category.restoreAllCategory())
                }
            }
            .toPersistentSet()

        // Tags are kept when their identity appears in the filter's tags, and they keep their
        // order from allTags.
        val selectedTags = filtersData.allTags
            .filter { filter.tags.contains(it.identity) }
            .toPersistentSet()

        adapter.submitList(persistentListOf<EventsFilterAdapter.Item>().builder().apply {
            this += EventsFilterAdapter.Item.CategoryTitle(getString(R.string.field_settlement))
            this += EventsFilterAdapter.Item.CitySelectionItem(filter.location)
            this += EventsFilterAdapter.Item.SelectRadiusItem(filter.radius)

            // The online-status row is left out when the screen was opened from the events map.
            if (!isOpenedFromEventsMap) {
                this += EventsFilterAdapter.Item.OnlineStatusItemExpanded(
                    getString(R.string.events_filter_format),
                    filter.onlineStatus
                )
            }

            this += EventsFilterAdapter.Item.CategoryTitle(getString(R.string.events_filter_age_requirements))
            this += EventsFilterAdapter.Item.SelectAgeRestriction(filter.ageRestriction)
            this += EventsFilterAdapter.Item.TagsSelectItem(filtersData.allTags.toPersistentSet(), selectedTags)
            this += EventsFilterAdapter.Item.CategoriesSelectItem(allCategories, selectedCategories)
        }.build())
    }

    internal fun renderSubmitButton(filter: EventsSearchFilter?, countState: LoadableUiState<Long>) {
        // With no filter yet, the button is left untouched.
        filter ?: return
        when {
            // The loader shows during an initial load or a refresh; otherwise it is hidden, with
            // 300L passed to setLoaderGone.
            countState.initialLoading || countState.refreshing -> binding.filterSubmit.setLoaderVisible()
            else -> binding.filterSubmit.setLoaderGone(300L)
        }

        val result = countState.data
        // Example: a null count shows the generic label and stays enabled; 0 shows the
        // empty-results label and disables the button; 5 shows "Показать " followed by the plural
        // string for 5, enabled.
        when {
            result == null -> {
                binding.filterSubmit.text = getString(R.string.common_show_results)
                binding.filterSubmit.isEnabled = true
            }
            result == 0L -> {
                binding.filterSubmit.text = getString(R.string.organizations_search_empty_results)
                binding.filterSubmit.isEnabled = false
            }
            else -> {
                binding.filterSubmit.text = "Показать " +
                        resources.getQuantityString(R.plurals.results_count, result.toInt(), result.toInt())
                binding.filterSubmit.isEnabled = true
            }
        }
    }

    internal fun maybeUpdateRadiusSelection(radiusSelection: Int) {
        // Radius changes are forwarded directly to the view model.
        viewModel.onRadiusClick(radiusSelection)
    }

    companion object {

        /**
         * The same key is written by toEventsSearchFilter and read by isOpenedFromEventsMap.
         */
        private val isFromEventsMap = "${EventsSearchFilterFragment::class.qualifiedName}:is_from_events_map"

        /**
         * Returns a context that is bound to this controller and bundler, for the navigation call
         * that follows.
         */
        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)


        class NavigationContext(

                private val navigation: NavController,

                private val bundler: Bundler) {

            fun toEventsSearchFilter(

                    actionId: Int,

                    request: EventsSearchFilter,

                    resultKey: String,

                    isFromEventsMap: Boolean = false) {

                val data = EventsSearchFilterRequest(resultKey, request)
                // The flag goes into the same bundle as the serialized request, so the fragment
                // reads both from its arguments.
                val args = bundler.intoBundle(object : TypeToken<EventsSearchFilterRequest>() {}.type, data, Bundle()).apply {
                    putBoolean(EventsSearchFilterFragment.isFromEventsMap, isFromEventsMap)
                }
                navigation.navigate(actionId, args)
            }
        }
    }
}
