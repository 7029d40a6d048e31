/*
 * Edits an organization profile around one ScreenState holder that every part of the screen reads
 * and writes. onViewCreated first reads the Organization from the arguments and leaves the screen
 * if it is missing. It then starts observers that react to the kind of state: Idle goes to
 * RequestInputAction with the organization, Input values drive rendering, binding and the save
 * menu item, and Completed goes to HandleCompleted. Clicks, dialog choices and fragment results
 * only send transforms into the state and never change views directly. Saving sends
 * ProcessingIfValid from the menu, and the back handler asks before discarding changed data.
 */
package ru.melrero.main.profile_edit.organization

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.withLatestFrom
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.getParams
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.SoftInputMode
import common.library.android.widget.enableSoftInputMode
import common.library.android.widget.onClick
import common.library.android.widget.onThrottleClick
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.NavigateBackHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentPersonalProfileEditBinding
import ru.melrero.domain.common.Location
import ru.melrero.domain.organization.Organization
import ru.melrero.image_picker.CropMode
import ru.melrero.image_picker.ImagePickerFragment
import ru.melrero.image_picker.ImagePickerResult
import ru.melrero.main.profile.personal.PersonalProfileFragment

/**
 * The constructor lambda binds a ScreenState singleton that starts in Idle, so the first value the
 * Idle observer in onViewCreated sees is that initial state.
 */
