/*
 * Edits a user's passport fields, date of issue, registration address and actual address, with
 * PassportEditViewModel holding all form state. The fragment arguments are decoded into a
 * PassportEditRequest and handed to the view model before any inputs are bound or collectors
 * started. Every input change and every picker result invalidates the options menu, so
 * onPrepareOptionsMenu reruns and the save item is enabled only when the form validates and
 * differs from the request. A successful save is delivered to the caller as a PassportEditResult
 * under the request's own key. The two address pickers return their choices through fragment
 * result listeners keyed by the two request-code strings.
 */
package ru.melrero.main.profile_edit.passport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.reflect.TypeToken
import common.library.android.inflateBy
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.SoftInputMode
import common.library.android.widget.enableSoftInputMode
import common.library.android.widget.onClick
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.android.string.rString
import common.library.core.logging.di.logger
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.input.bind
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.validation.DatePickerRangeValidator
import ru.melrero.core.validation.Ui
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentProfileEditPassportBinding
import ru.melrero.domain.common.Location
import ru.melrero.domain.navigation.Fields
import ru.melrero.domain.navigation.PickAddress
import ru.melrero.main.profile_edit.passport.PassportEditViewModel.UiEffect.EditPassportCompleted
import ru.melrero.main.profile_edit.passport.PassportEditViewModel.UiEffect.EditPassportFailed
import ru.welsavia.kmm_form_validation.control.InputControl
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.merge
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.bundler.fromBundle

class PassportEditFragment : BaseFragment(), HasCustomToolbar {
  /**
   * The view model receives two injected instances plus a logger tagged with the view model's
   * class.
   */
  private val viewModel: PassportEditViewModel by viewModel {
    PassportEditViewModel(
      kodein.direct.instance(),
      kodein.direct.logger(PassportEditViewModel::class),
      kodein.direct.instance()
    )
  }
  private lateinit var binding: FragmentProfileEditPassportBinding
  private val messageDisplay by instance<MessageDisplay>()
  private val bundler by instance<Bundler>()
  /**
   * Both keys are prefixed with this class's qualified name so they cannot collide with result
   * keys from other screens. The registration key is also the bundle key used to read the Location
   * back.
   */
  private val requestCodeSelectAddress =
    "${PassportEditFragment::class.qualifiedName}:select_address"
  private val requestCodeSelectActualAddress =
    "${PassportEditFragment::class.qualifiedName}:select_actual_address"

  /**
   * Calling this in init ensures the menu callbacks below are invoked once the fragment is
   * attached.
   */
  init {
    setHasOptionsMenu(true)
  }

