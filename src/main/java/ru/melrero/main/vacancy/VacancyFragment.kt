/*
 * Shows one vacancy and lets the user act on it, with every view update and action going through
 * one shared ScreenState<VacancyState> that starts at Idle. onViewCreated reads the VacancyId from
 * the arguments, turns a leftover Displaying state back into Idle, and sets up observers on the
 * view lifecycle: Idle triggers a load, two loading handlers fetch the vacancy and the request
 * data from the API, and the loaded data fills the upper and bottom parts of the screen. Menu taps
 * and view clicks are merged into ClickType values and paired with the latest loaded vacancy
 * before being handled. Favorites and check-in/out run as processing states whose task results are
 * written back into the state. Permission answers and fragment results from authorization, request
 * and rejection screens feed back into the state, mostly as a reload. Callers open the screen
 * through the companion's NavigationContext.toVacancy, which packs the id and the deep-link flag
 * into one bundle.
 */
package ru.melrero.main.vacancy

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.coroutines.withLatestFrom
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.widget.gone
import common.library.android.widget.onClick
import common.library.android.widget.onRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.collection.create
import common.library.core.lazyGet
import common.library.core.orFalse
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.RequestCodes
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setHtmlText
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentVacancyBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.VacancyId
import ru.melrero.domain.getOrganizationId
import ru.melrero.domain.overview.VacancyRequestStatus
import ru.melrero.domain.vacancy.RequestButtonType
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.images
import ru.melrero.main.event.EventFragment
import ru.melrero.main.map.MapFragment
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest
import ru.melrero.main.profile.FavoriteMode
import ru.melrero.main.profile.organization.HelpMessageFragment
import ru.melrero.main.profile.organization.HelpMessageType
import ru.melrero.main.vacancy.states.CheckInRequest
import ru.melrero.main.vacancy.states.VacancyState
import ru.melrero.main.vacancy.view_adapters.CategoryAdapter
import ru.melrero.main.vacancy.view_adapters.ConditionsAdapter
import ru.melrero.main.vacancy.view_adapters.RequirementsAdapter
import ru.melrero.main.vacancy.view_adapters.TasksAdapter
import ru.melrero.main.vacancy_request.VacancyRequestResult
import ru.melrero.main.vacancy_request_reject.VacancyRequestRejectingResult

/**
 * The fragment's module binds the screen state, starting at Idle; the Idle observer in
 * onViewCreated turns that into a load, so Idle is the only starting point the flows expect.
 */
