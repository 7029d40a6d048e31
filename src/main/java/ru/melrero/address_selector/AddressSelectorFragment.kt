/*
 * A bottom sheet where the user searches for a country, settlement, address, street or house and
 * picks one of the server's suggestions; the pick is returned as a fragment result under the
 * request's key. The fragment's DI module binds two screen states. One is the selector's state
 * machine (Idle, Choice, GetSettlementProcessing, Completed). The other is the suggestion load,
 * keyed by query text and country filter. onViewCreated reads the request from the arguments, then
 * ties every subscription to the view lifecycle: typing and clearing reload suggestions, and
 * loaded results fill a Choice. Permission callbacks, the device location and a coordinate lookup
 * can pick a settlement automatically.
 */
package ru.melrero.address_selector

import android.app.Dialog
import arrow.core.Some
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.Ime
import common.library.android.string.RString
import common.library.android.widget.onTextChanged
import common.library.android.widget.onThrottleClick
import common.library.core.lazyGet
import common.library.core.location.UserLocationProvider
import common.library.core.orTrue
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import common.library.core.variable.loadSingleBySelector
import common.library.core.variable.observeWhen
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.settings.UserSettings
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.core.RequestCodes
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentAddressSelectorBinding
import ru.melrero.databinding.LayoutOnboardingSettlementDialogBinding
import ru.melrero.domain.common.Location
import ru.melrero.api.overview.getAddressSuggestionLocationData
import kotlin.jvm.internal.Ref

