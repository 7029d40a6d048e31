/*
 * Lets the user build an address by picking a country, city, street and house in
 * AddressSelectorFragment dialogs and typing an office, while a map follows the choice. Selector
 * results come back through fragment result listeners and go into the shared PickAddressState.
 * Seven coroutines collect its state flow. They fill the text fields and enable dependent inputs,
 * and they write camera and pin values back into the state, which the camera and pin observers
 * then draw on a map the user cannot move. Save checks the required fields and returns the most
 * specific chosen Location, with the office attached, under the request's result code.
 */
package ru.melrero.map.pickAddress

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.widget.gone
import common.library.core.string.nullIfBlank
import common.library.core.string.nullIfZero
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setFieldAsRequired
import ru.melrero.databinding.FragmentPickAddressBinding
import ru.melrero.domain.common.Location
import ru.melrero.domain.navigation.Fields
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationFragment

/**
 * The lambda given to BaseFragment binds PickAddressState as a singleton, so the viewModel lookup
 * below resolves to one shared state object through that binding.
 */
class PickAddressFragment(
    override val screenName: String = "PickAddressFragment"
) : BaseFragment({
    bind<PickAddressState>() with singleton { PickAddressState() }
}), HasCustomToolbar {

    /*
     * ====================================================
     *
     * VARIABLES
     *
     * ====================================================
     */

    lateinit var binding: FragmentPickAddressBinding

    // Holds the same MapView as binding.map. It is assigned in onViewCreated before any observer
    // is launched, so the camera and pin observers can reach it.
    private var mapView: MapView? = null

    /*
     * ====================================================
     *
     * THINGS
     *
     * ====================================================
     */

    private val args: PickAddressFragmentArgs by navArgs()

    internal val viewModel: PickAddressState by instance()

    private val bundler: Bundler by instance()

    /*
     * ====================================================
     *
     * CONSTANT VALUES
     *
     * ====================================================
     */

    private val requestCodeSelectCountry = EditOrganizationFragment::class.qualifiedName + ":select_country"

    // Like the country key above, these keys are built from EditOrganizationFragment's name, not
    // this class. Each onSelect method passes one key to its selector and handleFragmentResults
    // listens on the same string, so a key must match in both places.
    private val requestCodeSelectCity = EditOrganizationFragment::class.qualifiedName + ":select_city"

    private val requestCodeSelectStreet = EditOrganizationFragment::class.qualifiedName + ":select_street"

    private val requestCodeSelectHouse = EditOrganizationFragment::class.qualifiedName + ":select_house"

    // Fallback camera target as (latitude, longitude), used when no country is chosen or its
    // coordinates are zero.
    private val russiaCenter = 66.25 to 94.14

    // Lazy because requireContext only works once the fragment is attached. It is first needed
    // when observeSelectPoint places a pin.
    private val imageSelectedProvider by lazy {
        ImageProvider.fromResource(requireContext(), R.drawable.image_map_pin_office)
    }


    /*
     * ====================================================
     *
     * FRAGMENT LIFECYCLE
     *
     * ====================================================
     */

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    // The layout is inflated without a parent container, and the binding is kept for all later
    // view access.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPickAddressBinding.inflate(inflater)
        return binding.root
    }

    // MapKit is started before the MapView here and stopped after it in onStop, so the map runs
    // only while MapKit is active.
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        binding.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.map.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val map = binding.map
        mapView = map
        // With all gestures off, the map moves only through observeCamera, which keeps the shown
        // area tied to the chosen address.
        map.map.isScrollGesturesEnabled = false
        map.map.isZoomGesturesEnabled = false
        map.map.isRotateGesturesEnabled = false

        // Prefills the fields only when the default location has a settlement code. The same
        // Location is passed to every level, and this happens before the collectors start, so
        // their first values already hold it.
        if (args.request.defaultLocation?.settlementCode != null) {
            args.request.defaultLocation?.let {
                viewModel.setCountry(it)
                viewModel.setCity(it)
                viewModel.setStreet(it)
                viewModel.setHouse(it)
                viewModel.setOffice(it.flat.orEmpty())
            }
        }

        // collectLatest never returns, so each observer needs its own child coroutine. The view
        // lifecycle scope cancels them all when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { observeCountry(viewModel.state) }
            launch { observeCity(viewModel.state) }
            launch { observeStreet(viewModel.state) }
            launch { observeHouse(viewModel.state) }
            launch { observeOffice(viewModel.state) }
            launch { observeCamera(viewModel.state) }
            launch { observeSelectPoint(viewModel.state) }
        }

        // Marks each required field. NoOffice instead hides the office input completely.
        for (field in args.request.requiredFields) {
            when (field) {
                Fields.Country -> binding.countryContainer.setFieldAsRequired(R.string.field_country)
                Fields.City -> binding.cityContainer.setFieldAsRequired(R.string.field_city)
                Fields.Street -> binding.streetContainer.setFieldAsRequired(R.string.field_street)
                Fields.House -> binding.houseContainer.setFieldAsRequired(R.string.field_house)
                Fields.Office -> binding.officeContainer.setFieldAsRequired(R.string.field_office)
                Fields.NoOffice -> binding.officeContainer.gone()
            }
        }

        binding.close.setOnClickListener { findNavController().navigateUp() }

        binding.country.setOnClickListener { onSelectCountry() }

        binding.city.setOnClickListener { onSelectCity() }

        binding.street.setOnClickListener { onSelectStreet() }

        binding.house.setOnClickListener { onSelectHouse() }

        // Every edit is pushed to the state. observeOffice only writes text back when it differs,
        // which stops an endless loop between the watcher and the observer.
        binding.office.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = onOfficeChanged(s.toString())
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.save.setOnClickListener { onSave() }

        handleFragmentResults()
    }

    /*
     * ====================================================
     *
     * STATE OBSERVERS
     *
     * ====================================================
     */

    internal suspend fun observeCountry(stateFlow: StateFlow<PickAddressState.State>) {
        // Runs only when the country changes. A zero latitude or longitude counts as missing, so a
        // country at (0.0, 0.0) or no country at all centres the camera on (66.25, 94.14) at
        // ExtraSmall zoom. The city field is enabled only once a country is set.
        stateFlow.distinctUntilChangedBy { it.country }.map { it.country }.collectLatest { location ->
            binding.country.setText(location?.country)
            binding.cityContainer.isEnabled = location != null
            viewModel.setCameraPosition(
                location?.coordinates?.latitude?.nullIfZero() ?: russiaCenter.first,
                location?.coordinates?.longitude?.nullIfZero() ?: russiaCenter.second
            )
            viewModel.setCameraZoom(PickAddressState.CameraZoom.ExtraSmall.zoom)
        }
    }

    internal suspend fun observeCity(stateFlow: StateFlow<PickAddressState.State>) {
        // Shows the settlement name, or cityAlternative if there is none. Street, house and office
        // are enabled only when a city is set.
        stateFlow.distinctUntilChangedBy { it.city }.map { it.city }.collectLatest { location ->
            binding.city.setText(location?.settlement ?: location?.cityAlternative)
            binding.streetContainer.isEnabled = location != null
            binding.houseContainer.isEnabled = location != null
            binding.officeContainer.isEnabled = location != null
            // A new city clears the pin, because a pin placed for an earlier house no longer
            // belongs to the address.
            viewModel.selectPoint(null, null)
            viewModel.setCameraPosition(
                location?.coordinates?.latitude,
                location?.coordinates?.longitude
            )
            viewModel.setCameraZoom(PickAddressState.CameraZoom.Small.zoom)
        }
    }

    internal suspend fun observeStreet(stateFlow: StateFlow<PickAddressState.State>) {
        // A street change clears the pin and moves the camera to the street's coordinates at
        // Middle zoom.
        stateFlow.distinctUntilChangedBy { it.street }.map { it.street }.collectLatest { location ->
            binding.street.setText(location?.street)
            viewModel.selectPoint(null, null)
            viewModel.setCameraPosition(
                location?.coordinates?.latitude,
                location?.coordinates?.longitude
            )
            viewModel.setCameraZoom(PickAddressState.CameraZoom.Middle.zoom)
        }
    }

    internal suspend fun observeHouse(stateFlow: StateFlow<PickAddressState.State>) {
        // Only a house places a pin. The pin and the camera both use the house coordinates, at
        // High zoom.
        stateFlow.distinctUntilChangedBy { it.house }.map { it.house }.collectLatest { location ->
            binding.house.setText(location?.house)
            val lat = location?.coordinates?.latitude
            val lon = location?.coordinates?.longitude
            viewModel.selectPoint(lat, lon)
            viewModel.setCameraPosition(lat, lon)
            viewModel.setCameraZoom(PickAddressState.CameraZoom.High.zoom)
        }
    }

    internal suspend fun observeOffice(stateFlow: StateFlow<PickAddressState.State>) {
        stateFlow.distinctUntilChangedBy { it.office }.map { it.office }.collectLatest {
            // Skipping identical text stops setText from firing the TextWatcher again and
            // resetting the cursor while the user types.
            if (binding.office.text.toString() != it) binding.office.setText(it)
        }
    }

    internal suspend fun observeCamera(stateFlow: StateFlow<PickAddressState.State>) {
        // Every camera change is animated linearly over one second. The completion callback does
        // nothing.
        stateFlow.distinctUntilChangedBy { it.camera }.map { it.camera }.collectLatest { camera ->
            mapView!!.map.move(
                CameraPosition(camera.position, camera.zoom, /* azimuth */ 0f, /* tilt */ 0f),
                Animation(Animation.Type.LINEAR, 1.0f),
                {}
            )
        }
    }

    internal suspend fun observeSelectPoint(stateFlow: StateFlow<PickAddressState.State>) {
        stateFlow.distinctUntilChangedBy { it.selectedPoint }.map { it.selectedPoint }.collectLatest {
            // Removes every map object before adding the new pin, so at most one placemark is
            // shown. A null point leaves the map empty.
            mapView?.map?.mapObjects?.clear()
            if (it != null) {
                mapView?.map?.mapObjects?.addPlacemark(it, imageSelectedProvider)
            }
        }
    }

    /*
     * ====================================================
     *
     * USER ACTIONS
     *
     * ====================================================
     */

    private fun onSelectCountry() {
        // Each onSelect method first clears any error shown on its field, then opens the selector
        // on parentFragmentManager, where handleFragmentResults listens.
        makeDefault(binding.countryContainer, binding.country)
        AddressSelectorFragment
            .createCountry(requestCodeSelectCountry)
            .show(parentFragmentManager, null)
    }

    private fun onSelectCity() {
        makeDefault(binding.cityContainer, binding.city)
        // Limits the search to the chosen country's name if there is one, otherwise searches all
        // countries.
        AddressSelectorFragment
            .createSettlement(requestCodeSelectCity, viewModel.state.value.country?.country?.let { Country.Special(it) } ?: Country.All)
            .show(parentFragmentManager, null)
    }

    private fun onSelectStreet() {
        makeDefault(binding.streetContainer, binding.street)
        AddressSelectorFragment
            .createStreet(requestCodeSelectStreet, viewModel.state.value.country?.country?.let { Country.Special(it) } ?: Country.All, viewModel.state.value.city)
            .show(parentFragmentManager, null)
    }

    private fun onSelectHouse() {
        makeDefault(binding.houseContainer, binding.house)
        // If no street is chosen, the city is passed in its place, so a house can be searched
        // directly within a settlement.
        AddressSelectorFragment
            .createHouse(requestCodeSelectHouse, viewModel.state.value.city, viewModel.state.value.street ?: viewModel.state.value.city)
            .show(parentFragmentManager, null)
    }

    private fun onOfficeChanged(office: String) {
        makeDefault(binding.officeContainer, binding.office)
        viewModel.setOffice(office)
    }

    // Checks the required fields in order and stops at the first one that is empty, so only one
    // error shows at a time. For example, with required fields [City, House] and no city, only the
    // city field is highlighted.
    private fun onSave() {
        val state = viewModel.state.value
        var error = false

        args.request.requiredFields.forEach {
            if (error) return@forEach
            when (it) {
                Fields.Country -> if (state.country?.country == null) {
                    makeAccent(binding.countryContainer, binding.country, R.string.field_country_empty)
                    error = true
                }
                // Only settlement satisfies this check. A city that has just cityAlternative,
                // which observeCity can still display, counts as empty.
                Fields.City -> if (state.city?.settlement == null) {
                    makeAccent(binding.cityContainer, binding.city, R.string.field_city_empty)
                    error = true
                }
                Fields.Street -> if (state.street?.street == null) {
                    makeAccent(binding.streetContainer, binding.street, R.string.field_street_empty)
                    error = true
                }
                Fields.House -> if (state.house?.house == null) {
                    makeAccent(binding.houseContainer, binding.house, R.string.field_house_empty)
                    error = true
                }
                // An office made only of whitespace counts as missing.
                Fields.Office -> if (state.office.nullIfBlank() == null) {
                    makeAccent(binding.officeContainer, binding.office, R.string.field_office_empty)
                    error = true
                }
                Fields.NoOffice -> Unit
            }
        }

        if (error) return

        // Picks the most specific level that is set. For example, with a city and street but no
        // house, the street Location is returned, carrying the typed office as its flat.
        val location = state.house ?: state.street ?: state.city ?: state.country
        if (location != null) {
            // The result key and the bundle key are both observingResultCode, so the caller reads
            // the Location under the same string it listened on. bundleOf needs a value type it
            // can store in a Bundle.
            setFragmentResult(
                args.request.observingResultCode,
                bundleOf(args.request.observingResultCode to generateLocationWithOffice(location, state.office.nullIfBlank()))
            )
            findNavController().navigateUp()
        } else {
            Log.e("PickAddressFragment", "No location found")
        }
    }

    /*
     * ====================================================
     *
     * HANDLE RESULTS FROM OTHER FRAGMENTS
     *
     * ====================================================
     */

    private fun handleFragmentResults() {
        // Listeners are tied to the view lifecycle and take results from parentFragmentManager,
        // the same manager the selectors are shown on. A bundle that cannot be decoded into a
        // Location is ignored.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectCountry, viewLifecycleOwner) { _, bundle ->
            val data = bundler.fromBundle<Location>(bundle) ?: return@setFragmentResultListener
            viewModel.setCountry(data)
        }
        parentFragmentManager.setFragmentResultListener(requestCodeSelectCity, viewLifecycleOwner) { _, bundle ->
            val data = bundler.fromBundle<Location>(bundle) ?: return@setFragmentResultListener
            viewModel.setCity(data)
        }
        parentFragmentManager.setFragmentResultListener(requestCodeSelectStreet, viewLifecycleOwner) { _, bundle ->
            val data = bundler.fromBundle<Location>(bundle) ?: return@setFragmentResultListener
            viewModel.setStreet(data)
        }
        parentFragmentManager.setFragmentResultListener(requestCodeSelectHouse, viewLifecycleOwner) { _, bundle ->
            val data = bundler.fromBundle<Location>(bundle) ?: return@setFragmentResultListener
            viewModel.setHouse(data)
        }
    }

    /*
     * ====================================================
     *
     * HELPERS
     *
     * ====================================================
     */

    private fun makeAccent(layout: TextInputLayout, text: EditText, @StringRes errorText: Int? = null) {
        // Tints the field's background with the accent colour, and shows the error text only when
        // one is given.
        text.background.setTint(ResourcesCompat.getColor(layout.resources, R.color.color_accent_background, null))
        if (errorText != null) {
            layout.error = getString(errorText)
        }
    }

    // Undoes makeAccent by restoring the shade tint and clearing the error.
    private fun makeDefault(layout: TextInputLayout, text: EditText) {
        text.background.setTint(ResourcesCompat.getColor(layout.resources, R.color.color_shade, null))
        layout.error = null
    }

    // Copies each listed field of the given Location and replaces only flat with the office. A
    // field added to Location later must also be added here, or it will be dropped from the
    // result.
    private fun generateLocationWithOffice(location: Location, office: String?): Location = Location(
        title = location.title,
        rawTitle = location.rawTitle,
        settlement = location.settlement,
        settlementCode = location.settlementCode,
        coordinates = location.coordinates,
        country = location.country,
        countryISO = location.countryISO,
        municipality = location.municipality,
        municipalityCode = location.municipalityCode,
        cityAlternative = location.cityAlternative,
        flat = office,
        house = location.house,
        street = location.street,
        region = location.region,
        fiasId = location.fiasId,
        cityFiasId = location.cityFiasId,
        streetFiasId = location.streetFiasId,
        shortName = location.shortName,
    )
}