class ProfileOrganizationEditFragment :
    BaseFragment(
        { _ ->
            bind<ScreenState<ProfileOrganizationEditState>>() with
                singleton { ScreenState<ProfileOrganizationEditState>(ProfileOrganizationEditState.Idle) }
        }
    ),
    HasCustomToolbar,
    NavigateBackHandler {

    // These members are internal rather than private, so the helper classes that are given this
    // fragment, such as the renderer, binder and click handler, can reach them.
    internal val state: ScreenState<ProfileOrganizationEditState> by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val dobroApi: DobroApi by instance()
    private val displayFormat: DisplayFormat by instance()
    internal val bundler: Bundler by instance()

    // Assigned in onCreateView; any access before that throws
    // UninitializedPropertyAccessException, so helpers must only run after the view exists.
    internal lateinit var binding: FragmentPersonalProfileEditBinding

    // The removal dialogs below emit list positions here. These flows have no replay and no
    // buffer, so a confirmed removal that arrives while nothing is collecting is dropped.
    internal val onRemoveLanguageClick = MutableSharedFlow<Int>()
    internal val onRemoveEducationClick = MutableSharedFlow<Int>()
    internal val onRemoveJobClick = MutableSharedFlow<Int>()
    private val onSelectLanguageLevelClick = MutableSharedFlow<Int>()
    private val onSelectLanguageClick = MutableSharedFlow<Int>()

    // Request keys are built from the personal profile screen's class name.
    private val requestCodeSelectAvatar = "${PersonalProfileFragment::class.qualifiedName}:select_avatar"
    private val requestCodeSelectGender = "${PersonalProfileFragment::class.qualifiedName}:select_gender"
    private val requestCodeSelectTypeOfEmployment =
        "${PersonalProfileFragment::class.qualifiedName}:select_type_of_employment"
    private val requestCodeSelectTShirtSize = "${PersonalProfileFragment::class.qualifiedName}:select_t_shirt_size"
    private val requestCodeSelectLanguageLevel =
        "${PersonalProfileFragment::class.qualifiedName}:select_language_level"
    private val requestCodeSelectEducation = "${PersonalProfileFragment::class.qualifiedName}:select_education"
    private val requestCodeSelectLanguage = "${PersonalProfileFragment::class.qualifiedName}:select_language"
    // The fragment result API delivers a result only to a listener registered under the exact same
    // key. Any picker launched for country or settlement must therefore pass these same strings
    // that the listeners in onViewCreated register.
    internal val requestCodeSelectCountry = "${PersonalProfileFragment::class.qualifiedName}:select_country"
    internal val requestCodeSelectSettlement = "${PersonalProfileFragment::class.qualifiedName}:select_settlement"
    private val requestCodeSelectAddress = "${PersonalProfileFragment::class.qualifiedName}:select_address"
    internal val requestCodeSelectOrganization =
        "${PersonalProfileFragment::class.qualifiedName}:select_organization"
    private val requestCodeInputPassport = "${PersonalProfileFragment::class.qualifiedName}:input_passport"

    // Without this call the host never calls onCreateOptionsMenu, and the save item would not
    // appear.
    init {
        setHasOptionsMenu(true)
    }

    override val screenName: String = "profile_edit"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = ProfileOrganizationEditToolbarLayout()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__profile_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // The save item is enabled only when the state is Input and that input is valid. In any other
    // state the item keeps whatever it was last set to. The invalidateOptionsMenu calls in
    // onViewCreated trigger this method again.
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        when (val state = state.value) {
            is ProfileOrganizationEditState.Input -> {
                menu.findItem(R.id.main__profile_edit___save).isEnabled = state.isValid()
            }
            else -> Unit
        }
    }

    // Save is logged to both analytics managers and then hands the current state to
    // ProcessingIfValid. Returning true consumes the click, so no other handler sees it.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.main__profile_edit___save -> {
                firebaseAnalyticManager.sendSimpleEvent("profile_edit_save_click")
                metricManager.sendSimpleEvent("profile_edit_save_click")
                state.send { ProcessingIfValid(it) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // super runs first so BaseFragment still gets its call. The binding is inflated with no
    // parent, and its root becomes the fragment's view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPersonalProfileEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With AdjustResize the window shrinks when the keyboard opens, so the lower input fields
        // can still be reached by scrolling.
        activity?.window?.enableSoftInputMode(SoftInputMode.AdjustResize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments and arguments that do not parse both give null. In that case the
        // screen leaves right away, before any observer or listener is registered.
        val user = arguments?.let { bundler.getParams<Organization>(it) }

        if (user == null) {
            logger.debug { "Illegal param user: $user" }
            findNavController().navigateUp()
            return
        }

        viewLifecycleOwner.repeatOnResume {
            // Links the six text views to the state through their ProfileOrganizationEditField
            // keys. The organization id reuses the additional person id view, every descriptor
            // passes false, and the trailing callback ignores its value.
            state.setupInputFields(
                this,
                persistentListOf(
                    InputFieldDescriptor(
                        ProfileOrganizationEditField.Name,
                        binding.profileEditInfoName,
                        binding.profileEditInfoNameContainer,
                        false,
                    ),
                    InputFieldDescriptor(
                        ProfileOrganizationEditField.Phone,
                        binding.profileEditContactsPhone,
                        binding.profileEditContactsPhoneContainer,
                        false,
                    ),
                    InputFieldDescriptor(
                        ProfileOrganizationEditField.Vk,
                        binding.profileEditSocialsVk,
                        binding.profileEditSocialsVkContainer,
                        false,
                    ),
                    InputFieldDescriptor(
                        ProfileOrganizationEditField.Ok,
                        binding.profileEditSocialsOk,
                        binding.profileEditSocialsOkContainer,
                        false,
                    ),
                    InputFieldDescriptor(
                        ProfileOrganizationEditField.About,
                        binding.profileEditAbout,
                        binding.profileEditAboutContainer,
                        false,
                    ),
                    InputFieldDescriptor(
                        ProfileOrganizationEditField.OrganizationId,
                        binding.profileEditAdditionalPersonId,
                        binding.profileEditAdditionalPersonIdContainer,
                        false,
                    ),
                ),
            ) { _ -> }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only Idle states pass through here, and each one is handed to RequestInputAction
            // together with the organization that was read above.
            state.observeWhen<ProfileOrganizationEditState, ProfileOrganizationEditState.Idle>()
                .subscribeToFlow {
                    RequestInputAction(this@ProfileOrganizationEditFragment, user)(it)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Derives a sending flag from every state value. The root view is disabled while
            // sending, and the progress display follows the same flag.
            ProcessingInProgressFlow(state.observe())
                .subscribeToFlow { isSending ->
                    binding.root.isEnabled = !isSending
                    ProgressVisibilityHandler(this@ProfileOrganizationEditFragment)(isSending)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // This keys on the runtime class of the Input value. Further Input values of the same
            // class therefore do not invalidate the menu again, and validity changes are handled
            // by the block further down.
            state.observeWhen<ProfileOrganizationEditState, ProfileOrganizationEditState.Input>()
                .distinctUntilChangedBy { it::class }
                .subscribeToFlow {
                    activity?.invalidateOptionsMenu()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Rendering and binding collect separately, but each skips Input values equal to the
            // previous one. This relies on Input's equals, so an unchanged state does not redraw
            // the views.
            state.observeWhen<ProfileOrganizationEditState, ProfileOrganizationEditState.Input>()
                .distinctUntilChanged()
                .subscribeToFlow { input ->
                    ProfileOrganizationEditInputRenderer(this@ProfileOrganizationEditFragment)(input)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<ProfileOrganizationEditState, ProfileOrganizationEditState.Input>()
                .distinctUntilChanged()
                .subscribeToFlow { input ->
                    InputBinder(this@ProfileOrganizationEditFragment).bind(input)
                    // Runs after InputBinder for every distinct input, so the social fields get
                    // their filters applied after their values are bound.
                    SocialsFilterSetter(this@ProfileOrganizationEditFragment)(input)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only a change in validity gets through here. For example, the validity sequence
            // false, false, true invalidates the menu twice, at the first false and at true, and
            // onPrepareOptionsMenu then updates the save item.
            state.observeWhen<ProfileOrganizationEditState, ProfileOrganizationEditState.Input>()
                .distinctUntilChangedBy { it.isValid() }
                .subscribeToFlow {
                    activity?.invalidateOptionsMenu()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // The task is given the state and the fragment and runs for as long as this resumed
            // collection is active.
            ProgressCollectionTask(state, this@ProfileOrganizationEditFragment).run()
        }

        viewLifecycleOwner.repeatOnResume {
            // A completed save leaves for the profile; a failed one shows its error and returns to input.
            state.observeWhen<ProfileOrganizationEditState, ProfileOrganizationEditState.Completed>()
                .subscribeToFlow {
                    HandleCompleted(it)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each clickable view is mapped to a ClickType and merged into one stream. Every click
            // is paired with the latest Input state and throttled after pairing, and the click
            // handler then receives both the click and the input it happened on.
            merge(
                binding.profileEditInfoGender.onClick
                    .map { ClickType.Gender },
                binding.profileEditInfoBirth.onClick
                    .map { ClickType.Birth },
                binding.profileEditInfoOrganization.onClick
                    .map { ClickType.Organization },
                binding.profileEditEducationsLevel.onClick
                    .map { ClickType.EducationLevel },
                binding.profileEditContactsCountry.onClick
                    .map { ClickType.Country },
                binding.profileEditContactsSettlement.onClick
                    .map { ClickType.Settlement },
                binding.profileEditInfoRussianCitizenshipContainer.onClick
                    .map { ClickType.CheckRussianCitizenship },
                binding.profileEditAboutTitle.onClick
                    .map { ClickType.AboutExpanding },
                binding.profileEditSocialsTitle.onClick
                    .map { ClickType.SocialsExpanding },
                binding.profileEditContactsTitle.onClick
                    .map { ClickType.ContactsExpanding },
                binding.profileEditLanguagesTitle.onClick
                    .map { ClickType.LanguagesExpanding },
                binding.profileEditEducationsTitle.onClick
                    .map { ClickType.EducationsExpanding },
                binding.profileEditJobsTitle.onClick
                    .map { ClickType.JobsExpanding },
                binding.profileEditInfoTitle.onClick
                    .map { ClickType.InfoExpanding },
                binding.profileEditInfoTypeOfEmployment.onClick
                    .map { ClickType.TypeOfEmployment },
                binding.profileEditInfoTShirtSize.onClick
                    .map { ClickType.TShirtSize },
                binding.profileEditInfoMedicalHistoryContainer.onClick
                    .map { ClickType.MedicalHistory },
                binding.profileEditInfoDriverLicenceContainer.onClick
                    .map { ClickType.DriverLicence },
                binding.profileEditAdditionalTitle.onClick
                    .map { ClickType.AdditionalExpanding },
                binding.profileEditAdditionalPassportAdd.onClick
                    .map { ClickType.PassportEdit },
            )
                .withLatestFrom(
                    state.observeWhen<ProfileOrganizationEditState, ProfileOrganizationEditState.Input>()
                )
                .throttleUserInput()
                .subscribeToFlow { (click, input) ->
                    ProfileOrganizationEditClickHandler(this@ProfileOrganizationEditFragment)(click to input)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Opens the password edit screen through the navigation graph action. The state is not
            // changed by this click.
            binding.profileEditPasswordChange.onThrottleClick {
                findNavController()
                    .navigate(R.id.main__profile_edit__to__main__profile_edit___password_edit)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Clicking the avatar only shows the choice dialog; the picked image comes back
            // through the avatar result listener below.
            binding.profileEditAvatarEdit.onThrottleClick {
                avatarDialog().show()
            }
        }

        // Result listeners are registered once per view and tied to viewLifecycleOwner. Results
        // reach them only while the view is at least started, and the listeners are removed when
        // the view is destroyed. A result that does not parse returns early and leaves the state
        // unchanged.
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectCountry,
            viewLifecycleOwner,
        ) { _, result ->
            val location = bundler.fromBundle<Location>(result) ?: return@setFragmentResultListener
            // The transform is applied to the current state inside send, so the new location is
            // merged into the latest input and does not replace it.
            state.send { CountryInputUpdate(location).invoke(it) }
        }

        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectSettlement,
            viewLifecycleOwner,
        ) { _, result ->
            val location = bundler.fromBundle<Location>(result) ?: return@setFragmentResultListener
            state.send { SettlementInputUpdate(location).invoke(it) }
        }

        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectAvatar,
            viewLifecycleOwner,
        ) { _, result ->
            val imagePickerResult =
                bundler.fromBundle<ImagePickerResult>(result)
                    ?: return@setFragmentResultListener
            // This receives the image chosen through either option of avatarDialog, because both
            // options use this request key.
            state.send { AvatarInputUpdate(imagePickerResult).invoke(it) }
        }
    }

    // The positive button callback is not suspending, so the emit is launched in the fragment's
    // lifecycleScope. The position is sent exactly as it was passed in when the dialog was built.
    private fun removeLanguageDialog(position: Int): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(requireContext(), R.style.Application_MaterialAlertDialog_Remove)
            .setMessage(R.string.profile_edit_languages_remove)
            .setPositiveButton(getString(R.string.common_delete)) { _, _ ->
                lifecycleScope.launch { onRemoveLanguageClick.emit(position) }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
    }

    private fun removeEducationDialog(position: Int): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(requireContext(), R.style.Application_MaterialAlertDialog_Remove)
            .setMessage(R.string.profile_edit_educations_remove)
            .setPositiveButton(getString(R.string.common_delete)) { _, _ ->
                lifecycleScope.launch { onRemoveEducationClick.emit(position) }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
    }

    private fun removeJobDialog(position: Int): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(requireContext(), R.style.Application_MaterialAlertDialog_Remove)
            .setMessage(R.string.profile_edit_jobs_remove)
            .setPositiveButton(getString(R.string.common_delete)) { _, _ ->
                lifecycleScope.launch { onRemoveJobClick.emit(position) }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
    }

    // Used only by onNavigateBack. Confirming navigates up and discards the edits, while the
    // negative button just closes the dialog and keeps the user on this screen.
    private fun hasChangesDialog(): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(requireContext(), R.style.Application_MaterialAlertDialog_Remove)
            .setTitle(R.string.profile_edit_passport_cancel_dialog_title)
            .setMessage(R.string.profile_edit_passport_cancel_dialog_subtitle)
            .setPositiveButton(getString(R.string.profile_edit_passport_cancel_dialog_close)) { _, _ ->
                findNavController().navigateUp()
            }
            .setNegativeButton(
                R.string.profile_edit_passport_cancel_dialog_button,
            ) { dialog: DialogInterface, _ -> dialog.dismiss() }
    }

    // The positions of the items in the array decide the mapping: 0 is the camera and 1 is the
    // gallery. Both use the Avatar crop mode and return under requestCodeSelectAvatar.
    private fun avatarDialog(): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_edit_avatar_dialog_title)
            .setItems(
                arrayOf(
                    getString(R.string.profile_edit_avatar_dialog_photo),
                    getString(R.string.profile_edit_avatar_dialog_gallery),
                ),
            ) { _: DialogInterface, which: Int ->
                when (which) {
                    0 -> ImagePickerFragment.navigate(findNavController(), bundler)
                        .toPhotoCaptureForResult(
                            requestCodeSelectAvatar,
                            R.id.main__profile_edit__to__image_picker,
                            CropMode.Avatar,
                        )
                    1 -> ImagePickerFragment.navigate(findNavController(), bundler)
                        .toGalleryPickerForResult(
                            requestCodeSelectAvatar,
                            R.id.main__profile_edit__to__image_picker,
                            CropMode.Avatar,
                        )
                }
            }
    }

    // The back press is consumed only when the state is Input and some data has changed; in that
    // case the dialog decides whether to leave. Every other case returns Ignored, which leaves
    // back handling to the caller.
    override fun onNavigateBack(): NavigateBackHandler.Result {
        return when (val state = state.value) {
            is ProfileOrganizationEditState.Input -> {
                if (state.hasAnyDataChanged()) {
                    hasChangesDialog().show()
                    NavigateBackHandler.Result.Consumed
                } else {
                    NavigateBackHandler.Result.Ignored
                }
            }
            else -> NavigateBackHandler.Result.Ignored
        }
    }


    // These values are produced by the merged click stream in onViewCreated and passed to
    // ProfileOrganizationEditClickHandler together with the latest Input.
    internal enum class ClickType {
        Gender,
        Birth,
        EducationLevel,
        Settlement,
        Country,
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
        TypeOfPresence;
    }
}
