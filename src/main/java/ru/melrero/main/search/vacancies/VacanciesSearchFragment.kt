/*
 * Shows vacancy search results as a list inside a parent search screen, passing filters and user
 * events to a view model and drawing the states it emits. The view model gets a repository and an
 * error handler from the DI container. A filter given before the view exists is stored and applied
 * in onViewCreated. Coroutines started through repeatOnResume pass on refresh swipes, item clicks,
 * navigation effects and state updates. Each state update rebuilds the whole adapter list,
 * switches between skeleton and content, and decides whether reaching the list end may ask for
 * another page.
 */
package ru.melrero.main.search.vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.toUiState
import ru.melrero.api.search.SearchRepository
import ru.melrero.core.BaseFragment
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentVacanciesBinding
import ru.melrero.main.search.SearchFragment
import ru.melrero.main.search.vacancies.filter.VacanciesSearchFilter
import ru.melrero.main.vacancies.view_adapters.VacanciesPagerAdapter
import ru.melrero.main.vacancies.view_adapters.VacanciesSearchPagerAdapter
import ru.melrero.main.vacancy.VacancyFragment

/**
 * The module passed to BaseFragment binds both adapters as singletons, each built from one
 * injected instance; this fragment reads only the search adapter.
 */
class VacanciesSearchFragment : BaseFragment({
    bind<VacanciesPagerAdapter>() with singleton { VacanciesPagerAdapter(instance()) }
    bind<VacanciesSearchPagerAdapter>() with singleton { VacanciesSearchPagerAdapter(instance()) }
}) {
    override val screenName = "vacancies"

    // A custom factory is needed because the view model takes constructor arguments, which are
    // resolved from kodein when the view model is first created.
    private val viewModel by viewModels<VacanciesSearchViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                VacanciesSearchViewModel(
                    kodein.direct.instance<SearchRepository>(),
                    kodein.direct.instance<ErrorHandler>()
                ) as T
        }
    }
    private val bundler by instance<Bundler>()
    private val adapter by instance<VacanciesSearchPagerAdapter>()

    private lateinit var binding: FragmentVacanciesBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Read by the end-reached listener, so onLoadMore is requested only when the latest state
    // reported a next page and no next-page load was running.
    private var shouldLoadMore = false

    // Filter applied once the view model is available
    private var pendingFilter: VacanciesSearchFilter = VacanciesSearchFilter.base

    // The filter is stored before the isAdded check, so onViewCreated applies it even when the
    // view model cannot be touched yet.
    fun passFilter(filter: VacanciesSearchFilter) {
        pendingFilter = filter
        if (!isAdded) return
        viewModel.setFilter(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVacanciesBinding.inflate(inflater)
        // The inflated root is wrapped in a swipe refresh layout, and that wrapper, not
        // binding.root, becomes the fragment's view.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        // Reapplies the most recently passed filter, or VacanciesSearchFilter.base if none was
        // passed.
        viewModel.setFilter(pendingFilter)

        metricManager.sendSimpleEvent("show_$screenName")

        binding.vacanciesRecycler.adapter = adapter
        binding.vacanciesRecycler.addOnEndReachedListener { if (shouldLoadMore) viewModel.onLoadMore() }

        // Until the first state arrives, content is hidden and the animated skeleton is shown.
        binding.vacanciesContentContainer.isGoneVisible = false
        binding.shimmer.vacanciesSkeletonShimmer.isGoneVisible = true
        binding.shimmer.vacanciesSkeletonShimmer.setShimmerAnimated(true)

        setupVacanciesListHeight()

        viewLifecycleOwner.repeatOnResume {

            launch {
                swipeRefreshLayout.onRefresh().collect {
                    viewModel.onRefresh()
                }
            }

            launch {
                adapter.onClick.collect {
                    viewModel.onVacancyClick(it)
                }
            }

            launch {
                viewModel.uiEffectsFlow.collect { uiEffect ->
                    when (uiEffect) {
                        is VacanciesSearchViewModel.UiEffect.NavigateToVacancy -> {
                            VacancyFragment.navigate(findNavController(), bundler)
                                .toVacancy(R.id.main__vacancy, uiEffect.vacancyId)
                        }
                    }
                }
            }

            launch {
                viewModel.vacanciesState.map { it.toUiState() }.collect { uiState ->
                    val data = uiState.data
                    // A null data gives an empty list; a totalCount of 0 with a non-empty query
                    // gives one EmptySearch item; otherwise a Title comes first, so totalCount 3
                    // with two loaded vacancies gives Title(3) and two Vacancy items, and
                    // totalCount 0 with an empty query gives only Title(0).
                    val items: List<VacanciesSearchPagerAdapter.Item> = if (data == null) {
                        emptyList()
                    } else {
                        val searchText = viewModel.currentFilter.value.query
                        if (data.totalCount == 0L && !searchText.isNullOrEmpty()) {
                            listOf(VacanciesSearchPagerAdapter.Item.EmptySearch(searchText))
                        } else {
                            buildList {
                                add(VacanciesSearchPagerAdapter.Item.Title(data.totalCount))
                                addAll(data.vacancies.map { VacanciesSearchPagerAdapter.Item.Vacancy(it) })
                            }
                        }
                    }

                    // The list is wrapped as static PagingData, so the adapter gets the full
                    // loaded list on every state change.
                    adapter.submitData(PagingData.from(items))

                    binding.vacanciesContentContainer.isGoneVisible = data != null
                    binding.shimmer.vacanciesSkeletonShimmer.isGoneVisible = data == null
                    // The skeleton animates only during the initial load, even while it stays
                    // visible.
                    binding.shimmer.vacanciesSkeletonShimmer.setShimmerAnimated(uiState.initialLoading)
                    swipeRefreshLayout.isRefreshing = uiState.refreshing
                    // For example, with data that has a next page, the flag is true unless
                    // loadingNext is set, and false once hasNextPage is false.
                    shouldLoadMore = data != null && data.hasNextPage && !uiState.loadingNext

                    if (uiState.initialLoading) {
                        val layoutManager = binding.vacanciesRecycler.layoutManager as LinearLayoutManager
                        // During the initial load the list goes back to its first item, drawn at
                        // an offset of 100 pixels from the top.
                        layoutManager.scrollToPositionWithOffset(0, 100)
                    }
                }
            }
        }
    }

    // Sets the recycler height to the height the parent SearchFragment reports, truncated to Int;
    // nothing happens when the parent is not a SearchFragment.
    private fun setupVacanciesListHeight() {
        (parentFragment as? SearchFragment)?.getScrollableContentHeightAsync { height ->
            binding.vacanciesRecycler.updateLayoutParams { this.height = height.toInt() }
        }
    }

}
