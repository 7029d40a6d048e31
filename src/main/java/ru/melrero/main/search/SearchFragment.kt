/*
 * Runs a four-tab search screen for events, organizers, volunteers and vacancies. The tab pages
 * live in a non-swipeable ViewPager2 linked to a TabLayout. The pages share one query field and a
 * date panel that a MotionLayout folds and unfolds. Callers open the screen through the
 * companion's NavigationContext, which puts a SearchRequest and five boolean flags into the
 * navigation arguments; onViewCreated reads them back and passes them to
 * SearchViewModel.initialize. All user input goes to the view model. While the screen is resumed,
 * its state flow is drawn by renderState, which pushes each tab's filter into the page fragments
 * and updates the shared header, and its effect flow opens filter screens or the events map. Date
 * choosers and filter screens send their answers back as fragment results under the request-code
 * keys, and setupResults feeds those answers into the view model.
 */
package ru.melrero.main.search

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.getParams
import common.library.android.intent.bundler.intoBundle
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.orFalse

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.brabebex.replica.view_model.bindToLifecycle

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.NavigateBackHandler
import ru.melrero.core.NavigateBackHandler.Result
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentSearchBinding
import ru.melrero.date_chooser.DateChooserResult
import ru.melrero.date_chooser.DatesChooserFragment
import ru.melrero.domain.Category
import ru.melrero.domain.TagId
import ru.melrero.domain.vacancy.VacancyRequirements
import ru.melrero.login.onboarding.LocationPermissionState
import ru.melrero.main.profile.user.UserProfileFragment
import ru.melrero.main.search.events.filter.EventsSearchFilter
import ru.melrero.main.search.events.filter.EventsSearchFilterFragment
import ru.melrero.main.search.events.filter.EventsSearchFilterResult
import ru.melrero.main.search.events.map.EventsSearchMapParams
import ru.melrero.main.search.events.map.EventsSearchMapSharedState
import ru.melrero.main.search.organizers.filter.OrganizersSearchFilter
import ru.melrero.main.search.organizers.filter.OrganizersSearchFilterFragment
import ru.melrero.main.search.vacancies.filter.VacanciesSearchFilter
import ru.melrero.main.search.vacancies.filter.VacanciesSearchFilterFragment
import ru.melrero.main.search.volunteers.filter.VolunteersSearchFilter
import ru.melrero.main.search.volunteers.filter.VolunteersSearchFilterFragment

/**
 * NavigateBackHandler lets onNavigateBack swallow a back press on an empty volunteers list, and
 * HasCustomToolbar supplies the search toolbar layout.
 */
