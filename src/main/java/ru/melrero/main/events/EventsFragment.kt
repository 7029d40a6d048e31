/*
 * Shows a paged list of events for a request decoded from the fragment arguments, inside a
 * swipe-to-refresh wrapper, with a toolbar title that follows the view model's request state.
 * onCreate and onResume both decode the request and hand it to EventsViewModel, and they navigate
 * up when the arguments don't decode. onViewCreated binds the view model to the view lifecycle,
 * attaches the adapter, shows a shimmer skeleton and, in a repeatOnResume block, launches the
 * collectors for state, effects, refresh and map clicks. Location permission results from the
 * system prompt or the settings screen are folded into the view model's LocationPermissionState,
 * and a granted state leads to a location lookup whose coordinates are written back. The
 * companion's NavigationContext builds each request kind and navigates with it serialized into a
 * bundle.
 */
package ru.melrero.main.events

import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.permissions.checkPermissionManager
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.toDp
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.location.GeoPoint
import common.library.core.location.UserLocationProvider
import common.library.core.logging.di.logger
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomDynamicToolbar
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.RequestCodes
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentEventsBinding
import ru.melrero.domain.CategoryId
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.TagId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventsRequest
import ru.melrero.domain.vacancy.VacancyRequirements
import ru.melrero.login.onboarding.LocationPermissionState

