package ru.melrero.login.onboarding

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onThrottleClick
import common.library.core.location.UserLocationProvider
import common.library.core.variable.ScreenState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ru.melrero.BuildConfig
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.address_selector.CountryName
import ru.melrero.api.DobroApi
import ru.melrero.api.settings.UserSettings
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.RequestCodes
import ru.melrero.databinding.FragmentLoginOnboardingLocationBinding
import ru.melrero.databinding.LayoutOnboardingSettlementDialogBinding
import ru.melrero.domain.common.Location

class OnboardingLocationFragment : BaseFragment({
	bind<ScreenState<OnboardingLocationState>>() with singleton {
		ScreenState<OnboardingLocationState>(OnboardingLocationState.Idle)
	}
}), HasCustomToolbar {

	private val bundler: Bundler by instance()

	private lateinit var binding: FragmentLoginOnboardingLocationBinding

	override val screenName: String = "onboarding_location"

	override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

	// The key includes the qualified class name so it cannot clash with other result listeners on
	// the parent fragment manager.
	private val requestCodeSelectLocation = "${OnboardingLocationFragment::class.qualifiedName}:select_location"
	private val locationRequestCode: Int = RequestCodes.result()
	internal val state: ScreenState<OnboardingLocationState> by instance()
	internal val api: DobroApi by instance()
	internal val messageDisplay: MessageDisplay by instance()
	private val userSettings: UserSettings by instance()
	internal val userLocationProvider: UserLocationProvider by instance()

	var onboardingPagerEventHandler: OnboardingPagerEventHandler? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = FragmentLoginOnboardingLocationBinding.inflate(inflater)
		return binding.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.apply {
			loginOnboardingLocationAuto.text = getString(R.string.onboarding_location_auto)
			viewLifecycleOwner.repeatOnResume {
				state.observe()
					.observeWhen<OnboardingLocationState.Loaded.CheckingCoordinateRetrieval>()
					.subscribeToFlow { retrieval ->
						startLoading()
						// The geocoding call runs off the main thread. The state goes back to
						// Loaded.Idle when no settlement is found or the call throws.
						lifecycleScope.launch(Dispatchers.IO) {
							try {
								val settlement = userLocationProvider.getSettlement(retrieval.latitude, retrieval.longitude)
								if (settlement != null) {
									// Dialogs must be created on the main thread, so the result is
									// handed back to Main before the dialog is shown.
									lifecycleScope.launch(Dispatchers.Main) {
										showSettlementCheckDialog(settlement)
									}
									// Returning here skips the reset to Loaded.Idle below, so a
									// found settlement leads only to the confirmation dialog.
									return@launch
								}
							} catch (exception: Exception) {
								handleException(
									exception = exception,
									basicFragment = this@OnboardingLocationFragment,
									messageDisplay = messageDisplay
								)
							}
							lifecycleScope.launch(Dispatchers.Main) {
								state.agent.send {
									OnboardingLocationState.Loaded.Idle
								}
							}
						}
					}
			}

			viewLifecycleOwner.repeatOnResume {
				state.observe().map {
					// The auto-location button shows a spinner only while permission was just
					// granted or coordinates are being checked. Every other state hides it.
					it is OnboardingLocationState.Loaded.LocationGranted || it is OnboardingLocationState.Loaded.CheckingCoordinateRetrieval
				}.subscribeToFlow { isLoading ->
					if (isLoading) {
						loginOnboardingLocationAuto.showLoading()
					} else {
						loginOnboardingLocationAuto.hideLoading()
					}
				}
			}

			viewLifecycleOwner.repeatOnResume {
				handleLoadingBySelector(state)
			}

			viewLifecycleOwner.repeatOnResume {
				state.observe()
					.observeWhen<OnboardingLocationState.Loaded.SettlementReceived>()
					.subscribeToFlow {
						showSettlementCheckDialog(it.settlement)
					}
			}

			viewLifecycleOwner.repeatOnResume {
				loginOnboardingLocationAuto.onThrottleClick {
					metricManager.sendSimpleEvent("onboarding_screen3_button_show_me")
					firebaseAnalyticManager.sendSimpleEvent("onboarding_screen3_button_show_me")
					getSettlement()
				}
			}

			viewLifecycleOwner.repeatOnResume {
				loginOnboardingLocationManual.onThrottleClick {
					firebaseAnalyticManager.sendSimpleEvent("onboarding_screen3_button_by_hands")
					metricManager.sendSimpleEvent("onboarding_screen3_button_by_hands")
					AddressSelectorFragment.createSettlement(
						requestCode = requestCodeSelectLocation,
						predefinedCountry = Country.Special(CountryName.Russia.title)
					).show(parentFragmentManager, null)
				}
			}

			viewLifecycleOwner.repeatOnResume {
				loginOnboardingLocationSkip.onThrottleClick {
					firebaseAnalyticManager.sendSimpleEvent("onboarding_screen3_button_skip")
					metricManager.sendSimpleEvent("onboarding_screen3_button_skip")
					onboardingPagerEventHandler?.onLastScreen()
				}
			}

			// Once the permission is granted, the device location is requested and passed on to the state
			viewLifecycleOwner.repeatOnResume {
				// This only reacts to Loaded states whose permission is Granted, and only while
				// the fragment is added. flatMapConcat lets each location flow finish before the
				// next Granted emission starts another.
				state.observe()
					.observeWhen<OnboardingLocationState.Loaded>()
					.map { it.locationPermissionState }
					.filterIsInstance<LocationPermissionState.Granted>()
					.filter { isAdded }
					.onEach { loginOnboardingLocationAuto.showLoading() }
					.flatMapConcat { userLocationProvider.observeLocation() }
					.subscribeToFlow { location ->
						updateLocationPermissionState(location)
					}
			}
		}
		handleLocationPermissions()
		// Both the manual button and the dialog's cancel button open the selector with this key. A
		// bundle that holds no Location is ignored, so the pager does not advance.
		parentFragmentManager.setFragmentResultListener(requestCodeSelectLocation, viewLifecycleOwner) { _, bundle ->
			bundler.fromBundle<Location>(bundle)?.let { location ->
				userSettings.settlementLocations = location
				onboardingPagerEventHandler?.onNextClick()
			}
		}
	}


	private fun handleLocationPermissions() {
		// This lives outside the flow so a repeated AlwaysDenied can dismiss the previous dialog
		// before showing a new one. Otherwise dialogs would stack.
		var permissionDialog: Dialog? = null
		fun dismissPermissionDialog() {
			permissionDialog?.dismiss()
			permissionDialog = null
		}

		viewLifecycleOwner.repeatOnResume {
			state.observe().subscribeToFlow {
				when (it) {
					OnboardingLocationState.Ask -> {
						// When the permission is already held, the system prompt is skipped and
						// the state moves straight to RequestSendLocation.
						if (checkSelfPermission(
								requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
							) != PackageManager.PERMISSION_GRANTED
						) {
							requestPermissions(
								arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationRequestCode
							)
						} else {
							state.agent.send {
								OnboardingLocationState.RequestSendLocation
							}
						}
					}
					OnboardingLocationState.AlwaysDenied -> {
						dismissPermissionDialog()

						permissionDialog = MaterialAlertDialogBuilder(requireContext())
							.setTitle(R.string.geolocation_permission_rationale_dialog_title)
							.setMessage(R.string.geolocation_permission_rationale_description)
							.setPositiveButton(R.string.go_to_settings) { _, _ ->
								dismissPermissionDialog()

								// This opens this app's own details page in system settings, the
								// only place to grant a permission the user has denied for good.
								val settingsIntent = Intent(
									android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
									Uri.parse("package:" + BuildConfig.APPLICATION_ID)
								)
								startActivity(settingsIntent)
							}.show()
					}
					else -> Unit
				}
			}
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Results for other request codes are left to the superclass.
		if (requestCode == locationRequestCode) {
			// The result is forwarded only while the state is Loaded, with the fragment passed so
			// the handler can act on it.
			state.agent.sendWhen<OnboardingLocationState.Loaded> {
				OnboardingLocationState.Loaded.OnRequestPermissionsResult(
					permissions = permissions,
					grantResults = grantResults,
					fragment = this@OnboardingLocationFragment
				)
			}

			// An interrupted permission request delivers empty results
			when (grantResults.firstOrNull()) {
				PackageManager.PERMISSION_GRANTED -> {
					metricManager.sendSimpleEvent("onboarding_screen3_location_granted")
				}
				PackageManager.PERMISSION_DENIED -> {
					metricManager.sendSimpleEvent("onboarding_screen3_location_denied")
				}
			}
		}
	}

	internal fun updateLocationPermissionState(location: android.location.Location?) {
		@Suppress("TooGenericExceptionCaught")
		try {
			state.agent.sendWhen<OnboardingLocationState.Loaded> {
				OnboardingLocationState.Loaded.LocationPermissionSet(
					location = location
				)
			}
		} catch (exception: Exception) {
			// Failures while updating the state are ignored
		}
	}

	private fun getSettlement() {
		state.agent.sendWhen<OnboardingLocationState.Loaded> {
			OnboardingLocationState.Loaded.GetSettlement(
				fragment = this@OnboardingLocationFragment
			)
		}
	}

	private fun showSettlementCheckDialog(settlement: Location) {
		val dialog = MaterialAlertDialogBuilder(requireContext()).create()
		// Passing the root with attachToRoot false lets the layout params resolve without adding
		// the view to the fragment's hierarchy.
		val dialogBinding = LayoutOnboardingSettlementDialogBinding.inflate(
			layoutInflater, binding.root, false
		)

		with(dialogBinding) {
			// Confirming stores the settlement and advances the pager, the same path as a manual
			// selection at the result listener.
			onboardingSettlementDialogConfirm.setOnClickListener {
				userSettings.settlementLocations = settlement
				onboardingPagerEventHandler?.onNextClick()
				dialog.dismiss()
			}

			// Cancelling reopens the manual selector under the shared key, so its result reaches
			// the listener set in onViewCreated.
			onboardingSettlementDialogCancel.setOnClickListener {
				AddressSelectorFragment.createSettlement(
					requestCode = requestCodeSelectLocation,
					predefinedCountry = Country.Special(CountryName.Russia.title)
				).show(parentFragmentManager, null)
				dialog.dismiss()
			}
			onboardingSettlementDialogTitle.text = getString(
				R.string.onboarding_location_auto_title, settlement.settlement
			)
		}

		// The view must be set before show() for the custom layout to be displayed.
		dialog.setView(dialogBinding.root)
		dialog.show()
	}

}