class SearchFragment : BaseFragment(), HasCustomToolbar, NavigateBackHandler {
    companion object {
        /**
         * Keys for the boolean flags stored next to the serialized SearchRequest in the navigation
         * arguments. NavigationContext.to writes them and onViewCreated reads them, so both sides
         * must use these same constants or the flag silently reads as false.
         */
        private val requestCodeAskLocationPermission = "${UserProfileFragment::class.qualifiedName}:ssk_location_permission"
        private val isFromHomeFragmentSearchKey = "${SearchFragment::class.qualifiedName}:is_from_home_fragment_search"
        private val isFromHomeFragmentBannerFirstKey = "${SearchFragment::class.qualifiedName}:is_from_home_fragment_banner_first"
        private val shouldNavigateToEventsMapKey = "${SearchFragment::class.qualifiedName}:should_navigate_to_events_map"
        private val shouldNavigateToVolunteersSearchKey = "${SearchFragment::class.qualifiedName}:should_navigate_to_volunteers_search"

        /**
         * The constructor is internal, so callers get an instance only from navigate(). The
         * instance holds the controller and the bundler, and the caller then picks one of the
         * destination methods.
         */
        class NavigationContext internal constructor(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            /**
             * General entry point. The caller sets the request fields and the three home-screen
             * flags, while the map and volunteers flags are always false here. For example,
             * toSearch(id, query = "x") opens the screen with only a query and every flag false.
             */
            fun toSearch(
                @IdRes actionId: Int,
                categories: PersistentSet<Category>? = null,
                tags: PersistentSet<TagId>? = null,
                requirements: PersistentSet<VacancyRequirements>? = null,
                query: String? = null,
                shouldAskLocationPermission: Boolean = false,
                isFromHomeFragmentSearch: Boolean = false,
                isFromHomeFragmentBannerFirst: Boolean = false
            ) = to(
                actionId = actionId,
                request = SearchRequest(
                    categories = categories,
                    tags = tags,
                    requirements = requirements,
                    query = query
                ),
                shouldAskLocationPermission = shouldAskLocationPermission,
                isFromHomeFragmentSearch = isFromHomeFragmentSearch,
                isFromHomeFragmentBannerFirst = isFromHomeFragmentBannerFirst,
                shouldNavigateToEventsMap = false,
                shouldNavigateToVolunteersSearch = false
            )

            /**
             * Opens the screen with an empty request where only shouldNavigateToEventsMap is true.
             * Acting on that flag is left to SearchViewModel.initialize.
             */
            fun toEventsMap(
                @IdRes actionId: Int
            ) = to(
                actionId = actionId,
                request = SearchRequest(
                    categories = null,
                    tags = null,
                    requirements = null,
                    query = null
                ),
                shouldAskLocationPermission = false,
                isFromHomeFragmentSearch = false,
                isFromHomeFragmentBannerFirst = false,
                shouldNavigateToEventsMap = true,
                shouldNavigateToVolunteersSearch = false
            )

            /**
             * Same as toEventsMap, except that shouldNavigateToVolunteersSearch is the only flag
             * set to true.
             */
            fun toVolunteersSearch(
                @IdRes actionId: Int
            ) = to(
                actionId = actionId,
                request = SearchRequest(
                    categories = null,
                    tags = null,
                    requirements = null,
                    query = null
                ),
                shouldAskLocationPermission = false,
                isFromHomeFragmentSearch = false,
                isFromHomeFragmentBannerFirst = false,
                shouldNavigateToEventsMap = false,
                shouldNavigateToVolunteersSearch = true
            )

            /**
             * All three shortcuts above end here. The request is serialized by the bundler, the
             * five flags are added to the same bundle, and the result is handed to
             * NavController.navigate with the given action id. Any flag that is not passed
             * defaults to false.
             */
            fun to(
                @IdRes actionId: Int,
                request: SearchRequest,
                shouldAskLocationPermission: Boolean = false,
                isFromHomeFragmentSearch: Boolean = false,
                isFromHomeFragmentBannerFirst: Boolean = false,
                shouldNavigateToEventsMap: Boolean = false,
                shouldNavigateToVolunteersSearch: Boolean = false
            ) {
                // The request is read back from this bundle with getParams, and the flags are read
                // with getBoolean. The bundle must therefore carry both the request and the flags.
                val args = bundler.intoBundle(request).apply {
                    putBoolean(requestCodeAskLocationPermission, shouldAskLocationPermission)
                    putBoolean(isFromHomeFragmentSearchKey, isFromHomeFragmentSearch)
                    putBoolean(isFromHomeFragmentBannerFirstKey, isFromHomeFragmentBannerFirst)
                    putBoolean(shouldNavigateToEventsMapKey, shouldNavigateToEventsMap)
                    putBoolean(shouldNavigateToVolunteersSearchKey, shouldNavigateToVolunteersSearch)
                }
                navigation.navigate(actionId, args)
            }
        }

        /**
         * Factory for NavigationContext. It only pairs the controller with the bundler and does
         * not navigate by itself.
         */
        fun navigate(
            navigation: NavController,
            bundler: Bundler
        ): NavigationContext =
            NavigationContext(
                navigation = navigation,
                bundler = bundler
            )
    }

    override val screenName: String = "search"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = SearchFragmentCustomToolbarLayout()

