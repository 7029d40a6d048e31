/*
 * Runs the screen for setting volunteer hours on a vacancy. Its data is paged, reactive and comes
 * from the request bundled into the fragment's arguments. onViewCreated unpacks a RequestHours and
 * seeds a shared ScreenState. Button clicks and adapter events write copies of
 * HoursState.Processing into that state, and a set of view-lifecycle collectors turns each state
 * change into visibility changes, list submissions, page loads and forced reloads. Setting hours
 * opens SetHoursDialogFragment in single or mass mode; its result comes back through a
 * fragment-result listener on one request key, and volunteers who could not take the hours are
 * kept in state to drive the warning and the exception dialog.
 */
package ru.melrero.main.crm.tabs.hours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.invisible
import common.library.android.widget.onRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentHoursBinding
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId
import ru.melrero.domain.nav_params.CrmSetHoursMultipleNavigation
import ru.melrero.domain.nav_params.CrmSetHoursNavigationData
import ru.melrero.domain.nav_params.CrmSetHoursSingleNavigation
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParams
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParamsData
import ru.melrero.main.crm.adapter.CrmEventAdapterData
import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter
import ru.melrero.main.crm.set_hours.SetHoursDialogFragment
import ru.melrero.main.crm.set_hours.exception.CrmSetApplicationHoursExceptionFragment
import ru.melrero.main.event.EventFragment
import kotlinx.coroutines.flow.distinctUntilChanged