class AddressSelectorFragment(
    override val screenName: String = "settlement_selector"
) : BaseBottomSheetDialogFragment({
    /**
     * The selector state machine starts in Idle, and every subscription in onViewCreated observes
     * this single instance.
     */
    bind<ScreenState<AddressSelectorState>>() with singleton { ScreenState(AddressSelectorState.Idle) }
    /**
     * The suggestion load is keyed by a pair of query text and country filter list, and yields a
     * list of AddressResponse; it starts as an empty Idle.
     */
    bind<ScreenState<LoadDataBySelectorState<PersistentList<AddressResponse>, Pair<String, PersistentList<OverviewApi.AddressSuggestionBody.Location>>>>>() with singleton {
        ScreenState(LoadDataBySelectorState.Idle.empty())
    }
}) {
    internal val state: ScreenState<AddressSelectorState> by instance()
    internal val addressesState: ScreenState<LoadDataBySelectorState<PersistentList<AddressResponse>, Pair<String, PersistentList<OverviewApi.AddressSuggestionBody.Location>>>> by instance()
    private val bundler: Bundler by instance()
    internal val api: DobroApi by instance()
    internal val userLocationProvider: UserLocationProvider by instance()
    private val userSettings: UserSettings by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()

    init {
        // The style must be set before the dialog is created, so it is set in init rather than in
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
    }


    // The sheet is sized only once the dialog is shown, because the design_bottom_sheet view is
    // looked up through the shown dialog; it is then stretched to the full screen height and
    // expanded.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet: View? =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.apply {
                minimumHeight = resources.displayMetrics.heightPixels
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // With skipCollapsed, dragging the expanded sheet down hides it instead of leaving it half
        // open.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    // These two codes are matched in onRequestPermissionsResult and onActivityResult, so results
    // carrying other codes leave the state untouched.
    internal val locationRequestCode = RequestCodes.permission()
    internal val locationPermissionFromSettingsRequestCode = RequestCodes.result()


    // Set in onCreateView, so it must not be read before the view exists.
    lateinit var binding: FragmentAddressSelectorBinding
    // Item clicks from this adapter are collected in onViewCreated and finish the selection.
    internal val adapter by lazyGet { AddressSelectorAdapter() }
    internal var countries: List<AddressResponse>? = null

    // Comes from the "request" argument that the companion factories set; every later request!!
    // relies on the null check in onViewCreated.
    var request: AddressSelectorRequest? = null
    internal var wasSearchQueryTriggered: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAddressSelectorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addressSelectorList.adapter = adapter
        // On API 33 and above the typed getParcelable overload is used; older versions fall back
        // to the deprecated untyped one.
        request =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    observingCode,
                    AddressSelectorRequest::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<AddressSelectorRequest>(observingCode)
            }
        // A fragment created without a factory has no request, so it closes at once, before any
        // subscription or request!! can run.
        if (request == null) {
            logger.warning { "Illegal params." }
            dismiss()
            return
        }
        // For a settlement the keyboard is not raised here; the cancel button of the settlement
        // check dialog raises it instead.
        if (request !is AddressSelectorRequest.Settlement) {
            binding.addressSelectorSearch.requestFocus()
            Ime.show()
                .withDelay(300)
                .to(binding.addressSelectorSearch)
        }

        // An empty query is loaded right away, so the list has suggestions before the user types.
        onAddressChanged("")

        // Clearing any result still stored under this key keeps a listener from receiving a pick
        // made by an earlier instance.
        clearFragmentResult(request!!.requestCode)
        viewLifecycleOwner.repeatOnResume {
            IdleStatesFlow(state.observe())
                .subscribeToFlow { IdleStateHandler(this@AddressSelectorFragment)(it as AddressSelectorState.Idle) }
        }
        // An absent flag counts as true, so only createSettlement can turn the permission request
        // off. For a settlement the location check starts once Idle has turned into a Choice.
        if (arguments?.getBoolean(shouldAskLocationPermissionCode).orTrue()) {
            viewLifecycleOwner.repeatOnResume {
                AddressSelectorSettlementFlow(AddressSelectorIdleFlow(state.observe()), this@AddressSelectorFragment)
                    .filterIsInstance<AddressSelectorState.Idle>()
                    .onEach(StateChangeDelay()::invoke)
                    .subscribeToFlow { AddressSelectorIdleHandler(this@AddressSelectorFragment)(it) }
            }
        }
        // The search field is enabled while choosing and locked while a located settlement is
        // being resolved.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<AddressSelectorState, AddressSelectorState.Choice>()
                .subscribeToFlow {
                    binding.addressSelectorSearchContainer.isEnabled = true
                }
        }
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<AddressSelectorState, AddressSelectorState.GetSettlementProcessing>()
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.addressSelectorSearchContainer.isEnabled = false
                }
        }

        // Title and hint depend on the request kind; Address uses the city title with an
        // actual-address hint.
        when (request!!) {
            is AddressSelectorRequest.Country -> {
                binding.addressSelectorTitle.text = getString(R.string.field_country)
                binding.addressSelectorSearchContainer.hint = getString(R.string.field_country)
            }
            is AddressSelectorRequest.Settlement -> {
                binding.addressSelectorTitle.text =
                    getString(R.string.field_settlement_description)
                binding.addressSelectorSearchContainer.hint = getString(R.string.field_settlement)
            }
            is AddressSelectorRequest.Address -> {
                binding.addressSelectorTitle.text = getString(R.string.field_city)
                binding.addressSelectorSearchContainer.hint =
                    getString(R.string.home_settlement_actual_address)
            }
            is AddressSelectorRequest.Street -> {
                binding.addressSelectorTitle.text = getString(R.string.field_street)
                binding.addressSelectorSearchContainer.hint =
                    getString(R.string.field_street_empty)
            }
            is AddressSelectorRequest.House -> {
                binding.addressSelectorTitle.text = getString(R.string.field_house)
                binding.addressSelectorSearchContainer.hint =
                    getString(R.string.field_house_empty)
            }
        }
        viewLifecycleOwner.repeatOnResume {
            // Text is debounced by 300 ms and repeats are dropped; typing "Mos" quickly therefore
            // reaches the handler once, with "Mos".
            binding.addressSelectorSearch.onTextChanged().debounce(300)
                .distinctUntilChanged()
                .subscribeToFlow(onEach = AddressSelectorTextChangeHandler(this@AddressSelectorFragment)::invoke)
        }

        // Clearing via the end icon empties the field and resets the suggestion load.
        binding.addressSelectorSearchContainer.setEndIconOnClickListener {
            binding.addressSelectorSearch.setText("")
            addressesState.send { it.reset() }
        }
        viewLifecycleOwner.repeatOnResume {
            // The suggestion state drives the request: fetchSuggestions gets each selector's
            // parameters, and reportLoadFailure gets its errors.
            addressesState.loadSingleBySelector(this,
                { parameters -> fetchSuggestions(parameters) },
                { error -> reportLoadFailure(error) })
        }
        // Loaded suggestions go into the Choice, which fills the list.
        viewLifecycleOwner.repeatOnResume {
            addressesState.observe()
                .filterIsInstance<LoadedFlow>()
                .subscribeToFlow { handleLoaded(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            ChoiceFilterFlow(state.observe())
                .subscribeToFlow(onEach = AddressSelectorChoiceHandler(this@AddressSelectorFragment)::invoke)
        }
        // A failed load is handled and its message, if any, shown throttled.
        viewLifecycleOwner.repeatOnResume {
            OnViewCreatedMapFlow(
                OnViewCreatedObserveFlow(addressesState.observe().filterIsInstance<LoadDataBySelectorState.Idle<*, *>>()),
                this@AddressSelectorFragment
            )
                .onEach { handleAddressesFailure(it) }
                .filterIsInstance<Some<RString>>()
                .throttleErrorMessages()
                .subscribeToFlow { showAddressMessage(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Both close paths, this button and a chosen address, end in dismiss.
            binding.addressSelectorClose.onThrottleClick { dismiss() }
        }

        viewLifecycleOwner.repeatOnResume {
            // Clicks are throttled, so a fast double tap on a row does not finish the selection
            // twice.
            adapter.onItemClick.throttleUserInput()
                .subscribeToFlow { address ->
                    finishWithAddressResponse(address)
                }
        }

        // Lives outside the flow so each new state can dismiss the dialog shown for the previous
        // one.
        val permissionDialog = Ref.ObjectRef<Dialog?>()
        viewLifecycleOwner.repeatOnResume {
            state.observe().subscribeToFlow { handleLocationPermissionState(permissionDialog, this, it) }
        }
        // Once the permissions are held, the device location is requested and passed on to the
        // state.
        viewLifecycleOwner.repeatOnResume {
            FilterFlow(FilterIsInstanceFlow(MapFlow(ObserveWhenFlow(state.observe())).distinctUntilChanged()), this@AddressSelectorFragment)
                .flatMapLatest { requestLocation(it) }
                .subscribeToFlow { handleLocationResult(it) }
        }
        // Resolves the located coordinates into a settlement.
        viewLifecycleOwner.repeatOnResume {
            // The GetSettlementProcessing state carries the coordinates, and the server turns them
            // into address suggestions; a failure is only logged, and each update is folded back
            // through updateTask.
            state.handleLoadingBySelector<AddressSelectorState.GetSettlementProcessing, PersistentList<AddressResponse>, UserGeoCoordinates>(
                this,
                { it.state },
                { selector -> api.overview().getAddressSuggestionLocationData(selector.coordinates) },
                { logger.warning(SearchAddressErrorText) },
                { processing, update -> processing.updateTask(update) })
        }
        viewLifecycleOwner.repeatOnResume {
            CompletedStatesFlow(state.observe())
                .subscribeToFlow { CompletedStateHandler(this@AddressSelectorFragment)(it as AddressSelectorState.Completed) }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a Choice checking its permissions takes the result.
        if (requestCode == locationRequestCode) {
            state.agent.send {
                it.updateOnRequestPermissionsResult(this, permissions, grantResults) as AddressSelectorState
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from app settings the current grants are read again.
        if (requestCode == locationPermissionFromSettingsRequestCode) {
            state.agent.send { updateOnActivityResult(it) as AddressSelectorState }
        }
    }


    // Analytics go out first and dismissal always follows. The result is set only when a parent
    // fragment is still attached to a fragment manager, so a detached parent gets nothing.
    internal fun finishAddressInput(location: Location) {
        firebaseAnalyticManager.sendSimpleEvent("settlement_selector_address_click")
        metricManager.sendSimpleEvent("settlement_selector_address_click")
        val parent = parentFragment
        @Suppress("DEPRECATION")
        if (parent != null && parent.fragmentManager != null) {
            // The Location is turned into a Bundle by the injected bundler and stored under the
            // request's key, which the caller listens on.
            setFragmentResult(request!!.requestCode,
                bundler.intoBundle(location))
        }
        dismiss()
    }

    // Each call resets the previous load and starts a new one for the text plus a one-element
    // country filter.
    internal fun onAddressChanged(text: String) {
        // Country requests search across Country.All. House takes the street's country, which is
        // null when there is no street, and null becomes "*". So createHouse with a null street
        // loads ("", [Location("*")]) first.
        addressesState.send { state ->
            val country = when (val currentRequest = request!!) {
                is AddressSelectorRequest.Country -> Country.All.value
                is AddressSelectorRequest.Address -> currentRequest.country.value
                is AddressSelectorRequest.House -> currentRequest.street?.country
                is AddressSelectorRequest.Settlement -> currentRequest.country.value
                is AddressSelectorRequest.Street -> currentRequest.country.value
            }
            state.reset()
                .load(text to persistentListOf(OverviewApi.AddressSuggestionBody.Location(country ?: "*")))
        }
    }


    internal fun updateLocationPermissionState(location: android.location.Location) {
        // Only a Choice takes the location; a fix arriving in any other state changes nothing.
        state.agent.send(LocationSendWhen(location))
    }

    // The user is asked to confirm a located settlement. Confirming saves it into user settings
    // before finishing, so the setting is written even if no result can be delivered. Cancelling
    // returns to manual search with the keyboard raised after 300 ms.
    internal fun showSettlementCheckDialog(location: Location) {
        val dialog = MaterialAlertDialogBuilder(requireContext()).create()
        val alertDialogBinding =
            LayoutOnboardingSettlementDialogBinding.inflate(layoutInflater,
                binding.root,
                false)
        alertDialogBinding.onboardingSettlementDialogConfirm.setOnClickListener {
            userSettings.settlementLocations = location
            finishAddressInput(location)
            dialog.dismiss()
        }
        alertDialogBinding.onboardingSettlementDialogCancel.setOnClickListener {
            binding.addressSelectorSearch.apply {
                requestFocus()
                Ime.show()
                    .withDelay(300)
                    .to(this)
            }
            dialog.dismiss()
        }
        // The title is formatted with the located settlement's name.
        alertDialogBinding.onboardingSettlementDialogTitle.text =
            getString(R.string.onboarding_location_auto_title, location.settlement)
        dialog.setView(alertDialogBinding.root)
        dialog.show()
    }

    companion object {
        private val observingCode = "request"
        /**
         * The key is prefixed with the class name so it cannot clash with other argument keys.
         */
        private val shouldAskLocationPermissionCode =
            AddressSelectorFragment::class.java.toString() + "_shouldAskLocationPermissionCode"

        /**
         * Only the request is stored, so the permission flag is absent.
         */
        fun createCountry(requestKey: String): AddressSelectorFragment {
            return AddressSelectorFragment().apply {
                arguments = bundleOf(
                    observingCode to AddressSelectorRequest.Country(requestKey)
                )
            }
        }

        /**
         * The only factory that stores the permission flag; passing false skips the whole location
         * path for this sheet.
         */
        fun createSettlement(
            requestKey: String,
            country: Country = Country.All,
            shouldAskLocationPermission: Boolean = true
        ): AddressSelectorFragment {
            return AddressSelectorFragment().apply {
                arguments = bundleOf(
                    observingCode to AddressSelectorRequest.Settlement(requestKey, country),
                    shouldAskLocationPermissionCode to shouldAskLocationPermission
                )
            }
        }

        fun createAddress(
            requestKey: String,
            country: Country = Country.All
        ): AddressSelectorFragment {
            return AddressSelectorFragment().apply {
                arguments = bundleOf(
                    observingCode to AddressSelectorRequest.Address(requestKey, country)
                )
            }
        }

        /**
         * The settlement is passed along with the country so the street search can be narrowed to
         * it.
         */
        fun createStreet(
            requestKey: String,
            country: Country = Country.All,
            settlement: Location?,
        ): AddressSelectorFragment {
            return AddressSelectorFragment().apply {
                arguments = bundleOf(
                    observingCode to AddressSelectorRequest.Street(requestKey, country, settlement)
                )
            }
        }

        /**
         * The settlement is dropped when the street has a fiasId. For example, a street with a
         * fiasId yields House(key, null, street), while a null street or a street without a fiasId
         * keeps the settlement.
         */
        fun createHouse(
            requestKey: String,
            settlement: Location?,
            street: Location?,
        ): AddressSelectorFragment {
            return AddressSelectorFragment().apply {
                arguments = bundleOf(
                    observingCode to AddressSelectorRequest.House(
                        requestKey,
                        settlement?.takeUnless { street?.fiasId != null },
                        street
                    )
                )
            }
        }
    }
}
