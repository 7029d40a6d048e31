/*
 * Runs the profile editing screen. It decodes a User from the arguments, attaches the text fields
 * to input controls held by ProfileEditViewModel, and hands the user to the view model. It then
 * starts many collectors and observers that keep the layout and the view model in step. Picker
 * screens report back through fragment results keyed by the request-code strings; each listener
 * decodes its bundle with Bundler and passes the value, or null for an empty Option, to the
 * matching view model input. The toolbar save item starts the edit, and backing out with changes
 * is held by a confirmation dialog.
 */
package ru.melrero.main.profile_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.message.MessageDisplay
import common.library.android.intent.bundler.Bundler
import common.library.android.soft_input.SoftInputMode
import common.library.android.widget.enableSoftInputMode
import common.library.android.widget.onThrottleClick
import common.library.core.logging.di.logger
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.NavigateBackHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.input.bind
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.validation.DatePickerRangeValidator
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentPersonalProfileEditBinding
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.Language
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.profile.User
import ru.melrero.image_picker.CropMode
import ru.melrero.image_picker.ImagePickerFragment
import ru.melrero.image_picker.ImagePickerResult
import ru.melrero.main.profile.comments.CommentsFragment
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.profile_edit.language.SelectLanguageLevelResult
import ru.melrero.main.profile_edit.language.SelectLanguageResult
import ru.melrero.main.profile_edit.passport.PassportEditResult
import ru.welsavia.kmm_form_validation.control.InputControl
import common.library.android.intent.bundler.fromBundle

/**
 * As a NavigateBackHandler, the fragment decides in onNavigateBack whether a back press is
 * consumed here or left to the default navigation.
 */
class ProfileEditFragment : BaseFragment(), HasCustomToolbar, NavigateBackHandler {

