/*
 * Lets the user edit a volunteers search filter: settlement, an organizer toggle and categories.
 * The fragment decodes a VolunteersSearchFilterRequest from its arguments, hands it to
 * VolunteersSearchFilterViewModel, and while resumed runs one coroutine per view model stream to
 * draw the list, the submit button, the progress bar and the menu. The edited filter goes back to
 * the caller as a fragment result under the request's resultKey. Picking a city is a round trip:
 * AddressSelectorFragment reports under requestCodeSelectLocation, and a listener forwards the
 * decoded Location to the view model.
 */
package ru.melrero.main.search.volunteers.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.isGoneVisible
import common.library.core.lazyGet
import common.library.core.orFalse
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState
import ru.melrero.api.search.SearchFiltersRepository
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentFilterBinding
import ru.melrero.domain.Category
import ru.melrero.domain.common.Location
import ru.melrero.main.organizations.OrganizationsFilterAdapter
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle

class VolunteersSearchFilterFragment : BaseFragment(), HasCustomToolbar {

    override val screenName: String get() = "organizations_filter"

    /**
     * The factory pulls the repository, error handler and account manager straight from the DI
     * container when the view model is first created. The first access comes from onViewCreated or
     * onPrepareOptionsMenu.
     */
    internal val viewModel: VolunteersSearchFilterViewModel by viewModels {
        viewModelFactory {
            initializer {
                VolunteersSearchFilterViewModel(
                    direct.instance<SearchFiltersRepository>(),
                    direct.instance<ErrorHandler>(),
                    direct.instance<AccountManager>(),
                )
            }
        }
    }
    internal val adapter by lazyGet { OrganizationsFilterAdapter() }
    internal val messageDisplay by instance<MessageDisplay>()
    internal val bundler by instance<Bundler>()

    /**
     * Built from the class name, for example
     * "ru.melrero.main.search.volunteers.filter.VolunteersSearchFilterFragment:select_location", so
     * it cannot clash with other fragments' keys.
     */
    internal val requestCodeSelectLocation =
        "${VolunteersSearchFilterFragment::class.qualifiedName}:select_location"

    /**
     * Without this flag the fragment's options menu callbacks are not called, so the clear item
     * would never appear.
     */
    init {
        setHasOptionsMenu(true)
    }

