/*
 * Home screen that shows the location, recommended and actual events, services, banners, invites
 * and organizers, each driven by its own state flow in HomeViewModel. onCreateView inflates the
 * binding and wraps it in a swipe-refresh container. onViewCreated then decides which runtime
 * permissions to request, wires the adapters and listeners, and starts one collector per section
 * inside repeatOnResume. Each collector shows a shimmer while loading, submits data to its
 * section's adapter and hides the whole section when its list is empty. Permission results and a
 * picked Location come back through the launcher and the fragment result listener into the view
 * model, while settings flags record which prompts were already shown.
 */
package ru.melrero.main.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.dialog.cancelButton
import common.library.android.dialog.dialog
import common.library.android.dialog.okButton
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.permissions.CheckPermissionFragmentManager
import common.library.android.string.rText
import common.library.android.widget.gone
import common.library.android.widget.invisible
import common.library.android.widget.isVisible
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.recycler_view.attachPagerSnapHelper
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.lazyGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.notifications.NotificationsManager
import ru.melrero.api.replica.processLoadable
import ru.melrero.api.settings.Environment
import ru.melrero.core.BaseFragment
import ru.melrero.core.BottomNavigationClickHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentHomeBinding
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.vacancy.VacancyRequests
import ru.melrero.login.onboarding.LocationPermissionState
import ru.melrero.main.MainActivity
import ru.melrero.main.home.adapters.ActualEventsAdapter
import ru.melrero.main.home.adapters.BannersAdapter
import ru.melrero.main.home.adapters.OrganizersAdapter
import ru.melrero.main.home.adapters.RecommendedEventsAdapter
import ru.melrero.main.home.adapters.RecommendedEventsAdapter.Item
import ru.melrero.main.home.adapters.ServicesAdapter

const val SWITCHING_BANNER_SECONDS = 4000L

