/*
 * Shows the volunteer requests for one vacancy, with filter buttons, paging, pull-to-refresh and
 * per-request accept, reject, reserve and open actions. All screen data lives in one ScreenState:
 * click handlers send transitions to its agent, and separate collectors observe it to load pages,
 * render the list and restyle the filter buttons. The vacancy is read from the arguments written
 * by create; without it the screen leaves at once and wires nothing. The helper objects are handed
 * this fragment, which is why their fields are internal. onCreateView must set binding and
 * swipeRefreshLayout before onViewCreated uses them.
 */
package ru.melrero.main.crm.tabs.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.invisible
import common.library.android.widget.onRefresh
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCrmRequestsBinding
import ru.melrero.main.crm.accept_reject.CrmAcceptRejectAdapter
import ru.melrero.main.crm.accept_reject.CrmRequestsFilter
import ru.melrero.main.crm.adapter.CrmEventAdapterData
import ru.melrero.main.crm.set_hours.CrmCantChangeStatusDialogFragment
import ru.melrero.main.event.EventFragment
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The module passed to BaseFragment binds one ScreenState per fragment, starting as Idle with an
 * empty list, and every helper that receives the fragment shares it through the state field.
 */
class CrmRequestsFragment : BaseFragment({
    bind<ScreenState<RequestsState>>() with singleton {
        ScreenState(RequestsState.Idle(emptyList(), 0))
    }
}), HasCustomToolbar {

    override val screenName: String = "CrmSetApplicationHoursFragment"
    companion object {
        const val requestCodeUnsetHours = "unset_hours"

        /**
         * Writes the vacancy into the arguments with the same TypeToken that onViewCreated uses to
         * read it back, so both sides must keep that type in step.
         */
        fun create(vacancy: CrmEventAdapterData.Vacancy, bundler: Bundler): CrmRequestsFragment {

            return CrmRequestsFragment().apply {
                arguments = bundler.intoBundle(
                    object : TypeToken<CrmEventAdapterData.Vacancy>() {}.type,
                    vacancy,
                    Bundle()
                )
            }
        }

    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {

        return CrmRequestsCustomToolbarLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view returned by super is discarded and replaced by the inflated binding.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentCrmRequestsBinding.inflate(layoutInflater)

        // The fragment's root view is this SwipeRefreshLayout wrapping the binding's root, so both
        // lateinit fields are set before onViewCreated runs.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    // Resolves the instance bound in this fragment's module, so every collector below observes the
    // same state.
    internal val state: ScreenState<RequestsState> by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val bundler: Bundler by instance()
    internal val api: DobroApi by instance()

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var binding: FragmentCrmRequestsBinding
    internal var selectedFilter: PersistentList<Int>? = null

    internal var vacancy: CrmEventAdapterData.Vacancy? = null

    // Created once per fragment instance and kept across view recreation, then attached to each
    // new list in onViewCreated.
    internal val adapterAcceptReject by lazy {
        CrmAcceptRejectAdapter()
    }

    internal val cantChangeStatusDialog by lazy { CrmCantChangeStatusDialogFragment() }

    private val requestCodeSetHours = EventFragment::class.qualifiedName + ":set_hours"

    // Built from EventFragment's qualified name plus a suffix, so it is the same string wherever
    // that class name is used to build it.
    internal val requestCodeRejectReason = EventFragment::class.qualifiedName + ":reject_reason"

    init {
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays null when there are no arguments or when the decoded value is not a Vacancy,
        // because as? yields null instead of throwing.
        vacancy = arguments?.let { bundle ->
            bundler.fromBundle(
                object : TypeToken<CrmEventAdapterData.Vacancy>() {}.type,
                bundle
            ) as? CrmEventAdapterData.Vacancy
        }

        // With no vacancy there is nothing to load, so it returns up the back stack and registers
        // no listeners or collectors.
        if (vacancy == null) {
            findNavController().navigateUp()
        } else {

            // Sent before any collector starts, so the first value they see is the initial idle
            // state.
            state.agent.send(CrmRequestsInitIdleState())

            binding.list.apply {
                adapter = adapterAcceptReject
                addSpacingItemDecoration {
                    verticalSpacing(8.dp)
                }
            }

            // Each transition object is invoked on the current state inside the agent, so changing
            // the filter goes through the same single writer as every other change.
            binding.filterAll.setOnClickListener { state.agent.send { SetAllFilter()(it) } }
            binding.filterAccepted.setOnClickListener { state.agent.send { SetAcceptedFilter()(it) } }
            binding.filterRejected.setOnClickListener { state.agent.send { SetRejectedFilter()(it) } }
            binding.filterReserved.setOnClickListener { state.agent.send { SetReserveFilter()(it) } }

            // Hides the button and shows progress until the page loader restores them.
            binding.more.setOnClickListener {
                binding.run {
                    more.invisible()
                    moreProgress.visible()
                }
                state.agent.send { NextAcceptRejectPage()(it) }
            }

            // Runs for the whole life of the view rather than only while resumed, so a page request
            // that has started is not cut off when the view pauses. A request is made only when the
            // page number changes, and pages below 1 are never requested.
            viewLifecycleOwner.lifecycleScope.launch {
                // One loader serves the whole view lifetime, and the page flow below feeds it page
                // numbers.
                val pageLoader = CrmRequestsPageLoader(this@CrmRequestsFragment)
                PositivePages(
                    AcceptRejectPageFlow(
                        ProcessingForPageFlow(state.observe())
                            .distinctUntilChangedBy { processing -> processing.acceptRejectPage }
                    )
                ).collect { page -> pageLoader(page) }
            }

            // repeatOnResume restarts this block on each resume, so a new renderer is made and the
            // latest state is drawn again after returning to the screen.
            viewLifecycleOwner.repeatOnResume {
                val renderer = CrmRequestsProcessingRenderer(this@CrmRequestsFragment)
                ProcessingForRenderFlow(state.observe()).collect { processing -> renderer(processing) }
            }

            // Restyles the filter buttons and reloads the list only when the chosen filter changes.
            viewLifecycleOwner.repeatOnResume {
                val selection = CrmRequestsFilterSelection(this@CrmRequestsFragment)
                ProcessingFilterFlow(ProcessingStateFlow(state.observe()))
                    .distinctUntilChanged()
                    .collect { filter -> selection(filter) }
            }

            // Clicks are handled only while resumed; a click while paused is not passed to
            // acceptRequest.
            viewLifecycleOwner.repeatOnResume {
                adapterAcceptReject.onAcceptClick.subscribeToFlow { request -> acceptRequest(request) }
            }

            viewLifecycleOwner.repeatOnResume {
                adapterAcceptReject.onRejectClick.subscribeToFlow { request -> rejectRequest(request) }
            }

            viewLifecycleOwner.repeatOnResume {
                val reserveRequest = ReserveRequest(this@CrmRequestsFragment)
                adapterAcceptReject.onReserveClick.subscribeToFlow { request -> reserveRequest(request) }
            }

            viewLifecycleOwner.repeatOnResume {
                val openVolunteerRequest = OpenVolunteerRequest(this@CrmRequestsFragment)
                adapterAcceptReject.onShowRequestClick.subscribeToFlow { request -> openVolunteerRequest(request) }
            }

            viewLifecycleOwner.repeatOnResume {
                // Throttled so repeated pulls do not send a burst of reloads. Stepping the page
                // away and back here, on the main thread where the page loader reads it, makes the
                // page loader fetch page 1 again.
                swipeRefreshLayout.onRefresh()
                    .throttleUserInput()
                    .subscribeToFlow {
                        // Both calls are synchronous, so when they return the page number is back
                        // where it started, but each step produced a new value, which makes the
                        // page flow emit again.
                        state.sendSync(CrmRequestsLoadPreviousPage())
                        state.sendSync(CrmRequestsLoadNextPage())
                    }
            }
        }
    }

    // Paints the chosen filter's button in the primary color with white text and the other three
    // gray. For example, Accepted grays filterAll, filterRejected and filterReserved and
    // highlights filterAccepted. The when covers all four filters, so adding a filter means adding
    // a branch here too.
    internal fun handleFilterChanges(filter: CrmRequestsFilter) {
        when (filter) {
            CrmRequestsFilter.All -> {
                listOf(
                    binding.filterAccepted,
                    binding.filterRejected,
                    binding.filterReserved
                ).forEach {
                    // Passing null as the theme resolves the color without theme attributes.
                    val color = it.resources.getColor(R.color.color_button_gray, null)
                    val colorText = it.resources.getColor(R.color.color_button_gray_text, null)
                    it.setBackgroundColor(color)
                    it.setTextColor(colorText)
                }
                binding.filterAll.setBackgroundColor(
                    binding.filterAll.resources.getColor(
                        R.color.color_primary,
                        null
                    )
                )
                binding.filterAll.setTextColor(
                    binding.filterAll.resources.getColor(
                        R.color.color_white,
                        null
                    )
                )
            }
            CrmRequestsFilter.Accepted -> {
                listOf(
                    binding.filterAll,
                    binding.filterRejected,
                    binding.filterReserved
                ).forEach {
                    val color = it.resources.getColor(R.color.color_button_gray, null)
                    val colorText = it.resources.getColor(R.color.color_button_gray_text, null)
                    it.setBackgroundColor(color)
                    it.setTextColor(colorText)
                }
                binding.filterAccepted.setBackgroundColor(
                    binding.filterAccepted.resources.getColor(
                        R.color.color_primary,
                        null
                    )
                )
                binding.filterAccepted.setTextColor(
                    binding.filterAccepted.resources.getColor(
                        R.color.color_white,
                        null
                    )
                )
            }
            CrmRequestsFilter.Rejected -> {
                listOf(
                    binding.filterAccepted,
                    binding.filterAll,
                    binding.filterReserved
                ).forEach {
                    val color = it.resources.getColor(R.color.color_button_gray, null)
                    val colorText = it.resources.getColor(R.color.color_button_gray_text, null)
                    it.setBackgroundColor(color)
                    it.setTextColor(colorText)
                }
                binding.filterRejected.setBackgroundColor(
                    binding.filterRejected.resources.getColor(
                        R.color.color_primary,
                        null
                    )
                )
                binding.filterRejected.setTextColor(
                    binding.filterRejected.resources.getColor(
                        R.color.color_white,
                        null
                    )
                )
            }
            CrmRequestsFilter.Reserve -> {
                listOf(
                    binding.filterAccepted,
                    binding.filterRejected,
                    binding.filterAll
                ).forEach {
                    val color = it.resources.getColor(R.color.color_button_gray, null)
                    val colorText = it.resources.getColor(R.color.color_button_gray_text, null)
                    it.setBackgroundColor(color)
                    it.setTextColor(colorText)
                }
                binding.filterReserved.setBackgroundColor(
                    binding.filterReserved.resources.getColor(
                        R.color.color_primary,
                        null
                    )
                )
                binding.filterReserved.setTextColor(
                    binding.filterReserved.resources.getColor(
                        R.color.color_white,
                        null
                    )
                )
            }
        }
    }

    // Compares sizes and distinct elements but not how often each appears: [1, 1, 2] and [1, 2, 2]
    // both have size 3 and the set {1, 2}, so the result is true.
    infix fun <T> List<T>.equalsIgnoreOrder(other: List<T>) =
        size == other.size && toSet() == other.toSet()

    // Returns the elements found in only one of the two lists, each once, with this list's first.
    // For [1, 2, 3] and [2, 3, 4], this minus the other gives [1], the other minus this gives [4],
    // and the union gives [1, 4]. Duplicates collapse because union builds a set.
    internal infix fun <T> List<T>.getDistinctLists(other: List<T>) =
        ((this - other.toSet()) union (other - toSet())).toList()

}
