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

/**
 * The fragment's own module binds one ScreenState per fragment scope. It starts as Idle with an
 * empty list and page 0, and onViewCreated moves it to Processing.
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
         * The vacancy goes into the arguments through the Bundler under its TypeToken type.
         * onViewCreated reads it back with the same type, so both sides must stay in step.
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

    // An empty object keeps every default of the custom toolbar interface.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {

        return object : HasCustomToolbar.CustomToolbar {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The super result is not used. The returned view is the swipe wrapper built below.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentCrmRequestsBinding.inflate(layoutInflater)

        // Wrapping the root puts pull-to-refresh around the whole layout, and this wrapper becomes
        // the fragment's view.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    private val state: ScreenState<RequestsState> by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val bundler: Bundler by instance()
    private val api: DobroApi by instance()

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var binding: FragmentCrmRequestsBinding
    private lateinit var selectedFilter: PersistentList<Int>

    private var vacancy: CrmEventAdapterData.Vacancy? = null

    // Created once per fragment instance, so it outlives a recreated view and is reattached to the
    // new list.
    private val adapterAcceptReject by lazy {
        CrmAcceptRejectAdapter()
    }

    private val cantChangeStatusDialog by lazy { CrmCantChangeStatusDialogFragment() }

    private val requestCodeSetHours = EventFragment::class.qualifiedName + ":set_hours"

    private val requestCodeRejectReason = EventFragment::class.qualifiedName + ":reject_reason"

    init {
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments, or a bundle that does not hold a Vacancy, leave this null.
        vacancy = arguments?.let { bundle ->
            bundler.fromBundle(
                object : TypeToken<CrmEventAdapterData.Vacancy>() {}.type,
                bundle
            ) as? CrmEventAdapterData.Vacancy
        }

        // Without a vacancy the screen closes at once, and no listener or flow is set up.
        if (vacancy == null) {
            findNavController().navigateUp()
        } else {

            // Only Idle is replaced. A Processing state that already exists keeps its list, page
            // and filter when the view is created again.
            state.agent.send { current ->
                if (current is RequestsState.Idle) {
                    RequestsState.Processing(
                        acceptRejectList = emptyList(),
                        acceptRejectPage = 1,
                        requestsFilter = CrmRequestsFilter.All
                    )
                } else {
                    current
                }
            }

            binding.list.apply {
                adapter = adapterAcceptReject
                addSpacingItemDecoration {
                    it.verticalSpacing(8.dp)
                }
            }


            // Filter clicks only change a Processing state and are ignored while Idle.
            binding.filterAll.apply {
                setOnClickListener {
                    state.agent.send { current ->
                        if (current is RequestsState.Processing) {
                            current.copy(requestsFilter = CrmRequestsFilter.All)
                        } else {
                            current
                        }
                    }
                }
            }

            binding.filterAccepted.apply {
                setOnClickListener {
                    state.agent.send { current ->
                        if (current is RequestsState.Processing) {
                            current.copy(requestsFilter = CrmRequestsFilter.Accepted)
                        } else {
                            current
                        }
                    }
                }
            }

            binding.filterRejected.apply {
                setOnClickListener {
                    state.agent.send { current ->
                        if (current is RequestsState.Processing) {
                            current.copy(requestsFilter = CrmRequestsFilter.Rejected)
                        } else {
                            current
                        }
                    }
                }
            }

            binding.filterReserved.apply {
                setOnClickListener {
                    state.agent.send { current ->
                        if (current is RequestsState.Processing) {
                            current.copy(requestsFilter = CrmRequestsFilter.Reserve)
                        } else {
                            current
                        }
                    }
                }
            }

            // Hides the button and shows progress until the next list change restores them in the
            // renderer below.
            binding.more.setOnClickListener {
                binding.run {
                    more.invisible()
                    moreProgress.visible()
                }

                state.agent.send { current ->
                    if (current is RequestsState.Processing) {
                        // Each tap asks for the next page, for example page 2 after page 1.
                        current.copy(acceptRejectPage = current.acceptRejectPage + 1)
                    } else {
                        current
                    }
                }
            }

            // Runs in the fragment's scope rather than the view's, so a page request that has
            // started is not cut off when the view pauses.
            lifecycleScope.launch {
                // A request is made only when the page number differs from the last one seen, for
                // example 1, then 2, then 3. Pages below 1 are never requested.
                state.observe()
                    .filterIsInstance<RequestsState.Processing>()
                    .distinctUntilChangedBy { processing -> processing.acceptRejectPage }
                    .map { it.acceptRejectPage }
                    .filter { it > 0 }
                    .subscribeToFlow { page ->
                        val currentVacancy = vacancy ?: return@subscribeToFlow
                        val requests = api.getCrmVacancyRequests(currentVacancy.id, page)
                        state.agent.send { current ->
                            if (current is RequestsState.Processing) {
                                // Pages are appended: 10 items already shown plus a page of 10
                                // gives 20.
                                current.copy(acceptRejectList = current.acceptRejectList + requests)
                            } else {
                                current
                            }
                        }
                    }
            }

            // Fires only when the list itself changes. It then stops the refresh spinner, swaps
            // progress back for the more button and hands the list to the adapter.
            viewLifecycleOwner.repeatOnResume {
                state.observe()
                    .filterIsInstance<RequestsState.Processing>()
                    .distinctUntilChangedBy { processing -> processing.acceptRejectList }
                    .subscribeToFlow { processing ->
                        swipeRefreshLayout.isRefreshing = false
                        binding.more.visible()
                        binding.moreProgress.invisible()
                        adapterAcceptReject.submitList(processing.acceptRejectList)
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                adapterAcceptReject.onAcceptClick.subscribeToFlow { request ->
                    api.acceptCrmVacancyRequest(request.id)
                }
            }

            viewLifecycleOwner.repeatOnResume {
                adapterAcceptReject.onRejectClick.subscribeToFlow { request ->
                    api.rejectCrmVacancyRequest(request.id)
                }
            }

            viewLifecycleOwner.repeatOnResume {
                // Throttled so repeated pulls do not send a burst of resets.
                swipeRefreshLayout.onRefresh()
                    .throttleUserInput()
                    .subscribeToFlow {
                        state.agent.send { current ->
                            if (current is RequestsState.Processing) {
                                // A refresh clears the list and goes back to page 1.
                                current.copy(acceptRejectList = emptyList(), acceptRejectPage = 1)
                            } else {
                                current
                            }
                        }
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                adapterAcceptReject.onReserveClick.subscribeToFlow { request ->
                    api.reserveCrmVacancyRequest(request.id)
                }
            }

            viewLifecycleOwner.repeatOnResume {
                adapterAcceptReject.onShowRequestClick.subscribeToFlow {
                    cantChangeStatusDialog.show(childFragmentManager, null)
                }
            }

            // Restyles the filter buttons only when the chosen filter changes.
            viewLifecycleOwner.repeatOnResume {
                state.observe()
                    .filterIsInstance<RequestsState.Processing>()
                    .distinctUntilChangedBy { processing -> processing.requestsFilter }
                    .map { it.requestsFilter }
                    .subscribeToFlow { filter ->
                        handleFilterChanges(filter)
                    }
            }
        }
    }

    // Exactly one button is highlighted, with the primary background and white text. The other
    // three get the gray background and gray text.
    private fun handleFilterChanges(filter: CrmRequestsFilter) {
        when (filter) {
            CrmRequestsFilter.All -> {
                listOf(
                    binding.filterAccepted,
                    binding.filterRejected,
                    binding.filterReserved
                ).forEach {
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

    // Duplicates are not counted. [a, a, b] and [a, b, b] compare equal, because the sizes match
    // and both sets are {a, b}.
    infix fun <T> List<T>.equalsIgnoreOrder(other: List<T>) =
        size == other.size && toSet() == other.toSet()

    // Returns the items found in only one of the two lists. For example, [1, 2, 3] and [2, 3, 4]
    // give [1, 4]. Repeats collapse into one entry, and items from this list come first.
    internal infix fun <T> List<T>.getDistinctLists(other: List<T>) =
        ((this - other.toSet()) union (other - toSet())).toList()

}