    /**
     * Assigned in onCreateView. The collectors and renderSubmitButton read it, and they are only
     * started from onViewCreated, after it has been set.
     */
    internal lateinit var binding: FragmentFilterBinding

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = CustomToolbarLayout()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.common__filter, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val item = menu.findItem(R.id.common__filter___clear)
        // Re-evaluated whenever the menu is invalidated, which FilterCollector does on every
        // filter emission, so the enabled state follows the current filter.
        item.isEnabled = viewModel.isClearEnabled()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.common__filter___clear) {
            viewModel.onClearClick()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without the container, so the root gets no layout params from a parent.
        binding = FragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        binding.filterList.adapter = adapter
        // A pool limit of zero for the city item type means its views are never kept for reuse, so
        // each bind gets a newly created holder.
        binding.filterList.recycledViewPool.setMaxRecycledViews(
            OrganizationsFilterAdapter.ViewType.SelectCityItem.ordinal, 0
        )

        val request: VolunteersSearchFilterRequest? =
            arguments?.let { bundler.fromBundle<VolunteersSearchFilterRequest>(it) }
        // Missing arguments, or arguments that cannot be decoded, close the screen before the view
        // model or any collector is set up.
        if (request == null) {
            logger.debug { "Failed to extract VolunteersSearchFilter request" }
            findNavController().navigateUp()
            return
        }
        viewModel.setRequest(request)

        // Each stream gets its own launched coroutine so the collectors run side by side and one
        // suspended collect does not hold up the others.
        viewLifecycleOwner.repeatOnResume {
            launch { collectUiEffects(request) }
            launch { collectFilterState() }
            launch { collectFiltersDataState() }
            launch { CategoriesCollectJob(this@VolunteersSearchFilterFragment).run() }
            launch { CountCollectJob(this@VolunteersSearchFilterFragment).run() }
            launch { collectAllCategoriesClicks() }
            launch { collectCategoryItemClicks() }
            launch { collectCitySelectionClicks() }
            launch { collectFilterSubmitClicks() }
        }

        // The key matches the one given to AddressSelectorFragment, and that dialog is shown on
        // the same parentFragmentManager. A bundle that decodes to null is ignored.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLocation, viewLifecycleOwner) { _, bundle ->
            val location = bundler.fromBundle<Location>(bundle)
            if (location != null) {
                viewModel.onLocationSelected(location)
            }
        }
    }

    /**
     * On every resume the incoming, unedited request.filter is published under resultKey, so the
     * caller holds the original filter until CloseWithResult overwrites it with the edited one.
     */
    override fun onResume() {
        super.onResume()

        val request: VolunteersSearchFilterRequest? =
            arguments?.let { bundler.fromBundle<VolunteersSearchFilterRequest>(it) }
        if (request == null) {
            logger.debug { "Failed to extract VolunteersSearchFilter request" }
            findNavController().navigateUp()
            return
        }
        val resultKey: String = request.resultKey
        val filter: VolunteersSearchFilter = request.filter
        setFragmentResult(
            resultKey,
            bundler.intoBundle(filter),
        )
    }

    /**
     * Builds four rows: settlement title, city, organizer toggle and the category chooser. The
     * chooser gets every category plus the synthetic "all" entry.
     */
    internal fun renderFilterList(
        filter: VolunteersSearchFilter, categories: PersistentSet<Category>
    ) {
        // The "all" entry is placed ahead of the loaded categories before the set is built.
        val allCategories = (listOf(Category.restoreAllCategory()) + categories)
            .toPersistentSet()

        val selectedCategories: PersistentSet<Category> = run {
            val result = mutableListOf<Category>()

            result.addAll(categories.filter { filter.categories.contains(it.id) })

            // Example: categories {A, B} with filter ids {A, B} gives selected {A, B, all}, and
            // ids {A} gives {A}. The isNotEmpty check matters because all() is true on an empty
            // set, which would otherwise mark "all" as selected when nothing has loaded.
            if (categories.isNotEmpty() && categories.all { filter.categories.contains(it.id) }) {
                result.add(Category.restoreAllCategory())
            }

            result.toPersistentSet()
        }

        adapter.submitList(
            persistentListOf<OrganizationsFilterAdapter.Item>().builder().apply {
                add(OrganizationsFilterAdapter.Item.Title(getString(R.string.field_settlement)))
                add(OrganizationsFilterAdapter.Item.CitySelectionItem(filter.location))
                add(OrganizationsFilterAdapter.Item.SelectAll(
                    getString(R.string.search_volunteers_already_organizer), filter.isOrganizer.orFalse(),
                ))
                add(OrganizationsFilterAdapter.Item.CategoriesSelectItem(allCategories, selectedCategories))
            }.build()
        )
    }

    internal fun renderSubmitButton(
        filter: VolunteersSearchFilter?, count: LoadableUiState<Long>
    ) {
        // With no filter yet the button is left untouched. FilterCollector keeps it hidden in that
        // case.
        if (filter == null) return

        // The loader stays up during both the first load and refreshes. Otherwise it is hidden,
        // with 300L passed as the delay.
        if (count.initialLoading || count.refreshing) binding.filterSubmit.setLoaderVisible()
        else binding.filterSubmit.setLoaderGone(300L)

        val data = count.data
        if (data != null) {
            // A zero count shows the empty-results text and disables submitting. A positive count
            // such as 5 is formatted through the results_count plural for 5.
            if (data == 0L) {
                binding.filterSubmit.text = getString(R.string.organizations_search_empty_results)
                binding.filterSubmit.isEnabled = false
            } else {
                binding.filterSubmit.text = getString(
                    R.string.common_show_count,
                    resources.getQuantityString(R.plurals.results_count, data.toInt(), data.toInt())
                )
                binding.filterSubmit.isEnabled = true
            }
        } else {
            binding.filterSubmit.text = getString(R.string.common_show_results)
            binding.filterSubmit.isEnabled = true
        }
    }

    /** Empty toolbar layout without an app bar. */
    class CustomToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

        override fun onCreateView(container: ViewGroup): View {
            return container.context.inflateBy(
                layoutId = R.layout.layout_toolbar_empty,
                parent = container,
            )
        }

        /**
         * Looks up the toolbar by id inside the view inflated from layout_toolbar_empty.
         */
        override fun getToolbar(view: View): Toolbar {
            return view.findViewById(R.id.application_toolbar)
        }

        override fun getAppBarLayout(view: View): AppBarLayout? {
            return null
        }
    }

    /**
     * Turns each UiEffect into one UI action. It keeps the request so CloseWithResult can answer
     * under the caller's resultKey.
     */
    private class EffectCollector(
        private val fragment: VolunteersSearchFilterFragment,
        private val request: VolunteersSearchFilterRequest,
    ) : FlowCollector<VolunteersSearchFilterViewModel.UiEffect> {

        override suspend fun emit(value: VolunteersSearchFilterViewModel.UiEffect) {
            when (value) {
                is VolunteersSearchFilterViewModel.UiEffect.ShowMessage -> {
                    fragment.messageDisplay.showMessage(value.message)
                }

                VolunteersSearchFilterViewModel.UiEffect.NavigateBack -> {
                    fragment.findNavController().navigateUp()
                }

                VolunteersSearchFilterViewModel.UiEffect.NavigateToEmptySearch -> {
                    fragment.findNavController().navigate(R.id.search_empty)
                }

                is VolunteersSearchFilterViewModel.UiEffect.OpenCitySelection -> {
                    // Shown on parentFragmentManager so its result reaches the listener registered
                    // there in onViewCreated.
                    AddressSelectorFragment
                        .createSettlement(
                            requestKey = fragment.requestCodeSelectLocation,
                            country = value.country,
                        )
                        .show(fragment.parentFragmentManager, null)
                }

                is VolunteersSearchFilterViewModel.UiEffect.CloseWithResult -> {
                    // The result is stored before navigating up, so the caller already has the
                    // edited filter when it comes back to the front. The explicit TypeToken tells
                    // the bundler the filter's type.
                    fragment.setFragmentResult(
                        requestKey = request.resultKey,
                        result = fragment.bundler.intoBundle(
                            object : TypeToken<VolunteersSearchFilter>() {}.type,
                            value.result,
                            Bundle(),
                        ),
                    )
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }

    private suspend fun collectUiEffects(request: VolunteersSearchFilterRequest) {
        viewModel.uiEffectsFlow.collect(
            EffectCollector(
                fragment = this,
                request = request,
            )
        )
    }

    private class FilterCollector(
        private val fragment: VolunteersSearchFilterFragment,
    ) : FlowCollector<VolunteersSearchFilter?> {
        /**
         * Invalidating the menu makes onPrepareOptionsMenu recompute the clear item. The submit
         * button is hidden while there is no filter.
         */
        override suspend fun emit(value: VolunteersSearchFilter?) {
            fragment.requireActivity().invalidateOptionsMenu()
            fragment.binding.filterSubmit.isGoneVisible = value != null
        }
    }


    private suspend fun collectFilterState(
    ) {
        viewModel.filterState.collect(
            FilterCollector(
                fragment = this,
            )
        )
    }

    private class LoadingCollector(
        private val fragment: VolunteersSearchFilterFragment,
    ) : FlowCollector<LoadableUiState<List<Category>>> {
        override suspend fun emit(value: LoadableUiState<List<Category>>) {
            // The progress bar appears only during the initial load and not during refreshes.
            fragment.binding.filterProgress.isGoneVisible = value.initialLoading
        }
    }

    private suspend fun collectFiltersDataState(
    ) {
        // The raw loadable state is converted with toUiState so the collector can read
        // initialLoading.
        viewModel.filtersDataState
            .map { it.toUiState() }
            .collect(
                LoadingCollector(
                    fragment = this,
                )
            )
    }

    companion object {
        /**
         * Callers chain navigate(...).toVolunteersSearchFilter(...). The filter and resultKey are
         * packed into one VolunteersSearchFilterRequest, which is the bundle that onViewCreated
         * and onResume decode. The caller should listen for fragment results under that resultKey.
         */
        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler,
        ) {
            fun toVolunteersSearchFilter(
                actionId: Int, request: VolunteersSearchFilter, resultKey: String,
            ) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(VolunteersSearchFilterRequest(resultKey, request)),
                )
            }
        }
    }
}
