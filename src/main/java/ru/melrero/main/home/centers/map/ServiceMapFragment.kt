/*
 * Shows the map and list of centres for the Service passed in the arguments, and lets the user
 * pick and confirm one. The view model's uiState drives everything: one collector redraws the list
 * and the markers, and the others change the bottom sheet layout, run the location-permission
 * steps and move the camera. User actions go back to the view model, and the screen redraws from
 * the new state. These actions include marker taps, list clicks, bottom sheet toggles, settlement
 * picks from AddressSelectorFragment and fragment results. MapKit must be initialised in onCreate
 * before the map view is inflated, and it is started and stopped together with that view in
 * onStart and onStop.
 */
package ru.melrero.main.home.centers.map

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.gson.reflect.TypeToken
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.runtime.image.ImageProvider
import common.library.android.coroutines.repeatOnResume
import common.library.android.dialog.cancelButton
import common.library.android.dialog.dialog
import common.library.android.dialog.okButton
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.permissions.CheckPermissionFragmentManager
import common.library.android.permissions.checkPermissionManager
import common.library.android.string.rText
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.location.GeoPoint
import common.library.core.location.UserLocationProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.address_selector.CountryName
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.home.centers.CentersRepository
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.RequestCodes
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentServiceMapBinding
import ru.melrero.domain.common.Location
import ru.melrero.domain.map.MapItem
import ru.melrero.domain.navigation.Service
import ru.melrero.login.onboarding.LocationPermissionState
import ru.melrero.main.events.events_map.MapClusterImageProvider
import ru.melrero.main.home.centers.map.adapter.MapItemAdapter
import ru.melrero.main.home.centers.map.adapter.MapItemDelegate

/**
 * Acts as the listener for clusters, placemarks and list rows, so a tap on a marker and a click on
 * a row both end in viewModel.onMapItemSelected. The default screenName gives the analytics event
 * name "show_events_map".
 */
