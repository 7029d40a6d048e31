/*
 * Shows the applicants for one vacancy in a main list and a reserved list, and lets the user
 * filter them, search, refresh and act on each request. The vacancy arrives through the fragment
 * arguments via the Bundler. It is handed to the view model in onViewCreated, and it is passed on
 * as arguments when the search menu item opens the search screen. The view model is built by a
 * local factory from injected dependencies and holds the vacancy and the request states, and the
 * fragment reacts through coroutines started inside repeatOnResume. onCreateView must run before
 * onViewCreated and handleFilterChanges, because both use the lateinit binding it sets.
 */
package ru.melrero.main.crm.accept_reject

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.gone
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCrmAcceptRejectApplicantsBinding
import ru.melrero.main.crm.adapter.CrmEventAdapterData
import ru.melrero.main.event.EventFragment

/**
 * screenName overrides an inherited property and defaults to a literal string, so renaming the
 * class does not change the reported screen name.
 */
class CrmAcceptRejectApplicationFragment(
    override val screenName: String = "CrmAcceptRejectApplicationFragment"
) : BaseFragment(), HasCustomToolbar {

    /**
     * Enabling the options menu is what makes the framework call onCreateOptionsMenu and
     * onOptionsItemSelected for this fragment; without it the search item would not appear.
     */
    init {
        setHasOptionsMenu(true)
    }

    /**
     * Returns a new toolbar layout object on each call.
     */
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = CrmAcceptRejectToolbarLayout()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__crm_applicants, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.main__crm_applicants__search) {
            // The bundle is null when the view model holds no vacancy yet; navigation still
            // happens, just with no arguments.
            val bundle = viewModel.vacancyState.value?.let {
                bundler.intoBundle(CrmEventAdapterData.Vacancy::class.java, it, Bundle())
            }
            findNavController().navigate(
                R.id.action_crmAcceptRejectApplicationFragment_to_crmAcceptRejectSearchApplicationFragment,
                bundle
            )
            // Returning true marks the search click as handled; any other item falls through to
            // the superclass.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var binding: FragmentCrmAcceptRejectApplicantsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded; this fragment's view is the swipe-refresh wrapper
        // built below.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent, so the root takes no layout params from the container;
        // wrapIntoSwipeRefresh then places it in a SwipeRefreshLayout, and that wrapper is what
        // the fragment returns as its view.
        binding = FragmentCrmAcceptRejectApplicantsBinding.inflate(inflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return swipeRefreshLayout
    }

    /**
     * The factory ignores modelClass and builds this view model from six dependencies resolved
     * from the Kodein container, so the unchecked cast only holds while viewModels asks for this
     * exact type.
     */
    internal val viewModel: CrmAcceptRejectApplicationViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CrmAcceptRejectApplicationViewModel(
                    direct.instance(),
                    direct.instance(),
                    direct.instance(),
                    direct.instance(),
                    direct.instance(),
                    direct.instance()
                ) as T
        }
    })

    /**
     * Resolved from the Kodein container; it reads the vacancy out of the arguments and writes it
     * into the search screen's arguments.
     */
    internal val bundler: Bundler by instance()

    /**
     * Each key is the qualified name of EventFragment followed by a suffix, giving one distinct
     * string per reject-reason result.
     */
    internal val requestCodeRejectReason = "${EventFragment::class.qualifiedName}:reject_reason"

    internal val requestCodeRejectReasonSecondary = "${EventFragment::class.qualifiedName}:reject_reason_secondary"

    /**
     * Lazy, so each adapter is created once per fragment instance and kept across view
     * recreations, while the RecyclerViews it is attached to are new each time.
     */
    internal val adapter: CrmAcceptRejectAdapter by lazy {
        CrmAcceptRejectAdapter()
    }
    /**
     * Backs the reserved list, which handleFilterChanges shows only under the All filter.
     */
    internal val reservedAdapter: CrmAcceptRejectAdapter by lazy {
        CrmAcceptRejectAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the view model to the view lifecycle rather than the fragment's, matching the
        // binding that is recreated with each view.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // A missing argument bundle and a value that is not a Vacancy both give null; the screen
        // then navigates up before any list, collector or click listener is set up.
        val vacancy = arguments?.let {
            bundler.fromBundle(CrmEventAdapterData.Vacancy::class.java, it) as? CrmEventAdapterData.Vacancy
        }
        if (vacancy == null) {
            findNavController().navigateUp()
            return
        }

        // Set before the collectors are launched below and before onResume calls onRefresh.
        viewModel.setVacancy(vacancy)

        binding.crmAcceptRejectApplicantsList.apply {
            adapter = this@CrmAcceptRejectApplicationFragment.adapter
            addSpacingItemDecoration {
                verticalSpacing(8.dp)
            }
        }

        binding.crmAcceptRejectApplicantsReservedList.apply {
            adapter = reservedAdapter
            addSpacingItemDecoration {
                verticalSpacing(8.dp)
            }
        }

        // Starts thirteen coroutines, one per stream of state, effects or clicks; the vacancy is
        // captured for the two show-request handlers.
        repeatOnResume {
            launch { collectRequestsState() }
            launch { collectReservedRequestsState() }
            launch { collectUiEffects() }
            launch { collectAcceptClicks() }
            launch { collectRejectClicks() }
            launch { observeReserveClicks() }
            launch { subscribeAcceptClicks() }
            launch { observeRejectClicks() }
            launch { subscribeShowRequestClicks(vacancy) }
            launch { observeShowRequestClicks(vacancy) }
            launch { handleLoadMoreClick() }
            launch { handleLoadMoreReservedClick() }
            launch { handleSwipeRefresh() }
        }

        // The filter buttons only tell the view model which filter to use; they change no views
        // themselves.
        binding.crmAcceptRejectApplicantsFilterAll.setOnClickListener {
            viewModel.setFilter(CrmRequestsFilter.All)
        }

        binding.crmAcceptRejectApplicantsFilterAccepted.setOnClickListener {
            viewModel.setFilter(CrmRequestsFilter.Accepted)
        }

        binding.crmAcceptRejectApplicantsFilterRejected.setOnClickListener {
            viewModel.setFilter(CrmRequestsFilter.Rejected)
        }

        binding.crmAcceptRejectApplicantsFilterReserved.setOnClickListener {
            viewModel.setFilter(CrmRequestsFilter.Reserve)
        }

        // The activity toolbar may be absent, in which case only the header text below shows the
        // vacancy title.
        requireActivity().findViewById<Toolbar>(R.id.application_toolbar)?.let {
            it.title = vacancy.title
        }

        binding.crmAcceptRejectApplicantsFunc.text = vacancy.title

    }

    /**
     * Refreshes on every resume, including the first one right after the view is created, so
     * coming back to this screen reloads the data.
     */
    override fun onResume() {
        super.onResume()

        viewModel.onRefresh()
    }

    /**
     * Restyles the four filter buttons so that only the chosen one has the primary background and
     * white text while the rest are gray, and shows the reserved section only for All. For
     * example, Accepted makes the Accepted button primary, leaves All, Rejected and Reserve gray,
     * and hides the reserved title, counter, list and more button.
     */
    internal fun handleFilterChanges(filter: CrmRequestsFilter) {
        when (filter) {
            CrmRequestsFilter.All -> {
                binding.crmAcceptRejectApplicantsFilterAll.run {
                    setBackgroundColor(resources.getColor(R.color.color_primary, null))
                    setTextColor(resources.getColor(R.color.color_white, null))
                }
                binding.crmAcceptRejectApplicantsFilterAccepted.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterRejected.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterReserved.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsReservedTitle.visible()
                binding.crmAcceptRejectApplicantsReservedCounter.visible()
                binding.crmAcceptRejectApplicantsReservedList.visible()
                // The more button shows only when reserved data exists and reports a next page;
                // null data counts as no next page and hides it.
                binding.crmAcceptRejectApplicantsReservedListMore.isGoneVisible = (viewModel.reservedRequestsState.value.data?.hasNextPage == true)
            }
            CrmRequestsFilter.Accepted -> {
                binding.crmAcceptRejectApplicantsFilterAll.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterAccepted.run {
                    setBackgroundColor(resources.getColor(R.color.color_primary, null))
                    setTextColor(resources.getColor(R.color.color_white, null))
                }
                binding.crmAcceptRejectApplicantsFilterRejected.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterReserved.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                // Every filter except All hides the whole reserved section, including its more
                // button.
                binding.crmAcceptRejectApplicantsReservedTitle.gone()
                binding.crmAcceptRejectApplicantsReservedCounter.gone()
                binding.crmAcceptRejectApplicantsReservedList.gone()
                binding.crmAcceptRejectApplicantsReservedListMore.gone()
            }
            CrmRequestsFilter.Rejected -> {
                binding.crmAcceptRejectApplicantsFilterAll.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterAccepted.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterRejected.run {
                    setBackgroundColor(resources.getColor(R.color.color_primary, null))
                    setTextColor(resources.getColor(R.color.color_white, null))
                }
                binding.crmAcceptRejectApplicantsFilterReserved.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsReservedTitle.gone()
                binding.crmAcceptRejectApplicantsReservedCounter.gone()
                binding.crmAcceptRejectApplicantsReservedList.gone()
                binding.crmAcceptRejectApplicantsReservedListMore.gone()
            }
            CrmRequestsFilter.Reserve -> {
                binding.crmAcceptRejectApplicantsFilterAll.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterAccepted.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterRejected.run {
                    setBackgroundColor(resources.getColor(R.color.color_button_gray, null))
                    setTextColor(resources.getColor(R.color.color_button_gray_text, null))
                }
                binding.crmAcceptRejectApplicantsFilterReserved.run {
                    setBackgroundColor(resources.getColor(R.color.color_primary, null))
                    setTextColor(resources.getColor(R.color.color_white, null))
                }
                binding.crmAcceptRejectApplicantsReservedTitle.gone()
                binding.crmAcceptRejectApplicantsReservedCounter.gone()
                binding.crmAcceptRejectApplicantsReservedList.gone()
                binding.crmAcceptRejectApplicantsReservedListMore.gone()
            }
        }
    }

}