class EventsFragment : BaseFragment({
    /**
     * The singleton binding in this fragment's module makes every lookup of adapter in that
     * container return the same EventsPagerAdapter, built from one dependency resolved by type.
     */
    bind<EventsPagerAdapter>() with singleton { EventsPagerAdapter(instance()) }
}),
    HasCustomDynamicToolbar<String> {

    // Also forms the metrics event name, so onViewCreated sends "show_events".
    override val screenName: String = "events"
    internal lateinit var binding: FragmentEventsBinding
    // The factory builds EventsViewModel from seven arguments resolved by type from kodein, one of
    // them a logger tagged with the view model class. The unchecked cast holds because this
    // delegate only ever asks for EventsViewModel.
    internal val viewModel: EventsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EventsViewModel(
                    kodein.direct.instance(),
                    kodein.direct.instance(),
                    kodein.direct.instance(),
                    kodein.direct.logger(EventsViewModel::class),
                    kodein.direct.instance(),
                    kodein.direct.instance(),
                    kodein.direct.instance()
                ) as T
        }
    }
    // Assigned in onCreateView and used as the fragment's root, so it must not be read before the
    // view exists.
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    internal val bundler: Bundler by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val adapter: EventsPagerAdapter by instance()
    internal val userLocationProvider: UserLocationProvider by instance()

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = EventsToolbarLayout()

    // The title is set on the view found by R.id.application_toolbar inside appBar, not on the
    // toolbar parameter. If appBar is null or has no such view, nothing changes.
    override fun onUpdateCustomToolbar(event: String, appBar: AppBarLayout?, toolbar: Toolbar) {
        appBar
            ?.findViewById<Toolbar>(R.id.application_toolbar)
            ?.title = event
    }

    // Null states are skipped, each request's string resource becomes its text, and repeats are
    // dropped, so the toolbar updates only when the visible title actually changes.
    override fun onCustomToolbarChanged(): Flow<String> =
        viewModel.eventsRequestState
            .mapNotNull { state -> state }
            .map { request -> getString(request.title) }
            .distinctUntilChanged()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu appears only while setHasOptionsMenu is true. init turns it on, and onCreate
        // turns it off for the recommended and actual kinds.
        inflater.inflate(R.menu.application__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter item is consumed here and forwarded to the view model. Every other item
        // falls through to the superclass.
        if (item.itemId == R.id.application___filter) {
            viewModel.onFilterClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated without a parent and then wrapped, so binding.root ends up as a
        // child of the swipe layout that the fragment returns as its view.
        binding = FragmentEventsBinding.inflate(inflater)
        swipeRefreshLayout = binding.root
            .wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments give null, and so does a bundle that decodes to something other than
        // an EventsRequest, because of the safe cast.
        val request: EventsRequest? = arguments?.let { bundle ->
            bundler.fromBundle(object : TypeToken<EventsRequest>() {}.type, bundle) as? EventsRequest
        }
        // Returning before setEventsRequest means the view model gets no request from this call
        // when the arguments are invalid.
        if (request == null) {
            logger.warning { "Invalid request." }
            findNavController().navigateUp()
            return
        }

        viewModel.setEventsRequest(request)
        // These two kinds have no filter, so the filter menu installed by init is withdrawn.
        if (request is EventsRequest.RecommendedEvents ||
            request is EventsRequest.ActualEvents
        ) {
            setHasOptionsMenu(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        metricManager.sendSimpleEvent("show_$screenName")

        binding.eventsRecycler.adapter = adapter
        // Reaching the end of the list asks the view model for the next page.
        binding.eventsRecycler.addOnEndReachedListener {
            viewModel.onLoadMoreEvents()
        }
        // This reads the request that onCreate passed to the view model.
        val request = viewModel.eventsRequest
        // Any kind other than these four keeps the open-map control and pushes the skeleton down
        // by 60 dp.
        if (request !is EventsRequest.OrganizationFullEvents &&
            request !is EventsRequest.RecommendedEvents &&
            request !is EventsRequest.OrganizationEvents &&
            request !is EventsRequest.ActualEvents
        ) {
            // The cast assumes the parent is a FrameLayout, and any other parent would throw
            // ClassCastException. The params are assigned back so the new margin takes effect.
            val params = (binding.skeleton.root.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = 60.toDp.toInt()
            }
            binding.skeleton.root.layoutParams = params
        } else {
            // The other kinds hide the open-map control, and the list gets a top margin of 12.
            // That 12 is in dp, like the value above.
            binding.eventsRecyclerOpenMap.gone()
            val params = (binding.eventsRecycler.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = 12.toDp.toInt()
            }
            binding.eventsRecycler.layoutParams = params
        }

        // The view starts in its loading look, with the list hidden and the skeleton shimmering.
        // Nothing in this method reverses that.
        binding.eventsRecycler.isGoneVisible = false
        binding.skeleton.eventsSkeletonShimmer.isGoneVisible = true
        binding.skeleton.eventsSkeletonShimmer.setShimmerAnimated(true)

        // Each of the five coroutines gets the fragment and runs in the block passed to
        // repeatOnResume on the view's lifecycle owner, so they are tied to the view rather than
        // to the fragment.
        viewLifecycleOwner.repeatOnResume {
            launch { EventsRequestsObserver(this@EventsFragment)() }
            launch { collectEventsState(this@EventsFragment) }
            launch { collectUiEffects(this@EventsFragment) }
            launch { refreshOnThrottle(this@EventsFragment) }
            launch { throttleMapClick(this@EventsFragment) }
        }
        // Unlike the collectors above, this is called once per created view, outside the
        // repeatOnResume block.
        observeEventClicks(this)
        handleLocationPermissions()
    }

    override fun onResume() {
        super.onResume()
        // The request is decoded again and set on every resume, so on first display
        // setEventsRequest runs twice: once from onCreate and once here. Invalid arguments
        // navigate up here as well.
        val request: EventsRequest? = arguments?.let { bundle ->
            bundler.fromBundle(object : TypeToken<EventsRequest>() {}.type, bundle) as? EventsRequest
        }
        if (request == null) {
            logger.warning { "Invalid request." }
            findNavController().navigateUp()
            return
        }

        viewModel.setEventsRequest(request)
    }

    // Both codes are taken once, when the fragment is constructed, and the callbacks below match
    // results against them.
    internal val locationRequestCode: Int = RequestCodes.permission()

    internal val locationPermissionFromSettingsRequestCode: Int = RequestCodes.result()

    init {
        // Enabled for every instance at construction, and onCreate may switch it off for some
        // request kinds.
        setHasOptionsMenu(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only locationRequestCode is handled. Any other code is ignored after the superclass
        // call.
        when (requestCode) {
            locationRequestCode -> {
                // Read into one local so that the view model and handleResponse receive the same
                // manager.
                val checkPermissionManager = checkPermissionManager
                viewModel.updateLocationPermissionsState(
                    checkPermissionManager = checkPermissionManager,
                    locationPermission =
                    viewModel.locationPermissionState.value.let { state ->
                        when (state) {
                            is LocationPermissionState.PermissionsCheck ->
                                state.updatePermissionsState {
                                    it.handleResponse(
                                        checkPermissionManager,
                                        permissions,
                                        grantResults
                                    )
                                }
                            else -> state
                        }
                    }
                )
            }
        }
    }

    // The settings screen returns no grant array, so the results are rebuilt by checking each
    // permission in Idle.locationPermissions with ContextCompat.checkSelfPermission. Each check
    // yields PERMISSION_GRANTED or PERMISSION_DENIED, in the same order as the names.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            locationPermissionFromSettingsRequestCode -> {
                val checkPermissionManager = checkPermissionManager
                viewModel.updateLocationPermissionsState(
                    checkPermissionManager = checkPermissionManager,
                    locationPermission =
                    viewModel.locationPermissionState.value.let { state ->
                        when (state) {
                            is LocationPermissionState.PermissionsCheck ->
                                state.updatePermissionsState {
                                    it.handleResponse(
                                        checkPermissionManager,
                                        LocationPermissionState.Idle.locationPermissions.toTypedArray(),
                                        LocationPermissionState.Idle.locationPermissions.map { permission ->
                                            ContextCompat.checkSelfPermission(
                                                requireActivity(),
                                                permission
                                            )
                                        }.toIntArray()
                                    )
                                }
                            else -> state
                        }
                    }
                )
            }
        }
    }

    // The dialog handle is shared by every emission of the collector. dismissPermissionDialog
    // clears it, so a later check may show a new dialog.
    private fun handleLocationPermissions() {
        // Created once per onViewCreated, with a null element, so it outlives each resume cycle of
        // the collectors below.
        val permissionDialog = Ref.ObjectRef<Dialog>()

        viewLifecycleOwner.repeatOnResume {
            launch {
                // The collector receives the fragment, the shared dialog holder and the current
                // coroutine scope.
                viewModel.locationPermissionState.collect(
                    LocationPermissionCollector(this@EventsFragment, permissionDialog, this)
                )
            }
            // Once the permissions are granted, Process asks the provider for coordinates.
            launch {
                // ProcessFilterFlow narrows the state stream and PermissionGrantedFlow gates it.
                // flatMapLatest cancels a pending location request when a newer emission arrives,
                // so only the latest result reaches LocationResultCollector.
                PermissionGrantedFlow(
                    ProcessFilterFlow(viewModel.locationPermissionState),
                    this@EventsFragment
                )
                    .flatMapLatest { CurrentLocationRequester(this@EventsFragment)(it) }
                    .collect(LocationResultCollector(this@EventsFragment))
            }
        }
    }

    internal fun dismissPermissionDialog(permissionDialog: Ref.ObjectRef<Dialog>) {
        // With no dialog shown, the safe call does nothing and the element stays null.
        permissionDialog.element?.dismiss()
        permissionDialog.element = null
    }

    // The Android Location's latitude and longitude become GeoPoint.Coordinates, which are passed
    // to Process.get. Any other state is passed through unchanged. An exception from any step is
    // dropped without logging.
    internal fun updateLocationPermissionState(location: Location) {
        try {
            val checkPermissionManager = checkPermissionManager
            val state = viewModel.locationPermissionState.value
            viewModel.updateLocationPermissionsState(
                checkPermissionManager,
                if (state is LocationPermissionState.Process) {
                    state.get(
                        GeoPoint.Coordinates(
                            location.latitude,
                            location.longitude
                        )
                    )
                } else {
                    state
                }
            )
        } catch (_: Exception) {
        }
    }

    // navigate wraps a NavController and a Bundler so that callers can pick a request kind by
    // method.
    companion object {
        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            /**
             * The actual kind carries only its title resource, events_actual.
             */
            fun toActualEvents(actionId: Int) {
                to(
                    actionId,
                    request = EventsRequest.ActualEvents(R.string.events_actual)
                )
            }

            /**
             * Each filter defaults to null and goes straight into the AllEvents request, which is
             * titled events_title.
             */
            fun toAllEvents(
                actionId: Int,
                categories: PersistentSet<CategoryId>? = null,
                tags: PersistentSet<TagId>? = null,
                onlineStatus: OnlineStatus? = null,
            ) {
                to(
                    actionId,
                    request = EventsRequest.AllEvents(
                        filterCategories = categories,
                        filterTags = tags,
                        onlineStatus = onlineStatus,
                        R.string.events_title
                    )
                )
            }

            /**
             * Like toAllEvents, but scoped to one organizer, with the same filters and title.
             */
            fun toOrganizationEvents(
                actionId: Int,
                organizerId: OrganizerId,
                categories: PersistentSet<CategoryId>? = null,
                tags: PersistentSet<TagId>? = null,
                onlineStatus: OnlineStatus? = null,
            ) {
                to(
                    actionId,
                    request = EventsRequest.OrganizationEvents(
                        organizerId = organizerId,
                        filterCategories = categories,
                        filterTags = tags,
                        onlineStatus = onlineStatus,
                        R.string.events_title
                    )
                )
            }

            /**
             * The full organizer list takes no filters, only the organizer and the title.
             */
            fun toFullOrganizationEvents(
                actionId: Int,
                organizerId: OrganizerId,
            ) {
                to(
                    actionId,
                    request = EventsRequest.OrganizationFullEvents(
                        organizerId = organizerId,
                        R.string.events_title
                    )
                )
            }

            /**
             * This is the only kind that also takes vacancy requirements and a domain Location,
             * which is not the Android one. Its title is home_events_near.
             */
            fun toNearEvents(
                actionId: Int,
                categories: PersistentSet<CategoryId>? = null,
                tags: PersistentSet<TagId>? = null,
                onlineStatus: OnlineStatus? = null,
                requirements: PersistentSet<VacancyRequirements>? = null,
                location: ru.melrero.domain.common.Location? = null
            ) {
                to(
                    actionId,
                    request = EventsRequest.NearEvents(
                        filterCategories = categories,
                        filterTags = tags,
                        filterRequirements = requirements,
                        onlineStatus = onlineStatus,
                        location = location,
                        R.string.home_events_near
                    )
                )
            }

            /**
             * The recommended kind carries only its title resource, home_events_recommended.
             */
            fun toRecommendedEvents(actionId: Int) {
                to(
                    actionId,
                    request = EventsRequest.RecommendedEvents(R.string.home_events_recommended)
                )
            }

            /**
             * The request is serialized under the base EventsRequest type, the same type onCreate
             * and onResume decode with, into a fresh Bundle used as the navigation arguments.
             */
            fun to(actionId: Int, request: EventsRequest) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(object : TypeToken<EventsRequest>() {}.type, request, Bundle())
                )
            }
        }

        /**
         * Returns a new NavigationContext on each call, which holds the two references it is
         * given.
         */
        fun navigate(
            navigation: NavController,
            bundler: Bundler
        ): NavigationContext = NavigationContext(navigation, bundler)
    }
}