  override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
    return object : HasCustomToolbar.CustomToolbar.Layout() {
      override fun onCreateView(container: ViewGroup): View =
        container.context.inflateBy(R.layout.layout_toolbar_white, container)

      override fun getToolbar(view: View): Toolbar =
        view.findViewById(R.id.application_toolbar)

      /**
       * Returning null means only the plain toolbar is used, with no app bar layout.
       */
      override fun getAppBarLayout(view: View): AppBarLayout? = null
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.main__profile_edit, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * Runs each time the menu is invalidated. Example: valid fields with nothing changed leave the
   * save item disabled.
   */
  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    val isValid = viewModel.validate()
    val hasAnyDataChanged = viewModel.hasAnyDataChanged()
    menu.findItem(R.id.main__profile_edit___save).isEnabled = isValid && hasAnyDataChanged
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.main__profile_edit___save) {
      firebaseAnalyticManager.sendSimpleEvent("profile_passport_edit_save_click")

      metricManager.sendSimpleEvent("profile_passport_edit_save_click")

      // Both conditions are checked again here with validate(true) before saving starts. The event
      // is consumed even when no save is started.
      if (viewModel.validate(true) && viewModel.hasAnyDataChanged()) {
        viewModel.onEditPassportClick()
      }

      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // The layout is inflated without a parent; the container attaches the returned root.
    binding = FragmentProfileEditPassportBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The picked Location is read under the same key used as the request code. A null result is
    // ignored and leaves the current value unchanged.
    setFragmentResultListener(requestCodeSelectAddress) { _, result ->
      val address = result.getParcelable<Location>(requestCodeSelectAddress)

      if (address != null) {
        viewModel.registrationAddressPickerControl.onValueChange(address)
        // Invalidating the menu reruns onPrepareOptionsMenu so the save item reflects the new
        // address.
        activity?.invalidateOptionsMenu()
      }
    }
    val request = arguments?.let {
      bundler.fromBundle<PassportEditRequest>(it)
    }

    // Missing or undecodable arguments close the screen. Returning here means no inputs,
    // collectors or listeners are set up.
    if (request == null) {
      logger.debug { "Illegal request: $request" }
      findNavController().navigateUp()
      return
    }

    viewModel.setRequest(request)
    // Fields already filled in from a verified ESIA account stay locked
    binding.profileEditPassportEditSeriesContainer.isEnabled =
      request.passport?.series.isNullOrEmpty() || !request.isEsiaVerified
    // Each passport field is locked only when the account is ESIA-verified and the field already
    // has a value. Example: verified with number "123456" disables it, while a verified account
    // with an empty number keeps it editable.
    binding.profileEditPassportEditNumberContainer.isEnabled =
      request.passport?.number.isNullOrEmpty() || !request.isEsiaVerified
    binding.profileEditPassportEditOrganizationContainer.isEnabled =
      request.passport?.organization.isNullOrEmpty() || !request.isEsiaVerified
    binding.profileEditPassportEditOrganizationCodeContainer.isEnabled =
      request.passport?.organizationCode.isNullOrEmpty() || !request.isEsiaVerified
    // The date is an object, not text, so only null counts as empty here.
    binding.profileEditPassportEditDateContainer.isEnabled =
      request.passport?.date == null || !request.isEsiaVerified
    // isNullOrBlank also treats a whitespace-only birth place as empty, unlike the isNullOrEmpty
    // checks above.
    binding.profileEditPassportEditBirthPlaceContainer.isEnabled =
      request.passport?.birthPlace.isNullOrBlank() || !request.isEsiaVerified
    // The registration address stays editable regardless of verification.
    binding.profileEditPassportEditAddressContainer.isEnabled = true
    binding.profileEditContactsActualAddressContainer.isEnabled = request.actualAddress == null || !request.isEsiaVerified

    bindInputs()

    repeatOnResume {
      launch {
        // An EditPassportFailed effect with a null error shows no message.
        viewModel.uiEffectsFlow.collect { uiEffect ->
          when (uiEffect) {
            is EditPassportCompleted -> {
              // The result is serialized with a TypeToken so the bundler knows the full type. It
              // is set before navigating up so the caller can receive it.
              setFragmentResult(
                requestKey = request.requestKey,
                result = bundler.intoBundle(
                  object : TypeToken<PassportEditResult>() {}.type,
                  PassportEditResult(uiEffect.passport),
                  Bundle()
                )
              )

              findNavController().navigateUp()

              messageDisplay.showMessage(R.string.profile_edit_passport_completed.rString)
            }
            is EditPassportFailed -> uiEffect.error?.let { messageDisplay.showMessage(it) }
          }
        }
      }

      launch {
        viewModel
          .isInProgressState
          .collect { show ->
            binding.profileEditPassportEditProgress.isGoneVisible = show
          }
      }

      launch {
        binding.profileEditPassportEditDate
          .onClick
          .throttleUserInput()
          .subscribeToFlow {
            // The end bound and the validator both stop at today, so future dates cannot be
            // chosen. LocalDate.MIN leaves the past unbounded.
            val calendarConstraints = CalendarConstraints.Builder()
              .setEnd(ZonedDateTime.now().toInstant().toEpochMilli())
              .setValidator(DatePickerRangeValidator(LocalDate.MIN, LocalDate.now()))
              .build()

            val picker = MaterialDatePicker
              .Builder
              .datePicker()
              .setCalendarConstraints(calendarConstraints)
              .apply {
                // Picker selections are UTC-midnight epoch milliseconds. Example: 2020-03-15
                // becomes 1584230400000.
                viewModel.datePickerControl.value.value?.let { value ->
                  setSelection(value.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
                }
              }.build()

            // The timestamp is read back in UTC so the same calendar day is stored. Example:
            // 1584230400000 becomes 2020-03-15T00:00Z.
            picker.addOnPositiveButtonClickListener { timeStamp ->
              viewModel.datePickerControl.onValueChange(
                Instant.ofEpochMilli(timeStamp).atZone(ZoneOffset.UTC)
              )

              activity?.invalidateOptionsMenu()
            }

            // The picker's toString serves as the fragment tag.
            picker.show(requireActivity().supportFragmentManager, picker.toString())
          }
      }

      launch {
        // A null display value calls setText(null), which clears the field.
        viewModel.datePickerControl.displayValue.collect { value ->
          binding.profileEditPassportEditDate.setText(value?.toString(requireContext()))
        }
      }

      launch {
        viewModel.registrationAddressPickerControl.displayValue.collect { value ->
          binding.profileEditPassportEditAddress.setText(value?.toString(requireContext()))
        }
      }

      launch {
        viewModel.actualAddressPickerControl.displayValue.collect { value ->
          binding.profileEditContactsActualAddress.setText(value?.toString(requireContext()))

          // with(Ui) brings makeDefault into scope, and it is reapplied to the container on every
          // actual-address change.
          with(Ui) {
            binding.profileEditContactsActualAddressContainer.makeDefault(
              binding.profileEditContactsActualAddress,
              true
            )
          }
        }
      }
    }

    repeatOnResume {
      // Tapping the actual address opens the address selector dialog for any country. Its result
      // comes back through the parentFragmentManager listener registered below.
      merge(binding.profileEditContactsActualAddress.onClick)
        .throttleUserInput()
        .subscribeToFlow {
          AddressSelectorFragment
            .createAddress(
              requestCodeSelectActualAddress,
              Country.All
            )
            .show(parentFragmentManager, null)
        }
    }

    repeatOnResume {
      // The current registration address and the list of editable fields are passed to the pick
      // screen. Its result returns through the listener registered first in onViewCreated.
      binding.profileEditPassportEditAddress.onThrottleClick {
        findNavController()
          .navigate(
            PassportEditFragmentDirections
              .actionMainProfileEditPassportEditToPickAddressFragment(
                PickAddress(
                  requestCodeSelectAddress,
                  viewModel.registrationAddressPickerControl.value.value,
                  listOf(
                    Fields.Country,
                    Fields.City,
                    Fields.Street,
                    Fields.House,
                    Fields.NoOffice
                  )
                )
              )
          )
      }
    }

    // This listener is registered on parentFragmentManager, the same manager that shows the
    // selector dialog. It is tied to the view lifecycle. Unlike the registration result, the whole
    // bundle is decoded by the bundler.
    parentFragmentManager
      .setFragmentResultListener(
        requestCodeSelectActualAddress,
        this@PassportEditFragment.viewLifecycleOwner
      ) { _, bundle ->
        bundler
          .fromBundle<Location>(bundle)
          ?.let { location ->
            viewModel.actualAddressPickerControl.onValueChange(location)
            // Refreshes the save item after the actual address changes.
            activity?.invalidateOptionsMenu()
          }
      }
  }

  /**
   * Each call resolves to the member extension at the end of the class, which adds the lifecycle
   * scope and the menu invalidation.
   */
  private fun bindInputs() {
    viewModel.seriesInputControl.bind(
      binding.profileEditPassportEditSeries,
      binding.profileEditPassportEditSeriesContainer
    )
    viewModel.numberInputControl.bind(
      binding.profileEditPassportEditNumber,
      binding.profileEditPassportEditNumberContainer
    )

    viewModel.organizationNameInputControl.bind(
      binding.profileEditPassportEditOrganization,
      binding.profileEditPassportEditOrganizationContainer
    )
    viewModel.organizationCodeInputControl.bind(
      binding.profileEditPassportEditOrganizationCode,
      binding.profileEditPassportEditOrganizationCodeContainer
    )
    viewModel.birthPlaceInputControl.bind(
      binding.profileEditPassportEditBirthPlace,
      binding.profileEditPassportEditBirthPlaceContainer
    )
  }

  override fun onStart() {
    super.onStart()
    // Resize mode keeps the focused field visible above the keyboard while the screen is started.
    // The white status bar is reset to the default in onStop.
    activity?.window?.enableSoftInputMode(SoftInputMode.AdjustResize)
    setStatusBarColor(StatusBarColor.WHITE)
  }

  override fun onStop() {
    super.onStop()
    setStatusBarColor(StatusBarColor.DEFAULT)
  }

  override val screenName: String = "profile_passport_edit"

  /**
   * Adapts the library bind to this fragment by passing the view lifecycle scope and a callback
   * that invalidates the menu on every change. It uses viewLifecycleOwner, so it must only be
   * called while the view exists, as from onViewCreated.
   */
  fun InputControl.bind(editText: EditText, textInputLayout: TextInputLayout) {
    bind(
      editText = editText,
      textInputLayout = textInputLayout,
      scope = viewLifecycleOwner.lifecycleScope,
      onInvalidate = { activity?.invalidateOptionsMenu() }
    )
  }
}
