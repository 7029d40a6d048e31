/*
 * Lets the user set a settlement during onboarding, either from the device location after a
 * permission check, by hand through the address selector, or by skipping. One `ScreenState`, bound
 * in this fragment's own DI block and starting at Idle, holds the flow of the screen. Several
 * flows are re-collected on each resume to show permission dialogs, fetch the location, toggle the
 * spinner, load the data and react to completion. Clicks and permission results send state changes
 * through the state's agent. A settlement confirmed in the dialog or returned by the address
 * selector is saved to user settings, and then the pager moves on.
 */
package ru.melrero.login.onboarding

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken

import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onThrottleClick
import common.library.core.location.UserLocationProvider
import common.library.core.variable.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import kotlin.jvm.internal.Ref

import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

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

/**
 * The binding is a `singleton` in this fragment's container, so every `by instance()` lookup of
 * `state` here gets the same state object.
 */
class OnboardingLocationFragment : BaseFragment({
	bind<ScreenState<OnboardingLocationState>>() with singleton {
		ScreenState<OnboardingLocationState>(OnboardingLocationState.Idle)
	}
}), HasCustomToolbar {

	private val bundler: Bundler by instance()

	// Assigned in `onCreateView`. Because it is `lateinit`, reading it before then throws.
	internal lateinit var binding: FragmentLoginOnboardingLocationBinding

	override val screenName: String = "onboarding_location"

	override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

	// One key is shared by both ways of opening the address selector and by the result listener
	// below, so a selection made from either path reaches the same handler.
	internal val requestCodeSelectLocation = "${OnboardingLocationFragment::class.qualifiedName}:select_location"
	// `onRequestPermissionsResult` compares against this value to react only to this screen's own
	// permission request.
	internal val locationRequestCode: Int = RequestCodes.result()
	internal val state: ScreenState<OnboardingLocationState> by instance()
	internal val api: DobroApi by instance()
	internal val messageDisplay: MessageDisplay by instance()
	private val userSettings: UserSettings by instance()
	internal val userLocationProvider: UserLocationProvider by instance()

	// Set by the pager's owner. While it is null, the `?.` calls below skip navigation without an
	// error.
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
		requestIdleInput(this)
		binding.apply {
			loginOnboardingLocationAuto.text = getString(R.string.onboarding_location_auto)

			// Lives outside the flow so each new permission state can dismiss the dialog shown for
			// the previous one. Otherwise dialogs would stack.
			val permissionDialog = Ref.ObjectRef<Dialog?>()
			viewLifecycleOwner.repeatOnResume {
				state.observe().subscribeToFlow {
					handleLocationPermissionState(it, this@OnboardingLocationFragment, permissionDialog)
				}
			}

			// Once the permissions are held, the device location is requested and passed on to the state
			viewLifecycleOwner.repeatOnResume {
				// Each state becomes its Input permission state, or null for any other state.
				// `distinctUntilChanged` stops repeats of the same value from restarting the
				// pipeline, and `flatMapLatest` drops the previous location request when a newer
				// value arrives.
				PermissionProcessFlow(
					ProcessFlow(
						state.observe()
							.map { (it as? OnboardingLocationState.Input)?.locationPermissionState }
							.distinctUntilChanged()
					),
					this@OnboardingLocationFragment
				)
					.onEach(LocationLoaderHandler(this@OnboardingLocationFragment))
					.flatMapLatest(LocationRequestHandler(this@OnboardingLocationFragment))
					.subscribeToFlow(onEach = LocationResultHandler(this@OnboardingLocationFragment))
			}

			viewLifecycleOwner.repeatOnResume {
				// The auto-location button shows a spinner only while the location is fetched or
				// its settlement is looked up. Every other state hides it.
				state.observe().map {
					// For example, `GetSettlementProcessing` gives true and `Input` with `Process`
					// gives true, while `Input` with any other permission state gives false.
					// `distinctUntilChanged` means the collector runs only when visibility
					// actually flips.
					it is OnboardingLocationState.GetSettlementProcessing ||
						(it is OnboardingLocationState.Input && it.locationPermissionState is LocationPermissionState.Process)
				}.distinctUntilChanged().subscribeToFlow(onEach = LoaderGoneCollector(this@OnboardingLocationFragment)::invoke)
			}

			viewLifecycleOwner.repeatOnResume {
				// This runs again on every resume, not only on the first creation of the view.
				state.loadOnboardingLocation(this@OnboardingLocationFragment)
			}

			viewLifecycleOwner.repeatOnResume {
				// Only `Completed` states reach the handler. Other states are filtered out.
				state.observeWhen<OnboardingLocationState.Completed>()
					.subscribeToFlow(onEach = CompletedStateHandler(this@OnboardingLocationFragment))
			}

			viewLifecycleOwner.repeatOnResume {
				loginOnboardingLocationAuto.onThrottleClick {
					// The same event name goes to both analytics managers before the lookup
					// starts.
					metricManager.sendSimpleEvent("onboarding_screen3_button_show_me")
					firebaseAnalyticManager.sendSimpleEvent("onboarding_screen3_button_show_me")
					getSettlement()
				}
			}

			viewLifecycleOwner.repeatOnResume {
				loginOnboardingLocationManual.onThrottleClick {
					firebaseAnalyticManager.sendSimpleEvent("onboarding_screen3_button_by_hands")
					metricManager.sendSimpleEvent("onboarding_screen3_button_by_hands")
					// The settlement search is limited to Russia. The choice comes back through
					// the fragment result listener registered below, under
					// `requestCodeSelectLocation`.
					AddressSelectorFragment.createSettlement(
						requestKey = requestCodeSelectLocation,
						country = Country.Special(CountryName.Russia.title)
					).show(parentFragmentManager, null)
				}
			}

			viewLifecycleOwner.repeatOnResume {
				loginOnboardingLocationSkip.onThrottleClick {
					firebaseAnalyticManager.sendSimpleEvent("onboarding_screen3_button_skip")
					metricManager.sendSimpleEvent("onboarding_screen3_button_skip")
					// Skipping jumps to the pager's last screen without saving any settlement.
					onboardingPagerEventHandler?.onLastScreen()
				}
			}
		}
		// The listener is tied to `viewLifecycleOwner`, so it is removed together with the view.
		// If the bundle does not decode to a `Location`, the result is ignored and nothing is
		// saved.
		parentFragmentManager.setFragmentResultListener(requestCodeSelectLocation, viewLifecycleOwner) { _, bundle ->
			(bundler.fromBundle(object : TypeToken<Location>() {}.type, bundle) as? Location)?.let { location ->
				userSettings.settlementLocations = location
				onboardingPagerEventHandler?.onNextClick()
			}
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Results for other request codes are passed to `super` only.
		if (requestCode == locationRequestCode) {
			// The result is taken only while the state is Input.
			state.agent.send {
				// The new state is computed from the current one, the returned permissions and the
				// grants, and then cast back to `OnboardingLocationState`.
				requestPermissionsResultSendWhen(it, this@OnboardingLocationFragment, permissions, grantResults) as OnboardingLocationState
			}

			// An interrupted permission request delivers empty results
			when (grantResults.firstOrNull()) {
				// Only the first permission's result decides which metric is sent.
				PackageManager.PERMISSION_GRANTED -> {
					metricManager.sendSimpleEvent("onboarding_screen3_location_granted")
				}
				PackageManager.PERMISSION_DENIED -> {
					metricManager.sendSimpleEvent("onboarding_screen3_location_denied")
				}
			}
		}
	}

	// Hands a fetched device location to the state agent. `updateLocationPermissionStateSendWhen`
	// derives the next state from whatever state is current when the update runs.
	internal fun updateLocationPermissionState(location: android.location.Location) {
		state.agent.send { it.updateLocationPermissionStateSendWhen(location) }
	}

	private fun getSettlement() {
		// Idle checks the permissions, a finished check or failure starts the lookup again.
		state.agent.send { settlementSendWhen(it, this@OnboardingLocationFragment) as OnboardingLocationState }
	}

	// Asks the user to confirm the settlement found from the device location. Confirming saves it
	// and advances the pager, while cancelling falls back to the manual address selector under the
	// same request key.
	internal fun showSettlementCheckDialog(settlement: Location) {
		val dialog = MaterialAlertDialogBuilder(requireContext()).create()
		// Inflating against `binding.root` with `attachToRoot` false resolves the layout params
		// without adding the view to the fragment's layout.
		val dialogBinding = LayoutOnboardingSettlementDialogBinding.inflate(
			layoutInflater, binding.root, false
		)

		with(dialogBinding) {
			onboardingSettlementDialogConfirm.setOnClickListener {
				userSettings.settlementLocations = settlement
				onboardingPagerEventHandler?.onNextClick()
				// The dialog is dismissed only after the settlement is saved and the pager is
				// notified.
				dialog.dismiss()
			}

			onboardingSettlementDialogCancel.setOnClickListener {
				AddressSelectorFragment.createSettlement(
					requestKey = requestCodeSelectLocation,
					country = Country.Special(CountryName.Russia.title)
				).show(parentFragmentManager, null)
				dialog.dismiss()
			}
			// The title is formatted with the settlement's name, taken from
			// `settlement.settlement`.
			onboardingSettlementDialogTitle.text = getString(
				R.string.onboarding_location_auto_title, settlement.settlement
			)
		}

		dialog.setView(dialogBinding.root)
		dialog.show()
	}

}
