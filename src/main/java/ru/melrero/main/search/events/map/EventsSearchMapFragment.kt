/*
 * Shows search results as event pins on a map, with a date range, a filter screen, a text query
 * and the user's own location. The view model's uiState drives the map. The collectors started in
 * onViewCreated rebuild the clustered placemarks through setupMap, react to selection, calendar
 * and date changes, and draw the user marker. User input goes back to view model methods: cluster
 * and pin taps, calendar fields, filter results, query text and camera moves. The selected event
 * is drawn as a standalone placemark outside the cluster collection and tracked in
 * selectedMapObject; unselectIcon moves it back into the clusters. MapKit is initialized in
 * onCreate, and its start and stop calls mirror the fragment's own lifecycle.
 */
package ru.melrero.main.search.events.map

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dialog.cancelButton
import common.library.android.dialog.dialog
import common.library.android.dialog.okButton
import common.library.android.getSupportColor
import common.library.android.getSupportColorStateList
import common.library.android.getSupportDrawable
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.permissions.CheckPermissionFragmentManager
import common.library.android.string.rString
import common.library.android.string.rText
import common.library.android.widget.gone
import common.library.android.widget.isVisible
import common.library.android.widget.onTextChanged
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.location.UserLocationProvider
import common.library.core.string.nullIfEmpty

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeoutException

import kotlin.math.exp

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import me.brabebex.replica.view_model.bindToLifecycle

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.location.LocationRepository
import ru.melrero.api.metric.Param
import ru.melrero.api.search.SearchRepository
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.RequestCodes
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentEventsSearchMapBinding
import ru.melrero.date_chooser.DateChooserResult
import ru.melrero.date_chooser.DatesChooserFragment
import ru.melrero.domain.GeometryShape
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventMapLocation
import ru.melrero.domain.events.MapEvent
import ru.melrero.images
import ru.melrero.login.onboarding.LocationPermissionState
import ru.melrero.main.event.EventFragment
import ru.melrero.main.events.events_map.MapClusterImageProvider
import ru.melrero.main.search.events.filter.EventsSearchFilter
import ru.melrero.main.search.events.filter.EventsSearchFilterFragment
import ru.melrero.main.search.events.filter.EventsSearchFilterResult
import common.library.android.intent.bundler.fromBundle
import android.content.pm.PackageManager

/**
 * The fragment registers itself as the cluster listener, the tap listener of the clustered
 * collection and the camera listener, so map callbacks land in the methods below. The suppression
 * covers the unchecked cast in the view model factory.
 */