class ServiceMapFragment(
    override val screenName: String = "events_map"
) : BaseFragment(),
    HasCustomToolbar, ClusterListener, ClusterTapListener, MapObjectTapListener,
    MapItemDelegate {

    internal lateinit var binding: FragmentServiceMapBinding

    /**
     * The factory ignores modelClass and always builds a ServiceMapViewModel from three DI
     * instances, which is why the unchecked cast is suppressed.
     */
    internal val viewModel by viewModels<ServiceMapViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ServiceMapViewModel(
                    direct.instance<CentersRepository>(),
                    direct.instance<AccountManager>(),
                    direct.instance<ErrorHandler>()
                ) as T
        }
    }

    internal val bundler: Bundler by instance()

    internal val messageDisplay: MessageDisplay by instance()

    internal val userLocationProvider: UserLocationProvider by instance()

    /**
     * Read from the arguments in onCreate. When it is null, onViewCreated leaves the screen and
     * none of the map or view model setup is done.
     */
    private var service: Service? = null

    /**
     * Not null only while the permission explanation dialog is showing. This keeps a second dialog
     * from stacking on the first.
     */
    private var permissionDialog: Dialog? = null

    /**
     * A separate layer that holds only the selected placemark, so that placemark is never merged
     * into a cluster.
     */
    private var selectedPointsCollection: MapObjectCollection? = null

    /**
     * Holds the unselected placemarks. It is created with this fragment as its ClusterListener, so
     * onClusterAdded styles every cluster it forms.
     */
    private var clusterizedCollection: ClusterizedPlacemarkCollection? = null

    /**
     * Lazy, so the adapter is built on first use, with this fragment as its delegate for row
     * clicks.
     */
    private val adapter by lazy { MapItemAdapter().apply { attachDelegate(this@ServiceMapFragment) } }

    /**
     * Created in onViewCreated. It is attached again every time the sheet collapses back to the
     * horizontal list.
     */
    private var snapHelper: SnapHelper? = null

    /**
     * Lazy because requireContext only works once the fragment is attached. The first use is in
     * renderMarkers.
     */
    private val imageUnselectedProvider by lazy {
        ImageProvider.fromResource(requireContext(), R.drawable.image_map_pin)
    }

    private val imageSelectedProvider by lazy {
        ImageProvider.fromResource(requireContext(), R.drawable.image_map_pin_selected)
    }

    /**
     * Used as a fragment result key. The qualified class name keeps it apart from keys used by
     * other screens.
     */
    private val requestCodeSelectAddress = ServiceMapFragment::class.qualifiedName + ":select_address"

    /**
     * Internal so that code outside this class in the module can send the confirmation result
     * under the same key.
     */
    internal val requestCodeConfirmSelected = ServiceMapFragment::class.qualifiedName + ":confirm_selected"

    private val locationRequestCode = RequestCodes.permission()

    /**
     * Matched in onActivityResult when the user comes back from the app's system settings page.
     */
    private val locationPermissionFromSettingsRequestCode = RequestCodes.result()

    init {
        setHasOptionsMenu(false)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before onCreateView inflates the binding that contains the map view.
        MapKitFactory.initialize(requireContext())
        // If deserialising the arguments does not yield a Service, the safe cast gives null.
        service = arguments?.let { bundler.fromBundle(object : TypeToken<Service>() {}.type, it) as? Service }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentServiceMapBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy lets the compiler smart-cast the mutable property after the null check.
        val service = service
        if (service == null) findNavController().navigateUp()
        else {
            viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
            viewModel.setService(service)
            // The selected pin goes on its own named layer, so the clusterised collection never
            // merges it.
            selectedPointsCollection = binding.map.map.addMapObjectLayer("selectedPointsCollection")
            clusterizedCollection = binding.map.map.mapObjects.addClusterizedPlacemarkCollection(this)
            snapHelper = snapHelper()
            // With the default screenName this sends "show_events_map".
            metricManager.sendSimpleEvent("show_$screenName")
            setupViews()
            setupResults()
            observeViewModel()
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit and the map view start here and stop in onStop in the reverse order.
        MapKitFactory.getInstance().onStart()
        binding.map.onStart()
    }

    override fun onStop() {
        // dismiss() also fires the dialog's dismiss listener, so stopping while the dialog is up
        // still marks every permission as explained.
        dismissPermissionDialog()
        binding.map.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // While no settlement is chosen, the current permission state is handled again on each
        // resume, for example after the user returns from a system prompt or the settings page.
        if (viewModel.uiState.value.settlement == null) {
            handleLocationPermissionState(viewModel.uiState.value.locationPermissionState)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are only passed to the view model while the state is PermissionsCheck. In any
        // other state they are ignored.
        if (requestCode == locationRequestCode) {
            val locationPermissionState = viewModel.uiState.value.locationPermissionState
            if (locationPermissionState is LocationPermissionState.PermissionsCheck) {
                viewModel.onPermissionStateChanged(
                    locationPermissionState.updatePermissionsState {
                        it.handleResponse(checkPermissionManager, arrayOf(*permissions), grantResults)
                    }
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings page returns no grant results. The block below rebuilds them by checking
        // each permission in locationPermissions and passes them in the same shape as a system
        // permission callback.
        if (requestCode == locationPermissionFromSettingsRequestCode) {
            val locationPermissionState = viewModel.uiState.value.locationPermissionState
            if (locationPermissionState is LocationPermissionState.PermissionsCheck) {
                viewModel.onPermissionStateChanged(
                    locationPermissionState.updatePermissionsState {
                        it.handleResponse(
                            checkPermissionManager,
                            LocationPermissionState.Idle.locationPermissions.toTypedArray(),
                            LocationPermissionState.Idle.locationPermissions.map {
                                ContextCompat.checkSelfPermission(requireActivity(), it)
                            }.toIntArray()
                        )
                    }
                )
            }
        }
    }

    override fun onClusterAdded(cluster: Cluster) {
        // The cluster icon is drawn with the number of placemarks it holds, for example "12".
        cluster.appearance.setIcon(MapClusterImageProvider(requireContext(), cluster.size.toString()))
        cluster.addClusterTapListener(this)
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        // Centres on the cluster and zooms in by two levels, with no tilt and no azimuth, so a
        // zoom of 9 becomes 11. Returning true consumes the tap.
        binding.map.map.move(
            CameraPosition(
                cluster.appearance.geometry,
                binding.map.map.cameraPosition.zoom + 2,
                0f,
                0f
            ),
            Animation(Animation.Type.LINEAR, 1f),
            Map.CameraCallback { }
        )
        return true
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // renderMarkers stores the item's remoteId as userData. Any object without a Long there is
        // ignored, but the tap is still consumed.
        val id = mapObject.userData as? Long
        if (id != null) viewModel.onMapItemSelected(id)
        return true
    }

    override fun onItemClicked(mapItem: MapItemAdapter.MapItem) {
        // Has the same effect as tapping that item's marker on the map.
        viewModel.onMapItemSelected(mapItem.item.value.remoteId)
    }

    private fun setupViews() {
        binding.apply {

            back.setOnClickListener { findNavController().navigateUp() }

            // The shimmer and the progress indicator are turned on here, and the content is hidden
            // until the state collectors change them.
            skeleton.shimmer.isGoneVisible = true
            skeleton.shimmer.setShimmerAnimated(true)

            // Appends an asterisk to the title and colours only that asterisk with the accent
            // colour.
            title.text = requireContext().spannedString {
                append(getString(R.string.dobro_centers_map_select_center_on_map))
                    .append('*')
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_accent)) }
            }

            mapItems.adapter = adapter
            mapItems.addSpacingItemDecoration { horizontalSpacing(8.dp) }
            mapItems.hasFixedSize()
            // The list starts out horizontal, so snapping is turned on from the start.
            snapHelper?.attachToRecyclerView(mapItems)

            content.isGoneVisible = false
            progress.isGoneVisible = true

            // Both buttons only toggle the sheet. renderBottomSheetState decides which of them is
            // visible.
            selectFromList.setOnClickListener { viewModel.onToggleBottomSheet() }
            close.setOnClickListener { viewModel.onToggleBottomSheet() }

            select.setOnClickListener { viewModel.onSelectClicked() }

            // The settlement picker is limited to Russia, and its result comes back under
            // requestCodeSelectAddress.
            settlement.setOnClickListener {
                AddressSelectorFragment.createSettlement(
                    requestCodeSelectAddress,
                    Country.Special(CountryName.Russia.title),
                    false
                ).show(parentFragmentManager, null)
            }
        }
    }

    private fun setupResults() {

        // These listeners are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. A bundle that does not deserialise into the expected type is dropped without
        // error.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectAddress, viewLifecycleOwner) { _, bundle ->
            (bundler.fromBundle(object : TypeToken<Location>() {}.type, bundle) as? Location)
                ?.let(viewModel::onSettlementSelected)
        }

        parentFragmentManager.setFragmentResultListener(requestCodeConfirmSelected, viewLifecycleOwner) { _, bundle ->
            (bundler.fromBundle(object : TypeToken<MapItem>() {}.type, bundle) as? MapItem)
                ?.let(viewModel::onCenterConfirmed)
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.repeatOnResume {

            launch {
                // Collects every state change without filtering, so the list and all markers are
                // rebuilt even when only the selection changes.
                viewModel.uiState.collect { state ->
                    renderMapItems(state)
                }
            }

            launch {
                // Thanks to distinctUntilChanged, the sheet layout is rebuilt only when the sheet
                // state itself changes.
                viewModel.uiState.map { it.bottomSheetState }.distinctUntilChanged().collect { bottomSheetState ->
                    renderBottomSheetState(bottomSheetState)
                }
            }

            launch {
                viewModel.uiState.map { it.locationPermissionState }.distinctUntilChanged().collect { permissionState ->
                    handleLocationPermissionState(permissionState)
                }
            }

            launch {
                // The camera moves only when the settlement's coordinates change, not when the
                // items or the selection change.
                viewModel.uiState.map { it.settlement?.coordinates }.distinctUntilChanged().collect { coordinates ->
                    if (coordinates != null) moveCameraTo(coordinates)
                }
            }

            launch { observeMapItems(this@ServiceMapFragment) }

            // Confirmation of the selected center, success and error messages.
            launch { observeUiEffects(this@ServiceMapFragment) }
        }
    }

    internal fun renderMapItems(state: ServiceMapUiState) {

        // This is -1 when nothing is selected or the selected id is not in the list. In that case
        // no scroll to the selection happens.
        val scrollTo = state.items.indexOfFirst { it.value.remoteId == state.selectedItemId }

        // adapter
        adapter.submitList(state.items.map { MapItemAdapter.MapItem(it.value.remoteId == state.selectedItemId, it) }) {
            val bottomSheetState = state.bottomSheetState
            if (bottomSheetState is BottomSheetState.Collapsed && bottomSheetState.shouldScrollToBegin) {
                binding.mapItems.scrollToPosition(0)
                viewModel.onBottomSheetScrollHandled()
            }

            if (scrollTo != -1) binding.mapItems.scrollToPosition(scrollTo)
        }

        // map
        renderMarkers(state.items, state.selectedItemId)
    }

    /**
     * Clears both collections and adds every marker again on each call. Items without settlement
     * coordinates are skipped. The selected item goes onto the unclustered layer with the selected
     * pin, and every other item goes into the clustered collection.
     */
    private fun renderMarkers(items: List<MapItem>, selectedItem: Long?) {
        val iconStyle = IconStyle()
        clusterizedCollection?.clear()
        selectedPointsCollection?.clear()
        items.forEach {
            val coordinates = it.value.settlement?.coordinates ?: return@forEach
            val point = Point(coordinates.latitude, coordinates.longitude)
            val mapObject = when (it.value.remoteId == selectedItem) {
                true -> selectedPointsCollection?.addPlacemark(point, imageSelectedProvider)
                false -> clusterizedCollection?.addPlacemark(point, imageUnselectedProvider, iconStyle)
            }
            mapObject?.userData = it.value.remoteId
        }
        // Removing the tap listener before adding it keeps repeated renders from registering it
        // more than once.
        clusterizedCollection?.removeTapListener(this)
        clusterizedCollection?.addTapListener(this)
        // Groups the clustered placemarks using a cluster radius of 60 and a minimum zoom of 15,
        // as the MapKit call defines them.
        clusterizedCollection?.clusterPlacemarks(60.0, 15)
    }

    /**
     * Moves the permission flow one step on. Idle checks permissions, PermissionsCheck shows or
     * skips the dialog, and Ready starts the flow. Process requests a location once both location
     * permissions are granted, and Success closes any open dialog.
     */
    internal fun handleLocationPermissionState(locationPermissionState: LocationPermissionState) {
        when (locationPermissionState) {
            is LocationPermissionState.Idle -> {
                viewModel.onPermissionStateChanged(locationPermissionState.checkPermissionsAndOpenIfGranted(
                    checkPermissionManager,
                ))
            }
            is LocationPermissionState.PermissionsCheck -> {
                showLocationPermissionDialog(locationPermissionState)
            }
            is LocationPermissionState.Ready -> {
                viewModel.onPermissionStateChanged(locationPermissionState.start())
            }
            is LocationPermissionState.Process -> {
                dismissPermissionDialog()
                // A value of 0 is PackageManager.PERMISSION_GRANTED. Both fine and coarse location
                // must be granted before a location is requested.
                @Suppress("SpellCheckingInspection")
                if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == 0 &&
                    ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0
                ) {
                    // A missing location is reported as a cancelled permission.
                    viewLifecycleOwner.lifecycleScope.launch { requestLocation(this@ServiceMapFragment) }
                }
            }
            is LocationPermissionState.Success -> {
                dismissPermissionDialog()
            }
        }
    }

    private fun showLocationPermissionDialog(locationPermissionState: LocationPermissionState.PermissionsCheck) {
        // A dialog is already showing, so this call does nothing. Its dismiss listener clears the
        // field.
        if (permissionDialog != null) return
        val permissionsState = locationPermissionState.permissionsState
        // After the explanation has been shown once, the system prompt is used straight away with
        // no dialog.
        if (permissionsState.isAllDeniedExplained) {
            permissionsState.requestDeniedOnce(checkPermissionManager, locationRequestCode)
            dismissPermissionDialog()
        } else {
            val alertDialog = requireContext().dialog {
                message(R.string.location__dialog_text.rText)
                    .okButton {
                        // If the system may still ask for any permission, its prompt is used.
                        // Otherwise the user is sent to the app's settings page, and the result
                        // returns through onActivityResult.
                        val anyToExplain = LocationPermissionState.Idle.locationPermissions
                            .map { permission ->
                                CheckPermissionFragmentManager(this@ServiceMapFragment).shouldExplain(permission)
                            }
                            .any { shouldExplain -> shouldExplain }
                        dismissPermissionDialog()
                        if (anyToExplain) {
                            permissionsState.requestDenied(checkPermissionManager, locationRequestCode)
                        } else { // request from settings
                            startActivityForResult(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireActivity().packageName, null)
                                ),
                                locationPermissionFromSettingsRequestCode
                            )
                        }
                    }
                    .cancelButton {
                        // Removing the listener first keeps a cancel from marking the permissions
                        // as explained. Instead the view model is told about the cancellation.
                        permissionDialog?.setOnDismissListener(null)
                        dismissPermissionDialog()
                        viewModel.onLocationPermissionCancelled()
                    }
            }
            // This fires for OK, back and outside taps alike; cancel removes it first. Afterwards the next
            // PermissionsCheck goes straight to requestDeniedOnce.
            alertDialog.setOnDismissListener {
                viewModel.onPermissionStateChanged(locationPermissionState.updatePermissionsState {
                    it.markAllExplained()
                })
                permissionDialog = null
            }
            alertDialog.show()
            // The dialog is stored after show, so the guard at the top of this method blocks
            // repeats until the dialog is dismissed.
            permissionDialog = alertDialog
        }
    }

    /**
     * Does nothing when no dialog is open. It always leaves the field null.
     */
    private fun dismissPermissionDialog() {
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    /**
     * Expanded gives a vertical list with a fixed height in dp. Collapsed gives a horizontal strip
     * that wraps its content at the bottom and turns snapping back on.
     */
    internal fun renderBottomSheetState(state: BottomSheetState) {
        when (state) {
            is BottomSheetState.Expanded -> {
                binding.apply {
                    close.visible()
                    selectFromList.gone()
                    settlement.gone()
                    // state.height is in dp. setHeight turns it into pixels.
                    bottomSheet.setHeight(state.height)
                    mapItems.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    mapItems.requestLayout()
                }
            }
            is BottomSheetState.Collapsed -> {
                binding.apply {
                    close.gone()
                    selectFromList.visible()
                    settlement.visible()
                    // New layout params are set here, which drops the fixed height that an earlier
                    // Expanded state set.
                    bottomSheet.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                    )
                    mapItems.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    mapItems.requestLayout()
                    snapHelper?.attachToRecyclerView(mapItems)
                }
            }
        }
    }

    /**
     * The camera target is moved 0.1 degrees of latitude south of the point, so the point appears
     * above the screen centre. For example, 55.75 becomes a target of 55.65. Passing a null zoom
     * keeps the current zoom, and the default zoom is 10.
     */
    internal fun moveCameraTo(coordinates: GeoPoint.Coordinates, zoom: Float? = 10f) {
        binding.map.apply {
            map.move(
                CameraPosition(
                    Point(
                        coordinates.latitude - 0.1,
                        coordinates.longitude
                    ),
                    zoom ?: this.map.cameraPosition.zoom,
                    0f,
                    0f
                ),
                Animation(Animation.Type.LINEAR, 1f),
                Map.CameraCallback { }
            )
        }
    }

    private fun View.setHeight(height: Int) {
        // Changes the height in place on the current layout params. For example, 300 dp at a
        // density of 2.0 gives 600 px.
        layoutParams.height = pxFromDp(requireContext(), height.toFloat()).toInt()
        requestLayout()
    }

    /**
     * Each call returns a new ServiceMapSnapHelper, typed as a LinearSnapHelper.
     */
    private fun snapHelper(): LinearSnapHelper = ServiceMapSnapHelper()

    private fun pxFromDp(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