    /**
     * Without this flag the fragment's options-menu callbacks are not invoked, and the filter item
     * never shows up in the toolbar.
     */
    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.application__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * A tap on the filter item only tells the view model. The screen opens later, when the view
     * model emits UiEffect.OpenFilter, which the effect collector passes to openFilter. Returning
     * true marks the tap as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.application___filter) {
            viewModel.onOpenFilterClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The view model is scoped to this fragment and built by a factory. Its five constructor
     * arguments are resolved by type from Kodein through direct.instance().
     */
    internal val viewModel: SearchViewModel by viewModels {
        viewModelFactory {
            initializer {
                SearchViewModel(
                    direct.instance(),
                    direct.instance(),
                    direct.instance(),
                    direct.instance(),
                    direct.instance()
                )
            }
        }
    }

    /**
     * binding is set in onCreateView. adapter is set only when onViewCreated finds a valid
     * request, and every later use of it (renderState, the render methods, onNavigateBack,
     * openMap) assumes that path ran.
     */
    private lateinit var binding: FragmentSearchBinding
    private lateinit var adapter: SearchPagerAdapter

    /**
     * Resolved lazily from Kodein on first access.
     */
    private val bundler: Bundler by instance()
    private val displayFormatter: DisplayFormat by instance()
    /**
     * Shared with the events map screen and cleared in onDestroy, so map state does not outlive
     * this search screen.
     */
    private val eventsSearchMapSharedState: EventsSearchMapSharedState by instance()

    /**
     * The view built by super is discarded. The fragment always returns the root of its own
     * inflated binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).let {
        // Inflated without the container, so the root's layout params are not resolved against the
        // parent here.
        binding = FragmentSearchBinding.inflate(inflater)
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view's lifecycle rather than the fragment's, and done before any early
        // return or the initialize call below.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // The screen is not restored after recreation, leave it instead.
        if (savedInstanceState != null) {
            // Returning here skips every setup step, so adapter stays unassigned for this view.
            findNavController().navigateUp()
            return
        }

        // Null when the fragment has no arguments or the bundler returns no SearchRequest from
        // them.
        val request = arguments?.let {
            bundler.getParams<SearchRequest>(it)
        }

        if (request == null) {
            logger.warning { "Invalid request." }
            findNavController().navigateUp()
            return
        }

        // The pager's pages are fragments exposed through properties such as eventsFragment.
        // renderState and onNavigateBack reach into those pages directly.
        adapter = SearchPagerAdapter(this)

        // The order matters. setupPager sets the adapter before TabLayoutMediator attaches, and
        // the result listeners are registered before initialize can produce a state that opens
        // other screens.
        setupPager()
        setupListeners()
        setupResults()

        // Counts as granted only when every permission in the list is granted. An empty list would
        // pass as granted.
        val locationPermissions = LocationPermissionState.Idle.locationPermissions
        val permissionsGranted = locationPermissions.all { permission ->
            ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED
        }

        // Each flag defaults to false when missing. orFalse also covers a null arguments bundle,
        // because the safe call yields null in that case.
        viewModel.initialize(
            params = SearchInitialParams(
                request = request,
                shouldAskLocationPermission = arguments?.getBoolean(requestCodeAskLocationPermission, false).orFalse(),
                isFromHomeFragmentSearch = arguments?.getBoolean(isFromHomeFragmentSearchKey, false).orFalse(),
                isFromHomeFragmentBannerFirst = arguments?.getBoolean(isFromHomeFragmentBannerFirstKey, false).orFalse(),
                shouldNavigateToEventsMap = arguments?.getBoolean(shouldNavigateToEventsMapKey, false).orFalse(),
                shouldNavigateToVolunteersSearch = arguments?.getBoolean(shouldNavigateToVolunteersSearchKey, false).orFalse()
            ),
            isLocationPermissionGranted = permissionsGranted
        )
        // The pager starts on the tab the screen opens with (volunteers from the posts feed), as its
        // first layout reports its current page as selected.
        binding.searchTypesPager.setCurrentItem(viewModel.state.value.selectedTab.ordinal, false)

        // Runs after layout. The same measured height is set on the pager in both the start and
        // end constraint sets, so the pager keeps its height while the calendar panel folds or
        // unfolds. A constraint set that is missing is skipped.
        getScrollableContentHeightAsync { scrollableViewHeight ->
            binding.motionLayout.getConstraintSet(R.id.start)?.apply {
                constrainHeight(R.id.search_types_pager, scrollableViewHeight)
            }
            binding.motionLayout.getConstraintSet(R.id.end)?.apply {
                constrainHeight(R.id.search_types_pager, scrollableViewHeight)
            }
        }

        // The two collectors run in separate launches, so a long state stream does not hold back
        // effects. The when over UiEffect covers OpenFilter and OpenMap.
        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.state.collect { renderState(it) }
            }
            launch {
                viewModel.uiEffectsFlow.collect { event ->
                    when (event) {
                        is SearchViewModel.UiEffect.OpenFilter -> openFilter(event.tab)
                        is SearchViewModel.UiEffect.OpenMap -> openMap()
                    }
                }
            }
        }
    }

    /**
     * The status bar turns white while this screen is resumed. onPause sets it back to the default
     * color, so the two calls always come in pairs.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onPause() {
        super.onPause()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    /**
     * The back metric is sent only when the view model allows it. If both home flags are true,
     * only the main-search event is sent, because the first branch wins. The shared map state is
     * cleared in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        val state = viewModel.state.value
        if (viewModel.shouldSendBackMetric()) {
            if (state.isFromHomeFragmentSearch) metricManager.sendSimpleEvent("search_back_click_from_main_search")
            else if (state.isFromHomeFragmentBannerFirst) metricManager.sendSimpleEvent("search_back_click_from_main_banner_first_card")
        }
        eventsSearchMapSharedState.clear()
    }

    /**
     * Back is consumed only when the state asks for it, the volunteers tab is selected and the
     * volunteers list is empty. For example, a count of 0 gives Consumed, 3 gives Ignored, and any
     * other tab gives Ignored.
     */
    override fun onNavigateBack(): Result {
        val state = viewModel.state.value
        return when {
            state.shouldConsumeBackOnEmptyVolunteers && state.selectedTab == SearchTab.Volunteers -> {
                val volunteersCount = adapter.volunteersFragment.volunteersAdapterSize
                if (volunteersCount == 0) {
                    Result.Consumed
                } else {
                    Result.Ignored
                }
            }

            else -> Result.Ignored
        }
    }

    /**
     * Swiping is turned off, so pages change only through the tabs or renderState. An offscreen
     * limit of 4 with four pages means every page is created and kept, not rebuilt on each switch.
     */
    private fun setupPager() {
        binding.searchTypesPager.adapter = adapter
        binding.searchTypesPager.isUserInputEnabled = false
        binding.searchTypesPager.offscreenPageLimit = 4
        binding.searchTypesPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // ViewPager2 also calls this for programmatic setCurrentItem calls, such as the one in
            // renderState. The view model and the metrics therefore hear about those switches too.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onTabSelected(position.toSearchTab())
                // toSearchTab turns a position into a tab, while renderState turns a tab into a
                // position with ordinal. The two agree only if SearchTab declares Events,
                // Organizers, Volunteers and Vacancies in that order.
                when (position.toSearchTab()) {
                    SearchTab.Events -> {
                        metricManager.sendSimpleEvent("search_events_click")
                        firebaseAnalyticManager.sendSimpleEvent("search_events_click")
                    }
                    SearchTab.Vacancies -> {
                        metricManager.sendSimpleEvent("search_vacancies_click")
                        firebaseAnalyticManager.sendSimpleEvent("search_vacancies_click")
                    }
                    SearchTab.Organizers -> {
                        metricManager.sendSimpleEvent("search_organizators_click")
                        firebaseAnalyticManager.sendSimpleEvent("search_organizators_click")
                    }
                    SearchTab.Volunteers -> {
                        metricManager.sendSimpleEvent("search_volunteers_click")
                        firebaseAnalyticManager.sendSimpleEvent("search_volunteers_click")
                    }
                }
            }
        })
        // attach() builds one tab per adapter page. Each label comes from the same position-to-tab
        // mapping that the pager uses.
        TabLayoutMediator(binding.searchTypesTabs, binding.searchTypesPager) { tab, position ->
            tab.text = when (position.toSearchTab()) {
                SearchTab.Events -> getString(R.string.events_title)
                SearchTab.Vacancies -> getString(R.string.vacancy_functions)
                SearchTab.Organizers -> getString(R.string.organizations_title)
                SearchTab.Volunteers -> getString(R.string.search_title_volunteers)
            }
        }.attach()

        // Only the completion event is used. Once a transition settles in the end set, the
        // transition with id one is disabled, and it is enabled again when the layout settles
        // anywhere else.
        binding.motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) = Unit

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                binding.motionLayout.getTransition(R.id.one)?.let {
                    it.isEnabled = currentId != R.id.end
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) = Unit
        })
    }

    /**
     * Every listener here forwards to the view model or opens a chooser. The screen changes only
     * through the state that renderState draws afterwards.
     */
    private fun setupListeners() {
        binding.searchCalendarEnabler.setOnClickListener { viewModel.onCalendarToggleClick() }
        binding.searchQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Edits made while the field is unfocused are ignored, such as setText from a
                // render method after onTabUnselected cleared focus. The render methods call
                // setText only when the text differs from the filter query, so an edit that is
                // echoed back does not loop.
                if (!binding.searchQuery.isFocused) return
                if (viewModel.state.value.selectedTab == SearchTab.Volunteers) {
                    metricManager.sendSimpleEvent("search_volunteers_query_entered")
                    firebaseAnalyticManager.sendSimpleEvent("search_volunteers_query_entered")
                }
                // A null Editable is passed on as a null query.
                viewModel.onQueryChanged(s?.toString())
            }
        })
        // The start-date chooser accepts dates from one year before today, with no upper limit.
        // Its answer comes back under requestCodeDateChooserFrom.
        binding.calendarFrom.setOnClickListener {
            DatesChooserFragment.createDateChooser(
                requestKey = requestCodeDateChooserFrom,
                bundler = bundler,
                minDate = LocalDate.now().minusYears(1),
                maxDate = null,
                title = R.string.field_date_start
            ).show(parentFragmentManager, null)
        }
        // The end-date chooser starts at the current tab's start date, or at today when no start
        // date is set. This keeps the end date from coming before the start date.
        binding.calendarTo.setOnClickListener {
            val fromDate = currentFromDate()
            DatesChooserFragment.createDateChooser(
                requestKey = requestCodeDateChooserTo,
                bundler = bundler,
                minDate = fromDate ?: LocalDate.now(),
                maxDate = null,
                title = R.string.field_date_end
            ).show(parentFragmentManager, null)
        }
        // The end icons clear a single bound. Only the Events and Vacancies tabs react, as the
        // clear helpers show.
        binding.calendarFromInput.setEndIconOnClickListener {
            clearCurrentTabDateFromSelection()
        }
        binding.calendarToInput.setEndIconOnClickListener {
            clearCurrentTabDateToSelection()
        }
        binding.openMap.setOnClickListener { viewModel.onOpenMapClick() }
        // Tab taps reach the view model here as well as through the pager callback, so a user
        // switch may be reported twice with the same tab.
        binding.searchTypesTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is treated as position 0, which maps to Events.
                val idx = tab?.position ?: 0
                viewModel.onTabSelected(idx.toSearchTab())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Clearing focus makes the query watcher ignore the next tab's setText.
                binding.searchQuery.clearFocus()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    /**
     * The listeners are registered on parentFragmentManager and tied to the view lifecycle, so
     * they are removed with the view. A result that the bundler cannot read back (null) is
     * ignored. Each key must match the one passed to the chooser or filter screen.
     */
    private fun setupResults() {
        parentFragmentManager.setFragmentResultListener(
            requestCodeDateChooserFrom,
            viewLifecycleOwner
        ) { _, bundle ->
            val res = bundler.fromBundle<DateChooserResult>(bundle)
            if (res != null) {
                handleDateChooserResultFrom(res)
            }
        }
        parentFragmentManager.setFragmentResultListener(
            requestCodeDateChooserTo,
            viewLifecycleOwner
        ) { _, bundle ->
            val res = bundler.fromBundle<DateChooserResult>(bundle)
            if (res != null) {
                handleDateChooserResultTo(res)
            }
        }
        parentFragmentManager.setFragmentResultListener(
            requestCodeEventsSearchFilter,
            viewLifecycleOwner
        ) { _, bundle ->
            val res = bundler.fromBundle<EventsSearchFilterResult>(bundle)
            // The events filter screen wraps its filter in EventsSearchFilterResult. The other
            // three filter screens return their filter objects directly.
            if (res != null) {
                viewModel.updateEventsFilter(res.filter)
            }
        }
        parentFragmentManager.setFragmentResultListener(
            requestCodeVacanciesSearchFilter,
            viewLifecycleOwner
        ) { _, bundle ->
            val res = bundler.fromBundle<VacanciesSearchFilter>(bundle)
            if (res != null) {
                viewModel.updateVacanciesFilter(res)
            }
        }
        parentFragmentManager.setFragmentResultListener(
            requestCodeOrganizersSearchFilter,
            viewLifecycleOwner
        ) { _, bundle ->
            val res = bundler.fromBundle<OrganizersSearchFilter>(bundle)
            if (res != null) {
                viewModel.updateOrganizersFilter(res)
            }
        }
        parentFragmentManager.setFragmentResultListener(
            requestCodeVolunteersSearchFilter,
            viewLifecycleOwner
        ) { _, bundle ->
            val res = bundler.fromBundle<VolunteersSearchFilter>(bundle)
            if (res != null) {
                viewModel.updateVolunteersFilter(res)
            }
        }
    }

    /**
     * Every state pushes all four filters to the pages. The pager and tabs are updated only when
     * they differ from selectedTab, because setCurrentItem and select() call the tab callbacks
     * again and would otherwise keep re-selecting.
     */
    internal fun renderState(state: SearchUiState) {
        adapter.eventsFragment.passFilter(state.eventsFilter)
        adapter.vacanciesFragment.passFilter(state.vacanciesFilter)
        adapter.organizersFragment.passFilter(state.organizersFilter)
        adapter.volunteersFragment.passFilter(state.volunteersFilter)

        val currentIdx = state.selectedTab.ordinal
        if (binding.searchTypesPager.currentItem != currentIdx) {
            binding.searchTypesPager.setCurrentItem(currentIdx, false)
        }
        if (binding.searchTypesTabs.selectedTabPosition != currentIdx) {
            binding.searchTypesTabs.getTabAt(currentIdx)?.select()
        }

        // The date panel exists only for Events and Vacancies. The panel is shown in the
        // MotionLayout start set only when it is both allowed and Expanded. For example,
        // Organizers with calendarState Expanded still goes to the end set.
        val showCalendar = state.selectedTab == SearchTab.Events || state.selectedTab == SearchTab.Vacancies
        binding.searchCalendarEnabler.isGoneVisible = showCalendar

        if (showCalendar && state.calendarState == SearchCalendarState.Expanded) {
            binding.motionLayout.transitionToStart()
        } else {
            binding.motionLayout.transitionToEnd()
        }

        // On Events with the calendar folded the fence is hidden once transitionToEnd completes (an
        // unfolded calendar would fold again); otherwise it is hidden after a fixed 300 ms. The job
        // runs in the view lifecycle scope, so it is cancelled if the view is destroyed first.
        if (state.selectedTab == SearchTab.Events && state.calendarState != SearchCalendarState.Expanded) {
            binding.motionLayout.transitionToEnd {
                binding.fence.gone()
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                binding.fence.gone()
            }
        }

        when (state.selectedTab) {
            SearchTab.Events -> renderEventsTab(state)
            SearchTab.Vacancies -> renderVacanciesTab(state)
            SearchTab.Organizers -> renderOrganizersTab(state)
            SearchTab.Volunteers -> renderVolunteersTab(state)
        }

        // Puts the cursor at the end of the text after any setText. A null text gives position 0.
        binding.searchQuery.setSelection(binding.searchQuery.text?.length ?: 0)
    }

    /**
     * A null filter query is compared as an empty string, so an empty field is not overwritten.
     * setText(null) clears the field. A null date formats to null, which blanks the date field,
     * and each clear icon shows only when its date is set. The map button is shown only on this
     * tab.
     */
    private fun renderEventsTab(state: SearchUiState) {
        val filter = state.eventsFilter
        binding.searchQueryContainer.hint = getString(R.string.common_search)
        val current = binding.searchQuery.text?.toString()
        if (current != (filter.query ?: "")) {
            binding.searchQuery.setText(filter.query)
        }
        binding.calendarTitle.setText(getString(R.string.search_calendar_title))
        binding.calendarFromInput.hint = getString(R.string.field_date_start)
        binding.calendarToInput.hint = getString(R.string.field_date_end)
        binding.calendarFrom.setText(filter.fromDate.formatDotted())
        binding.calendarTo.setText(filter.toDate.formatDotted())
        binding.calendarFromInput.isEndIconVisible = filter.fromDate != null
        binding.calendarToInput.visible()
        binding.calendarToInput.isEndIconVisible = filter.toDate != null
        binding.openMap.visible()
    }

    /**
     * Same layout as Events, but with request-date titles and hints and the map button hidden. The
     * events page's wasMapOpened flag is reset when leaving for this tab.
     */
    private fun renderVacanciesTab(state: SearchUiState) {
        val filter = state.vacanciesFilter
        binding.searchQueryContainer.hint = getString(R.string.common_search)
        val current = binding.searchQuery.text?.toString()
        if (current != (filter.query ?: "")) {
            binding.searchQuery.setText(filter.query)
        }
        binding.calendarTitle.setText(getString(R.string.search_request_date_title))
        binding.calendarFromInput.hint = getString(R.string.search_request_date_start)
        binding.calendarToInput.hint = getString(R.string.search_request_date_end)
        binding.calendarFrom.setText(filter.fromDate.formatDotted())
        binding.calendarTo.setText(filter.toDate.formatDotted())
        binding.calendarFromInput.isEndIconVisible = filter.fromDate != null
        binding.calendarToInput.visible()
        binding.calendarToInput.isEndIconVisible = filter.toDate != null
        binding.openMap.gone()
        adapter.eventsFragment.wasMapOpened = false
    }

    /**
     * No dates apply here, so both date fields are blanked and their clear icons hidden. The map
     * button and the events page's wasMapOpened flag are reset as on Vacancies.
     */
    private fun renderOrganizersTab(state: SearchUiState) {
        val filter = state.organizersFilter
        binding.searchQueryContainer.hint = getString(R.string.search_query_organizer_hint)
        val current = binding.searchQuery.text?.toString()
        if (current != (filter.query ?: "")) {
            binding.searchQuery.setText(filter.query)
        }
        binding.calendarFrom.setText("")
        binding.calendarTo.setText("")
        binding.calendarFromInput.isEndIconVisible = false
        binding.calendarToInput.isEndIconVisible = false
        binding.openMap.gone()
        adapter.eventsFragment.wasMapOpened = false
    }

    /**
     * Same as Organizers, except for the volunteer query hint.
     */
    private fun renderVolunteersTab(state: SearchUiState) {
        val filter = state.volunteersFilter
        binding.searchQueryContainer.hint = getString(R.string.search_query_volunteer_hint)
        val current = binding.searchQuery.text?.toString()
        if (current != (filter.query ?: "")) {
            binding.searchQuery.setText(filter.query)
        }
        binding.calendarFrom.setText("")
        binding.calendarTo.setText("")
        binding.calendarFromInput.isEndIconVisible = false
        binding.calendarToInput.isEndIconVisible = false
        binding.openMap.gone()
        adapter.eventsFragment.wasMapOpened = false
    }

    /**
     * Each branch passes the current tab's filter and the result key that setupResults listens on.
     * Metrics are sent only when the Events filter is opened.
     */
    internal fun openFilter(tab: SearchTab) {
        val state = viewModel.state.value
        when (tab) {
            SearchTab.Events -> {
                metricManager.sendSimpleEvent("search_events_filters_click")
                firebaseAnalyticManager.sendSimpleEvent("search_events_filters_click")
                EventsSearchFilterFragment.navigate(findNavController(), bundler)
                    .toEventsSearchFilter(
                        actionId = R.id.main__events_search_filter,
                        request = state.eventsFilter,
                        resultKey = requestCodeEventsSearchFilter
                    )
            }
            SearchTab.Vacancies -> {
                VacanciesSearchFilterFragment.navigate(findNavController(), bundler)
                    .toVacanciesSearchFilter(
                        actionId = R.id.main__vacancies_search_filter,
                        request = state.vacanciesFilter,
                        resultKey = requestCodeVacanciesSearchFilter
                    )
            }
            SearchTab.Organizers -> {
                OrganizersSearchFilterFragment.navigate(findNavController(), bundler)
                    .toOrganizersSearchFilter(
                        actionId = R.id.main__organizers_search_filter,
                        request = state.organizersFilter,
                        resultKey = requestCodeOrganizersSearchFilter
                    )
            }
            SearchTab.Volunteers -> {
                VolunteersSearchFilterFragment.navigate(findNavController(), bundler)
                    .toVolunteersSearchFilter(
                        actionId = R.id.main__volunteers_search_filter,
                        request = state.volunteersFilter,
                        resultKey = requestCodeVolunteersSearchFilter
                    )
            }
        }
    }

    /**
     * With no start date, the events filter gets today as its start date. That filter is written
     * back to the view model before navigating, so the search screen and the map start from the
     * same filter. isCalendarOpened mirrors whether the panel is Expanded in the snapshot taken at
     * entry.
     */
    internal fun openMap() {
        val state = viewModel.state.value
        val initialFilter = state.eventsFilter.run {
            if (fromDate == null) {
                copy(fromDate = LocalDate.now()).also { viewModel.updateEventsFilter(filter = it) }
            } else this
        }
        adapter.eventsFragment.wasMapOpened = true
        val action = R.id.main__search__to__events_search_map
        findNavController().navigate(
            action,
            bundler.intoBundle(
                EventsSearchMapParams(
                    filter = initialFilter,
                    isCalendarOpened = state.calendarState == SearchCalendarState.Expanded
                )
            )
        )
    }

    /**
     * Organizers and Volunteers have no dates, so clearing does nothing on those tabs.
     */
    private fun clearCurrentTabDateFromSelection() {
        when (viewModel.state.value.selectedTab) {
            SearchTab.Events -> {
                viewModel.setEventsFromDate(null)
            }
            SearchTab.Vacancies -> {
                viewModel.setVacanciesFromDate(null)
            }
            else -> Unit
        }
    }

    /**
     * The existing start date is passed along, so only the end bound is cleared.
     */
    private fun clearCurrentTabDateToSelection() {
        when (viewModel.state.value.selectedTab) {
            SearchTab.Events -> {
                viewModel.setEventsToDate(null, viewModel.state.value.eventsFilter.fromDate)
            }
            SearchTab.Vacancies -> {
                viewModel.setVacanciesToDate(null, viewModel.state.value.vacanciesFilter.fromDate)
            }
            else -> Unit
        }
    }

    /**
     * The current end date is read from the text field with the pattern dd.MM.yyyy, and
     * LocalDate.parse throws if the text is in any other form. A blank field counts as no end
     * date.
     */
    private fun handleDateChooserResultFrom(result: DateChooserResult) {
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val currentTextTo = binding.calendarTo.text.toString().takeIf { it.isNotBlank() }
        val parsedToDate = currentTextTo?.let { LocalDate.parse(it, formatter) }
        // The current end date is dropped when it lies before the new start date.
        val effectiveToDate = parsedToDate?.takeIf { existing ->
            val fromDate = result.fromDate?.minusDays(1)
            // The end date is kept when it is on or after the new start date. With a new start day
            // D, an end of D is kept because D-1 is before D, and an end of D-1 is dropped. A null
            // new start date keeps the end date.
            fromDate == null || fromDate.isBefore(existing)
        }
        when (viewModel.state.value.selectedTab) {
            SearchTab.Events -> {
                viewModel.updateEventsFilter(
                    viewModel.state.value.eventsFilter.copy(
                        fromDate = result.fromDate,
                        toDate = effectiveToDate
                    )
                )
            }
            SearchTab.Vacancies -> {
                viewModel.updateVacanciesFilter(
                    viewModel.state.value.vacanciesFilter.copy(
                        fromDate = result.fromDate,
                        toDate = effectiveToDate
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * The chooser returns the picked day in result.fromDate, which is used here as the new end
     * date. The current start date is parsed from its text field with the same dd.MM.yyyy rule.
     */
    private fun handleDateChooserResultTo(result: DateChooserResult) {
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val currentTextFrom = binding.calendarFrom.text.toString().takeIf { it.isNotBlank() }
        val parsedFromDate = currentTextFrom?.let { fr -> LocalDate.parse(fr, formatter) }
        // The current start date is dropped when it lies after the new end date.
        val effectiveFromDate = parsedFromDate?.takeIf { existing ->
            val toDate = result.fromDate?.plusDays(1)
            // The start date is kept when it is on or before the new end date. With a new end day
            // E, a start of E is kept because E+1 is after E, and a start of E+1 is dropped.
            toDate == null || toDate.isAfter(existing)
        }
        when (viewModel.state.value.selectedTab) {
            SearchTab.Events -> {
                viewModel.setEventsToDate(result.fromDate, effectiveFromDate)
            }
            SearchTab.Vacancies -> {
                viewModel.setVacanciesToDate(result.fromDate, effectiveFromDate)
            }

            else -> Unit
        }
    }

    /**
     * Gives the lower limit for the end-date chooser. On tabs without dates it returns null, which
     * makes the chooser fall back to today.
     */
    private fun currentFromDate(): LocalDate? =
        when (viewModel.state.value.selectedTab) {
            SearchTab.Events -> viewModel.state.value.eventsFilter.fromDate
            SearchTab.Vacancies -> viewModel.state.value.vacanciesFilter.fromDate
            else -> null
        }

    /**
     * Any position outside 0 to 3 falls back to Events.
     */
    private fun Int.toSearchTab(): SearchTab = when (this) {
        0 -> SearchTab.Events
        1 -> SearchTab.Organizers
        2 -> SearchTab.Volunteers
        3 -> SearchTab.Vacancies
        else -> SearchTab.Events
    }

    /**
     * A null date stays null. Otherwise the date uses the dotted day-month-year display format.
     */
    private fun LocalDate?.formatDotted(): String? =
        this?.let { displayFormatter.dayMonthYearFormatterDotted().format(it) }

    /**
     * Fragment-result keys, namespaced by this class's qualified name. These are instance
     * properties set at construction, before any listener or chooser uses them.
     */
    private val requestCodeEventsSearchFilter = "${SearchFragment::class.qualifiedName}:events_search_filter"
    private val requestCodeVacanciesSearchFilter = "${SearchFragment::class.qualifiedName}:vacancies_search_filter"
    private val requestCodeOrganizersSearchFilter = "${SearchFragment::class.qualifiedName}:organizers_search_filter"
    private val requestCodeDateChooserFrom = "${SearchFragment::class.qualifiedName}:serch_date_chooser_from"
    private val requestCodeDateChooserTo = "${SearchFragment::class.qualifiedName}:serch_date_chooser_to"
    private val requestCodeVolunteersSearchFilter = "${SearchFragment::class.qualifiedName}:volunteers_search_filter"

    /**
     * The two nested posts defer the work until after pending layout passes. The height is the
     * space below the filter container. For example, a measured height of 1200 with the
     * container's bottom at 400 gives 800.
     */
    fun getScrollableContentHeightAsync(measuredHeight: (Int) -> Unit) {
        binding.searchFilterContainer.post {
            binding.motionLayout.post {
                binding.searchFilterContainer.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST)
                // Space left below the filter container inside the motion layout.
                val height = binding.motionLayout.measuredHeight - binding.searchFilterContainer.bottom
                measuredHeight(height)
            }
        }
    }

    /**
     * Public entry point that replaces only the events query and keeps every other field of the
     * current events filter.
     */
    fun passSearchQueryToEvents(text: String) {
        val ev = viewModel.state.value.eventsFilter
        viewModel.updateEventsFilter(ev.copy(query = text))
    }

    /**
     * Public entry point that forwards a start date for the events tab to the view model.
     */
    fun passDateFromSelectionToEvents(date: LocalDate) {
        viewModel.setEventsFromDate(date)
    }

    /**
     * Both bounds are forwarded together, so the view model gets the start date that goes with the
     * new end date.
     */
    fun passDateToSelectionToEvents(
        toDate: LocalDate?,
        fromDate: LocalDate?
    ) {
        viewModel.setEventsToDate(toDate, fromDate)
    }

    /**
     * Replaces the whole events filter at once.
     */
    fun passFilterToEvents(filter: EventsSearchFilter) {
        viewModel.updateEventsFilter(filter = filter)
    }

    /**
     * Public entry point that forwards a request to open the calendar to the view model. What
     * follows is drawn by renderState from the resulting state.
     */
    fun openCalendar() {
        viewModel.onOpenCalendar()
    }
}
