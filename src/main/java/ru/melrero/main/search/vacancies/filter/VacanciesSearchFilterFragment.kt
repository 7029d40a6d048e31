/*
 * Shows the vacancies search filter screen. The filter request comes in the fragment arguments as
 * a VacanciesSearchFilterRequest, is decoded with the injected Bundler and passed to the view
 * model; if the request is missing or can't be decoded, the screen navigates up instead. While the
 * view is resumed, coroutines collect view-model state and clicks, and a combined flow of filter,
 * count and resolving state drives the submit button. renderFilterList and renderSubmitButton turn
 * that state into adapter items and button text, and the companion NavigationContext builds the
 * argument bundle used to open this screen.
 */
package ru.melrero.main.search.vacancies.filter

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.core.lazyGet
import com.google.gson.reflect.TypeToken
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.search.SearchFiltersRepository
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentFilterBinding
import ru.melrero.domain.Category
import ru.melrero.main.vacancies.VacanciesFilterAdapter
import ru.melrero.core.BaseFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class VacanciesSearchFilterFragment : BaseFragment(), HasCustomToolbar {

    override val screenName: String
        get() = "events_filter"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = CustomToolbarLayout()

    init {
        // Without this flag the fragment's menu callbacks below are not invoked, so the clear item
        // would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.common__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The clear item's enabled state is read from the view model each time the menu is prepared,
     * so it only changes when the menu is prepared again.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.common__filter___clear)
        item.isEnabled = viewModel.isClearEnabled()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        // Only the clear item is handled here; it returns true to consume the click, and every
        // other item falls through to the base class.
        return if (itemId == R.id.common__filter___clear) {
            viewModel.onClearClick()
            true
        } else super.onOptionsItemSelected(item)
    }

    internal lateinit var binding: FragmentFilterBinding
    /**
     * The factory ignores modelClass and always builds a VacanciesSearchFilterViewModel from
     * Kodein-resolved dependencies; the unchecked cast holds only because this delegate asks for
     * that exact type.
     */
    internal val viewModel: VacanciesSearchFilterViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val filtersRepository: SearchFiltersRepository = kodein.direct.instance()
                val errorHandler: ErrorHandler = kodein.direct.instance()
                return VacanciesSearchFilterViewModel(
                    filtersRepository,
                    errorHandler
                ) as T
            }
        }
    }

    internal val adapter: VacanciesFilterAdapter by lazyGet {
        VacanciesFilterAdapter()
    }

    internal val bundler by instance<Bundler>()
    internal val messageDisplay by instance<MessageDisplay>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, so the root is created with no parent.
        binding = FragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        binding.filterList.adapter = adapter

        // The request must be decoded before anything is collected: on failure the method returns
        // early, so no collectors are launched and no age-restriction listener is registered.
        val fragmentArgs = arguments
        val request = fragmentArgs?.let {
            bundler.fromBundle(object : TypeToken<VacanciesSearchFilterRequest>() {}.type, it) as? VacanciesSearchFilterRequest
        }

        if (request == null) {
            logger.debug { "Failed to extract VacanciesSearchFilter request" }
            findNavController().navigateUp()
            return
        }

        viewModel.setRequest(request)

        // Each launch is a child of the repeatOnResume block's scope, so these collectors run
        // concurrently with one another.
        viewLifecycleOwner.repeatOnResume {
            launch { collectUiEffects(this@VacanciesSearchFilterFragment, request) }
            launch { collectFilterState(this@VacanciesSearchFilterFragment) }
            launch { collectFiltersDataState(this@VacanciesSearchFilterFragment) }
            launch { observeFilterState() }
            launch {
                // The submit button needs the non-null filter, the count state and the resolving
                // flag together, so the three flows are combined into one value for a single
                // collector.
                combine(
                    viewModel.filterState.filterNotNull(),
                    SubmitStateFlow(viewModel.vacanciesCountState),
                    viewModel.isRequirementResolvingState,
                    ::combineSubmitState
                ).collect(SubmitButtonCollector(this@VacanciesSearchFilterFragment))
            }
            launch { collectCategoryClicks() }
            launch { collectAgeRestrictionClicks() }
            launch { collectSubmitClicks() }
        }

        // Registered on the parent fragment manager and tied to the view lifecycle, so the
        // listener is removed when the view is destroyed. It only receives results posted under
        // requestCodeSelectAgeRestriction.
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectAgeRestriction,
            viewLifecycleOwner
        ) { _, bundle ->
            val option = bundler.fromBundle(object : TypeToken<Option<String>>() {}.type, bundle) as? Option<String>

            // A bundle that doesn't decode to an Option is ignored. None clears the age
            // restriction (null), and Some passes its string value on.
            if (option != null) {
                when (option) {
                    is None -> viewModel.onAgeRestrictionSelected(null)
                    is Some -> viewModel.onAgeRestrictionSelected(option.t)
                }
            }
        }
    }

    /**
     * The arguments are decoded again here, and the filter they carry is published under the
     * request's resultKey each time the fragment resumes, not the form being edited.
     */
    override fun onResume() {
        super.onResume()

        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<VacanciesSearchFilterRequest>() {}.type, it) as? VacanciesSearchFilterRequest
        }

        if (request == null) {
            logger.debug { "Failed to extract VacanciesSearchFilter request" }
            findNavController().navigateUp()
            return
        }

        val resultKey = request.resultKey
        val filter = request.filter

        setFragmentResult(
            resultKey,
            bundler.intoBundle(
                object : TypeToken<VacanciesSearchFilter>() {}.type,
                filter,
                Bundle()
            )
        )
    }

    internal fun renderFilterList(
        filter: VacanciesSearchFilterViewModel.VacanciesSearchFilterForm,
        categories: List<Category>
    ) {
        // The synthetic "all" category is put first, ahead of the real ones; the persistent set
        // drops duplicate entries.
        val allCategories = listOf(Category.restoreAllCategory())
            .plus(categories)
            .toPersistentSet()

        // Only real categories whose id is in the form's selection are marked. For categories A
        // and B, a selection of {A} gives {A}, while {A, B} gives {A, B, all}.
        val selectedCategories = categories.filter { category ->
            filter.categories.contains(category.id)
        }.toMutableList()
        // The "all" entry counts as selected only when every category is selected
        if (categories.isNotEmpty() && categories.all { use -> filter.categories.contains(use.id) }) {
            selectedCategories.add(Category.restoreAllCategory())
        }
        val allSelectedCategories = selectedCategories
            .toPersistentSet()

        // The list always has three rows, in this order: category selector, age-requirements
        // title, and age selector.
        adapter.submitList(
            persistentListOf(
                VacanciesFilterAdapter.Item.CategoriesSelectItem(
                    categories = allCategories,
                    checkedCategories = allSelectedCategories
                ),
                VacanciesFilterAdapter.Item.CategoryTitle(
                    title = getString(R.string.events_filter_age_requirements)
                ),
                VacanciesFilterAdapter.Item.SelectAgeRestriction(
                    selectedAge = filter.ageRestriction
                )
            )
        )
    }

    internal fun renderSubmitButton(
        filter: VacanciesSearchFilterViewModel.VacanciesSearchFilterForm?,
        countState: LoadableUiState<Long>,
        isRequirementResolving: Boolean
    ) {
        // If there is no form yet, the button is left untouched.
        filter ?: return

        // The loader shows while the count is loading for the first time, refreshing, or while
        // requirements are still resolving; otherwise it is hidden, with 300L passed to
        // setLoaderGone.
        if (countState.initialLoading || countState.refreshing || isRequirementResolving) {
            binding.filterSubmit.setLoaderVisible()
        } else {
            binding.filterSubmit.setLoaderGone(300L)
        }

        // A known count of zero disables the button with the empty-results text. For a positive
        // count such as 5, the plural for 5 is wrapped in the show-count string and the button is
        // enabled.
        countState.data?.let { count ->
            if (count == 0L) {
                binding.filterSubmit.text = getString(R.string.organizations_search_empty_results)
                binding.filterSubmit.isEnabled = false
            } else {
                binding.filterSubmit.text = getString(
                    R.string.common_show_count,
                    resources.getQuantityString(R.plurals.results_count, count.toInt(), count.toInt())
                )
                binding.filterSubmit.isEnabled = true
            }
        } ?: run {
            binding.filterSubmit.text = getString(R.string.common_show_results)
            binding.filterSubmit.isEnabled = !isRequirementResolving
        }
    }

    /**
     * Built from the class's qualified name plus a suffix, so the key is the same for every
     * instance of this fragment.
     */
    internal val requestCodeSelectAgeRestriction = "${VacanciesSearchFilterFragment::class.qualifiedName}:select_age_restriction"

    companion object {

        class NavigationContext internal constructor(
            private val navigation: NavController,
            internal val bundler: Bundler
        ) {

            /**
             * Wraps resultKey and the filter in the same VacanciesSearchFilterRequest type that
             * onViewCreated and onResume decode, so the type tokens on both sides must match.
             */
            fun toVacanciesSearchFilter(@IdRes actionId: Int, request: VacanciesSearchFilter, resultKey: String) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(
                        object : TypeToken<VacanciesSearchFilterRequest>() {}.type,
                        VacanciesSearchFilterRequest(resultKey, request),
                        Bundle()
                    )
                )
            }
        }

        /**
         * Returns a new context each time; it holds the given controller and bundler for the
         * toVacanciesSearchFilter call.
         */
        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext = NavigationContext(navigation, bundler)
    }
}
