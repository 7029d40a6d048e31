/*
 * Shows requests in two pager tabs, driven by a shared filter state that the fragment both
 * observes and updates through its agent. On view creation it leaves the screen when there is no
 * account info. Otherwise it wires the tab and status listeners and several resume-scoped
 * subscriptions, each reacting to one aspect of the state: Idle setup, status, period, request
 * counts, invalid filters and date-button taps. onResume repeats the account check and restarts
 * the tab count loading. onDestroy asks the state to reset the filter.
 */
package ru.melrero.main.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.library.android.adjustTabWidths
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.onClick
import common.library.core.variable.ScreenState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapNotNull
import common.library.core.variable.observeWhen
import kotlin.properties.Delegates
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.validation.DatePickerRangeValidator
import ru.melrero.databinding.FragmentRequestsBinding

/**
 * Список "Заявок"
 */
class RequestsFragment :
    BaseFragment(),
    HasCustomToolbar {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    internal lateinit var binding: FragmentRequestsBinding
    /**
     * Filter state shared with the rest of the screen; every change here is sent through its agent
     * as a function of the current value.
     */
    internal val state by instance<ScreenState<RequestsFilterState>>()
    internal val accountManager by instance<AccountManager>()
    internal val displayFormat by instance<DisplayFormat>()
    internal val dobroApi by instance<DobroApi>()
    /**
     * Backed by Delegates.notNull, so reading it before setupPager assigns it throws
     * IllegalStateException.
     */
    private var pagerAdapter: RequestsPagerAdapter by Delegates.notNull()
    /**
     * Holds the subscription started by updateTabsCount so that the next call can cancel it.
     */
    private var tabsCountJob: Job? = null
    internal val bundler by instance<Bundler>()

    override val screenName: String
        get() = "requests"

    override fun onCreateCustomToolbar() = EmptyToolbarLayout()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent; the returned root becomes the fragment view, and the result
        // of the super call is discarded.
        binding = FragmentRequestsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips every listener and subscription below, so a screen without account
        // info registers nothing before navigating up.
        if (accountManager.info == null) {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }

        // Selecting a tab changes nothing, but switching tabs still resets the filter through the
        // unselected tab's callback; tapping the active tab resets through the reselect path.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                state.agent.send { it.resetFilterOnUnselected() }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                state.agent.send { it.resetFilterOnTabReselected() }
            }
        })

        binding.selectStatus.setOnClickListener {
            // The status filter screen receives, through the bundler and a boolean type token,
            // whether any tab other than the first is active.
            val isNotFirstTab = binding.tabs.selectedTabPosition != 0

            findNavController().navigate(
                R.id.requestsStatusFilterFragment, bundler.intoBundle(OnViewCreatedBooleanTypeToken().type, isNotFirstTab)
            )
        }

        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<RequestsFilterState, RequestsFilterState.Idle>()
                .subscribeToFlow {
                    // Each Idle emission collected while resumed sends setupIdleFilter.
                    state.agent.send { it.setupIdleFilter() }
                }
        }

        // Смена фильтра по статусу
        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChangedBy lets only status changes through, so period or count updates
            // do not redraw the status circle or rebuild the pager.
            state
                .observe()
                .observeWhen<RequestsFilterState, RequestsFilterState.Displaying>()
                .distinctUntilChangedBy { it.filterByStatus }
                .subscribeToFlow {
                    updateStatusCircle(it)
                    applyDisplayingToPager(it)
                }
        }

        // Смена фильтра по дате
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<RequestsFilterState, RequestsFilterState.Displaying>()
                .distinctUntilChangedBy { it.filterByPeriod }
                .subscribeToFlow(onEach = DateFilterUpdater(this@RequestsFragment)::update)
        }

        // При смене количества заявок обновляем кол-во в заголовках табов
        viewLifecycleOwner.repeatOnResume {
            // The distinct check runs before nulls are dropped. For example, counts A, then null,
            // then A all pass the distinct check, the null is removed, and the updater receives A
            // twice.
            state
                .observe()
                .observeWhen<RequestsFilterState, RequestsFilterState.Displaying>()
                .distinctUntilChangedBy { it.requestsCount }
                .mapNotNull { it.requestsCount }
                .subscribeToFlow(onEach = TabsCountUpdater(this@RequestsFragment)::update)
        }

        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<RequestsFilterState, RequestsFilterState.InvalidFilterError>()
                .subscribeToFlow(onEach = InvalidDateFilterHandler(this@RequestsFragment)::invoke)
        }

        // Слушаем нажатие на кнопку выбора даты
        viewLifecycleOwner.repeatOnResume {
            // Taps on the date button are throttled before reaching onPeriodClick, which receives
            // the emitted click value.
            binding
                .selectDate
                .onClick
                .throttleUserInput()
                .subscribeToFlow {
                    onPeriodClick(it)
                }
        }
    }

    override fun onResume() {
        super.onResume()
        if (accountManager.info == null) {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }
        // Runs on every resume; updateTabsCount cancels the previous job first, so repeated
        // resumes do not stack subscriptions.
        updateTabsCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's own destruction, not its view's, so the reset is sent once per
        // fragment instance.
        state.agent.send { it.resetFilterOnDestroy() }
    }

    internal fun setupPager(
        filterByStatus: Set<Int>,
        filterByPeriod: Pair<ZonedDateTime, ZonedDateTime>?
    ) {
        // Позиция сохраняется только при пересоздании уже установленного адаптера
        val currentItem = if (binding.requestsPager.adapter != null) {
            binding.requestsPager.currentItem
        } else {
            null
        }

        // Each call builds a new adapter so that the new filters take effect; an offscreen limit
        // of 2 keeps neighbouring pages alive.
        pagerAdapter = RequestsPagerAdapter(this, filterByStatus, filterByPeriod, bundler)
        binding.requestsPager.adapter = pagerAdapter
        binding.requestsPager.offscreenPageLimit = 2

        // Restores the page after a replacement. For example, if the user was on tab 1 when the
        // status changed, currentItem is 1, the new adapter is set, and the pager returns to 1.
        currentItem?.let {
            binding.requestsPager.currentItem = it
        }

        // The mediator is attached only on the first setup, when the pager had no adapter, so
        // later rebuilds never attach a second mediator to the same tabs.
        if (currentItem == null) {
            TabLayoutMediator(binding.tabs, binding.requestsPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.vacancies_title)
                    1 -> getString(R.string.requests_variants_title)
                    else -> ""
                }
                binding.tabs.post {
                    binding.tabs.adjustTabWidths()
                }
            }.attach()
        }
    }

    internal fun setTabsCount(vacanciesCount: Int, visitsCount: Int) {
        // Each label is the title followed by a space and the count; getTabAt returns null for a
        // missing tab, and that tab is then skipped.
        binding.tabs.getTabAt(0)?.text = "${getString(R.string.vacancies_title)} $vacanciesCount"
        binding.tabs.getTabAt(1)?.text = "${getString(R.string.requests_variants_title)} $visitsCount"
        binding.tabs.post {
            binding.tabs.adjustTabWidths()
        }
    }

    fun updateTabsCount() {
        // One subscription at a time: each call replaces the one before it.
        tabsCountJob?.cancel()
        // The block's receiver is captured as scope for the loader. Values pass only when their
        // runtime class differs from the previous one, and they are paired with the account
        // identity; emissions without info or identity are dropped.
        tabsCountJob = viewLifecycleOwner.repeatOnResume {
            val scope = this
            state
                .observe()
                .observeWhen<RequestsFilterState, RequestsFilterState.Displaying>()
                .distinctUntilChangedBy { it::class }
                .mapNotNull { displaying -> accountManager.info?.identity?.let { displaying to it } }
                .subscribeToFlow(onEach = TabsCountLoader(scope, this@RequestsFragment)::invoke)
        }
    }

    internal fun showCalendar(
        startSelectionAt: Pair<ZonedDateTime, ZonedDateTime>?,
        onDateSelected: (ZonedDateTime, ZonedDateTime) -> Unit = { _, _ -> }
    ) {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        // The validator gets yesterday as its lower bound and LocalDate.MAX as its upper bound.
        constraintsBuilder.setValidator(
            DatePickerRangeValidator(LocalDate.now().minusDays(1), LocalDate.MAX)
        )
        builder.setCalendarConstraints(constraintsBuilder.build())

        if (startSelectionAt != null) {
            // Preselection keeps only each bound's local calendar date, turned into that day's
            // 00:00 UTC in epoch millis. A 23:30 time at +03:00 therefore keeps its own day rather
            // than shifting to UTC's.
            val start = startSelectionAt.first.toLocalDate().atStartOfDay(ZoneOffset.UTC)
                .toInstant().toEpochMilli()
            val end = startSelectionAt.second.toLocalDate().atStartOfDay(ZoneOffset.UTC)
                .toInstant().toEpochMilli()
            builder.setSelection(androidx.core.util.Pair(start, end))
        }

        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selection ->
            val start = Instant.ofEpochMilli(selection.first).atZone(ZoneOffset.UTC)
            val end = Instant.ofEpochMilli(selection.second).atZone(ZoneOffset.UTC)
            onDateSelected(start, end)
        }
        // The picker's own toString serves as the fragment tag in the activity's fragment manager.
        picker.show(requireActivity().supportFragmentManager, picker.toString())
    }

    internal fun showInvalidDateFilterAlertDialog() {
        // The positive button has an empty handler, so it only closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.requests_empty_requests_title))
            .setMessage(getString(R.string.requests_empty_requests_description))
            .setPositiveButton(getString(R.string.common_got_it)) { _, _ -> }
            .show()
    }

}
