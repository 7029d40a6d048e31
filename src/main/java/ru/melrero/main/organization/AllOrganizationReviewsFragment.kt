/*
 * Shows a paged list of one organization's reviews with pull-to-refresh, and opens a vacancy when
 * a review's event is tapped. onCreate reads the organization id and builds the pager flow, which
 * it stores in a shared field. onViewCreated attaches the adapter and, on each resume, does three
 * things: it collects that flow into the adapter, turns swipe gestures into adapter refreshes, and
 * routes event clicks to navigation. If the field is still null when collection starts, the safe
 * call skips loading for that resume.
 */
package ru.melrero.main.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.lazyGet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentOrganizationsBinding
import ru.melrero.domain.VacancyId
import ru.melrero.main.vacancy.VacancyFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AllOrganizationReviewsFragment : BaseFragment(), HasCustomToolbar {

    private val messageDisplay: MessageDisplay by instance()
    private val api: DobroApi by instance()
    internal val bundler: Bundler by instance()
    /**
     * Created on first access; the same instance is attached to the list, fed by the pager and
     * refreshed by swipes.
     */
    internal val reviewAdapter: AllReviewAdapter by lazyGet { AllReviewAdapter() }

    override val screenName: String = "AllOrganizationReviews"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(R.layout.layout_toolbar_empty, container)

            override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)
            override fun getAppBarLayout(view: View): AppBarLayout? = null
        }
    }

    private lateinit var binding: FragmentOrganizationsBinding

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Null only when there are no arguments; a bundle without the key makes getLong return 0.
     */
    private var organizationId: Long? = null
    /**
     * Stays null until the repeatOnCreate block assigns it.
     */
    private var pager: Flow<PagingData<OrganizerCommentItem>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrganizationsBinding.inflate(inflater)
        // The swipe wrapper is returned as the fragment's root, so the whole list layout responds
        // to the refresh gesture.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        organizationId = arguments?.getLong("OrganizationId")

        // Loads 30 reviews per page starting at key 1. Each load gets a new OrganizerReviewSource
        // bound to the current organizationId. cachedIn keeps loaded pages in lifecycleScope, so a
        // new collector on a later resume replays them instead of starting over.
        repeatOnCreate {
            // Pages are numbered from 1
            pager = Pager(
                PagingConfig(
                    pageSize = 30
                ),
                initialKey = 1
            ) { OrganizerReviewSource(api, logger, messageDisplay, organizationId) }.flow.cachedIn(lifecycleScope)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.organizationsList.adapter = reviewAdapter
        binding.organizationsList.addSpacingItemDecoration { verticalSpacing(4.dp) }
        binding.organizationsList.addSpacingItemDecoration { horizontalSpacing(8.dp) }
        // The list is shown and the skeleton hidden right away, so no placeholder appears while
        // the first page loads.
        binding.organizationsList.isGoneVisible = true
        binding.skeleton.organizationsSkeletonShimmer.isGoneVisible = false

        // collectLatest drops work on an older PagingData when a newer one arrives. The spinner is
        // cleared on every emission, including the one that follows a swipe refresh.
        repeatOnResume {
            pager?.collectLatest {
                swipeRefreshLayout.isRefreshing = false
                reviewAdapter.submitData(lifecycle, it)
            }
        }

        repeatOnResume {
            // Throttled swipes call refresh, which makes the pager emit new PagingData to the
            // collector above; that emission stops the spinner.
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow {
                    reviewAdapter.refresh()
                }
        }

        repeatOnResume {
            reviewAdapter.onShowEventClicked
                .throttleUserInput()
                .subscribeToFlow {
                    // The clicked value is turned into a Long VacancyId and opened through this
                    // screen's navigation action.
                    VacancyFragment.navigate(findNavController(), bundler).toVacancy(
                        R.id.action_organizationsAllReviews_to_main__vacancy,
                        VacancyId.restore(it.toLong())
                    )
                }
        }
    }
}