@Suppress("UNCHECKED_CAST")
class EventsSearchMapFragment(
	override val screenName: String = "events_map"
) : BaseFragment(), HasCustomToolbar, ClusterListener, MapObjectTapListener, CameraListener {
	/**
	 * The factory ignores modelClass and builds an EventsSearchMapViewModel from four
	 * dependency-injected instances, then casts it to T.
	 */
	internal val viewModel: EventsSearchMapViewModel by viewModels {
		object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T =
				EventsSearchMapViewModel(
					direct.instance<SearchRepository>(),
					direct.instance<LocationRepository>(),
					direct.instance<ErrorHandler>(),
					direct.instance<EventsSearchMapSharedState>()
				) as T
		}
	}

	internal val bundler by instance<Bundler>()
	internal val messageDisplay by instance<MessageDisplay>()
	private val displayFormat by instance<DisplayFormat>()
	private val userLocationProvider by instance<UserLocationProvider>()

	/**
	 * Assigned in onViewCreated only when the arguments can be read; otherwise setup stops early.
	 */
	private lateinit var eventsSearchMapParams: EventsSearchMapParams

	internal lateinit var binding: FragmentEventsSearchMapBinding

	private var lastSelectedPoint: SelectedPoint? = null
	/**
	 * The selected pin as a plain placemark in mapObjects. selectIcon sets it and unselectIcon
	 * removes it.
	 */
	var selectedMapObject: MapObject? = null

	/**
	 * Local copy of the filter used for date chooser bounds and for comparing filter results. It
	 * starts from the saved ui state or the params, and the uiState collector keeps it current.
	 */
	lateinit var searchFilter: EventsSearchFilter

	var mapView: com.yandex.mapkit.mapview.MapView? = null
	/**
	 * A new collection is created on each eventsMapLocations emission, after the previous one is
	 * cleared.
	 */
	var clusterizedCollection: ClusterizedPlacemarkCollection? = null

	override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = FragmentEventsSearchMapBinding.inflate(layoutInflater, container, false)

		return binding.root
	}

	/**
	 * Placemarks are cleared before the map stops. A fresh uiState collection on the next resume
	 * passes the locations to setupMap again, which redraws them. Errors while clearing are
	 * swallowed so that mapView.onStop and MapKitFactory.onStop still run.
	 */
	override fun onStop() {
		try {
			clusterizedCollection?.clear()
			mapView!!.map.mapObjects.clear()
		} catch (e: Exception) {

		}

		mapView!!.onStop()
		MapKitFactory.getInstance().onStop()

		super.onStop()
	}

	override fun onDestroy() {
		super.onDestroy()
		selectedMapObject = null
	}

	override fun onStart() {
		super.onStart()
		// Mirrors onStop in reverse: MapKitFactory starts first, then the view.
		MapKitFactory.getInstance().onStart()
		mapView?.onStart()
	}

	override fun onPause() {
		super.onPause()
		setStatusBarColor(StatusBarColor.DEFAULT)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// onCreate runs before onCreateView, so MapKit is initialized before the layout containing
		// the MapView is inflated.
		MapKitFactory.initialize(requireContext())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		mapView = binding.map

		// If the arguments are missing or cannot be read, the screen is left and nothing else is
		// set up.
		arguments?.let { bundler.fromBundle<EventsSearchMapParams>(it) }?.let {
			eventsSearchMapParams = it
		} ?: run {
			findNavController().navigateUp()
			return
		}

		viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
		viewModel.setInitialParams(eventsSearchMapParams)

		// The filter saved in the view model state wins over the arguments, so returning to this
		// screen keeps the user's edits.
		searchFilter =
			getCurrentDisplayingState()?.currentSearchFilter
				?: eventsSearchMapParams.filter

		binding.query.setText(searchFilter.query)

		binding.plus.setOnClickListener {
			// Each tap changes the zoom by half a level; for example, zoom 10 becomes 10.5.
			mapView?.let { changeZoom(it, 0.5f) }
		}

		binding.minus.setOnClickListener {
			mapView?.let { changeZoom(it, -0.5f) }
		}

		// restores the cached camera and the fine location from the saved state
		getCurrentDisplayingState()?.let { state ->
			val startCameraPosition = CameraPosition(
				 Point(
					 searchFilter.location?.coordinates?.latitude ?: Location.defaultLocation.coordinates.latitude,
					 searchFilter.location?.coordinates?.longitude ?: Location.defaultLocation.coordinates.longitude
				),
				10f,
				0f,
				0f
			)

			// Prefers the camera saved by onCameraPositionChanged. The fallback is the filter
			// location, or the default location, at zoom 10.
			mapView?.map?.move(state.cachedCameraPosition ?: startCameraPosition)
			state.userFineLocation?.let { enableUserFineLocation.tryEmit(it) }

			binding.calendarContainer.isGoneVisible = state.isCalendarOpened
		} ?: run {
			// No saved state means this is the first display, so the camera goes to the filter
			// location without animation.
			moveCameraToLocation(searchFilter.location ?: Location.defaultLocation)
		}

		// Each repeatOnResume block restarts its collectors on every resume. Each uiState slice is
		// deduplicated, so only real changes reach the views.
		viewLifecycleOwner.repeatOnResume {
			launch {
				viewModel.uiState
					.mapNotNull { it?.selectedPoint }
					.distinctUntilChanged()
					.subscribeToFlow { selectPoint(it) }
			}
			launch {
				viewModel.uiState
					.mapNotNull { it?.userFineLocation }
					.distinctUntilChanged()
					.subscribeToFlow { enableUserFineLocation.tryEmit(it) }
			}
			launch {
				viewModel.uiState
					.mapNotNull { it?.isCalendarOpened }
					.distinctUntilChanged()
					.subscribeToFlow { binding.calendarContainer.isGoneVisible = it }
			}
			launch {
				viewModel.uiState
					.map { it?.currentSearchFilter?.fromDate }
					.distinctUntilChanged()
					.subscribeToFlow { binding.calendarFrom.setText(it.formatDotted()) }
			}
			launch {
				viewModel.uiState
					.map { it?.currentSearchFilter?.toDate }
					.distinctUntilChanged()
					.subscribeToFlow {
						binding.calendarTo.setText(it.formatDotted())
						// The clear icon on the end date appears only while an end date is set.
						binding.calendarToInput.setEndIconVisible(it != null)
					}
			}
			launch { SelectedMapEventObserver(this@EventsSearchMapFragment)() }
			launch { collectUiEffects() }
		}

		viewLifecycleOwner.repeatOnResume {
			// keeps the search filter in sync with the state
			viewModel.uiState
				.mapNotNull { it?.currentSearchFilter }
				.distinctUntilChanged()
				.subscribeToFlow {
					searchFilter = it
				}
		}

		viewLifecycleOwner.repeatOnResume {
			// redraws the events on the map
			viewModel.uiState
				.map { it?.eventsMapLocations }
				.distinctUntilChanged()
				.onEach {  }
				.subscribeToFlow { locations ->
					clusterizedCollection?.clear()
					// This fragment is passed as the ClusterListener, so onClusterAdded styles
					// every cluster of the new collection. A null list leaves the new collection
					// empty.
					clusterizedCollection =
						mapView?.map?.mapObjects?.addClusterizedPlacemarkCollection(this@EventsSearchMapFragment)
					locations?.let { setupMap(it) }
				}
		}

		viewLifecycleOwner.repeatOnResume {
			// Bursts of location emissions are throttled before the user marker is redrawn.
			enableUserFineLocation
				.throttleUserInput()
				.subscribeToFlow { enableUserFineLocation(it) }
		}

		viewLifecycleOwner.repeatOnResume {
			binding.openList.onThrottleClick {
				viewModel.onOpenListClicked()
			}
		}

		viewLifecycleOwner.repeatOnResume {
			// Granted permission triggers a location request. When a rationale is due, the system
			// request is shown again. Otherwise a dialog leads to the app settings, whose result
			// comes back through onActivityResult.
			binding.location.onThrottleClick {
				when {
					isLocationGranted() -> {
						updateSettlementWithLocation(true, false, false)
					}
					isLocationRationale() -> {
						permissionsLauncher.launch(LocationPermissionState.Idle.locationPermissions.toTypedArray())
					}
					else -> showLocationPermissionDialog()
				}
			}
		}

		viewLifecycleOwner.repeatOnResume {
			binding.calendar.onThrottleClick {
				metricManager.sendSimpleEvent("map_dates")

				// Opening the calendar hides the event card and returns the selected pin to the
				// clusters. It then flips the panel and reports the new visibility to the view
				// model.
				binding.bottomSheetContent.root.gone()

				getCurrentDisplayingState()?.let {
					if (it.selectedPoint?.mapLocation != null && selectedMapObject != null) {
						unselectIcon(it.selectedPoint.mapLocation!!, selectedMapObject!!)
					}
				}
				binding.calendarContainer.isGoneVisible = !binding.calendarContainer.isVisible
				viewModel.onCalendarStateChanged(binding.calendarContainer.isVisible)
			}
		}

		viewLifecycleOwner.repeatOnResume {
			binding.calendarFrom.onThrottleClick {
				// The start date may go back one year at most and may not pass the current end
				// date.
				DatesChooserFragment.createDateChooser(
					requestCodeDateChooserFrom,
					bundler,
					LocalDate.now().minusYears(1),
					searchFilter.toDate,
					R.string.field_date_start
				).show(
					parentFragmentManager,
					null
				)
			}
		}

		viewLifecycleOwner.repeatOnResume {
			binding.calendarTo.onThrottleClick {
				// The end date may not be earlier than the start date, or than today when no start
				// date is set.
				DatesChooserFragment.createDateChooser(
					requestCodeDateChooserTo,
					bundler,
					searchFilter.fromDate ?: LocalDate.now(),
					null,
					R.string.field_date_end
				).show(
					parentFragmentManager,
					null
				)
			}
		}

		viewLifecycleOwner.repeatOnResume {
			binding.filter.onThrottleClick {
				metricManager.sendSimpleEvent("map_filters")

				// The result comes back under requestCodeEventsSearchFilter and is handled by the
				// listener registered below.
				EventsSearchFilterFragment.navigate(findNavController(), bundler)
					.toEventsSearchFilter(
						R.id.main__events_search_filter,
						searchFilter,
						requestCodeEventsSearchFilter,
						true
					)
			}
		}

		viewLifecycleOwner.repeatOnResume {
			binding.query.onTextChanged()
				.onEach { }
				.distinctUntilChanged()
				.subscribeToFlow {
					// Every distinct text change is forwarded as the new query.
					viewModel.onQueryChanged(query = it.text.toString())
				}
		}

		// The choosers are shown on parentFragmentManager, so their results are delivered there.
		// The listener is bound to the view lifecycle.
		parentFragmentManager.setFragmentResultListener(
			requestCodeDateChooserFrom,
			viewLifecycleOwner
		) { _, bundle ->
			bundler.fromBundle<DateChooserResult>(bundle)?.let {
				handleDateChooserResultFrom(it)
			}
		}

		parentFragmentManager.setFragmentResultListener(
			requestCodeDateChooserTo,
			viewLifecycleOwner
		) { _, bundle ->
			bundler.fromBundle<DateChooserResult>(bundle)?.let {
				handleDateChooserResultTo(it)
			}
		}

		parentFragmentManager.setFragmentResultListener(
			requestCodeEventsSearchFilter,
			viewLifecycleOwner
		) { _, bundle ->
			bundler.fromBundle<EventsSearchFilterResult>(bundle)?.let { result ->
				if (result.filter != searchFilter) {
					if (result.wereAnyFiltersApplied) {
						viewModel.onPointUnselected()
						binding.bottomSheetContent.root.gone()
					}
					result.filter.location?.let { location ->
						if (location != searchFilter.location) moveCameraToLocation(location)
					}

					viewModel.onFilterChanged(result.filter)
				}
			}
		}
	}

	private fun moveCameraToLocation(location: Location) {
		// Moves without animation to zoom 10, with no rotation and no tilt.
		mapView?.map?.move(
			CameraPosition(
				Point(location.coordinates.latitude, location.coordinates.longitude),
				10f,
				0f,
				0f
			)
		)
	}

	/**
	 * The buffer of one lets tryEmit from non-suspending code succeed while the collector is still
	 * handling the previous location.
	 */
	val enableUserFineLocation = MutableSharedFlow<Location>(extraBufferCapacity = 1)

	override fun onResume() {
		super.onResume()
		setStatusBarColor(StatusBarColor.WHITE)
		// The clear icon starts hidden and is shown again by the end-date collector once a date
		// exists. Tapping it clears the end date and keeps the current start date.
		binding.calendarToInput.setEndIconVisible(false)
		binding.calendarToInput.setEndIconOnClickListener {
			binding.calendarTo.text?.clear()
			passDateToSelection(
				DateChooserResult.Empty,
				DateChooserResult(
					fromDate = searchFilter.fromDate
				)

			)
			binding.calendarToInput.setEndIconVisible(false)
		}
	}

	override fun onClusterAdded(cluster: Cluster) {
		// The cluster icon shows the number of placemarks; for example, a cluster of 12 shows
		// "12".
		cluster.appearance.setIcon(MapClusterImageProvider(requireContext(), cluster.size.toString()))

		// When every placemark has the same coordinate strings as the first one, zooming cannot
		// split them. In that case the tap opens a list of all events at that geometry and returns
		// false. Otherwise the camera zooms two levels into the cluster and the tap is consumed.
		cluster.addClusterTapListener { tapCluster ->
			if (cluster.placemarks.all {
					((it.userData as? EventMapLocation)?.geometry as? GeometryShape.Point)?.latitude ==
							((cluster.placemarks.firstOrNull()?.userData as? EventMapLocation)?.geometry as? GeometryShape.Point)?.latitude &&
					((it.userData as? EventMapLocation)?.geometry as? GeometryShape.Point)?.longitude ==
							((cluster.placemarks.firstOrNull()?.userData as? EventMapLocation)?.geometry as? GeometryShape.Point)?.longitude
				}
			) {
				// Picks the first state location whose object is the userData of one of the
				// cluster's placemarks.
				val eventMapLocation =
					getCurrentDisplayingState()?.eventsMapLocations?.filter {
						when (it.geometry) {
							is GeometryShape.Point -> {
								cluster.placemarks.any { pointPlacemark -> pointPlacemark.userData == it }
							}
						}
					}?.firstOrNull()

				// Collects the ids of every state location sharing that geometry, which can
				// include events outside this cluster. For example, three events at one point give
				// a list of three ids.
				viewModel.onOpenMultipleEventsClicked(
					(getCurrentDisplayingState()?.eventsMapLocations?.filter {
						it.geometry == eventMapLocation?.geometry
					}?.map {
						it.identity.unwrap().toString()
					} ?: emptyList())
				)

				false
			} else {
				// For example, a cluster tapped at zoom 11 animates over one second to zoom 13,
				// centred on the cluster.
				mapView?.map?.move(
					CameraPosition(
						tapCluster.appearance.geometry,
						mapView!!.map.cameraPosition.zoom + 2,
						0f,
						0f
					),
					Animation(Animation.Type.LINEAR, 1f),
					{ }
				)

				true
			}
		}
	}

	/**
	 * Acts only when exactly one state location is the tapped object's userData and no other
	 * location shares its geometry. Every tap is consumed. setupMap also calls this method to
	 * restore a selection after a redraw.
	 */
	override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
		// Swaps the tapped clustered placemark for a standalone placemark with the selected pin.
		// Coordinates that cannot be parsed fall back to the default location. A non-Point
		// geometry or a missing collection throws, and the empty catch absorbs it.
		fun selectIcon(location: EventMapLocation, mapObject: MapObject) {
			try {
				val geometry = location.geometry as GeometryShape.Point
				clusterizedCollection?.remove(mapObject)
				mapView?.map?.mapObjects?.let { mapObjects ->
					val placemark = mapObjects.addPlacemark(
						Point(
							geometry.latitude.toDoubleOrNull()
								?: Location.defaultLocation.coordinates.latitude,
							geometry.longitude.toDoubleOrNull()
								?: Location.defaultLocation.coordinates.longitude
						),
						getSelectedEventPin(location),
						IconStyle().apply {
							scale = 0.5f
						}
					)
					placemark.userData = location
					selectedMapObject = placemark
				}
				// Clustering is run again so the collection reflects the removed placemark.
				clusterizedCollection!!.clusterPlacemarks(60.0, Int.MAX_VALUE)
			} catch (e: Exception) {

			}
		}

		val clusterPoints =
			getCurrentDisplayingState()?.eventsMapLocations?.filter {
				when (it.geometry) {
					is GeometryShape.Point -> {
						it == mapObject.userData
					}
				}
			}

		val clusterPointsSelected =
			getCurrentDisplayingState()?.eventsMapLocations?.filter {
				it.geometry == clusterPoints?.firstOrNull()?.geometry
			}

		// The card tint is reset to white; bindBottomSheetEvent switches it to the primary colour
		// for large events.
		binding.bottomSheet.backgroundTintList = binding.root.context.getSupportColorStateList(
			R.color.color_white
		)
		// The zoom is read before the camera moves and is stored in the SelectedPoint, which
		// adjustPoint later uses.
		val zoom = mapView!!.map.cameraPosition.zoom

		// For example, if two events share a point, clusterPointsSelected has two entries and the
		// tap changes nothing except the tint.
		if (clusterPoints?.size == 1 && clusterPointsSelected?.size == 1) {
			getCurrentDisplayingState()?.selectedPoint?.mapLocation?.let {
				if (selectedMapObject != null) {
					// The previous selection goes back into the clusters before the new one is
					// drawn, so at most one standalone pin is tracked.
					unselectIcon(
						mapLocation = it,
						selectedMapObject!!
					)
				}
			}
			clusterPoints.firstOrNull()?.geometry?.let {
				when (it) {
					is GeometryShape.Point -> {
						val selectedPoint = SelectedPoint(
							zoom = zoom,
							point = Point(
								it.latitude.toDoubleOrNull()
									?: Location.defaultLocation.coordinates.latitude,
								it.longitude.toDoubleOrNull()
									?: Location.defaultLocation.coordinates.longitude,
							),
							mapLocation = clusterPoints.firstOrNull()
						)
						viewModel.onPointSelected(selectedPoint)

						mapView?.map?.move(adjustPoint(selectedPoint), Animation(Animation.Type.LINEAR, 1f), null)
					}
				}
			}

			clusterPoints.firstOrNull()?.let {
				selectIcon(it, mapObject)
			}
		}

		return true
	}

	/**
	 * Shifts the camera target south by exp(0.00156·z² − 0.721·z + 4.545) degrees of latitude, so
	 * on an unrotated map the event appears above the screen centre. At zoom 10 the exponent is
	 * −2.509, giving about 0.081°. At zoom 15 it is −5.919, giving about 0.0027°.
	 */
	private fun adjustPoint(
		selectedPoint: SelectedPoint
	) = CameraPosition(
		Point(
			selectedPoint.point.latitude - exp(
				selectedPoint.zoom * 0.00156 * selectedPoint.zoom - selectedPoint.zoom * 0.721 + 4.545
			),
			selectedPoint.point.longitude
		),
		selectedPoint.zoom,
		0f,
		0f
	)

	/**
	 * Large events get a larger drawable. The vector is rasterized again on every call.
	 */
	private fun getSelectedEventPin(eventMapLocation: EventMapLocation): ImageProvider {
		return ImageProvider.fromBitmap(
			createBitmapFromVector(
				if (eventMapLocation.isLarge)
					R.drawable.ic_selected_large_event_pin
				else
					R.drawable.ic_selected_event_pin
			)
		)
	}


	private fun getEventPin(eventMapLocation: EventMapLocation): ImageProvider {
		return ImageProvider.fromBitmap(
			createBitmapFromVector(
				if (eventMapLocation.isLarge)
					R.drawable.ic_large_event_pin
				else
					R.drawable.ic_event_pin
			)
		)
	}

	/**
	 * Holds the pending camera save, so only the last finished move within 500 ms is saved.
	 */
	private var cameraSaveJob: Job? = null
	override fun onCameraPositionChanged(
		map: com.yandex.mapkit.map.Map,
		cameraPosition: CameraPosition,
		cameraUpdateReason: CameraUpdateReason,
		finished: Boolean
	) {
		// For example, two finished moves 300 ms apart: the second cancels the first job, and only
		// its position reaches the view model. A move still in progress cancels any pending save
		// and closes an open calendar.
		if (finished) {
			cameraSaveJob?.cancel()
			cameraSaveJob = viewLifecycleOwner.lifecycleScope.launch {
				delay(500)
				if (isActive) {
					viewModel.onCameraPositionChanged(cameraPosition)
				}
			}
		} else {
			cameraSaveJob?.cancel()
			if (binding.calendarContainer.isVisible) {
				binding.calendarContainer.gone()
				viewModel.onCalendarStateChanged(false)
			}
		}
	}

	/**
	 * Marks the return from the app settings screen, after which the permission is checked again.
	 */
	private val locationPermissionFromSettingsRequestCode = RequestCodes.result()

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == locationPermissionFromSettingsRequestCode) {
			if (isLocationGranted()) {
				updateSettlementWithLocation(shouldCameraMove = true)
			}
		}
	}

	/**
	 * The keys are prefixed with the class name so they do not clash with other result listeners
	 * on the same manager.
	 */
	private val requestCodeDateChooserFrom =
		"${EventsSearchMapFragment::class.qualifiedName}:serch_date_chooser_from"

	private val requestCodeDateChooserTo =
		"${EventsSearchMapFragment::class.qualifiedName}:serch_date_chooser_to"

	/**
	 * A stored end date that falls strictly before the new start date is cleared. For example,
	 * with the end date 10.05, a start of 10.05 keeps it, and a start of 11.05 clears it. The end
	 * field must hold dd.MM.yyyy text, or LocalDate.parse throws.
	 */
	private fun handleDateChooserResultFrom(dateChooserResult: DateChooserResult) {
		binding.calendarFrom.setText(dateChooserResult.fromDate?.formatDotted())
		val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
		var assignedAutoDate: DateChooserResult = DateChooserResult.Empty

		binding.calendarTo.text.toString().nullIfEmpty()?.let {
			assignedAutoDate = DateChooserResult(
				fromDate = LocalDate.parse(it, formatter)
			)

			if (dateChooserResult.fromDate != null &&
				!dateChooserResult.fromDate.minusDays(1).isBefore(
					assignedAutoDate.fromDate
				)) {
				binding.calendarTo.setText("")
				binding.calendarToInput.setEndIconVisible(false)
				assignedAutoDate = DateChooserResult.Empty
			}
		}

		// assignedAutoDate only decides whether the clear icon stays visible.
		binding.calendarToInput.setEndIconVisible(assignedAutoDate.fromDate != null)

		passDateFromSelection(dateChooserResult)
	}

	/**
	 * Clears the start date when it falls strictly after the new end date. For example, with the
	 * start date 10.05, an end of 09.05 clears it, and an end of 10.05 keeps it. The surviving
	 * start date, or none, is sent together with the end date.
	 */
	private fun handleDateChooserResultTo(dateChooserResult: DateChooserResult) {
		val toDate = dateChooserResult.fromDate?.formatDotted()
		val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
		var assignedAutoDate: DateChooserResult = DateChooserResult.Empty

		binding.calendarFrom.text.toString().nullIfEmpty()?.let {
			assignedAutoDate = DateChooserResult(
				fromDate = LocalDate.parse(it, formatter)
			)
			if (dateChooserResult.fromDate != null &&
				!dateChooserResult.fromDate.plusDays(1).isAfter(
					assignedAutoDate.fromDate
				)
			) {
				binding.calendarFrom.setText("")
				assignedAutoDate = DateChooserResult.Empty
			}
		}

		binding.calendarTo.setText(toDate)
		binding.calendarToInput.setEndIconVisible(toDate != null)

		passDateToSelection(dateChooserResult, assignedAutoDate)
	}

	fun passDateFromSelection(selection: DateChooserResult) {
		// The date is forwarded only when it differs from the state, which avoids redundant view
		// model updates.
		if (selection.fromDate != getCurrentDisplayingState()?.currentSearchFilter?.fromDate) {
			viewModel.onFromDateSelected(selection.fromDate)
		}
	}

	private fun passDateToSelection(selection: DateChooserResult, fromDate: DateChooserResult?) {
		// Compared against the stored end date. The second argument carries the start date that
		// should remain.
		if (selection.fromDate != getCurrentDisplayingState()?.currentSearchFilter?.toDate) {
			viewModel.onToDateSelected(
				selection.fromDate,
				fromDate?.fromDate
			)
		}
	}

	private val requestCodeEventsSearchFilter =
		"${EventsSearchMapFragment::class.qualifiedName}:events_search_filter"

	/**
	 * Null in gives null out, which lets the collectors clear the fields.
	 */
	fun LocalDate?.formatDotted(): String? {
		return this?.let {
			displayFormat.dayMonthYearFormatterDotted().format(it)
		}
	}

	/**
	 * Reverses selectIcon: the standalone placemark is removed, and a normal pin with the same
	 * userData is added back to the clusters. The bare cast smart-casts the geometry so its
	 * coordinates can be read. A non-Point geometry or a missing collection throws, and the empty
	 * catch absorbs it.
	 */
	fun unselectIcon(
		mapLocation: EventMapLocation,
		mapObject: MapObject
	) {
		try {
			mapLocation.geometry as GeometryShape.Point
			mapView?.map?.mapObjects?.remove(mapObject)
			clusterizedCollection!!.addPlacemark(
				Point(
					mapLocation.geometry.latitude.toDoubleOrNull()
						?: Location.defaultLocation.coordinates.latitude,
					mapLocation.geometry.longitude.toDoubleOrNull()
						?: Location.defaultLocation.coordinates.longitude
				),
				getEventPin(mapLocation),
				IconStyle().apply {
					scale = 0.5f
				}
			).userData = mapLocation
			clusterizedCollection!!.clusterPlacemarks(60.0, Int.MAX_VALUE)
		} catch (e: Exception) {

		}
	}

	/**
	 * Called from the selectedPoint collector. A point without an event location is a plain place:
	 * the camera flies there at zoom 10 and the card is hidden.
	 */
	internal fun CoroutineScope.selectPoint(
		selectedPoint: SelectedPoint,
		shouldZoom: Boolean = true
	) {
		if (selectedPoint.mapLocation == null) {
			mapView?.map?.move(
				CameraPosition(
					/* target = */ selectedPoint.point,
					/* zoom = */ 10f,
					/* azimuth = */ 0f,
					/* tilt = */ 0f
				),
				Animation(Animation.Type.LINEAR, 1f),
				null
			)

			binding.bottomSheetContent.root.gone()
			return
		}

		// A selected event closes the calendar so the card and the date panel are not shown
		// together.
		binding.calendarContainer.gone()
		viewModel.onCalendarStateChanged(false)
		lastSelectedPoint = selectedPoint
	}

	/**
	 * Fills the event card. Large events get the primary background, white text and icons, and the
	 * white details button. Other events get a white background, black text, grey icons and the
	 * primary details button. The shimmer stops and the content is shown.
	 */
	fun bindBottomSheetEvent(
		it: MapEvent,
		selectedPoint: SelectedPoint
	) {
		binding.bottomSheetContent.apply {
			if (selectedPoint.mapLocation?.isLarge == true) {
				recommendation.visible()
				binding.bottomSheet.backgroundTintList = binding.root.context.getSupportColorStateList(
					R.color.color_primary
				)

				val white = binding.root.context.getSupportColor(R.color.color_white)

				title.setTextColor(white)
				periodIcon.setColorFilter(white, PorterDuff.Mode.SRC_IN)
				period.setTextColor(white)
				timeIcon.setColorFilter(white, PorterDuff.Mode.SRC_IN)
				time.setTextColor(white)
				locationIcon.setColorFilter(white, PorterDuff.Mode.SRC_IN)
				location.setTextColor(white)
				infoWhite.visible()
				infoPrimary.gone()

				cancel.setColorFilter(white, PorterDuff.Mode.SRC_IN)
			} else {
				recommendation.gone()
				binding.bottomSheet.backgroundTintList = binding.root.context.getSupportColorStateList(
					R.color.color_white
				)

				val black = binding.root.context.getSupportColor(R.color.color_black)
				val grey = binding.root.context.getSupportColor(R.color.color_icons_dark)

				title.setTextColor(black)
				periodIcon.setColorFilter(grey, PorterDuff.Mode.SRC_IN)
				period.setTextColor(black)
				timeIcon.setColorFilter(grey, PorterDuff.Mode.SRC_IN)
				time.setTextColor(black)
				locationIcon.setColorFilter(grey, PorterDuff.Mode.SRC_IN)
				location.setTextColor(black)
				infoWhite.gone()
				infoPrimary.visible()

				cancel.setColorFilter(grey, PorterDuff.Mode.SRC_IN)
			}

			binding.bottomSheetShimmer.root.gone()
			binding.bottomSheetShimmer.root.setShimmerAnimated(false)
			binding.bottomSheetContent.root.visible()

			// Without an image uri, the view's image is cleared so a previous event's picture does
			// not remain.
			it.image?.uri?.let {
				images
					.load(it)
					.centerCrop()
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(icon)
			} ?: images.clear(icon)

			title.text = it.title

			it.eventDuration?.let { eventDuration ->
				time.text = displayFormat.timeRangeFormatter().format(eventDuration)
				period.text = displayFormat.customDateFormatter().format(eventDuration)
			} ?: run {
				time.text = ""
				period.text = ""
			}
			it.address?.let { address ->
				locationContainer.visible()
				// A short name is preferred; otherwise the title is shown with its fixed leading
				// country prefix removed.
				location.text = address.shortName
					?: address.title.removePrefix("Россия, ")
			} ?: locationContainer.gone()

			infoWhite.setOnClickListener {
				metricManager.sendSimpleEvent("map_large_or_federal_card_details_click")

				// The clustered placemarks are cleared before navigating away to the event screen.
				clusterizedCollection?.clear()

				EventFragment.navigate(findNavController(), bundler).toEvent(
					R.id.main__events_search_map_to_main__event,
					selectedPoint.mapLocation?.identity ?: EventId.restore(7)
				)
			}

			infoPrimary.setOnClickListener {
				metricManager.sendSimpleEvent("map_usual_card_details_click")

				clusterizedCollection?.clear()

				EventFragment.navigate(findNavController(), bundler).toEvent(
					R.id.main__events_search_map_to_main__event,
					selectedPoint.mapLocation?.identity ?: EventId.restore(7)
				)
			}

			// Closing the card drops the selection in the view model and puts the pin back into
			// the clusters.
			binding.bottomSheetContent.cancel.setOnClickListener {
				viewModel.onPointUnselected()
				binding.bottomSheetContent.root.gone()

				selectedMapObject?.let {
					unselectIcon(selectedPoint.mapLocation!!, it)
				}
			}
		}
	}

	/**
	 * Registered in a property initializer, so the launcher exists before the fragment is created,
	 * as the Activity Result API requires.
	 */
	private val permissionsLauncher = registerForActivityResult(
		ActivityResultContracts.RequestMultiplePermissions()
	) {
		if (isLocationGranted()) {
			updateSettlementWithLocation(shouldCameraMove = true)
		}
	}

	internal var wasUserFineLocationInitialized = false

	/**
	 * Handles to the user marker, kept so each new location replaces the previous circle and pin.
	 */
	var circleUserLocation: CircleMapObject? = null
	var placemarkUserLocation: PlacemarkMapObject? = null

	/**
	 * Stops the progress spinner and tints the location button. It then redraws a 200-metre circle
	 * and the user pin at the given coordinates; the pin's zIndex of 100 draws it above objects
	 * with a lower zIndex.
	 */
	fun enableUserFineLocation(location: Location) {
		binding.locationProgress.gone()
		binding.location.visible()
		binding.location.setColorFilter(
			requireContext().getSupportColor(R.color.color_orange_variant),
			PorterDuff.Mode.SRC_IN
		)

		mapView?.map?.mapObjects?.let {
			try {
				if (circleUserLocation != null) {
					it.remove(circleUserLocation!!)
				}

				if (placemarkUserLocation != null) {
					it.remove(placemarkUserLocation!!)
				}
			} catch (e: Exception) {

			}


			circleUserLocation = it.addCircle(
				Circle(
					Point(
						location.coordinates.latitude,
						location.coordinates.longitude
					),
					200f
				)
			).apply {
				fillColor = ContextCompat.getColor(requireContext(), R.color.color_primary_10)
			}

			placemarkUserLocation = it.addPlacemark(
				Point(
					location.coordinates.latitude,
					location.coordinates.longitude
				),
				ImageProvider.fromBitmap(createBitmapFromVector(R.drawable.ic_user_pin))
			).apply {
				zIndex = 100f
			}
		}
	}

	fun isLocationGranted(): Boolean {
		// Every permission in the list must be granted.
		return LocationPermissionState.Idle.locationPermissions.all { permission ->
			ContextCompat.checkSelfPermission(requireActivity(), permission) ==
					PackageManager.PERMISSION_GRANTED
		}
	}

	private fun isLocationRationale(): Boolean {
		// True if any permission in the list needs an explanation.
		return LocationPermissionState.Idle.locationPermissions.any { permission ->
			CheckPermissionFragmentManager(this).shouldExplain(permission)
		}
	}

	private fun showLocationPermissionDialog() {
		// The button lambdas capture the variable. It is assigned before show, so by the time a
		// button is pressed it holds the dialog.
		var dialog: AlertDialog? = null
		val activity = requireActivity()
		dialog = activity.dialog {
			message(R.string.location__dialog_text.rText)
				.okButton {
					showLocationPermissionDialogOk(activity, dialog)
				}
				.cancelButton {
					dismissPermissionDialog(dialog)
				}
				.cancellable()
		}
		dialog.show()
	}

	private fun dismissPermissionDialog(ref: AlertDialog?) {
		ref?.dismiss()
	}

	private fun showLocationPermissionDialogOk(activity: FragmentActivity, ref: AlertDialog?) {
		dismissPermissionDialog(ref)
		// Opens this app's details page in the system settings. The request code routes the return
		// to onActivityResult.
		val intent = Intent(
			Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
			Uri.fromParts("package", activity.packageName, null)
		)
		startActivityForResult(intent, locationPermissionFromSettingsRequestCode)
	}

	/**
	 * The location button passes a close camera move without changing map events. The permission
	 * callbacks ask for a camera move and keep the default event update.
	 */
	internal fun updateSettlementWithLocation(
		shouldCameraMoveClose: Boolean = false,
		shouldCameraMove: Boolean = false,
		shouldChangeMapEvents: Boolean = true
	) {
		// The spinner replaces the button. enableUserFineLocation or the error handler restores
		// it.
		binding.locationProgress.visible()
		binding.location.gone()
		repeatOnCreate(
			logger = logger,
			logProvider = { "Failed to requestCurrentLocation." },
			onError = {
				if (it is TimeoutException) messageDisplay.showMessage(
					R.string.onboarding_location_auto_timeout.rString) else messageDisplay.showMessage(
					R.string.onboarding_location_auto_provider_error.rString)
				binding.locationProgress.gone()
				binding.location.visible()
			}
		) {
			// single() requires exactly one emission, and getOrThrow turns a failed result into an
			// exception. The onError handler above shows a timeout message for TimeoutException
			// and a provider error message for anything else.
			userLocationProvider.requestCurrentLocation().single().getOrThrow().let { (location, time) ->
				metricManager.sendSimpleEvent("location_measuring_time_note", Param(time, "time"))
				viewModel.onUserLocationReceived(location, shouldCameraMoveClose, shouldCameraMove, shouldChangeMapEvents)
			}
		}
	}

	/**
	 * A snapshot of the current state, which may be null before the view model has produced one.
	 */
	fun getCurrentDisplayingState() = viewModel.uiState.value

	/**
	 * Each location becomes a clustered placemark with its location as userData. Coordinates that
	 * cannot be parsed fall back to the default location. The location equal to the state's
	 * selected one gets the selected pin and is passed to onMapObjectTap, which restores it as the
	 * standalone selection. Exceptions inside stop the rest of the drawing silently.
	 */
	fun setupMap(eventsLocations: PersistentList<EventMapLocation>) {
		mapView?.map?.addCameraListener(this@EventsSearchMapFragment)
		val points = mutableListOf<Point>()
		try {
			eventsLocations.forEach {
				val geometry: GeometryShape = it.geometry
				when (geometry) {
					is GeometryShape.Point -> {
						Point(
							geometry.latitude.toDoubleOrNull()
								?: Location.defaultLocation.coordinates.latitude,
							geometry.longitude.toDoubleOrNull()
								?: Location.defaultLocation.coordinates.longitude
						)
					}
				}.let { point ->
					points.add(point)

					val zoom = when (it) {
						getCurrentDisplayingState()?.selectedPoint?.mapLocation -> {
							getSelectedEventPin(it)
						}
						else -> getEventPin(it)
					}

					val mapPlacemark = clusterizedCollection!!.addPlacemark(
						point,
						zoom,
						IconStyle().apply {
							scale = 0.5f
						}
					)
					mapPlacemark.userData = it

					if (getCurrentDisplayingState()?.selectedPoint?.mapLocation == it) {
						onMapObjectTap(mapPlacemark, point)
					}
				}
			}

			// Clustering runs once after all placemarks are added, and then taps on single
			// placemarks are routed to onMapObjectTap.
			clusterizedCollection!!.clusterPlacemarks(60.0, Int.MAX_VALUE)
			clusterizedCollection!!.addTapListener(this@EventsSearchMapFragment)

		} catch (e: Exception) {
		}
	}

	private fun changeZoom(mapView: com.yandex.mapkit.mapview.MapView, delta: Float) {
		// Keeps the current target, resets azimuth and tilt to zero, and animates for 0.3 seconds.
		mapView.map?.move(
			CameraPosition(
				mapView.map.cameraPosition.target,
				mapView.map.cameraPosition.zoom + delta,
				0f,
				0f
			),
			Animation(Animation.Type.LINEAR, 0.3f),
			{ }
		)
	}

	private fun createBitmapFromVector(vectorResId: Int): Bitmap? {
		// Returns null when the drawable cannot be loaded.
		val vectorDrawable = requireContext().getSupportDrawable(vectorResId) ?: return null
		// The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap whose bounds match
		// the canvas, so nothing is clipped or scaled.
		val bitmap = Bitmap.createBitmap(
			vectorDrawable.intrinsicWidth,
			vectorDrawable.intrinsicHeight,
			Bitmap.Config.ARGB_8888
		)
		val canvas = Canvas(bitmap)
		vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
		vectorDrawable.draw(canvas)
		return bitmap
	}
}