class VacancyFragment : BaseFragment({
    bind<ScreenState<VacancyState>>() with singleton { ScreenState<VacancyState>(VacancyState.Idle) }
}), HasCustomToolbar {

    // Assigned in onCreateView; every observer in onViewCreated and both bind methods read it, so
    // none of them may run before the view exists.
    internal lateinit var binding: FragmentVacancyBinding

    // This wrapper, not binding.root, is the view returned from onCreateView, and its refreshing
    // and enabled flags are driven from the state.
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    internal val state: ScreenState<VacancyState> by instance()

    internal val api: DobroApi by instance()

    internal val bundler: Bundler by instance()

    private val displayFormat: DisplayFormat by instance()

    internal val messageDisplay: MessageDisplay by instance()

    internal val errorHandler: ErrorHandler by instance()

    // Each adapter is attached to its list in onViewCreated and receives new data in bindVacancy.
    private val categoriesAdapter by lazyGet {
        CategoryAdapter()
    }

    private val requirementAdapter by lazyGet {
        RequirementsAdapter()
    }

    private val conditionsAdapter by lazyGet {
        ConditionsAdapter()
    }

    private val tasksAdapter by lazyGet {
        TasksAdapter()
    }

    internal val accountManager: AccountManager by instance()

    internal val settings: Settings by instance()

    // onRequestPermissionsResult tells check-in from check-out by this code, and the
    // PermissionsCheck observer picks between the two codes by CheckInMode; when both codes are
    // equal, the check-in branch matches first.
    internal val locationCheckInRequestCode = RequestCodes.result()

    private val locationCheckOutRequestCode = RequestCodes.result()

    // With no replay and no buffer, an emit that finds no collector (observers run only inside
    // repeatOnResume) is dropped rather than kept for later, so a menu tap while paused has no
    // effect.
    private val onFavoriteClick = MutableSharedFlow<ClickType>()

    private val onEditClick = MutableSharedFlow<ClickType>()

    private val onShareClick = MutableSharedFlow<ClickType>()

    // Fragment result key for the authorization screen; the listener for this key reloads the
    // vacancy once authorization returns.
    private val requestCodeAuthorization =
        AuthorizationFragment::class.qualifiedName + ":authorization"

    // Fragment result key that asks this screen to open authorization; its listener forwards to
    // requestCodeAuthorization, so the final result still ends in a reload.
    internal val requestCodeAuthorizationStub =
        VacancyFragment::class.qualifiedName + ":authorization_stub_from_vacancy"

    // Fragment result keys for the request and rejection screens; a Success result under either
    // key reloads the vacancy.
    internal val requestCodeVacancyRequestRejecting =
        VacancyFragment::class.qualifiedName + ":vacancy_request_rejecting"

    internal val requestCodeVacancyRequest =
        VacancyFragment::class.qualifiedName + ":vacancy_request"

    init {
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override val screenName: String
        get() = "vacancy"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = VacancyToolbarLayout()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__vacancy, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // Rerun after each invalidateOptionsMenu, which the observers trigger on every Displaying
    // emission and on each change of locationPermissionState. Outside Displaying the items keep
    // their inflated look.
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val screenState = state.value
        if (screenState is VacancyState.Displaying) {
            menu.findItem(R.id.main__vacancy___favorite).apply {
                // The selected icon needs loaded data that is marked favorite; while the vacancy
                // is still loading, the unselected icon shows.
                setIcon(
                    if (screenState.vacancyDataState is LoadDataByIdentityState.Idle.Loaded &&
                        screenState.vacancyDataState.data.isFavorite
                    ) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_18
                )
                iconTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_primary))
            }
            menu.findItem(R.id.main__vacancy___edit).apply {
                // Edit shows only for loaded, editable data whose organizer id equals the
                // organization id of the current account; in all other cases it stays hidden.
                isVisible = if (screenState.vacancyDataState is LoadDataByIdentityState.Idle.Loaded)
                    screenState.vacancyDataState.data.organizer?.id ==
                        accountManager.accountType.getOrganizationId() &&
                        screenState.vacancyDataState.data.isEditable
                else false
            }
        }
    }

    // Emitting to a shared flow suspends, so each tap launches a coroutine and returns true right
    // away; the merged click observer in onViewCreated does the real handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.main__vacancy___share -> {
                lifecycleScope.launch {
                    onShareClick.emit(ClickType.Share)
                }
                true
            }
            R.id.main__vacancy___favorite -> {
                lifecycleScope.launch {
                    onFavoriteClick.emit(ClickType.Favorite)
                }
                true
            }
            R.id.main__vacancy___edit -> {
                lifecycleScope.launch {
                    onEditClick.emit(ClickType.Edit)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is ignored; this screen always returns the swipe-refresh wrapper built
        // around the inflated binding.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentVacancyBinding.inflate(inflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Signed-out users see the apply button at once, since the bottom binding only sets its
        // text and enabled flag.
        if (!accountManager.hasUserAccount()) {
            binding.vacancyApplyForVacancy.visible()
        }

        with(binding.vacancyCategories) {
            adapter = categoriesAdapter
            // Categories get 8 dp of horizontal spacing between items.
            addSpacingItemDecoration { horizontalSpacing(8.dp) }
        }
        binding.vacancyRequirements.adapter = requirementAdapter
        binding.vacancyConditions.adapter = conditionsAdapter
        binding.vacancyTasks.adapter = tasksAdapter

        // Missing arguments or a bundle that does not hold a VacancyId both give null; the screen
        // then logs, navigates up and returns before any observer is registered.
        val vacancyId = arguments?.let {
            bundler.fromBundle(VacancyId::class.java, it) as? VacancyId
        }
        if (vacancyId == null) {
            logger.warning { "Invalid vacancy param ." }
            findNavController().navigateUp()
            return
        }

        // The flag is false when absent, so only navigation through toVacancy with showBack =
        // true sets it.
        val openedFromDeeplink = (arguments?.getBoolean(requestCodeOpenedFromDeeplink, false)).orFalse()
        // Only non-Physic accounts that arrived with the deep-link flag are sent to the help
        // message.
        if (accountManager.accountType != AccountType.Physic && openedFromDeeplink) {
            HelpMessageFragment.navigate(findNavController(), bundler)
                .to(R.id.organizationStatusHelpFragment, HelpMessageType.VolunteerDeeplink)
        }

        // The state outlives the view, so a Displaying state left by a previous view is reset to
        // Idle here; the Idle observer below then loads the vacancy again for the new view.
        state.agent.sendWhen<VacancyState, VacancyState.Displaying> { VacancyState.Idle }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<VacancyState.Idle>()
                .subscribeToFlow {
                    // The state returned by load replaces Idle, so this fires once per Idle
                    // emission rather than on every state change.
                    state.agent.sendWhen<VacancyState, VacancyState.Idle> { it.load(vacancyId, accountManager) }
                }
        }
        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow {
                    // Pull-to-refresh asks for a reload only from Displaying, and throttled input
                    // keeps repeated pulls from stacking reloads.
                    state.agent.sendWhen<VacancyState, VacancyState.Displaying> { it.reload() }
                }
        }
        viewLifecycleOwner.repeatOnResume {
            // Fetches the vacancy for the id held in vacancyDataState, logs any failure, and
            // writes each update back through updateVacancyDataState.
            state.handleLoadingByIdentity<VacancyState.Displaying, Vacancy, VacancyId>(
                scope = this,
                toTaskState = { it.vacancyDataState },
                task = { api.vacancy().getVacancy(it) },
                onError = { logger.warning(it, VacancyLoadFailureMessage) },
                onUpdateState = { displaying, update -> displaying.updateVacancyDataState(update) },
            )
        }
        viewLifecycleOwner.repeatOnResume {
            // Same pattern for the user's request data, written back through
            // updateVacancyRequestDataState.
            state.handleLoadingByIdentity<VacancyState.Displaying, VacancyRequest, VacancyId>(
                scope = this,
                toTaskState = { it.vacancyRequestState },
                task = { api.vacancy().getVacancyRequest(it) },
                onError = { logger.warning(it, VacancyRequestFailureLog) },
                onUpdateState = { displaying, update -> displaying.updateVacancyRequestDataState(update) },
            )
        }
        viewLifecycleOwner.repeatOnResume {
            // Each Completed state is passed to a new CompletedStateHandler built around this
            // fragment.
            state.observe()
                .observeWhen<VacancyState.Completed>()
                .subscribeToFlow { CompletedStateHandler(this@VacancyFragment)(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            // Only loaded data reaches bindVacancy, and view updates are throttled. The upper part
            // is therefore bound again each time the data changes, not only once.
            state.observe()
                .observeWhen<VacancyState.Displaying>()
                .filter { it.vacancyDataState is LoadDataByIdentityState.Idle.Loaded }
                .map { (it.vacancyDataState as LoadDataByIdentityState.Idle.Loaded).data }
                .throttleViewUpdates()
                .subscribeToFlow { bindVacancy(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            // The spinner and the skeleton show only while a Displaying state is loading its data.
            // Idle covers both loaded and not yet started.
            state.observe()
                .map { it is VacancyState.Displaying && it.vacancyDataState !is LoadDataByIdentityState.Idle }
                .subscribeToFlow {
                    // Spinner and content are opposites: a Displaying state whose vacancy is still
                    // loading gives true, so the spinner shows and the content hides; once the
                    // data is Loaded, or the state leaves Displaying, it gives false and the
                    // reverse happens.
                    swipeRefreshLayout.isRefreshing = it
                    applyContentVisibility(!it)
                }
        }
        viewLifecycleOwner.repeatOnResume {
            // BusyStateFlow reduces the state stream to a flag for the vacancy progress view.
            BusyStateFlow(state.observe()).subscribeToFlow { setVacancyProgressVisible(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<VacancyState.Displaying>()
                .filter {
                    // The bottom part needs both the loaded vacancy and the request triple. The
                    // non-null assertion in the next step relies on this filter, which checked the
                    // same value.
                    it.vacancyDataState is LoadDataByIdentityState.Idle.Loaded && it.vacancyRequestMobile != null
                }
                .map { (it.vacancyDataState as LoadDataByIdentityState.Idle.Loaded).data to it.vacancyRequestMobile!! }
                .subscribeToFlow { (vacancy, vacancyRequestMobile) ->
                    val (vacancyRequest, requestButtonType, requestButtonText) = vacancyRequestMobile
                    // The third element of the triple is passed as statusText.
                    bindVacancyBottomUiPart(vacancy, vacancyRequest, requestButtonType, requestButtonText)
                }
        }
        viewLifecycleOwner.repeatOnResume {
            // Favorite add or remove runs as a processing state. favoriteMode picks the API call,
            // and the task result goes back through updateTaskState.
            state.handleActionExecution<VacancyState.AddOrRemoveFavoriteProcessing, AddOrRemoveVacancyFavoriteRequest>(
                scope = this,
                toTaskState = { it.taskState },
                task = {
                    when (it.favoriteMode) {
                        FavoriteMode.Add -> api.profile().addVacancyToFavorites(it.vacancyId)
                        FavoriteMode.Remove -> api.profile().removeVacancyFromFavorites(it.vacancyId)
                    }
                },
                onError = { logger.warning(it, VacancyFailureMessage) },
                onUpdateState = { processing, update -> processing.updateTaskState(update) },
            )
        }
        viewLifecycleOwner.repeatOnResume {
            // Any Displaying emission refreshes the menu, so the favorite icon and the edit item
            // follow the latest data.
            state.observe()
                .observeWhen<VacancyState.Displaying>()
                .subscribeToFlow { requireActivity().invalidateOptionsMenu() }
        }
        viewLifecycleOwner.repeatOnResume {
            // The accepted-count line shows only while request data exists; distinctUntilChanged
            // skips repeated equal flags.
            state.observe()
                .observeWhen<VacancyState.Displaying>()
                .map { it.vacancyRequestMobile != null }
                .distinctUntilChanged()
                .subscribeToFlow { binding.vacancyAcceptedCount.isGoneVisible = it }
        }
        viewLifecycleOwner.repeatOnResume {
            // Throttled taps on the apply button go to onApplyClick.
            binding.vacancyApplyForVacancy.onClick
                .throttleUserInput()
                .subscribeToFlow { onApplyClick(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            // View clicks and the three menu flows merge into one ClickType stream. withLatestFrom
            // pairs each click with the most recent loaded vacancy, so every branch below works on
            // loaded data.
            merge(
                binding.vacancyOrganizer.onClick.map { ClickType.Organizer },
                binding.vacancyOpenEvent.onClick.map { ClickType.Event },
                binding.vacancyLocationOpenMap.onClick.map { ClickType.Map },
                onFavoriteClick,
                onEditClick,
                onShareClick
            ).withLatestFrom(
                state.observe()
                    .observeWhen<VacancyState.Displaying>()
                    .map { it.vacancyDataState }
                    .filterIsInstance<LoadDataByIdentityState.Idle.Loaded<Vacancy, VacancyId>>()
                    .map { it.data }
            )
                .throttleUserInput()
                .subscribeToFlow { (clickType, vacancy) ->
                    when (clickType) {
                        ClickType.Organizer -> {
                            // With no organizer, the tap does nothing; otherwise both the
                            // organizer id and the organization id travel in an OrganizerRequest.
                            vacancy.organizer?.let {
                                findNavController().navigate(
                                    R.id.main__vacancy__to__main__organization,
                                    bundler.intoBundle(OrganizerRequest(it.id, it.organizationId))
                                )
                            }
                        }
                        ClickType.Event -> {
                            vacancy.event?.run {
                                // Event navigation uses the parent fragment's NavController and
                                // does nothing when the vacancy has no event or the fragment has
                                // no parent.
                                parentFragment?.let {
                                    EventFragment.navigate(it.findNavController(), bundler)
                                        .toEvent(
                                            R.id.main__profile_organization__to__main__event,
                                            eventId
                                        )
                                }
                            }
                        }
                        ClickType.Favorite -> {
                            // Signed-out users go to authorization for a result instead; the
                            // requestCodeAuthorization listener then reloads the vacancy.
                            if (accountManager.hasUserAccount()) {
                                state.agent.sendWhen<VacancyState, VacancyState.Displaying> { it.addOrRemoveEventToFavorites(vacancy) }
                            } else {
                                AuthorizationFragment.navigate(findNavController(), bundler)
                                    .toAuthorizationForResult(
                                        R.id.main__vacancy__to__main__authorization,
                                        requestCodeAuthorization
                                    )
                            }
                        }
                        // Edit is delegated, passing the same click-and-vacancy pair.
                        ClickType.Edit -> VacancyClickHandler(this@VacancyFragment).handle(clickType to vacancy)
                        // Only the vacancy title is shared, as plain text, through a chooser
                        // without a title.
                        ClickType.Share -> startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, vacancy.title),
                                null
                            )
                        )
                        // Map needs an address; bindVacancy also hides the map button for online
                        // vacancies and for vacancies without an address.
                        ClickType.Map -> vacancy.address?.let {
                            MapFragment.navigate(findNavController(), bundler)
                                .toMap(R.id.main__vacancy__to__main__map, it)
                        }
                        // No source in the merge emits CheckPause, and the when still has to cover
                        // every value of the enum.
                        ClickType.CheckPause -> Unit
                    }
                }
        }
        viewLifecycleOwner.repeatOnResume {
            // Pull-to-refresh is enabled only in Displaying, matching the refresh observer, which
            // reloads only from that state.
            state.observe()
                .map { it is VacancyState.Displaying }
                .distinctUntilChanged()
                .subscribeToFlow { swipeRefreshLayout.isEnabled = it }
        }
        viewLifecycleOwner.repeatOnResume {
            // A change of the permission state alone also refreshes the menu.
            state.observe()
                .observeWhen<VacancyState.Displaying>()
                .map { it.locationPermissionState }
                .distinctUntilChanged()
                .subscribeToFlow { requireActivity().invalidateOptionsMenu() }
        }
        viewLifecycleOwner.repeatOnResume {
            // An active check-in is closed with checkOutByVacancy and otherwise opened with
            // checkInByVacancy, using the same id and body in both cases.
            state.handleActionExecution<VacancyState.CheckInProcessing, CheckInRequest>(
                scope = this,
                toTaskState = { it.taskState },
                task = {
                    if (it.isActive) api.vacancy().checkOutByVacancy(it.vacancyId, it.checkInBody)
                    else api.vacancy().checkInByVacancy(it.vacancyId, it.checkInBody)
                },
                onError = { logger.warning(it, FailedCheckInMessage) },
                onUpdateState = { processing, update -> processing.updateTaskState(update) },
            )
        }
        viewLifecycleOwner.repeatOnResume {
            // Each PermissionsCheck emission asks for fine location. CheckOut mode uses the
            // check-out code and every other mode uses the check-in code, so the answer reaches
            // the matching result method.
            state.observe()
                .observeWhen<VacancyState.Displaying>()
                .map { it.locationPermissionState }
                .filterIsInstance<LocationPermissionState.PermissionsCheck>()
                .subscribeToFlow {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        if (it.checkInMode == CheckInMode.CheckOut) locationCheckOutRequestCode
                        else locationCheckInRequestCode
                    )
                }
        }
        // Sets up the observer that shows and dismisses the permission dialog.
        handleLocationPermissions()
        // Results are tied to viewLifecycleOwner, so listeners from an earlier view are removed;
        // the reload applies only when the state is Displaying.
        parentFragmentManager.setFragmentResultListener(
            requestCodeAuthorization,
            viewLifecycleOwner
        ) { _, _ -> state.agent.sendWhen<VacancyState, VacancyState.Displaying> { it.reload() } }
        parentFragmentManager.setFragmentResultListener(
            requestCodeAuthorizationStub,
            viewLifecycleOwner
        ) { _, _ ->
            AuthorizationFragment.navigate(findNavController(), bundler)
                .toAuthorizationForResult(
                    R.id.main__vacancy__to__main__authorization,
                    requestCodeAuthorization
                )
        }
        parentFragmentManager.setFragmentResultListener(
            requestCodeVacancyRequest,
            viewLifecycleOwner
        ) { _, bundle ->
            val result =
                bundler.fromBundle(VacancyRequestResult::class.java, bundle) as? VacancyRequestResult
            // Only Success reloads; a missing or different result leaves the state as it is.
            if (result != null && result == VacancyRequestResult.Success) {
                state.agent.sendWhen<VacancyState, VacancyState.Displaying> { it.reload() }
            }
        }
        parentFragmentManager.setFragmentResultListener(
            requestCodeVacancyRequestRejecting,
            viewLifecycleOwner
        ) { _, bundle ->
            val result = bundler.fromBundle(VacancyRequestRejectingResult::class.java, bundle)
                    as? VacancyRequestRejectingResult
            // Same rule for the rejection screen: only Success reloads.
            if (result != null && result == VacancyRequestRejectingResult.Success) {
                state.agent.sendWhen<VacancyState, VacancyState.Displaying> { it.reload() }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The white status bar is set on resume and DEFAULT is restored on pause, so other screens
        // do not keep this color.
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onPause() {
        super.onPause()

        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    // Fills the upper part from loaded data. It can run many times, so every view is set
    // explicitly, shown or hidden, rather than relying on earlier values.
    internal fun bindVacancy(vacancy: Vacancy) {
        binding.vacancyTitle.text = vacancy.title
        binding.vacancyPeriod.text =
            displayFormat.dateAndTimeIntervalFormatter().format(vacancy.period)

        // Online gives the online text without the map button; offline with an address gives the
        // address title and the map button; offline without an address hides the location row, its
        // logo and the map button.
        binding.vacancyLocationOpenMap.isGoneVisible = !vacancy.isOnline && vacancy.address != null
        binding.vacancyLocationLogo.isGoneVisible = vacancy.isOnline || vacancy.address != null
        binding.vacancyLocation.apply {
            isGoneVisible = vacancy.isOnline || vacancy.address != null
            text = if (vacancy.isOnline) getString(R.string.event_online) else vacancy.address?.title
        }

        binding.vacancyEvent.isGoneVisible = vacancy.event != null
        binding.vacancyEvent.text = vacancy.event?.title
        binding.vacancyOpenEvent.isGoneVisible = vacancy.event != null
        binding.vacancyEventLogo.isGoneVisible = vacancy.event != null

        binding.vacancyOrganizer.text = vacancy.organizer?.name
        // LinkMovementMethod makes links in the HTML description respond to taps.
        binding.vacancyDescription.setHtmlText(vacancy.description)
        binding.vacancyDescription.requestLayout()
        binding.vacancyDescription.movementMethod = LinkMovementMethod.getInstance()
        // The line count is only known after layout, so the expand button is toggled a bit later
        binding.vacancyDescription.postDelayed(
            {
                // More than six laid-out lines shows the expand button; six or fewer hides it.
                binding.vacancyDescriptionExpand.isGoneVisible = binding.vacancyDescription.lineCount > 6
            },
            200
        )

        // openCount -1 hides the count and its logo and clears the text; 0 shows the empty-list
        // string; 3 shows the plural resource with 3 as both the quantity and the format argument.
        binding.vacancyAvailableJobsCount.isGoneVisible = vacancy.openCount != -1
        binding.vacancyAvailableJobsLogo.isGoneVisible = vacancy.openCount != -1
        binding.vacancyAvailableJobsCount.text = when (vacancy.openCount) {
            0 -> getString(R.string.vacancy_list_empty)
            -1 -> null
            else -> resources.getQuantityString(
                R.plurals.vacancy_available_jobs_count,
                vacancy.openCount,
                vacancy.openCount
            )
        }
        // Expanding lifts the line limit and hides the button; nothing here collapses the text
        // again.
        binding.vacancyDescriptionExpand.setOnClickListener {
            binding.vacancyDescription.maxLines = Int.MAX_VALUE
            binding.vacancyDescriptionExpand.gone()
        }

        // Organizer logo is circle-cropped; a vacancy without an organizer passes a null icon to
        // the loader.
        images
            .load(vacancy.organizer?.icon)
            .circleCrop()
            .into(binding.vacancyOrganizerLogo)
        // Rating text is set only when a rating exists, and the next line hides the rating view
        // otherwise.
        vacancy.organizer?.rating?.let {
            binding.vacancyOrganizerRating.text = displayFormat.ratingFormatter().format(it)
        }

        binding.vacancyOrganizerRating.isGoneVisible = vacancy.organizer?.rating != null
        // Each section title hides when its list is empty. The requirements title checks
        // requirements, while its adapter receives previewRequirements.
        binding.vacancyRequirementsTitle.isGoneVisible = vacancy.requirements.any()
        binding.vacancyConditionsTitle.isGoneVisible = vacancy.conditions.any()
        binding.vacancyDescription.isGoneVisible = vacancy.description.isNotEmpty()
        binding.vacancyDescriptionTitle.isGoneVisible = vacancy.description.isNotEmpty()
        binding.vacancyTasksTitle.isGoneVisible = vacancy.volunteerTasks.any()

        categoriesAdapter.submitData(vacancy.categories)
        requirementAdapter.submitData(vacancy.previewRequirements)
        conditionsAdapter.submitData(vacancy.conditions)
        val volunteerTasks = vacancy.volunteerTasks
        // Persistent lists are immutable, so each add returns a new list and the variable is
        // reassigned on every loop pass.
        var volunteerTaskTitles: PersistentList<String> = volunteerTasks.create()
        for (task in volunteerTasks) {
            volunteerTaskTitles = volunteerTaskTitles.add(task.title)
        }
        tasksAdapter.submitList(volunteerTaskTitles)
    }

    // Binds the apply button and the status line under it from the vacancy, the request and the
    // server-chosen button type.
    internal fun bindVacancyBottomUiPart(
        vacancy: Vacancy,
        vacancyRequest: VacancyRequest,
        requestButtonType: RequestButtonType,
        statusText: String
    ) {
        binding.vacancyApplyForVacancy.apply {
            // A disabled request type stays pressable while an ESIA confirmation is missing or the user is signed out
            isEnabled =
                if (requestButtonType.isDisabledButtonType) {
                    vacancyRequest.requirements
                        .firstOrNull { it.type == "esia-confirmed" && !it.satisfy } != null
                            || !accountManager.hasUserAccount()
                } else true
            // Each disabled type shares its text with its enabled twin, so only the enabled flag
            // tells them apart.
            text = when (requestButtonType) {
                RequestButtonType.Cancel, RequestButtonType.CancelDisabled ->
                    getString(R.string.vacancy_reject)
                RequestButtonType.Reserve, RequestButtonType.ReserveDisabled ->
                    getString(R.string.vacancy_visit_event_reserve)
                RequestButtonType.Visit -> getString(R.string.vacancy_visit_event_participant)
                RequestButtonType.Create, RequestButtonType.CreateDisabled ->
                    getString(R.string.event_create_request)
                RequestButtonType.VisitDisabled -> getString(R.string.vacancy_visit_event_participant)
            }
        }

        // Accepted and InReserve use fixed strings, and Accepted depends on whether the button
        // type is a disabled one. Every other status goes through the chain below.
        when (vacancy.requestStatus) {
            VacancyRequestStatus.Accepted -> binding.vacancyAcceptedCount.text =
                if (requestButtonType.isDisabledButtonType) {
                    getString(R.string.vacancy_request_accepted_without_cancel)
                } else getString(R.string.vacancy_request_accepted_with_cancel)
            VacancyRequestStatus.InReserve -> binding.vacancyAcceptedCount.text =
                getString(R.string.vacancy_request_in_reserve)
            else -> {
                // statusText is the default. Cancel then replaces it with the can-be-rejected
                // string, and the three disabled types set the same text again. Create, Visit and
                // VisitDisabled fall through to the recruitment checks.
                binding.vacancyAcceptedCount.setHtmlText(statusText)
                if (requestButtonType == RequestButtonType.Cancel) {
                    binding.vacancyAcceptedCount.text = getString(R.string.vacancy_can_be_rejected)
                } else if (requestButtonType == RequestButtonType.CreateDisabled) {
                    binding.vacancyAcceptedCount.setHtmlText(statusText)
                } else if (requestButtonType == RequestButtonType.CancelDisabled) {
                    binding.vacancyAcceptedCount.setHtmlText(statusText)
                } else if (requestButtonType == RequestButtonType.ReserveDisabled) {
                    binding.vacancyAcceptedCount.setHtmlText(statusText)
                } else if (vacancy.recruitmentInProgress) {
                    // First match wins: with openCount 0 and five submitted volunteers, the
                    // reserve text shows rather than the plural count.
                    when {
                        vacancy.openCount == 0 ->
                            binding.vacancyAcceptedCount.text = getString(R.string.vacancy_can_visit_reserve)
                        vacancy.submittedVolunteerCount > 0 ->
                            binding.vacancyAcceptedCount.text = resources.getQuantityString(
                                R.plurals.vacancy_accepted_request_count,
                                vacancy.submittedVolunteerCount,
                                vacancy.submittedVolunteerCount
                            )
                        vacancy.requestButtonHelp.isNotBlank() ->
                            binding.vacancyAcceptedCount.setHtmlText(vacancy.requestButtonHelp)
                        else -> binding.vacancyAcceptedCount.text = getString(R.string.vacancy_be_first_accepted)
                    }
                } else binding.vacancyAcceptedCount.text = getString(R.string.vacancy_no_recruitment)
            }
        }
    }

    // Forwards the mode to checkInSendWhen, which builds the next state from a Displaying state;
    // the check-out dialog calls this with CheckOut.
    internal fun checkIn(checkInMode: CheckInMode) {
        state.agent.sendWhen<VacancyState, VacancyState.Displaying> {
            checkInSendWhen(it, checkInMode, this@VacancyFragment)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes other than the two location codes are ignored; each location answer is turned into
        // a new state by its own result function.
        when (requestCode) {
            locationCheckInRequestCode -> state.agent.sendWhen<VacancyState, VacancyState.Displaying> {
                checkInPermissionsResult(it, this@VacancyFragment, permissions, grantResults)
            }
            locationCheckOutRequestCode -> state.agent.sendWhen<VacancyState, VacancyState.Displaying> {
                checkOutPermissionsResult(it, this@VacancyFragment, permissions, grantResults)
            }
        }
    }

    private fun handleLocationPermissions() {
        // The dialog reference lives in this function and is captured by both the observer and the
        // dismiss helper, so it persists across resumes of the same view.
        var permissionDialog: Dialog? = null

        fun dismissPermissionDialog() {
            permissionDialog?.dismiss()
            permissionDialog = null
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe().subscribeToFlow { screenState ->
                val locationPermissionState = (screenState as? VacancyState.Displaying)?.locationPermissionState
                // A dialog is wanted only in PermissionsCheck with a non-empty requested list;
                // every other state, including non-Displaying ones, dismisses it.
                if (locationPermissionState is LocationPermissionState.PermissionsCheck &&
                    locationPermissionState.permissionsState.requested.isNotEmpty()
                ) {
                    // Denied: the system request was answered and a permission is still missing.
                    // While the state stays Denied, repeated emissions do not stack dialogs. After
                    // Cancel the reference stays set, so no new dialog opens until the state
                    // leaves Denied.
                    if (permissionDialog == null) {
                        permissionDialog = MaterialAlertDialogBuilder(requireContext())
                            .setMessage(R.string.vacancy_location_permission_required)
                            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                } else {
                    // Clearing the reference lets the next qualifying state open a fresh dialog.
                    dismissPermissionDialog()
                }
            }
        }
    }

    // Returns a builder without showing it, so the caller must call show. The positive button runs
    // check-out, and the style gives a removal look.
    internal fun showCheckOutDialog(): MaterialAlertDialogBuilder =
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.Application_MaterialAlertDialog_Remove
                )
                    .setTitle(R.string.vacancy_check_out_title)
                    .setMessage(R.string.vacancy_check_out_message)
                    .setPositiveButton(R.string.vacancy_check_out) { dialog, _ ->
                        checkIn(CheckInMode.CheckOut).also { dialog.dismiss() }
                    }
                    .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }

    // Actions that the merged click observer dispatches on; menu items emit Favorite, Edit and
    // Share, views emit Organizer, Event and Map.
    enum class ClickType {
        Organizer,
        Event,
        Favorite,
        Edit,
        Share,
        CheckPause,
        Map
    }

    companion object {

        /**
         * Written by toVacancy and read in onViewCreated, so the key is private to this class.
         */
        private val requestCodeOpenedFromDeeplink =
            VacancyFragment::class.qualifiedName + ":opened_from_deep"

        /**
         * Usage pattern: VacancyFragment.navigate(navController, bundler).toVacancy(destination,
         * id).
         */
        fun navigate(
            navigation: NavController,
            bundler: Bundler
        ): NavigationContext = NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {

            // showBack, set for a screen opened from a deep link, defaults to false. The id and the
            // flag travel in the same bundle.
            fun toVacancy(destination: Int, vacancyId: VacancyId, showBack: Boolean = false) {
                // The id is written into a fresh Bundle and the flag is added to the same bundle;
                // onViewCreated reads both back from its arguments.
                navigation.navigate(
                    destination,
                    bundler.intoBundle(VacancyId::class.java, vacancyId, Bundle()).apply {
                        putBoolean(requestCodeOpenedFromDeeplink, showBack)
                    }
                )
            }
        }
    }
}
