/*
 * Shows events or services as clustered pins on a MapKit map, and drives the map from one
 * ScreenState of EventsMapState. Collectors started in onViewCreated react to each state: Idle
 * goes to LoadEventsOnIdle, Completed goes to EventsMapCompletedHandler, and Processing redraws
 * placemarks when its locations change, moves the camera for the selected point or the user
 * location, and runs the location-permission steps. Map taps write back into the same state: a
 * lone pin sets a selected point and swaps its icon, a cluster zooms in, and pins sharing one
 * position open a list screen. Permission and settings results reach the state through sendWhen
 * for Processing.
 */
package ru.melrero.main.events.events_map

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.location.UserLocationProvider
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.RequestCodes
import ru.melrero.core.handleLoadingBySelector
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentEventsMapBinding
import ru.melrero.domain.GeometryShape
import ru.melrero.domain.MapLocation
import ru.melrero.domain.events.EventId
import ru.melrero.login.onboarding.LocationPermissionState
import ru.melrero.main.event.EventFragment

class EventsMapFragment(
    override val screenName: String = "events_map"
) : BaseFragment({
    /**
     * The fragment's own DI module supplies the screen state, so each instance starts from Idle,
     * and every collector below shares that one object.
     */
    bind<ScreenState<EventsMapState>>() with singleton {
        ScreenState(EventsMapState.Idle)
    }
}), HasCustomToolbar, ClusterListener, MapObjectTapListener {

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = CustomToolbarLayout()

    internal val state: ScreenState<EventsMapState> by instance()
    internal val accountManager: AccountManager by instance()
    internal val bundler: Bundler by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val api: DobroApi by instance()
    internal val userLocationProvider: UserLocationProvider by instance()

    // Assigned in onCreateView; any access before that throws.
    internal lateinit var binding: FragmentEventsMapBinding
    // Holds the sheet currently shown, so a new selection or a cleared selection can dismiss it
    // first.
    internal var bottomSheet: EventsMapBottomSheet? = null

    // Recreated each time the locations change, after all map objects are cleared, so pins from an
    // older list never stay on the map.
    internal var clusterizedCollection: ClusterizedPlacemarkCollection? = null

    // Set in onViewCreated from the binding; the lifecycle methods and camera moves go through it.
    internal var mapView: MapView? = null

    // onRequestPermissionsResult and onActivityResult compare incoming request codes against these
    // values and ignore everything else.
    internal val locationRequestCode = RequestCodes.permission()
    internal val locationPermissionFromSettingsRequestCode = RequestCodes.result()

    // Chosen in onCreate from the arguments; it decides how point ids are trimmed and which kind
    // of bottom sheet opens.
    internal var mode = Mode.Events

    init {
        setHasOptionsMenu(false)
    }

    // Lazy, because requireContext needs an attached fragment; the image is built only when the
    // first placemark is added.
    private val imageProvider by lazy {
        ImageProvider.fromResource(requireContext(), R.drawable.image_map_pin)
    }

    private val imageSelectedProvider by lazy {
        ImageProvider.fromResource(requireContext(), R.drawable.image_map_pin_selected)
    }

    internal val defaultInitLocation = Point(55.756, 37.618)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentEventsMapBinding
            .inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onStop() {
        // Clears the placemarks before stopping the map view and MapKit; any exception from the
        // clearing is dropped, so the stop calls still run.
        try {
            clusterizedCollection?.clear()
            mapView!!.map.mapObjects.clear()
        } catch (_: Exception) {}
        mapView!!.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Starts MapKit before the map view, the reverse of the order used in onStop.
        MapKitFactory.getInstance().onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The white status bar only lasts while the fragment is resumed; onPause restores the
        // default.
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onPause() {
        super.onPause()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, and null arguments give null, so only an
        // explicit 100 selects Events; a missing argument or 200 both give Service.
        mode = when (arguments?.getInt("Mode")) {
            Mode.Events.code -> {
                Mode.Events
            }
            else -> {
                Mode.Service
            }
        }

        // Runs in onCreate, before onCreateView inflates the layout that contains the map view.
        MapKitFactory.initialize(requireContext())
    }

    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapView = binding.map

        metricManager.sendSimpleEvent("show_${screenName}")

        binding.run {
            // Content stays hidden behind an animated shimmer until setupMap receives the first
            // list of locations.
            content.isGoneVisible = false
            skeleton.shimmer.isGoneVisible = true
            skeleton.shimmer.setShimmerAnimated(true)
        }

        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen<EventsMapState.Idle>()
                .subscribeToFlow(onEach = LoadEventsOnIdle(this@EventsMapFragment, this))
        }

        viewLifecycleOwner.repeatOnResume {
            /* Show errors, keep the settlement found */
            CompletedStateFlow(state.observe())
                .subscribeToFlow { EventsMapCompletedHandler(this@EventsMapFragment)(it) }
        }

        // Redraws only when the list of locations changes, not on every Processing update; a null
        // list leaves the current pins in place.
        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen<EventsMapState.Processing>()
                .distinctUntilChangedBy { it.locations }
                .map { it.locations }
                .subscribeToFlow { locations ->
                    if (locations == null) {
                        return@subscribeToFlow
                    }
                    mapView?.map?.mapObjects?.clear()
                    // The fragment listens for clusters added to this collection
                    clusterizedCollection = mapView?.map?.mapObjects
                        ?.addClusterizedPlacemarkCollection(this@EventsMapFragment)
                    setupMap(locations)
                }
        }

        // Only a non-null change of selectedPoint moves the camera; clearing the selection is
        // handled by the collector that dismisses the sheet.
        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen<EventsMapState.Processing>()
                .distinctUntilChangedBy { it.selectedPoint }
                .subscribeToFlow {
                    it.selectedPoint?.let { selectedPoint ->
                        selectPoint(selectedPoint)
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen<EventsMapState.Processing>()
                .distinctUntilChangedBy { it.userLocation }
                .mapNotNull { it.userLocation }
                .filter { mapView != null }
                .subscribeToFlow {
                    // Jumps without animation to zoom 10, centred on the user's position.
                    mapView?.map?.move(CameraPosition(it, 10f, 0f, 0f))
                }
        }

        viewLifecycleOwner.repeatOnResume {
            handleLoadingBySelector(state, this@EventsMapFragment, this@EventsMapFragment)
        }

        viewLifecycleOwner.repeatOnResume {
            // The permission flow makes one step when the map starts processing.
            state
                .observeWhen<EventsMapState.Processing>()
                .take(1)
                .onEach { ProcessingDelayAction()(it) }
                .subscribeToFlow { SendLocationPermissionUpdate(this@EventsMapFragment)(it) }
        }

        // Each new Process value of the permission state goes through GrantedProcessFlow, is
        // turned into a location request, and its result goes to handleLocationResult;
        // distinctUntilChanged stops a repeated state from starting a second request.
        viewLifecycleOwner.repeatOnResume {
            GrantedProcessFlow(
                state
                    .observeWhen<EventsMapState.Processing>()
                    .map { it.locationPermissionState }
                    .distinctUntilChanged()
                    .filterIsInstance<LocationPermissionState.Process>(),
                this@EventsMapFragment
            )
                .flatMapMerge { requestLocationFlow(it) }
                .subscribeToFlow { handleLocationResult(it) }
        }

        // Runs on every Processing update: whenever the selection is null, any open bottom sheet
        // is closed.
        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen<EventsMapState.Processing>()
                .subscribeToFlow {
                    if (it.selectedPoint == null) {
                        bottomSheet?.dismiss()
                    }
                }
        }

        // Runs the permission dialog handling in the same resumed scope as the collectors above.
        viewLifecycleOwner.repeatOnResume { handleLocationPermissions() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results for other request codes are ignored; location results go into the
        // Processing state through LocationPermissionsUpdater.
        if (requestCode == locationRequestCode) {
            state.sendWhen<EventsMapState.Processing> {
                it.updateLocationPermissionsState(LocationPermissionsUpdater(this@EventsMapFragment, permissions, grantResults))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the settings screen is turned into a permission update, using the same
        // Processing-only send as the permission result.
        if (requestCode == locationPermissionFromSettingsRequestCode) {
            state.sendWhen<EventsMapState.Processing> {
                it.updateLocationPermissionsState(ActivityResultLocationUpdate(this@EventsMapFragment))
            }
        }
    }

    // Swaps the skeleton for the content, adds one pin per point-shaped location, then clusters
    // them and registers the fragment for pin taps; locations with other geometry are skipped.
    internal fun setupMap(location: List<MapLocation>) {
        binding.content.visible()
        binding.skeleton.shimmer.gone()

        val placemarkIconStyle = IconStyle()
        val points = mutableListOf<Point>()
        try {
            location.forEach { data ->
                when (val geometry = data.data.geometry) {
                    is GeometryShape.Point -> {
                        // A coordinate that fails to parse becomes 0.0, so a bad latitude still
                        // produces a pin at latitude 0.
                        points += Point(
                            (geometry.latitude.toDoubleOrNull() ?: 0.0),
                            (geometry.longitude.toDoubleOrNull() ?: 0.0)
                        )
                        val placemark = clusterizedCollection!!.addPlacemark(
                            Point(
                                geometry.latitude.toDoubleOrNull() ?: 0.0,
                                geometry.longitude.toDoubleOrNull() ?: 0.0
                            ),
                            imageProvider,
                            placemarkIconStyle
                        )
                        // The location id is stored on the placemark; onMapObjectTap uses it to
                        // find the matching location again.
                        placemark.userData = data.data.id
                    }
                }
            }
            // The same radius 60 and minimum zoom 15 are used by selectIcon and unselectIcon, so
            // reclustering after an icon swap looks the same.
            clusterizedCollection!!.clusterPlacemarks(60.0, 15)
            clusterizedCollection!!.addTapListener(this)
        } catch (_: Exception) {}
    }


    // Called when selectedPoint changes; onMoved runs once the one-second linear camera move ends.
    internal fun selectPoint(selectedPoint: SelectedPoint,  onMoved: (() -> Unit)? = null) {
        // With no single location behind the point, as when pins share a position, the camera
        // centres at zoom 10 and any sheet is closed instead of opening a new one.
        if (selectedPoint.mapLocation == null) {
            val normalCameraPosition = CameraPosition(selectedPoint.point, 10f, 0f, 0f)
            mapView?.map?.move(normalCameraPosition, Animation(Animation.Type.LINEAR, 1f)) { onMoved?.invoke() }
            bottomSheet?.dismiss()
            return
        }
        // Keeps the zoom recorded at tap time, so selecting a pin pans without zooming.
        val cameraPosition = CameraPosition(
            selectedPoint.point,
            selectedPoint.zoom,
            0.0f,
            0.0f
        )
        mapView?.map?.move(cameraPosition, Animation(Animation.Type.LINEAR, 1f)) { onMoved?.invoke() }

        showBottomSheet(selectedPoint)
    }

    private fun showBottomSheet(selectedPoint: SelectedPoint) {
        bottomSheet?.dismiss()
        val mode = mode
        // In Events mode the first two characters of the id are dropped, so an id such as "xx42"
        // becomes "42"; in Service mode the id is passed whole.
        val pointId = when (mode) {
            Mode.Events -> {
                selectedPoint.mapLocation!!.data.id.drop(2)
            }
            else -> {
                selectedPoint.mapLocation!!.data.id
            }
        }

        // onDismiss restores the normal icon only if the object stored as selected still carries
        // this point's id, so closing an old sheet does not undo a newer selection.
        bottomSheet = EventsMapBottomSheet
            .create(
                mode,
                pointId,
                onDismiss = {
                    /**
                     * Unselect new selected object
                     */
                    currentProcessingState?.selectedMapObject?.takeIf {
                        it.userData == selectedPoint.mapLocation!!.data.id
                    }?.let { selectedObject ->
                        this@EventsMapFragment.unselectIcon(selectedPoint.mapLocation!!, selectedObject)
                    }
                },
                onEventClicked = {
                    metricManager.sendSimpleEvent(" centres_another_center_applied_click")
                    clusterizedCollection?.clear()
                    EventFragment
                        .navigate(findNavController(), bundler)
                        .toEvent(
                            R.id.eventsMapFragment__to__main__event,
                            EventId.restore(selectedPoint.mapLocation!!.data.id.drop(2).toLong())
                        )
                },
                onServiceClicked = { serviceId ->
                    findNavController().navigate(
                        R.id.eventsMapFragment__to_main__dobro_center,
                        bundler.intoBundle(serviceId.value)
                    )
                },
                bundler = bundler
            )
            .apply {
                // Shown on the child fragment manager, so the sheet is tied to this fragment
                // rather than to the activity.
                show(this@EventsMapFragment.childFragmentManager, "")
            }
    }

    // Null whenever the state is anything other than Processing, which turns the tap handlers
    // below into no-ops.
    internal val currentProcessingState
        get() = state.value as? EventsMapState.Processing

    override fun onClusterAdded(cluster: Cluster) {
        // We setup cluster appearance and tap handler in this method
        cluster.appearance.setIcon(
            MapClusterImageProvider(requireContext(), cluster.size.toString())
        )
        // Tapping a cluster zooms two levels closer on its position, for example from 10 to 12,
        // and returns true so the tap is consumed.
        cluster.addClusterTapListener {
            mapView?.map?.move(
                CameraPosition(it.appearance.geometry, mapView!!.map.cameraPosition.zoom + 2f, 0f, 0f),
                Animation(Animation.Type.LINEAR, 1f)
            ) {}
            return@addClusterTapListener true
        }
    }

    // Looks up the tapped pin by its id, then counts every location whose geometry equals that
    // pin's geometry, to tell a lone pin from pins stacked at one spot.
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // The user tapped a placemark
        val locations = currentProcessingState?.locations?.filter {
            it.data.geometry is GeometryShape.Point && it.data.id == mapObject.userData.toString()
        }
        val mapGeometry = locations?.firstOrNull()?.data?.geometry
        // Geometry equality here groups all locations at identical coordinates, whatever their
        // ids.
        val simpleTapData = currentProcessingState?.locations?.filter {
            it.data.geometry == mapGeometry
        }

        val zoom = mapView!!.map.cameraPosition.zoom

        // Exactly one match by id and exactly one at that position: the point is stored with its
        // location, and the pin is redrawn with the selected icon.
        return if (locations != null && locations.size == 1 && simpleTapData != null && simpleTapData.size == 1) {
            (locations.firstOrNull()?.data?.geometry as? GeometryShape.Point)?.let { geometry ->
                state.sendWhen<EventsMapState.Processing> {
                    it.copy(
                        selectedPoint = SelectedPoint(
                            point = Point(
                                geometry.latitude.toDoubleOrNull() ?: 0.0,
                                geometry.longitude.toDoubleOrNull() ?: 0.0
                            ),
                            zoom = zoom,
                            mapLocation = locations.firstOrNull()
                        )
                    )
                }
            }
            locations.firstOrNull()?.let {
                selectIcon(it, mapObject)
            }
            true
        } else {
            // Otherwise the camera still centres on the position, but mapLocation stays null, so
            // selectPoint opens no bottom sheet.
            val geometry = locations?.firstOrNull()?.data?.geometry as? GeometryShape.Point
            if (geometry != null) {
                state.sendWhen<EventsMapState.Processing> {
                    it.copy(
                        selectedPoint = SelectedPoint(
                            point = Point(
                                geometry.latitude.toDoubleOrNull() ?: 0.0,
                                geometry.longitude.toDoubleOrNull() ?: 0.0
                            ),
                            zoom = zoom,
                            mapLocation = null
                        )
                    )
                }
            }
            /**
             * Open menu for select one event from multiple
             */
            findNavController().navigate(R.id.eventsMapFragment__to__multipleEventsFragment,
                    bundleOf(
                        "EventId" to simpleTapData?.map {
                            // The id list is trimmed the same way as in showBottomSheet, so two
                            // events at the same coordinates reach the list screen as two trimmed
                            // ids.
                            if (mode == Mode.Events) it.data.id.drop(2) else it.data.id
                        }?.toTypedArray()
                    )
            )
            // Both branches consume the tap.
            true
        }
    }

    // Replaces the tapped placemark with one that uses the selected image, at the same coordinates
    // and with the same id, then reclusters; a non-point geometry makes the cast throw, and the
    // exception is dropped.
    internal fun selectIcon(
        mapLocation: MapLocation,
        mapObject: MapObject
    ) {
        try {
            val geometry = mapLocation.data.geometry as GeometryShape.Point
            clusterizedCollection?.remove(mapObject)
            val selectedPlacemark = clusterizedCollection!!.addPlacemark(
                Point(
                    geometry.latitude.toDoubleOrNull() ?: 0.0,
                    geometry.longitude.toDoubleOrNull() ?: 0.0
                ),
                imageSelectedProvider
            )
            selectedPlacemark.userData = mapLocation.data.id
            // The new placemark is remembered in state, so the sheet's dismiss callback can find
            // it and swap it back.
            state.sendWhen<EventsMapState.Processing> {
                it.copy(selectedMapObject = selectedPlacemark)
            }
            clusterizedCollection!!.clusterPlacemarks(
                60.0,
                15
            )
        } catch (_: Exception){
        }
    }

    // The reverse of selectIcon: the given object is replaced by a normal pin carrying the same
    // id, and selectedMapObject in state is left unchanged.
    internal fun unselectIcon(
        mapLocation: MapLocation,
        mapObject: MapObject
    ) {
        try {
            val geometry = mapLocation.data.geometry as GeometryShape.Point
            clusterizedCollection?.remove(mapObject)
            val selectedPlacemark = clusterizedCollection!!.addPlacemark(
                Point(
                    geometry.latitude.toDoubleOrNull() ?: 0.0,
                    geometry.longitude.toDoubleOrNull() ?: 0.0
                ),
                imageProvider
            )
            selectedPlacemark.userData = mapLocation.data.id
            clusterizedCollection!!.clusterPlacemarks(
                60.0,
                15
            )
        } catch (_: Exception){
        }
    }


    // A location fix moves a running permission process to its coordinates, and the settlement
    // lookup starts from there.
    internal fun updateLocationPermissionState(location: Location) {
        // Sends the location through the state agent without filtering by state type; any
        // exception from sending is dropped.
        try {
            state.agent.send { it.updateLocationPermissionStateSendWhen(location) }
        } catch (_: Exception) { }
    }

    private fun CoroutineScope.handleLocationPermissions() {
        // A shared holder for the permission dialog, so every state emission handled below sees
        // and can replace the same dialog reference.
        val permissionDialog = Ref.ObjectRef<Dialog?>()

        safeLaunch {
            state
                .observe()
                .subscribeToFlow(onEach = { LocationPermissionsHandler(this@EventsMapFragment, permissionDialog, this)(it) })
        }
    }

    // The codes are what onCreate matches against the "Mode" argument.
    enum class Mode(val code: Int) {
        Events(100),
        Service(200)
    }
}