class HoursFragment : BaseFragment({
    /**
     * The state starts as HoursState.Idle(0) and only leaves it once onViewCreated sends
     * InitHoursFromRequest; every collector below waits for the Processing variant.
     */
    bind<ScreenState<HoursState>>() with singleton { ScreenState<HoursState>(HoursState.Idle(0)) }
}), HasCustomToolbar {

    internal val state: ScreenState<HoursState> by instance()

    internal val messageDisplay: MessageDisplay by instance()

    internal val api: DobroApi by instance()

    private val bundler: Bundler by instance()
    internal val adapterSetHours: CrmSetHoursAdapter by lazy { CrmSetHoursAdapter() }

    override val screenName: String = "CrmSetApplicationHoursFragment"

    // Both are assigned in onCreateView and read only after it, so nothing may touch them from an
    // init block or before the view exists.
    internal lateinit var binding: FragmentHoursBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // This stays null until valid arguments are read; navigation data then falls back to
    // VacancyId.restore(-1).
    internal var vacancy: CrmEventAdapterData.Vacancy? = null

    // The key is "ru.melrero.main.event.EventFragment:set_hours", built from EventFragment rather
    // than this class.
    private val requestCodeSetHours: String = "${EventFragment::class.qualifiedName}:set_hours"

    init {
        setHasOptionsMenu(false)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        HoursToolbarLayout()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHoursBinding.inflate(layoutInflater)
        // The swipe wrapper, not binding.root, becomes the fragment's view, so binding.root is its
        // child and refresh gestures cover the whole layout.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The container's layout transition then animates only its own children's changes, not the
        // ancestors, so the layout needs a LayoutTransition set on that container.
        binding.setHoursContainer.layoutTransition.setAnimateParentHierarchy(false)

        // Without a RequestHours in the arguments the screen leaves at once and returns before
        // setupView or any collector starts, so the lateinit-free paths stay untouched.
        val data = arguments?.let { bundler.fromBundle<RequestHours>(it) }

        if (data == null) {
            findNavController().navigateUp()
            return
        }

        vacancy = data.vacancy
        // The request data reaches the state before setupView and the collectors run, so the first
        // Processing value they see already holds the request's vacancy and exception users.
        state.agent.send { InitHoursFromRequest(data)(it) }

        setupView()

        // The warning text shows only while exceptionUsers is non-empty, and it is recomputed only
        // when that list changes.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<HoursState.Processing>()
                .distinctUntilChangedBy { it.exceptionUsers }
                .map { it.exceptionUsers.isNotEmpty() }
                .subscribeToFlow { binding.warningText.isVisible = it }
        }

        // The warning (icon, text and list button) shows only while some volunteers couldn't take the hours.
        viewLifecycleOwner.repeatOnResume {
            val unsetHoursWarningUpdate = UnsetHoursWarningUpdate(this@HoursFragment)
            // distinctUntilChanged drops repeated equal emissions, so unsetHoursWarningUpdate runs
            // only when the extracted value actually changes.
            ExceptionUsersFlow(ProcessingFlow(state.observe())).distinctUntilChanged().collect { unsetHoursWarningUpdate(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<HoursState.Processing>()
                .distinctUntilChangedBy { it.users }
                .subscribeToFlow {
                    // Any new user list ends the pull-to-refresh spinner, including the list
                    // delivered after a forced reload.
                    swipeRefreshLayout.isRefreshing = false
                    adapterSetHours.submitList(it.users)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // For each new page number above zero, the progress indicator is swapped back for the
            // "more" button that the click handler hid.
            state.observeWhen<HoursState.Processing>()
                .distinctUntilChangedBy { it.currentPage }
                .map { it.currentPage }
                .filter { it > 0 }
                .subscribeToFlow {
                    binding.setHoursProgressMore.invisible()
                    binding.setHoursListMore.visible()
                }
        }

        // Each new page number above zero loads that page of accepted requests.
        viewLifecycleOwner.repeatOnResume {
            val pageLoader = HoursPageLoader(this@HoursFragment)
            // Deduplicating before the filter means a page number that stays the same across
            // emissions is loaded once, not on every unrelated state change.
            PageFilterFlow(CurrentPageFlow(ProcessingFlow(state.observe())).distinctUntilChanged())
                .collect { page -> pageLoader.load(page) }
        }

        // A forced update reloads the first page.
        viewLifecycleOwner.repeatOnResume {
            val showLoadingRequests = ShowLoadingRequests(this@HoursFragment)
            ForceUpdateFlow(ProcessingFlow(state.observe())).collect { processing -> showLoadingRequests(processing) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Keying on forceUpdate and filtering for true turns the spinner on only at a
            // false-to-true transition, not on every state emission while the flag stays set.
            state.observeWhen<HoursState.Processing>()
                .distinctUntilChangedBy { it.forceUpdate }
                .filter { it.forceUpdate }
                .subscribeToFlow { swipeRefreshLayout.isRefreshing = true }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<HoursState.Processing>()
                .distinctUntilChangedBy { it.exceptionUsers }
                .map { it.exceptionUsers.isNotEmpty() }
                .subscribeToFlow { binding.showWarningList.isVisible = it }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<HoursState.Processing>()
                .distinctUntilChangedBy { it.selectVolunteersMode }
                .subscribeToFlow {
                    // In Multiple mode the select-everyone and cancel-everyone buttons replace the
                    // select-volunteers button; any other mode shows only select-volunteers.
                    val multiple = it.selectVolunteersMode == HoursState.SelectVolunteersMode.Multiple
                    binding.selectVolunteers.isVisible = !multiple
                    binding.selectEveryone.isVisible = multiple
                    binding.cancelEveryone.isVisible = multiple
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // A pull-to-refresh goes through sendForceUpdate, so a reload always flows through the
            // state's forceUpdate flag rather than calling the loader directly.
            swipeRefreshLayout.onRefresh().throttleUserInput()
                .subscribeToFlow {
                    sendForceUpdate()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            adapterSetHours.onSelectClicked.throttleUserInput()
                .subscribeToFlow { clicked ->
                    // isAllSelected is left as is, so a deselection while all are selected ends
                    // up in the excluded ids.
                    sendSelectItem(clicked)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // The per-row set-hours clicks are handed to ShowSetHoursDialogAction, created fresh
            // each time the block starts.
            val showSetHoursDialogAction = ShowSetHoursDialogAction(this@HoursFragment)
            adapterSetHours.onSetHoursClick.throttleUserInput()
                .subscribeToFlow { showSetHoursDialogAction(it) }
        }
    }

    // This must only be called while the state is Processing, because the current exceptionHours
    // is read through a direct cast. Only exceptionUsers is replaced; the hours value is carried
    // over unchanged.
    fun onUserListChanged(crmVacancyRequest: List<CrmVacancyRequest>) {
        val exceptionHours = (state.value as HoursState.Processing).exceptionHours
        state.sendWhen<HoursState, HoursState.Processing> {
            copy(
                exceptionHours = exceptionHours,
                exceptionUsers = crmVacancyRequest,
            )
        }
    }

    private fun setupView() {
        with(binding.setHoursList) {
            adapter = adapterSetHours
            addSpacingItemDecoration {
                verticalSpacing(8.dp)
            }
        }

        // The title is styled bold, then a space and the description are styled normal, forming
        // one spanned string.
        binding.warningText.text = requireContext().spannedString {
            append(getString(R.string.crm_hours_warning_title))
                .styleBold()
                .append(" ")
                .append(getString(R.string.crm_hours_warning_description))
                .styleNormal()
        }

        binding.showWarningList.setOnClickListener {
            // The warning list screen gets the current failed volunteers and the hours that were
            // attempted; outside Processing it gets 0 hours and an empty list.
            findNavController().navigate(
                R.id.action_crmSetApplicationHoursFragment_to_CrmSetUnsetApplicationsHoursFragment,
                bundler.intoBundle(
                    data = CrmSetUnsetHoursParams.restore(
                        data = CrmSetUnsetHoursParamsData(
                            vacancyId = vacancy?.vacancyId ?: VacancyId.restore(-1),
                            attemptHours = (state.value as? HoursState.Processing)?.exceptionHours ?: 0,
                            crmVacancyRequests = (state.value as? HoursState.Processing)?.exceptionUsers.orEmpty()
                                .toPersistentList()
                        )
                    )
                )
            )
        }

        binding.selectVolunteers.setOnClickListener {
            // Switching into selection mode is left to multipleSelectRequest, whose result is
            // applied by the state agent.
            state.agent.send(multipleSelectRequest())
        }

        binding.cancelEveryone.setOnClickListener {
            state.sendWhen<HoursState, HoursState.Processing> {
                // Clearing sets isAllSelected to false and deselects every loaded row, so the mass
                // action carries no pending exclusions.
                copy(isAllSelected = false, users = users.map { it.copy(isSelected = false) }.toPersistentList())
            }
        }

        binding.selectEveryone.setOnClickListener {
            state.sendWhen<HoursState, HoursState.Processing> {
                // isAllSelected is set together with every row's flag, which lets
                // showSetHoursDialog send massToAll and skip listing ids.
                copy(isAllSelected = true, users = users.map { it.copy(isSelected = true) }.toPersistentList())
            }
        }

        binding.setHoursForAll.setOnClickListener {
            showSetHoursDialog()
        }
        // The "more" button hides itself behind a progress indicator and bumps currentPage; the
        // page collector then loads the new page, for example page 1 becomes 2.
        binding.setHoursListMore.setOnClickListener {
            with(binding) {
                setHoursListMore.invisible()
                setHoursProgressMore.visible()
            }

            state.sendWhen<HoursState, HoursState.Processing> { copy(currentPage = currentPage + 1) }
        }
    }

    internal fun showSetHoursDialog() {
        // Nothing happens unless the state is Processing.
        val processing = state.value as? HoursState.Processing ?: return
        val users = processing.users

        // A single selected volunteer gets the single-request dialog.
        if (!processing.isAllSelected && users.count { it.isSelected } == 1) {
            val singleUser = users.firstOrNull { it.isSelected } ?: return
            showSetHoursDialog(singleUser.item)
            return
        }

        if (!processing.isAllSelected) {
            // Past the single-selection branch, a count of one or less can only be zero, so the
            // user is asked to select volunteers first.
            if (users.count { it.isSelected } <= 1) {
                messageDisplay.showMessage(R.string.crm_volunteers_select_long.rString)
                return
            }
        }

        SetHoursDialogFragment.create(
            bundler = bundler,
            multipleNavigation = CrmSetHoursMultipleNavigation.restore(
                data = CrmSetHoursNavigationData.MultipleData(
                    requestCode = requestCodeSetHours,
                    vacancyId = vacancy?.vacancyId ?: VacancyId.restore(-1),
                    massIds = if (processing.isAllSelected) {
                        // With all selected, no explicit ids are sent and the deselected rows go
                        // out as exclusions; for example, with rows 1 to 5 and row 3 deselected
                        // this sends massIds [], massExcludeIds [3] and massToAll true.
                        listOf()
                    } else {
                        users.filter { it.isSelected }.map { it.item.id }
                    },
                    massExcludeIds = users.filter { !it.isSelected }.map { it.item.id },
                    massToAll = processing.isAllSelected
                )
            )
        ).show(parentFragmentManager, null)
        // The listener is registered under the same key the single dialog uses. A FragmentManager
        // keeps one listener per key, so this registration replaces any earlier one and the result
        // is parsed as a Pair.
        handleSetHoursDialogResult()
    }

    private fun handleSetHoursDialogResult() {
        parentFragmentManager.setFragmentResultListener(
            requestCodeSetHours,
            viewLifecycleOwner
        ) { _, bundle ->
            val result = bundler.fromBundle<Pair<Float, List<CrmVacancyRequest>>>(bundle)
                ?: return@setFragmentResultListener
            // SelectSingleVolunteersUpdate is applied to the state before the outcome is examined,
            // whether or not any volunteer failed.
            state.agent.send { SelectSingleVolunteersUpdate()(it) }

            if (result.second.isNotEmpty()) {
                state.sendWhen<HoursState, HoursState.Processing> {
                    // The hours are stored as an Int truncated toward zero, so 2.7 becomes 2; the
                    // same truncated value goes to the exception dialog.
                    copy(exceptionHours = result.first.toFloat().toInt(), exceptionUsers = result.second)
                }
                // The failed volunteers are shown in a child dialog; only closing it through
                // onBack forces the reload, so the list refreshes after the user has seen the
                // failures.
                CrmSetApplicationHoursExceptionFragment.create(
                    bundler = bundler,
                    request = CrmSetUnsetHoursParams.restore(
                        data = CrmSetUnsetHoursParamsData(
                            vacancyId = vacancy?.vacancyId ?: VacancyId.restore(-1),
                            attemptHours = result.first.toFloat().toInt(),
                            crmVacancyRequests = result.second.toPersistentList()
                        )
                    ),
                    onBack = {
                        state.sendWhen<HoursState, HoursState.Processing> { setForceUpdate(true) }
                    }
                ).show(childFragmentManager, "ExceptonDialog")
            } else {
                // With no failures the list is reloaded right away.
                state.sendWhen<HoursState, HoursState.Processing> { setForceUpdate(true) }
            }
        }
    }

    internal fun showSetHoursDialog(crmVacancyRequest: CrmVacancyRequest) {
        // The single dialog receives the request's id as its vacancy id, with the row's current
        // and maximum hours.
        SetHoursDialogFragment.create(
            bundler = bundler,
            singleNavigation = CrmSetHoursSingleNavigation.restore(
                data = CrmSetHoursNavigationData.SingleData(
                    requestCode = requestCodeSetHours,
                    vacancyId = VacancyId.restore(crmVacancyRequest.id),
                    currentHours = crmVacancyRequest.hours,
                    maxHours = crmVacancyRequest.maxHours
                )
            )
        ).show(parentFragmentManager, null)
        // This listener replaces the mass-mode listener for the shared key. Any Float result
        // forces a reload; a bundle that does not parse as a Float is ignored.
        parentFragmentManager.setFragmentResultListener(
            requestCodeSetHours,
            viewLifecycleOwner
        ) { _, bundle ->
            val newHours = bundler.fromBundle<Float>(bundle)

            if (newHours != null) {
                state.sendWhen<HoursState, HoursState.Processing> { setForceUpdate(true) }
            }
        }
    }

    // Lists are compared by size and distinct elements only, so [a, a, b] and [a, b, b] count as
    // equal.
    fun <T> List<T>.equalsIgnoreOrder(other: List<T>): Boolean =
            size == other.size && toSet() == other.toSet()

    // Elements that occur in only one of the two lists.
    internal fun <T> List<T>.getDistinctLists(other: List<T>): List<T> =
        (subtract(other.toSet()) + other.subtract(toSet())).toList()

    companion object {
        const val requestCodeUnsetHours: String = "unset_hours"

        // onViewCreated reads these arguments back as RequestHours; a fragment built without them
        // closes itself on creation.
        fun create(
            vacancy: CrmEventAdapterData.Vacancy,
            bundler: Bundler,
            exceptionUsers: List<CrmVacancyRequest>
        ) =
            HoursFragment().apply {
                arguments = bundler.intoBundle(
                    data = RequestHours(
                        vacancy = vacancy,
                        exceptionUsers = exceptionUsers
                    )
                )
            }
    }
}
