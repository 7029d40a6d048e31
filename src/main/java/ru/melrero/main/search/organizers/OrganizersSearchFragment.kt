/*
 * Shows organizer search results as a paged list inside a swipe-to-refresh wrapper, with a view
 * model that holds the filter, paging and click handling. Callers push filters through passFilter.
 * The fragment keeps the latest one and hands it to the view model once the view exists. While the
 * collectors run, the fragment forwards refresh gestures and item clicks to the view model and
 * turns navigation effects into navigation with a bundled argument. It also maps the organizers
 * state into adapter items, skeleton visibility and the load-more flag.
 */
package ru.melrero.main.search.organizers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.lazyGet
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.api.replica.toUiState
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentOrganizersBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.common.organizer.OrganizerType
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.search.SearchFragment
import ru.melrero.main.search.organizers.filter.OrganizersSearchFilter
import ru.melrero.R

class OrganizersSearchFragment : BaseFragment() {
    private val displayFormatter: DisplayFormat by instance()
    private val viewModel: OrganizersSearchViewModel by viewModel {
        OrganizersSearchViewModel(
            direct.instance(),
            direct.instance()
        )
    }
    private val adapter by lazyGet { OrganizersSearchAdapter(displayFormatter) }

    private val bundler: Bundler by instance()

    private lateinit var binding: FragmentOrganizersBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Gate read by the end-reached listener and recomputed on every state emission, so reaching
     * the end does not request another page while one is loading or when none remains.
     */
    private var shouldLoadMore = false
    /**
     * Latest filter received, starting from base; it lets a filter passed before the fragment is
     * added be applied later in onViewCreated.
     */
    private var pendingFilter = OrganizersSearchFilter.base

    override val screenName: String = ""

    fun passFilter(filter: OrganizersSearchFilter) {
        pendingFilter = filter
        // When not added, the view model is left untouched and the filter waits in pendingFilter.
        if (!isAdded) return
        viewModel.setFilter(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentOrganizersBinding
            .inflate(inflater)

        // The wrapper, not binding.root, becomes the fragment's view; swipeRefreshLayout must be
        // set here because the refresh collector and state collector use it later.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        // Applies the stored filter on every view creation, covering filters passed before the
        // view existed.
        viewModel.setFilter(pendingFilter)

        binding.organizersList.adapter = adapter
        binding.organizersList.addOnEndReachedListener {
            if (shouldLoadMore) {
                viewModel.onLoadMore()
            }
        }

        // Starting state: content hidden and the skeleton shown and animated until the first data
        // arrives.
        binding.organizersContentContainer
            .isGoneVisible = false

        binding.skeleton.organizersSkeletonShimmer
            .isGoneVisible = true

        binding.skeleton.organizersSkeletonShimmer
            .setShimmerAnimated(true)

        setupOrganizersListHeight()

        viewLifecycleOwner.repeatOnResume {
            launch {
                swipeRefreshLayout.onRefresh()
                    .collect {
                        viewModel.onRefresh()
                    }
            }
            launch {
                adapter.onItemClick
                    .collect(viewModel::onOrganizerClick)
            }

            launch {
                viewModel.uiEffectsFlow.collect { event ->
                    when (event) {
                        is OrganizersSearchViewModel.UiEffect.NavigateToOrganizer -> {
                            val organizer = event.organizer
                            val bundle = Bundle()
                            // Volunteers open the public profile, using organizationId converted
                            // to Long as the user id; every other type opens the organization
                            // screen with both ids. The TypeToken supplies the bundler with the
                            // argument's type.
                            if (organizer.type == OrganizerType.Volunteer) {
                                val type = object : TypeToken<UserId>() {}.type
                                val userId = UserId.restore(organizer.organizationId.unwrap().toLong())
                                findNavController().navigate(
                                    R.id.public_profile,
                                    bundler.intoBundle(type, userId, bundle)
                                )
                            } else {
                                val type = object : TypeToken<OrganizerRequest>() {}.type
                                val request = OrganizerRequest(
                                    organizer.id,
                                    organizer.organizationId
                                )
                                findNavController().navigate(
                                    R.id.main__organization,
                                    bundler.intoBundle(type, request, bundle)
                                )
                            }
                        }
                    }
                }
            }

            launch {
                viewModel.organizersState
                    .map { it.toUiState() }
                    .collect { uiState ->
                        val data = uiState.data

                        // Null data yields no items. A zero total with a non-empty query yields a
                        // single EmptySearch item. Otherwise a Title with the total is followed by
                        // one Organizer row per loaded organizer; e.g. totalCount 3 with 2 loaded
                        // gives Title(3) and two rows.
                        val items = when (data) {
                            null -> emptyList()
                            else -> {
                                val query = viewModel.currentFilter.value.query
                                if (data.totalCount == 0L && !query.isNullOrEmpty()) {
                                    listOf(OrganizersSearchAdapter.Item.EmptySearch(query))
                                } else {
                                    val result = mutableListOf<OrganizersSearchAdapter.Item>()
                                    result += OrganizersSearchAdapter.Item.Title(data.totalCount)
                                    result += data.organizers.map(OrganizersSearchAdapter.Item::Organizer)
                                    result
                                }
                            }
                        }

                        adapter.submitList(items)

                        // Content and skeleton are mutually exclusive: content appears once data
                        // exists, and the shimmer animates only during the initial load.
                        binding.organizersContentContainer
                            .isGoneVisible = data != null

                        binding.skeleton.organizersSkeletonShimmer
                            .isGoneVisible = data == null

                        binding.skeleton.organizersSkeletonShimmer
                            .setShimmerAnimated(uiState.initialLoading)

                        swipeRefreshLayout.isRefreshing = uiState.refreshing

                        // Example: hasNextPage true but loadingNext true gives false, so the
                        // end-reached listener stays idle until that page finishes.
                        shouldLoadMore = data?.hasNextPage == true && !uiState.loadingNext

                        // Whenever the state reports an initial load, the list jumps back to its
                        // first position.
                        if (uiState.initialLoading) {
                            (binding.organizersList.layoutManager as LinearLayoutManager)
                                .scrollToPosition(0)
                        }
                    }
            }
        }
    }

    /**
     * Takes the list height from the parent when it is a SearchFragment; with any other parent the
     * layout params stay unchanged. Reassigning layoutParams after changing height makes the list
     * lay out again with the new size.
     */
    private fun setupOrganizersListHeight() {
        (parentFragment as? SearchFragment)?.getScrollableContentHeightAsync { height ->
            val params = binding.organizersList.layoutParams
            params.height = height
            binding.organizersList.layoutParams = params
        }
    }
}