class HomeFragment(override val screenName: String = "main") : BaseFragment(),
    BottomNavigationClickHandler {

    /**
     * The factory ignores modelClass and always builds HomeViewModel from nine Kodein-resolved
     * dependencies, each inferred from the constructor's parameter types; the unchecked cast holds
     * only because this delegate is declared for HomeViewModel.
     */
    internal val viewModel: HomeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HomeViewModel(direct.instance(), direct.instance(), direct.instance(), direct.instance(), direct.instance(),
                    direct.instance(), direct.instance(), direct.instance(), direct.instance()) as T
        }
    }
    private val displayFormat: DisplayFormat by instance()
    internal val bundler: Bundler by instance()

    /**
     * Key for the location-picker fragment result, namespaced by the fully qualified class name so
     * it stays distinct from other keys on the same parent fragment manager.
     */
    internal val requestCodeSelectLocation = "${HomeFragment::class.qualifiedName}:select_location"

    /**
     * PREVENT_WHEN_EMPTY makes RecyclerView hold back the saved scroll position until this adapter
     * has items, so the position survives the asynchronous reload; all three click handlers
     * forward to the same viewModel.
     */
    private val recommendedEventsAdapter: RecommendedEventsAdapter by lazyGet { RecommendedEventsAdapter(
        displayFormat,
        EventClickHandler(viewModel),
        FirstCardSearchHandler(viewModel),
        LastCardSearchHandler(viewModel),
    ).apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY } }

    private val servicesAdapter: ServicesAdapter by lazyGet { ServicesAdapter(ServiceClickHandler(viewModel)) }
    private val bannersAdapter: BannersAdapter by lazyGet { BannersAdapter(BannerClickHandler(viewModel)) }
    private val organizersAdapter: OrganizersAdapter by lazyGet { OrganizersAdapter(OrganizerClickHandler(viewModel)) }
    private val actualAdapter: ActualEventsAdapter by lazyGet { ActualEventsAdapter(displayFormat, ActualEventClickHandler(viewModel)) }

    /**
     * Handle to the running banner autoscroll coroutine, kept so that a new banner list can cancel
     * the old loop before starting another.
     */
    private var bannersAutoScrollJob: Job? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. The callback gets one map for the whole request:
     * notifications are activated only if POST_NOTIFICATIONS was granted, while the location grant
     * is re-read and the location refreshed whatever the answers were, even when only
     * notifications were requested.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions[Manifest.permission.POST_NOTIFICATIONS] == true) {
            val environment: Environment by instance()
            val notificationsManager: NotificationsManager by instance()
            notificationsManager.activate(environment)
        }
        viewModel.updateLocationPermission(isLocationPermissionGranted())
        viewModel.onRefreshLocation()
    }

    /**
     * True when shouldExplain reports for at least one of the location permissions; by contrast,
     * isLocationPermissionGranted requires all of them to be granted.
     */
    private fun isLocationRationale() = LocationPermissionState.Idle.locationPermissions.any {
        CheckPermissionFragmentManager(this).shouldExplain(it)
    }

    /**
     * The notification permission only exists from API 33, so on older versions this is always
     * false.
     */
    private fun isNotificationRationale() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            CheckPermissionFragmentManager(this).shouldExplain(Manifest.permission.POST_NOTIFICATIONS)

    private fun isLocationPermissionGranted(): Boolean {
        val isGranted = LocationPermissionState.Idle.locationPermissions.all {
            ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED
        }
        return isGranted
    }

    /**
     * Before API 33 notifications need no runtime permission, so they count as granted.
     */
    private fun isNotificationPermissionGranted(): Boolean =
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
        } else {
            true
        }

    internal lateinit var binding: FragmentHomeBinding
    /**
     * Title top padding is read once from the inflated layout, on the first invite data; each
     * expand or collapse then derives its paddings from this base instead of from the already
     * changed current value.
     */
    private var baseTitlePadding: Int? = null

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * The binding root is wrapped into a SwipeRefreshLayout, and that wrapper is returned as the
     * fragment view. It is also kept in swipeRefreshLayout so observeActualEvents can stop the
     * spinner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHomeBinding.inflate(layoutInflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // The permission state is pushed before anything else reads it, including
        // onRefreshSettings below.
        viewModel.updateLocationPermission(isLocationPermissionGranted())

        if (viewModel.isDonorOnBoardingAvailable()) {
            binding.openDonorOnboarding.visible()
            binding.openDonorOnboarding.setOnClickListener { viewModel.onDonorOnBoardingClick() }
        } else {
            binding.openDonorOnboarding.gone()
        }

        // Location and notification permissions are gathered into one set, so at most one system
        // request is launched.
        val permissionRequest = mutableSetOf<String>()
        // This runs only on the first visit, while wasHomeFragmentShown is unset, and only if
        // location is not granted. Without a rationale the permissions are requested directly;
        // with one, a custom dialog pointing to app settings is shown instead and the
        // home-location-requested flag is stored.
        if (!viewModel.settings.flags.wasHomeFragmentShown() && !isLocationPermissionGranted()) {
            if (!isLocationRationale()) {
                permissionRequest += LocationPermissionState.Idle.locationPermissions
            } else {
                showLocationPermissionDialog()
                viewModel.settings.flags.setHomeLocationRequested(true)
            }
        }

        // On API 33 and above, a granted permission clears the stored alert-shown flag so it no
        // longer blocks the prompt below. A missing permission is handled only on the first visit
        // and only if the alert was not dismissed before: with a rationale the settings dialog is
        // shown, otherwise POST_NOTIFICATIONS joins the request set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isNotificationPermissionGranted()) {
                if (viewModel.settings.flags.wasNotificationPermissionAlertShown()) {
                    viewModel.settings.flags.setNotificationPermissionAlertShown(false)
                }
            } else {
                if (!viewModel.settings.flags.wasHomeFragmentShown() && !viewModel.settings.flags.wasNotificationPermissionAlertShown()) {
                    if (isNotificationRationale()) {
                        showNotificationPermissionDialog()
                    } else {
                        permissionRequest += Manifest.permission.POST_NOTIFICATIONS
                    }
                }
            }
        }

        // For example, on a first visit on API 33 with nothing granted and no rationales, the set
        // holds the location permissions plus POST_NOTIFICATIONS, and they are all launched
        // together.
        if (permissionRequest.isNotEmpty()) {
            permissionsLauncher.launch(permissionRequest.toTypedArray())
        }

        // The settings refresh gets the grant as it stands now; any request launched above answers
        // later through the launcher callback, which updates it again.
        viewModel.onRefreshSettings(isLocationPermissionGranted())

        // Adapters are attached before the collectors below start submitting lists.
        setupAdapters()
        setupViews()

        // Each collector runs in its own child coroutine, because collect suspends for as long as
        // the flow lives and a sequential call would block the ones after it.
        viewLifecycleOwner.repeatOnResume {
            launch { observeLocation() }
            launch { observeRecommendedEvents() }
            launch { observeActualEvents() }
            launch { observeServices() }
            launch { observeBanners() }
            launch { observeInvites() }
            launch { observeOrganizers() }
            launch { collectUiEffects() }
            launch { throttleSettlementClicks() }
            launch { SwipeRefreshBinder(this@HomeFragment)(this) }
        }

        // The location picker returns its choice through the parent fragment manager. The bundle
        // is decoded with Bundler, and a missing or non-Location result is ignored. Tying the
        // listener to viewLifecycleOwner removes it together with the view.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLocation, viewLifecycleOwner) { _, resultBundle ->
            val result: Location? =
                bundler.fromBundle(LocationTypeToken().type, resultBundle) as? Location
            result?.let { viewModel.updateLocationManually(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // When processLogoutIfNeeded returns true, the notifications badge is hidden; the as? cast
        // skips this if the host is not MainActivity.
        if (viewModel.processLogoutIfNeeded()) {
            (activity as? MainActivity)?.hideNotificationsCountBadge()
        }

        // This check runs on every resume, so the donor onboarding keeps being launched until its
        // shown flag is set.
        if (!viewModel.settings.flags.wasDonorOnboardingShown()) {
            viewLifecycleOwner.repeatOnCreate {
                launchDonorOnboardingFragment(findNavController())
            }
        }
    }

    /**
     * Reselecting the tab in the bottom navigation scrolls the home content back to the top.
     */
    override fun onBottomNavigationClick() {
        binding.scroll.smoothScrollTo(0, 0)
    }

    /**
     * Explains the location permission and offers the app details settings screen for this
     * package. OK records the home-settings-shown flag before opening the screen, while Cancel
     * only refreshes the location.
     */
    private fun showLocationPermissionDialog() {
        var permissionDialog: Dialog? = null

        fun dismissPermissionDialog() {
            permissionDialog?.dismiss()
            permissionDialog = null
        }

        requireContext().dialog {
            message(R.string.location__dialog_text.rText)
                .okButton {
                    dismissPermissionDialog()
                    viewModel.settings.flags.setHomeFragmentSettingsShown(true)
                    // requireActivity throws IllegalStateException when the fragment is detached;
                    // catching it keeps the button from crashing in that case.
                    try {
                        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", requireActivity().packageName, null)
                        }
                        startActivity(intent)
                    } catch (error: IllegalStateException) {
                        // pass
                    }
                }
                .cancelButton { viewModel.onRefreshLocation() }
                .cancellable()
        }.show()
    }

    /**
     * Same settings dialog for notifications. Cancelling stores the alert-shown flag, which stops
     * onViewCreated from prompting again until the permission is granted and the flag is cleared.
     */
    private fun showNotificationPermissionDialog() {
        var permissionDialog: Dialog? = null

        fun dismissPermissionDialog() {
            permissionDialog?.dismiss()
            permissionDialog = null
        }

        requireContext().dialog {
            message(R.string.notification__dialog_text.rText)
                .okButton {
                    dismissPermissionDialog()
                    viewModel.settings.flags.setHomeFragmentSettingsShown(true)
                    try {
                        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", requireActivity().packageName, null)
                        }
                        startActivity(intent)
                    } catch (error: IllegalStateException) {
                        // pass
                    }
                }
                .cancelButton { viewModel.settings.flags.setNotificationPermissionAlertShown(true) }
                .cancellable()
        }.show()
    }

    /**
     * Services and banners each get their own PagerSnapHelper because one helper attaches to a
     * single RecyclerView at a time. The horizontal lists use 4 dp horizontal spacing, and the
     * organizers and actual lists use 4 dp vertical spacing.
     */
    private fun setupAdapters() {
        val servicesPagerSnapHelper = PagerSnapHelper()
        val bannersPagerSnapHelper = PagerSnapHelper()

        with(binding.recommendedEvents) {
            listRecommendedEvents.run {
                hasFixedSize()
                adapter = recommendedEventsAdapter
                addSpacingItemDecoration { horizontalSpacing(4.dp) }
                attachPagerSnapHelper()
            }
        }

        with(binding.services) {
            listServices.run {
                hasFixedSize()
                adapter = servicesAdapter
                addSpacingItemDecoration { horizontalSpacing(4.dp) }
                servicesPagerSnapHelper.attachToRecyclerView(listServices)
            }
        }

        with(binding.banners) {
            listBanners.run {
                hasFixedSize()
                adapter = bannersAdapter
                bannersPagerSnapHelper.attachToRecyclerView(listBanners)
            }
        }

        with(binding.organizers) {
            listOrganizers.run {
                hasFixedSize()
                adapter = organizersAdapter
                addSpacingItemDecoration { verticalSpacing(4.dp) }
            }
        }

        with(binding.actual) {
            listActual.run {
                hasFixedSize()
                adapter = actualAdapter
                addSpacingItemDecoration { verticalSpacing(4.dp) }
            }
        }
    }

    /**
     * Four sections start with their shimmer visible, so a placeholder shows until the first state
     * arrives.
     */
    private fun setupViews() = binding.apply {
        recommendedEvents.shimmer.visible()
        banners.shimmer.visible()
        organizers.shimmer.visible()
        actual.shimmer.visible()

        actual.showAll.setOnClickListener { viewModel.onActualEventsClick() }

        invites.apply {

            close.setOnClickListener {
                viewModel.updateInvitesExpanded(false)
            }

            // Tapping the card expands it only while it is collapsed, and the close button
            // collapses it. The expanded flag lives in the view model and comes back through
            // invitesStateWithExpandedFlag.
            root.setOnClickListener {
                if (!collapsingGroup.isVisible) {
                    viewModel.updateInvitesExpanded(true)
                }
            }

            show.setOnClickListener {
                showRequestsDetails()
            }
        }

        organizers.showAll.setOnClickListener { viewModel.onOrganizationsClick() }
        // The search field acts as a button: its current text is handed to the view model, then
        // the field is cleared.
        search.setOnClickListener {
            viewModel.onSearchClick(search.text.toString())
            search.setText("")
        }
        // Consumes the search IME action without further handling
        search.setOnEditorActionListener { _, actionId, _ -> actionId == EditorInfo.IME_ACTION_SEARCH }
    }

    /**
     * The settlement loses a leading "Россия, " and then a leading "г ", in that order, so
     * "Россия, г X" becomes "X". A null location makes the view invisible rather than gone, so its
     * layout space is kept.
     */
    internal suspend fun observeLocation(): Unit =
        viewModel.locationState.collect { location ->
            if (location != null) {
                binding.settlement.visible()
                binding.settlement.text = location.settlement
                    ?.removePrefix("Россия, ")
                    ?.removePrefix("г ")
            } else {
                binding.settlement.invisible()
            }
        }

    /**
     * While loading, the shimmer replaces the list, and a null payload only updates that
     * visibility. Non-empty events are wrapped as FirstPlaceholder at index 0, then the events,
     * then LastPlaceholder carrying allEventsCount, so 3 events give 5 items. An empty list hides
     * the whole section.
     */
    internal suspend fun observeRecommendedEvents(): Unit =
        viewModel.recommendedEventsState.collect { recommendedEvents ->
            recommendedEvents.processLoadable(false) { isLoading, events ->
                with(binding.recommendedEvents) {
                    if (isLoading) {
                        shimmer.visible()
                        listRecommendedEvents.gone()
                    } else {
                        shimmer.gone()
                        listRecommendedEvents.visible()
                    }
                    if (events == null) return@processLoadable
                    if (events.events.isNotEmpty()) {
                        recommendedEventsAdapter.submitList(events.events.map { Item.RecommendedEvent(it) }
                            .toMutableList<Item>()
                            .apply {
                                add(Item.LastPlaceholder(events.allEventsCount))
                                add(0, Item.FirstPlaceholder)
                            })
                        root.visible()
                    } else {
                        root.gone()
                    }
                }
            }
        }

    /**
     * Same pattern as the recommended events, except that finishing the load also stops the
     * swipe-refresh spinner, so this section's reload ends a pull-to-refresh.
     */
    internal suspend fun observeActualEvents(): Unit =
        viewModel.actualEventsState.collect { actualEvents ->
            actualEvents.processLoadable { isLoading, events ->
                with(binding.actual) {
                    if (isLoading) {
                        shimmer.visible()
                        listActual.gone()
                    } else {
                        shimmer.gone()
                        listActual.visible()

                        swipeRefreshLayout.isRefreshing = false
                    }
                    if (events == null) return@processLoadable
                    if (events.isNotEmpty()) {
                        actualAdapter.submitList(events)
                        root.visible()
                    } else {
                        root.gone()
                    }
                }
            }
        }

    /**
     * The services state is a plain list with no loading phase. The shimmer and list switch only
     * when a non-empty list arrives, and an empty list hides the section.
     */
    internal suspend fun observeServices(): Unit =
        viewModel.servicesState.collect { services ->
            if (services.isNotEmpty()) {
                servicesAdapter.submitList(services)
                binding.services.run {
                    listServices.visible()
                    shimmer.gone()
                }
                binding.services.root.visible()
            } else {
                binding.services.root.gone()
            }
        }

    /**
     * Only banners that have imageApp are submitted. When the received list has more than one
     * banner, any running autoscroll job is cancelled and a new one is launched in lifecycleScope
     * on Dispatchers.IO, so only one loop runs at a time.
     */
    internal suspend fun observeBanners(): Unit =
        viewModel.bannersState.collect { banners ->
            banners.processLoadable(false) { isLoading, bannersList ->
                with(binding.banners) {
                    if (isLoading) {
                        shimmer.visible()
                        listBanners.gone()
                    } else {
                        shimmer.gone()
                        listBanners.visible()
                    }
                    if (bannersList == null) return@processLoadable
                    if (bannersList.isNotEmpty()) {
                        bannersAdapter.submitList(bannersList.filter { it.imageApp != null })
                        if (bannersList.size > 1) { // autoscroll
                            bannersAutoScrollJob?.cancel()
                            bannersAutoScrollJob = lifecycleScope.launch(Dispatchers.IO) {
                                autoScrollBanners(bannersList)
                            }
                        }
                        binding.banners.root.visible()
                    } else {
                        binding.banners.root.gone()
                    }
                }
            }
    }

    /**
     * Each emission pairs the invites state with the expanded flag. While loading, the card shows
     * its shimmer; once loading ends, the card stays hidden until the data branch below decides
     * its visibility.
     */
    internal suspend fun observeInvites(): Unit =
        viewModel.invitesStateWithExpandedFlag.collect { (invitesState, wasExapnded) ->
            invitesState.processLoadable { isLoading, invites ->
                if (isLoading) {
                    binding.invites.apply {
                        root.visible()
                        shimmer.root.visible()
                        container.gone()
                    }
                } else {
                    binding.invites.apply {
                        root.gone()
                        shimmer.root.gone()
                        container.visible()
                    }
                }
                if (invites == null) return@processLoadable

                when (invites) {
                    is VacancyRequests.Data -> {
                        // The title switches to home_invites_new when any of the three request
                        // lists is non-empty, and otherwise shows home_invites.
                        // showRequestsDetails later reads this text.
                        if (baseTitlePadding == null) {
                            baseTitlePadding = binding.invites.title.paddingTop
                        }
                        binding.invites.title.text =
                            if (invites.vacancyRequests.isEmpty()
                                && invites.nowVacancyRequests.isEmpty()
                                && invites.vacancyToVisit.isEmpty()) {
                                getString(R.string.home_invites)
                            } else {
                                getString(R.string.home_invites_new)
                            }

                        binding.invites.apply {
                            root.visible()
                            shimmer.root.gone()
                            container.visible()
                            // Expanded shows the illustration background and the collapsing group,
                            // with title padding (base, base, 0, 0). Collapsed removes the
                            // background and halves the vertical padding, so a base of 16 gives
                            // (16, 8, 0, 8); integer division turns 15 into 7.
                            if (wasExapnded) {
                                container.background = ContextCompat.getDrawable(requireContext(), R.drawable.image_illustration_background)
                                collapsingGroup.visible()
                                title.setPadding(baseTitlePadding!!, baseTitlePadding!!, 0, 0)
                            } else {
                                collapsingGroup.gone()
                                container.background = null
                                title.setPadding(baseTitlePadding!!, baseTitlePadding!!/2, 0, baseTitlePadding!!/2)
                            }
                        }
                    }

                    is VacancyRequests.Empty -> {
                        // An Empty result hides the invites card entirely.
                        binding.invites.root.gone()
                    }
                }
            }
        }

    /**
     * Same loading and empty pattern as the other sections, applied to the organizers list.
     */
    internal suspend fun observeOrganizers(): Unit =
        viewModel.organizersState.collect { organizers ->
            organizers.processLoadable { isLoading, organizersList ->
                with(binding.organizers) {
                    if (isLoading) {
                        shimmer.visible()
                        listOrganizers.gone()
                    } else {
                        shimmer.gone()
                        listOrganizers.visible()
                    }
                    if (organizersList == null) return@processLoadable
                    if (organizersList.isNotEmpty()) {
                        organizersAdapter.submitList(organizersList)
                        binding.organizers.apply {
                            shimmer.gone()
                            listOrganizers.visible()
                        }
                        binding.organizers.root.visible()
                    } else {
                        binding.organizers.root.gone()
                    }
                }
            }
    }

    /**
     * The title text doubles as state: only the new-invites title leads on to the invites screen,
     * and any other title opens the not-found dialog.
     */
    private fun showRequestsDetails() {
        if (binding.invites.title.text == getString(R.string.home_invites_new) ) {
            viewModel.onInvitesClick()
        } else {
            RequestNotFoundDialogFragment()
                .show(parentFragmentManager, null)
        }
    }
}