    /**
     * A hand-written factory builds the view model so its four constructor arguments come from the
     * Kodein container: three resolved by type and one a logger tagged with the view model class.
     * viewModels scopes the instance to this fragment, so it outlives the view and is reused when
     * the view is recreated.
     */
    internal val viewModel: ProfileEditViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because create ignores modelClass and always builds a
             * ProfileEditViewModel; it only holds while this delegate is the one asking.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ProfileEditViewModel(
                    direct.instance(),
                    direct.logger(ProfileEditViewModel::class),
                    direct.instance(),
                    direct.instance()
                ) as T
        }
    }

    /**
     * Assigned in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException. Internal visibility lets the collectors and observers
     * in this module that receive the fragment reach the views.
     */
    internal lateinit var binding: FragmentPersonalProfileEditBinding
    internal val messageDisplay: MessageDisplay by instance()
    internal val displayFormat: DisplayFormat by instance()
    internal val bundler: Bundler by instance()

    /**
     * These shared flows use the default settings, with no replay and no extra buffer, and each
     * carries a list position. An emit suspends until every active collector has taken the value,
     * and a value emitted while nothing collects is lost.
     */
    internal val onRemoveLanguageClick = MutableSharedFlow<Int>()
    internal val onRemoveEducationClick = MutableSharedFlow<Int>()
    internal val onRemoveJobClick = MutableSharedFlow<Int>()
    internal val onSelectLanguageLevelClick = MutableSharedFlow<Int>()
    internal val onSelectLanguageClick = MutableSharedFlow<Int>()
    /**
     * Each request key is a qualified class name plus a suffix. The same string must be given to
     * the screen that is opened and to its setFragmentResultListener below, or the result never
     * arrives. This key goes to the remove-account confirmation sheet.
     */
    private val requestCodeSendFeedback = CommentsFragment::class.qualifiedName + ":send_feedback"
    private val requestCodeSelectAvatar =
        PersonalProfileFragment::class.qualifiedName + ":select_avatar"
    internal val requestCodeSelectGender =
        PersonalProfileFragment::class.qualifiedName + ":select_gender"
    internal val requestCodeSelectTypeOfEmployment =
        PersonalProfileFragment::class.qualifiedName + ":select_type_of_employment"
    internal val requestCodeSelectTShirtSize =
        PersonalProfileFragment::class.qualifiedName + ":select_t_shirt_size"
    internal val requestCodeSelectLanguageLevel =
        PersonalProfileFragment::class.qualifiedName + ":select_language_level"
    internal val requestCodeSelectEducation =
        PersonalProfileFragment::class.qualifiedName + ":select_education"
    internal val requestCodeSelectLanguage =
        PersonalProfileFragment::class.qualifiedName + ":select_language"
    internal val requestCodeSelectCountry =
        PersonalProfileFragment::class.qualifiedName + ":select_country"
    internal val requestCodeSelectSettlement =
        PersonalProfileFragment::class.qualifiedName + ":select_settlement"
    internal val requestCodeSelectAddress =
        PersonalProfileFragment::class.qualifiedName + ":select_address"
    internal val requestCodeSelectOrganization =
        PersonalProfileFragment::class.qualifiedName + ":select_organization"
    internal val requestCodeInputPassport =
        PersonalProfileFragment::class.qualifiedName + ":input_passport"

    internal val requestCodeChangeEmailFragment =
        PersonalProfileFragment::class.qualifiedName + ":change_email_fragment"

    /**
     * Calling setHasOptionsMenu(true) in init makes the framework call onCreateOptionsMenu for
     * this fragment; without it the save item is never inflated.
     */
    init {
        setHasOptionsMenu(true)
    }

    override val screenName: String = "profile_edit"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return ProfileEditFragmentCustomToolbarLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__profile_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the save item is handled here. It sends the same event name to both analytics managers,
     * then asks the view model to save. Returning true marks the item consumed; every other id
     * falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.main__profile_edit___save) {
            firebaseAnalyticManager.sendSimpleEvent("profile_edit_save_click")
            metricManager.sendSimpleEvent("profile_edit_save_click")
            viewModel.onEditProfileClick()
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
        // Assigning binding here, before onViewCreated runs, is what lets the setup code below use
        // it.
        binding = FragmentPersonalProfileEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, or a null from Bundler, leave no user to edit. The screen then logs,
        // navigates up and returns before any binding or listener is set up.
        val user = arguments?.let { bundler.fromBundle<User>(it) }
        if (user == null) {
            logger.debug { "Illegal param user: $user" }
            findNavController().navigateUp()
            return
        }
        // Text inputs are bound before setUser, so the user's values arrive at
        // controls that are already attached to their views.
        bindInputs()
        viewModel.setUser(user)

        binding.profileEditContactsEmailChange.setOnClickListener {
            viewModel.onChangeEmailClick()
        }
        // The SNILS field stays enabled when the user has no SNILS (null or blank) or is not
        // ESIA-verified. Only a verified user with a SNILS gets it locked; for example, snils
        // "123" with isEsiaVerified true gives false || false, so the field is disabled.
        binding.profileEditAdditionalSnilsContainer.isEnabled =
            user.snils.isNullOrBlank() || !user.isEsiaVerified

        // The avatar input starts from the user's current avatar; a null avatar leaves it as the
        // view model had it.
        user.avatar?.let(viewModel::inputAvatar)

        // The block is given to repeatOnResume on the view lifecycle owner, so the collectors are
        // tied to the view rather than the fragment. Each launch starts its own child coroutine,
        // so a collect that never returns does not hold up the ones after it.
        with(viewLifecycleOwner) {
            repeatOnResume {
                launch { ProfileEditClicksCollector(this@ProfileEditFragment).collect() }
                launch { collectUiEffects(user) }
                launch { collectInProgressState() }
                launch { collectAvatarState(user) }
                launch { ProfileEditNameObserver(this@ProfileEditFragment, user).observe() }
                launch { collectSurnameInput(user) }
                launch { collectWithoutSecondName(user) }
                launch { bindGenderDisplay(this@ProfileEditFragment) }
                launch { bindBirthDisplay(this@ProfileEditFragment, user) }
                launch { bindOrganizationDisplay(this@ProfileEditFragment) }
                launch { bindEmploymentDisplay(this@ProfileEditFragment) }
                launch { bindTShirtDisplay(this@ProfileEditFragment) }
                launch { collectCountryPicker() }
                launch { collectCountryDisplay() }
                launch { collectSettlementDisplay() }
                launch { collectEducationLevelDisplay() }
                launch { collectRussianCitizenshipState() }
                launch { collectMedicalHistoryState() }
                launch { collectHasDriverLicenceState() }
                launch { collectForeignPassportIssueDate() }
                launch { collectForeignPassportExpirationDate() }
                launch { collectInfoExpandedState() }
                launch { ContactsExpandedObserver(this@ProfileEditFragment).observe() }
                launch { SocialsExpandedObserver(this@ProfileEditFragment).observe() }
                launch { AboutExpandedObserver(this@ProfileEditFragment).observe() }
                launch { AdditionalExpandedObserver(this@ProfileEditFragment).observe() }
                launch { collectLanguagesExpandedState() }
                launch { collectEducationsExpandedState() }
                launch { collectJobsExpandedState() }
                // Unlike its neighbours, this collector also receives the enclosing coroutine
                // scope.
                launch { collectLanguagesState(this@ProfileEditFragment, this) }
                launch { collectEducationsState(this@ProfileEditFragment) }
                launch { collectJobsState() }
                launch { throttleAddLanguageClicks() }
                launch { EducationAddClickObserver(this@ProfileEditFragment).observe() }
                launch { throttleAddJobClicks() }
                launch { LanguageClickCollection(this@ProfileEditFragment).run() }
                launch { LanguageLevelCollection(this@ProfileEditFragment).run() }
                launch { collectRemoveLanguageClicks() }
                launch { collectRemoveEducationClicks() }
                launch { collectRemoveJobClicks() }
            }
        }

        // Listeners registered with viewLifecycleOwner are removed when the view is destroyed. A
        // result that arrives while the view is below STARTED is held and delivered once it
        // starts. Only one listener per key is kept, so registering again replaces the old one.
        with(parentFragmentManager) {
            setFragmentResultListener(
                requestCodeSelectGender,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<Option<String>>(bundle)
                    ?.let { option ->
                        when (option) {
                            // Option separates a deliberate clear (None, passed on as null) from
                            // an absent result. When fromBundle returns null, the let block is
                            // skipped and the current gender is kept.
                            None -> viewModel.inputGender(null)
                            is Some -> viewModel.inputGender(option.t)
                        }
                    }
            }
            setFragmentResultListener(
                requestCodeSelectOrganization,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<Organization>(bundle)
                    ?.let { organization ->
                        viewModel.inputOrganization(organization)
                    }
            }
            setFragmentResultListener(
                requestCodeSelectTypeOfEmployment,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<Option<TypeOfEmployment>>(bundle)
                    ?.let { option ->
                        when (option) {
                            // The same None-to-null mapping as gender: an empty Option clears the
                            // type of employment.
                            None -> viewModel.inputTypeOfEmployment(null)
                            is Some -> viewModel.inputTypeOfEmployment(option.t)
                        }
                    }
            }
            setFragmentResultListener(
                requestCodeSelectTShirtSize,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<Option<String>>(bundle)
                    ?.let { option ->
                        when (option) {
                            None -> viewModel.inputTShirtSize(null)
                            is Some -> viewModel.inputTShirtSize(option.t)
                        }
                    }
            }
            setFragmentResultListener(
                requestCodeSelectEducation,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<Option<EducationLevel>>(bundle)
                    ?.let { option ->
                        when (option) {
                            // An empty Option clears the education level; Some passes the chosen
                            // EducationLevel through.
                            None -> viewModel.inputEducationLevel(null)
                            is Some
                            -> viewModel.inputEducationLevel(option.t)
                        }
                    }
            }
            // Language-level results carry the list position along with the value, so the view
            // model updates the row the picker was opened for. That position must still point at
            // the same row when the result is delivered.
            setFragmentResultListener(
                requestCodeSelectLanguageLevel,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<SelectLanguageLevelResult>(bundle)
                    ?.let {
                        when (val languageLevel = it.languageLevel) {
                            None -> viewModel.inputLanguageLevel(it.position, null)
                            is Some ->
                                viewModel.inputLanguageLevel(
                                    it.position,
                                    languageLevel.t
                                )
                        }
                    }
            }
            // Like language levels, the language result is applied at the position it carries;
            // None clears that row's language.
            setFragmentResultListener(
                requestCodeSelectLanguage,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<SelectLanguageResult>(bundle)
                    ?.let {
                        when (val language = it.language) {
                            None -> viewModel.inputLanguage(it.position, null)
                            is Some ->
                                viewModel.inputLanguage(
                                    it.position,
                                    language.t
                                )
                        }
                    }
            }

            // Country, settlement and address results arrive as plain Location objects, not
            // Option. These listeners therefore only set a value and have no branch that clears
            // one.
            setFragmentResultListener(
                requestCodeSelectCountry,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<Location>(bundle)
                    ?.let { location ->
                        viewModel.inputCountry(location)
                    }
            }

            setFragmentResultListener(
                requestCodeSelectSettlement,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<Location>(bundle)
                    ?.let { location ->
                        viewModel.inputSettlement(location)
                    }
            }

            setFragmentResultListener(
                requestCodeSelectAddress,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler.fromBundle<Location>(bundle)
                    ?.let { location ->
                        viewModel.inputAddress(location)
                    }
            }
            // Only the passport field of the PassportEditResult is passed on to the view model.
            setFragmentResultListener(
                requestCodeInputPassport,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<PassportEditResult>(bundle)
                    ?.let { result ->
                        viewModel.inputPassport(result.passport)
                    }
            }
            // A picked image's file replaces the avatar seeded from the user in onViewCreated.
            // Both entries of the avatar dialog use this key.
            setFragmentResultListener(
                requestCodeSelectAvatar,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler
                    .fromBundle<ImagePickerResult>(bundle)
                    ?.let { result ->
                        viewModel.inputAvatar(result.file)
                    }
            }
            // The bundle is not read; any result under this key navigates from the edit screen to
            // the own-profile destination.
            setFragmentResultListener(
                requestCodeSendFeedback,
                viewLifecycleOwner
            ) { _, _ ->
                findNavController().navigate(R.id.main__profile_edit__to__main__profile_me)
            }
        }

        // Each of the three click handlers gets its own repeatOnResume block on the view lifecycle
        // owner.
        with(viewLifecycleOwner) {
            repeatOnResume {
                binding.profileEditPasswordChange.onThrottleClick {
                    findNavController().navigate(R.id.main__profile_edit__to__main__profile_edit___password_edit)
                }
            }
            repeatOnResume {
                binding.profileEditRemoveAccount.onThrottleClick {
                    metricManager.sendSimpleEvent("delete_account_click")
                    firebaseAnalyticManager.sendSimpleEvent("delete_account_click")
                    // The user here is the instance decoded in onViewCreated, so removable
                    // reflects the arguments, not edits made on screen. A removable user gets the
                    // confirmation sheet with requestCodeSendFeedback, whose result the listener
                    // above handles; any other user is sent to the unremovable-profile screen.
                    if (user.removable) {
                        RemoveAccountConfirmationBottomSheetFragment
                            .createDialog(requestCodeSendFeedback, bundler)
                            .show(parentFragmentManager, null)
                    } else {
                        findNavController().navigate(R.id.action_main__profile_edit_to_profileUnremovableFragment)
                    }
                }
            }
            repeatOnResume {
                binding.profileEditAvatarEdit.onThrottleClick {
                    avatarDialog().show()
                }
            }
        }
    }

    /**
     * Asking the window for AdjustResize in onStart lets the layout react to the soft keyboard
     * while this screen is shown.
     */
    override fun onStart() {
        super.onStart()
        setStatusBarColor(StatusBarColor.WHITE)
        activity?.window?.enableSoftInputMode(SoftInputMode.AdjustResize)
    }

    /**
     * The default status bar colour is restored on pause so the next screen does not keep white;
     * onResume sets white again.
     */
    override fun onPause() {
        super.onPause()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(StatusBarColor.WHITE)
        // onResume decodes the User from the arguments again, with the same log-and-navigate-up
        // fallback as onViewCreated.
        val user = arguments?.let { bundler.fromBundle<User>(it) }
        if (user == null) {
            logger.debug { "Illegal param user: $user" }
            findNavController().navigateUp()
            return
        }
        // Name parts already present on the user are locked. A container is disabled whenever its
        // part is non-null, even if that part is an empty string. For example, name "Ivan" with
        // surname null disables the name field and leaves the surname editable. Nothing here
        // enables a field again.
        if (user.name.name != null) {
            binding.profileEditInfoNameContainer.isEnabled = false
        }

        if (user.name.surname != null) {
            binding.profileEditInfoSurnameContainer.isEnabled = false
        }

        if (user.name.secondName != null) {
            binding.profileEditInfoSecondNameContainer.isEnabled = false
        }
    }

    /**
     * Every text InputControl of the view model is attached through the fragment's own bind
     * extension below, which adds the view lifecycle scope and the scroll view.
     */
    private fun bindInputs() {
        viewModel.nameInputControl.bind(
            editText = binding.profileEditInfoName,
            textInputLayout = binding.profileEditInfoNameContainer
        )
        viewModel.surnameInputControl.bind(
            editText = binding.profileEditInfoSurname,
            textInputLayout = binding.profileEditInfoSurnameContainer
        )
        viewModel.secondNameInputControl.bind(
            editText = binding.profileEditInfoSecondName,
            textInputLayout = binding.profileEditInfoSecondNameContainer
        )
        // The phone field gets phone handling. isInternationalPhone is evaluated once, when
        // bindInputs runs, and in onViewCreated that happens before setUser.
        viewModel.phoneInputControl.bind(
            editText = binding.profileEditContactsPhone,
            textInputLayout = binding.profileEditContactsPhoneContainer,
            isPhone = true,
            isInternational = viewModel.isInternationalPhone()
        )
        viewModel.contactsEmailInputControl.bind(
            editText = binding.profileEditContactsEmail,
            textInputLayout = binding.profileEditContactsEmailContainer
        )
        viewModel.socialsVkInputControl.bind(
            editText = binding.profileEditSocialsVk,
            textInputLayout = binding.profileEditSocialsVkContainer
        )
        viewModel.socialsOkInputControl.bind(
            editText = binding.profileEditSocialsOk,
            textInputLayout = binding.profileEditSocialsOkContainer
        )
        viewModel.socialsTelegramInputControl.bind(
            editText = binding.profileEditSocialsTelegram,
            textInputLayout = binding.profileEditSocialsTelegramContainer
        )
        viewModel.aboutInputControl.bind(
            editText = binding.profileEditAbout,
            textInputLayout = binding.profileEditAboutContainer
        )
        viewModel.additionalPersonIdInputControl.bind(
            editText = binding.profileEditAdditionalPersonId,
            textInputLayout = binding.profileEditAdditionalPersonIdContainer
        )
        viewModel.additionalSnilsInputControl.bind(
            editText = binding.profileEditAdditionalSnils,
            textInputLayout = binding.profileEditAdditionalSnilsContainer
        )
        viewModel.additionalForeignPassportNumberInputControl.bind(
            editText = binding.profileEditAdditionalForeignPassportNumber,
            textInputLayout = binding.profileEditAdditionalForeignPassportNumberContainer
        )
        viewModel.additionalForeignPassportBirthplaceInputControl.bind(
            editText = binding.profileEditAdditionalForeignPassportBirthplace,
            textInputLayout = binding.profileEditAdditionalForeignPassportBirthplaceContainer
        )
        viewModel.additionalForeignAddressInputControl.bind(
            editText = binding.profileEditAdditionalForeignAddress,
            textInputLayout = binding.profileEditAdditionalForeignAddressContainer
        )
    }

    /**
     * Builds and shows a Material date picker. When startSelectionAt is given, it preselects that
     * date; onDateSelected receives the confirmed day. Only when isLimitedByToday is true are
     * future dates blocked.
     */
    internal fun showDatePicker(
        startSelectionAt: ZonedDateTime?,
        isLimitedByToday: Boolean = false,
        onDateSelected: (date: ZonedDateTime) -> Unit = {}
    ) {
        MaterialDatePicker
            .Builder
            .datePicker()
            .apply {
                if (isLimitedByToday) {
                    val constraints = CalendarConstraints.Builder()
                        .apply {
                            // The calendar ends at the current instant, and the validator accepts
                            // days from LocalDate.MIN through today. Together they stop any future
                            // day from being picked.
                            setEnd(ZonedDateTime.now().toInstant().toEpochMilli())
                            setValidator(DatePickerRangeValidator(LocalDate.MIN, LocalDate.now()))
                        }
                        .build()
                    setCalendarConstraints(constraints)
                }
                startSelectionAt?.let {
                    // The picker's selection is UTC-midnight millis, so only the local date is
                    // kept and moved to 00:00 UTC. For example, 2000-05-10T23:30+03:00 becomes
                    // 2000-05-10T00:00Z, which is 11087 days × 86400000 = 957916800000 ms.
                    setSelection(it.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
                }
            }
            .build()
            .apply {
                // The chosen millis are turned back into a ZonedDateTime at UTC midnight of the
                // picked day, so callers receive a UTC zone, not the device zone.
                addOnPositiveButtonClickListener { selection ->
                    Instant
                        .ofEpochMilli(selection)
                        .atZone(ZoneOffset.UTC)
                        ?.let(onDateSelected)
                }
            }
            .let { picker -> picker.show(requireActivity().supportFragmentManager, picker.toString()) }
    }

    /**
     * The builder is returned, not shown, so the caller must call show(). The position is captured
     * when the dialog is built. The removal call runs on the view lifecycle scope, so it is
     * cancelled if the view is destroyed first.
     */
    internal fun removeLanguageDialog(position: Int): AlertDialog.Builder =
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Application_MaterialAlertDialog_Remove
        ).setMessage(R.string.profile_edit_languages_remove)
            .setPositiveButton(
                getString(R.string.common_delete)
            ) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.onRemoveLanguageClick(position)
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }

    /**
     * Works like removeLanguageDialog, but with the education message and onRemoveEducationClick.
     */
    internal fun removeEducationDialog(position: Int): AlertDialog.Builder =
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Application_MaterialAlertDialog_Remove
        ).setMessage(R.string.profile_edit_educations_remove)
            .setPositiveButton(
                getString(R.string.common_delete)
            ) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.onRemoveEducationClick(position)
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }

    /**
     * Works like removeLanguageDialog, but with the jobs message and onRemoveJobClick.
     */
    internal fun removeJobDialog(position: Int): AlertDialog.Builder =
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Application_MaterialAlertDialog_Remove
        ).setMessage(R.string.profile_edit_jobs_remove)
            .setPositiveButton(
                getString(R.string.common_delete)
            ) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.onRemoveJobClick(position)
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }

    /**
     * The positive button navigates up and leaves the screen without saving. The negative button
     * only dismisses the dialog, so the user stays on the screen with the edits kept.
     */
    private fun hasChangesDialog(): AlertDialog.Builder =
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Application_MaterialAlertDialog_Remove
        ).setTitle(R.string.profile_edit_passport_cancel_dialog_title)
            .setMessage(R.string.profile_edit_passport_cancel_dialog_subtitle)
            .setPositiveButton(
                getString(R.string.profile_edit_passport_cancel_dialog_close)
            ) { _, _ ->
                findNavController().navigateUp()
            }
            .setNegativeButton(
                R.string.profile_edit_passport_cancel_dialog_button
            ) { dialog, _ ->
                dialog.dismiss()
            }

    /**
     * The item order in the array must match the when branches: index 0 starts photo capture and
     * index 1 the gallery. Both open the image picker with requestCodeSelectAvatar and
     * CropMode.Avatar, so either result reaches the avatar listener.
     */
    private fun avatarDialog(): AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_edit_avatar_dialog_title)
            .setItems(
                arrayOf(
                    getString(R.string.profile_edit_avatar_dialog_photo),
                    getString(R.string.profile_edit_avatar_dialog_gallery)
                )
            ) { _, which ->
                when (which) {
                    0 -> ImagePickerFragment
                        .navigate(findNavController(), bundler)
                        .toPhotoCaptureForResult(
                            requestCodeSelectAvatar,
                            R.id.main__profile_edit__to__image_picker,
                            CropMode.Avatar
                        )
                    1 -> ImagePickerFragment
                        .navigate(findNavController(), bundler)
                        .toGalleryPickerForResult(
                            requestCodeSelectAvatar,
                            R.id.main__profile_edit__to__image_picker,
                            CropMode.Avatar
                        )
                }
            }

    /**
     * hasAnyDataChanged is called in ProfileEditValidator's scope. If it reports changes, the
     * confirmation dialog is shown and the back press is consumed, so leaving waits for the
     * dialog. Otherwise Ignored lets the default back navigation go ahead.
     */
    override fun onNavigateBack(): NavigateBackHandler.Result {
        return if (with(ProfileEditValidator) { viewModel.hasAnyDataChanged() }) {
            hasChangesDialog().show()
            NavigateBackHandler.Result.Consumed
        } else {
            NavigateBackHandler.Result.Ignored
        }
    }

    /**
     * This member extension takes the short argument list and forwards to the seven-argument bind.
     * It supplies viewLifecycleOwner.lifecycleScope and binding.scroll, so it may only be called
     * once the view exists; viewLifecycleOwner throws IllegalStateException before that.
     */
    fun InputControl.bind(
        editText: EditText,
        textInputLayout: TextInputLayout,
        isPhone: Boolean = false,
        isInternational: Boolean = false,
        onImeActionDone: (() -> Unit)? = null
    ) {
        bind(
            editText,
            textInputLayout,
            viewLifecycleOwner.lifecycleScope,
            binding.scroll,
            isPhone,
            isInternational,
            onImeActionDone
        )
    }

    /**
     * Only null and "" count as empty and yield the field_empty text. A blank string such as " "
     * passes and returns null.
     */
    fun String?.validateEmpty(): String? =
        if (isNullOrEmpty()) getString(R.string.field_empty) else null

    internal enum class ClickType {
        WithoutSecondName,
        Gender,
        Birth,
        EducationLevel,
        Settlement,
        Country,
        ActualAddress,
        CheckRussianCitizenship,
        InfoExpanding,
        ContactsExpanding,
        LanguagesExpanding,
        EducationsExpanding,
        JobsExpanding,
        SocialsExpanding,
        AboutExpanding,
        AdditionalExpanding,
        TypeOfEmployment,
        TShirtSize,
        MedicalHistory,
        DriverLicence,
        PassportEdit,
        Organization,
        PassportIssueDate,
        PassportExpirationDate
    }
}
