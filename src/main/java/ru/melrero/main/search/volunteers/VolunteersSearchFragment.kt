/*
 * Shows a paged, refreshable list of volunteer search results inside a parent search screen, with
 * VolunteersSearchViewModel holding the data. A filter can arrive before the view exists, so it is
 * kept in pendingFilter and applied in onViewCreated. While the view is resumed, the fragment
 * collects swipe-refresh gestures, item clicks, one-shot navigation effects and the volunteers
 * state. Each state emission rebuilds the adapter rows, switches between skeleton and content, and
 * decides whether reaching the list end may request another page.
 */
package ru.melrero.main.search.volunteers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.lazyGet
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.toUiState
import ru.melrero.api.search.SearchRepository
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentSearchVolunteersBinding
import ru.melrero.domain.UserId
import ru.melrero.main.search.SearchFragment
import ru.melrero.main.search.volunteers.VolunteersSearchAdapter.Item
import ru.melrero.main.search.volunteers.filter.VolunteersSearchFilter

class VolunteersSearchFragment : BaseFragment() {
    override val screenName: String = ""

    private lateinit var binding: FragmentSearchVolunteersBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private val viewModel: VolunteersSearchViewModel by viewModel {
        VolunteersSearchViewModel(
            kodein.direct.instance<SearchRepository>(),
            kodein.direct.instance<ErrorHandler>()
        )
    }
    private val bundler: Bundler by instance()

    private val adapter: VolunteersSearchAdapter by lazyGet { VolunteersSearchAdapter() }

    /**
     * Latest filter received, kept so that onViewCreated can apply it even when passFilter ran
     * before the view existed; it starts as the empty filter.
     */
    private var pendingFilter: VolunteersSearchFilter = VolunteersSearchFilter.empty
    /**
     * Paging gate, recomputed on every state emission; end-of-list events call onLoadMore only
     * while this is true.
     */
    private var shouldLoadMore: Boolean = false

    /**
     * Counts adapter rows, not volunteers: a title row plus 20 content rows gives 21, and an
     * empty-search result gives 1.
     */
    val volunteersAdapterSize: Int get() = adapter.itemCount

    /**
     * The filter is always stored, but it reaches the view model only once the fragment is added;
     * otherwise onViewCreated forwards it later.
     */
    fun passFilter(filter: VolunteersSearchFilter) {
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
        binding = FragmentSearchVolunteersBinding.inflate(inflater)
        // The root is wrapped in a SwipeRefreshLayout, and that wrapper, not binding.root, is
        // returned as the fragment's view.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view model to the view lifecycle rather than the fragment lifecycle, so the
        // binding follows view recreation.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        viewModel.setFilter(pendingFilter)

        binding.list.adapter = adapter
        binding.list.addOnEndReachedListener {
            if (shouldLoadMore) viewModel.onLoadMore()
        }
        binding.list.addSpacingItemDecoration {
            verticalSpacing(4.dp)
        }

        // Starting state until the first data arrives: content hidden, animated skeleton shown.
        binding.container.isGoneVisible = false
        binding.skeleton.organizersSkeletonShimmer.isGoneVisible = true
        binding.skeleton.organizersSkeletonShimmer.setShimmerAnimated(true)

        setupVolunteersListHeight()

        // The four collectors below run while the view is resumed and are started again on each
        // resume.
        viewLifecycleOwner.repeatOnResume {
            launch {
                swipeRefreshLayout.onRefresh().collect {
                    viewModel.onRefresh()
                }
            }

            launch {
                adapter.onItemClick.collect {
                    viewModel.onVolunteerClick(it)
                }
            }

            launch {
                viewModel.uiEffectsFlow.collect { action ->
                    when (action) {
                        is VolunteersSearchViewModel.UiEffect.NavigateToVolunteer -> {
                            // The same event name goes to both analytics managers before
                            // navigation.
                            metricManager.sendSimpleEvent("search_volunteers_volunteer_click")
                            firebaseAnalyticManager.sendSimpleEvent("search_volunteers_volunteer_click")

                            // The volunteer id is restored into a UserId and written into the
                            // bundle with its TypeToken type for the profile destination.
                            findNavController().navigate(
                                R.id.public_profile,
                                bundler.intoBundle(
                                    object : TypeToken<UserId>() {}.type,
                                    UserId.restore(action.volunteer.id),
                                    Bundle()
                                )
                            )
                        }
                    }
                }
            }

            launch {
                viewModel.volunteersState
                    .map { it.toUiState() }
                    .collect { state ->
                        val data = state.data
                        // Items stay null while no data exists. The empty-search row is used only
                        // when totalCount is 0 and the query is non-empty. With 0 results and no
                        // query, the list is just Title(0).
                        val items: List<Item>? = data?.let {
                            if (it.totalCount == 0L &&
                                !viewModel.currentFilter.value.query.isNullOrEmpty()
                            ) {
                                listOf(Item.EmptySearch(viewModel.currentFilter.value.query ?: ""))
                            } else {
                                buildList {
                                    add(Item.Title(it.totalCount))
                                    addAll(it.volunteers.map { volunteer -> Item.Content(volunteer) })
                                }
                            }
                        }

                        // A null list is submitted as empty, which clears old rows while the
                        // skeleton shows.
                        adapter.submitList(items ?: emptyList())

                        binding.container.isGoneVisible = items != null
                        binding.skeleton.organizersSkeletonShimmer.isGoneVisible = items == null
                        binding.skeleton.organizersSkeletonShimmer.setShimmerAnimated(state.initialLoading)

                        swipeRefreshLayout.isRefreshing = state.refreshing

                        // Example: data with hasNextPage true and loadingNext false gives true.
                        // Once the next page starts loading it turns false, so repeated
                        // end-reached callbacks do not send duplicate requests.
                        shouldLoadMore = data != null && data.hasNextPage && !state.loadingNext

                        // During initial loading, the list is scrolled back to the first item,
                        // offset by 100 pixels.
                        if (state.initialLoading) {
                            (binding.list.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(0, 100)
                        }
                    }
            }
        }
    }

    /**
     * The list height is set whenever the parent SearchFragment reports it. If the parent is some
     * other type, the height is left unchanged.
     */
    private fun setupVolunteersListHeight() {
        val searchFragment = parentFragment as? SearchFragment
        searchFragment?.getScrollableContentHeightAsync { height ->
            binding.list.layoutParams = binding.list.layoutParams.apply {
                this.height = height
            }
        }
    }
}
