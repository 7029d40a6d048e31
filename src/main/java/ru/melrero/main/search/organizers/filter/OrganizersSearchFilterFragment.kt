/*
 * A fragment screen for editing an organizers search filter: it reads a request from its
 * arguments, gives it to the view model, and draws the filter as a list of adapter items plus a
 * submit button that shows a results count. Each time the view resumes it starts a set of
 * collectors, and they all share this fragment's binding, adapter and view model. A location
 * picked on another screen comes back as a fragment result under requestCodeSelectLocation.
 * Callers open the screen through the companion's NavigationContext, which bundles a filter with a
 * result key.
 */
package ru.melrero.main.search.organizers.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.core.lazyGet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentFilterBinding
import ru.melrero.domain.Category
import ru.melrero.domain.common.Location
import ru.melrero.main.organizations.OrganizationsFilterAdapter
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle
import ru.melrero.api.view_model.viewModel

class OrganizersSearchFilterFragment : BaseFragment(), HasCustomToolbar {

    init {
        // Must run before the menu is built, otherwise onCreateOptionsMenu and the other menu
        // callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    override val screenName = "organizations_filter"

    /**
     * Built on first access; its three dependencies are resolved right away from the DI container
     * through direct.instance().
     */
    internal val viewModel: OrganizersSearchFilterViewModel by viewModel {
        OrganizersSearchFilterViewModel(
            searchFiltersRepository = direct.instance(),
            errorHandler = direct.instance(),
            accountManager = direct.instance()
        )
    }

    /**
     * Created once per fragment instance on first use, so the same adapter is attached again when
     * the view is recreated.
     */
    internal val adapter: OrganizationsFilterAdapter by lazyGet { OrganizationsFilterAdapter() }

    internal val bundler: Bundler by instance()

    internal val messageDisplay: MessageDisplay by instance()

    internal lateinit var binding: FragmentFilterBinding
    /**
     * Key made from the class's qualified name plus a suffix,
     * "...OrganizersSearchFilterFragment:select_location", so it matches only results meant for
     * this screen.
     */
    internal val requestCodeSelectLocation = OrganizersSearchFilterFragment::class.qualifiedName + ":select_location"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        OrganizersSearchFilterToolbarLayout()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.common__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The clear item's enabled state is read from the view model only when the menu is
        // prepared.
        menu.findItem(R.id.common__filter___clear).isEnabled = viewModel.isClearEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.common__filter___clear -> {
                // Returning true marks the click as handled, so it is not passed on to other
                // handlers.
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
        // Bound to the view's lifecycle rather than the fragment's, so binding follows view
        // creation and destruction.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        binding.filterList.adapter = adapter
        // A pool size of 0 for the city item type means those views are never kept for reuse and
        // are created fresh each time.
        binding.filterList.recycledViewPool.setMaxRecycledViews(
            OrganizationsFilterAdapter.ViewType.SelectCityItem.ordinal,
            0
        )

        // If the arguments are missing or cannot be decoded, the screen logs, leaves, and returns
        // before any collector or result listener is set up.
        val request = arguments?.let { bundler.fromBundle<OrganizersSearchFilterRequest>(it) }
        if (request == null) {
            logger.debug { "Failed to extract OrganizersSearchFilter request" }
            findNavController().navigateUp()
            return
        }
        viewModel.setRequest(request)

        // Each collector runs in its own child coroutine inside this block, so one that suspends
        // does not hold up the others.
        viewLifecycleOwner.repeatOnResume {
            launch { collectUiEffects(request) }
            launch { collectFilterState() }
            launch { collectSubmitClicks() }
            launch { collectCategoryClicks() }
            launch { FilterAndDataStateCollector(this@OrganizersSearchFilterFragment).run() }
            launch { FiltersDataStateCollector(this@OrganizersSearchFilterFragment).run() }
            launch { FilterStateCollector(this@OrganizersSearchFilterFragment).collect() }
            launch { AdditionalInfoCollector(this@OrganizersSearchFilterFragment).collect() }
            launch { CitySelectionCollector(this@OrganizersSearchFilterFragment).collect() }
            launch { OrganizationTypeCollector(this@OrganizersSearchFilterFragment).collect() }
        }

        // Registered on the parent's manager with the view lifecycle as owner, so results stop
        // arriving once the view is destroyed. A bundle that decodes to null is ignored.
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectLocation,
            viewLifecycleOwner
        ) { _, bundle ->
            val location = bundler.fromBundle<Location>(bundle)
            if (location != null) {
                viewModel.onLocationSelected(location)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Decodes the arguments again in the same way as onViewCreated. A missing request here
        // also navigates up.
        val request = arguments?.let { bundler.fromBundle<OrganizersSearchFilterRequest>(it) }
        if (request == null) {
            logger.debug { "Failed to extract OrganizersSearchFilter request" }
            findNavController().navigateUp()
            return
        }
        val resultKey = request.resultKey
        val filter = request.filter

        // Posts the filter carried in the arguments back under the caller's result key each time
        // the fragment resumes.
        setFragmentResult(resultKey, bundler.intoBundle(filter))
    }

    /**
     * Rebuilds the whole list in a fixed order: settlement title, city, organization type,
     * categories, additional info.
     */
    internal fun renderFilterList(
        filter: OrganizersSearchFilter,
        filtersData: OrganizersSearchFilterViewModel.OrganizersSearchFilterData
    ) {
        adapter.submitList(
            persistentListOf<OrganizationsFilterAdapter.Item>().builder().apply {
                // city
                add(
                    OrganizationsFilterAdapter.Item.Title(
                        title = getString(R.string.field_settlement)
                    )
                )
                add(
                    OrganizationsFilterAdapter.Item.CitySelectionItem(
                        location = filter.location
                    )
                )

                // organization type
                add(
                    OrganizationsFilterAdapter.Item.OrganizationTypeSelectionItem(
                        organizationTypes = filtersData.organizationTypes.toPersistentSet(),
                        selectedOrganizationType = filter.organizationType
                    )
                )

                // category
                val categories = buildList {
                    // Leaves out the synthetic "all" category so that only real categories are
                    // compared with the filter.
                    val otherCategories = filtersData
                        .allCategories
                        .filter { it != Category.restoreAllCategory() }
                    // Checked categories are the real ones whose id is in filter.categories.
                    addAll(otherCategories.filter { filter.categories.contains(it.id) })

                    // The "all" entry is checked only when every real category is selected. For
                    // example, with categories All, A and B and a filter of {A, B}, the checked
                    // set is {A, B, All}; with a filter of {A}, it is just {A}. With no real
                    // categories, All is never checked.
                    if (otherCategories.isNotEmpty() &&
                        otherCategories.all { filter.categories.contains(it.id) }
                    ) {
                        add(Category.restoreAllCategory())
                    }
                }.toPersistentSet()
                add(
                    OrganizationsFilterAdapter.Item.CategoriesSelectItem(
                        categories = filtersData.allCategories,
                        checkedCategories = categories
                    )
                )

                // additional info
                add(
                    OrganizationsFilterAdapter.Item.AdditionalInfoSelectionItem(
                        infoItems = OrganizationsFilterAdapter.AdditionalInfo.entries.toPersistentSet(),
                        selectedInfoItems = filter.additionalInfo
                    )
                )
            }.build()
        )
    }

    internal fun renderSubmitButton(
        filter: OrganizersSearchFilter?,
        countState: LoadableUiState<Long>
    ) {
        // With no filter yet, the button is left exactly as it is.
        if (filter == null) return

        // The loader shows during the first load or a refresh. Otherwise it is hidden after a 300
        // ms delay.
        if (countState.initialLoading || countState.refreshing) {
            binding.filterSubmit.setLoaderVisible()
        } else {
            binding.filterSubmit.setLoaderGone(delayMs = 300)
        }

        val resultsCount = countState.data
        if (resultsCount != null) {
            // A count of zero shows the empty-results text and disables the button so an empty
            // search cannot be submitted.
            if (resultsCount == 0L) {
                binding.filterSubmit.text =
                    getString(R.string.organizations_search_empty_results)
                binding.filterSubmit.isEnabled = false
            } else {
                // Label is "Show" followed by the plural form chosen by the count, which is also
                // used as the format argument.
                binding.filterSubmit.text =
                    getString(R.string.common_show) +
                        " " +
                        resources.getQuantityString(
                            R.plurals.results_count,
                            resultsCount.toInt(),
                            resultsCount.toInt()
                        )
                binding.filterSubmit.isEnabled = true
            }
        } else {
            // While no count has loaded yet, a generic label is shown and the button stays
            // enabled.
            binding.filterSubmit.text = getString(R.string.common_show_results)
            binding.filterSubmit.isEnabled = true
        }
    }

    companion object {
        fun navigate(
            navigation: NavController,
            bundler: Bundler
        ): NavigationContext {
            return NavigationContext(navigation, bundler)
        }

        /**
         * Holds the controller and bundler so callers can chain
         * navigate(...).toOrganizersSearchFilter(...).
         */
        class NavigationContext(
            private val navigation: NavController,
            internal val bundler: Bundler
        ) {
            fun toOrganizersSearchFilter(
                @IdRes actionId: Int,
                request: OrganizersSearchFilter,
                resultKey: String
            ) {
                // Wraps the filter and result key in an OrganizersSearchFilterRequest, the same
                // type the fragment decodes from its arguments.
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(
                        OrganizersSearchFilterRequest(resultKey, request)
                    )
                )
            }
        }
    }
}
