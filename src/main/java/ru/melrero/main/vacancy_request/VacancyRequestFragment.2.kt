package ru.melrero.main.vacancy_request

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.withLatestFrom
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.getParams
import common.library.android.widget.onCheckedChange
import common.library.android.widget.onClick
import common.library.android.widget.onThrottleClick
import common.library.core.coroutines.filterDefined
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.image_picker.GalleryState
import ru.melrero.main.profile_edit.language.SelectLanguageLevelResult
import ru.melrero.main.profile_edit.language.SelectLanguageResult
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Form for applying to a vacancy. Views react to VacancyRequestState, and user input goes back as
 * changes applied through sendWhen on the Ready state. Picker screens report back through fragment
 * results, one request key each.
 */
class VacancyRequestFragment : BaseFragment(), HasCustomToolbar {

    /**
     * lateinit, so it must be assigned before onViewCreated reads it. Any earlier read throws.
     */
    private lateinit var binding: FragmentVacancyRequestBinding

    /**
     * Internal event streams. The Int flows carry row indices, and the field-id flows carry the
     * custom field a row belongs to.
     */
    private val onOfferClick: MutableSharedFlow<Unit>
    /**
     * Each request code is the fragment result key that one listener in onViewCreated registers
     * for.
     */
    private val requestCodeSelectSettlement: String
    private val requestCodeSelectAddress: String
    private val requestCodeSelectPassportAddress: String
    private val requestCodeSelectContactPersonRegistrationAddress: String
    private val requestCodeSelectContactPersonActualAddress: String
    private val requestCodeSelectContactPersonType: String
    private val requestCodeSelectContactPersonSubtype: String
    private val requestCodeSelectOrganization: String
    private val requestCodeSelectGender: String
    private val requestCodeSelectTypeOfEmployment: String
    private val requestCodeSelectEducation: String
    private val requestCodeSelectTShirtSize: String
    private val requestCodeSelectLanguageLevel: String
    private val requestCodeSelectLanguage: String
    private val requestCodeSelectCustomFieldValue: String
    private val onRemoveEducationClick: MutableSharedFlow<Int>
    private val onRemoveJobClick: MutableSharedFlow<Int>
    private val onRemoveLanguageClick: MutableSharedFlow<Int>
    private val onSelectLanguageLevelClick: MutableSharedFlow<Int>
    private val onSelectLanguageClick: MutableSharedFlow<Int>
    private val onCheckFieldClick: MutableSharedFlow<VacancyRequestFieldId>
    private val onUploadImageClick: MutableSharedFlow<VacancyRequestFieldId>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Location is read straight from the result bundle, under the request key itself.
        // Other results are read with bundler.fromBundle. A null item leaves the state unchanged.
        setFragmentResultListener(requestCodeSelectPassportAddress) { _, result ->
            val item = result.getParcelable<Location>(requestCodeSelectPassportAddress)
            if (item != null) {
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withPassportAddress(item) }
            }
        }

        // The adapter is attached before the argument check, so the list has it even when the
        // screen closes early.
        binding.vacancyRequestFields.adapter = adapter

        // Missing arguments, or arguments the bundler cannot read as RequestToVacancyRequest,
        // close the screen. The early return means none of the collectors below start. It also
        // lets later lambdas use request as non-null.
        val requestBundle = arguments
        val request = if (requestBundle != null) {
            bundler.getParams<RequestToVacancyRequest>(requestBundle)
        } else null
        if (request == null) {
            logger.warning { "Invalid request to VacancyRequestFragment" }
            findNavController().navigateUp()
            return
        }

        // Every collector below runs inside repeatOnResume on viewLifecycleOwner, so it is tied to
        // the view, not to the fragment instance.
        viewLifecycleOwner.repeatOnResume {
            // Binds the text inputs to the state, pairing each field id with its edit view and
            // container. Every descriptor passes false for the last flag. The trailing block is
            // empty, so nothing more runs after setup.
            setupInputFields(
                state,
                this,
                persistentListOf(
                    InputFieldDescriptor(
                        VacancyRequestFields.Name,
                        binding.vacancyRequestFieldsPersonNameName,
                        binding.vacancyRequestFieldsPersonNameNameContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.Surname,
                        binding.vacancyRequestFieldsPersonNameSurname,
                        binding.vacancyRequestFieldsPersonNameSurnameContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.Phone,
                        binding.vacancyRequestFieldsPhone,
                        binding.vacancyRequestFieldsPhoneInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.Vk,
                        binding.vacancyRequestFieldsSocialVk,
                        binding.vacancyRequestFieldsSocialVkInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.Telegram,
                        binding.vacancyRequestFieldsSocialTelegram,
                        binding.vacancyRequestFieldsSocialTelegramInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.Facebook,
                        binding.vacancyRequestFieldsSocialFacebook,
                        binding.vacancyRequestFieldsSocialFacebookInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.Youtube,
                        binding.vacancyRequestFieldsSocialYoutube,
                        binding.vacancyRequestFieldsSocialYoutubeInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.Ok,
                        binding.vacancyRequestFieldsSocialOk,
                        binding.vacancyRequestFieldsSocialOkInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.Instagram,
                        binding.vacancyRequestFieldsSocialInstagram,
                        binding.vacancyRequestFieldsSocialInstagramInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.MotivationLetter,
                        binding.vacancyRequestFieldsMotivationLetter,
                        binding.vacancyRequestFieldsMotivationLetterInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.MotivationLetter,
                        binding.vacancyRequestFieldsMotivationLetter,
                        binding.vacancyRequestFieldsMotivationLetterInputContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.PassportNumber,
                        binding.vacancyRequestFieldsPassportNumber,
                        binding.vacancyRequestFieldsPassportNumberContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.PassportSeries,
                        binding.vacancyRequestFieldsPassportSeries,
                        binding.vacancyRequestFieldsPassportSeriesContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.PassportOrganizationName,
                        binding.vacancyRequestFieldsPassportOrganization,
                        binding.vacancyRequestFieldsPassportOrganizationContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.PassportOrganizationCode,
                        binding.vacancyRequestFieldsPassportOrganizationCode,
                        binding.vacancyRequestFieldsPassportOrganizationCodeContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.BirthPlace,
                        binding.vacancyRequestFieldsPassportBirthPlace,
                        binding.vacancyRequestFieldsPassportBirthPlaceContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.ForeignPassportNumber,
                        binding.vacancyRequestFieldsForeignPassportNumber,
                        binding.vacancyRequestFieldsForeignPassportNumberContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.ForeignPassportBirthplace,
                        binding.vacancyRequestFieldsForeignPassportBirthplace,
                        binding.vacancyRequestFieldsForeignPassportBirthplaceContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        VacancyRequestFields.ForeignAddress,
                        binding.vacancyRequestFieldsForeignAddress,
                        binding.vacancyRequestFieldsForeignAddressContainer,
                        false
                    ),
                )
            ) { }
        }

        // distinctUntilChangedBy on the class lets a value through only when the state's class
        // changes. With a single Ready class, that is the first Ready value of each collection.
        // The requirements list is therefore submitted once per resume, not on every Ready update.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .distinctUntilChangedBy { it::class }
                .subscribeToFlow {
                    adapter.submitList(it.requirements)
                }
        }

        // yield() suspends once before scrolling, so the list submitted by the collector above can
        // be processed first. The scroll to the top happens once per resume, for the first Ready
        // value only.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .distinctUntilChangedBy { it::class }
                .onEach { yield() }
                .subscribeToFlow {
                    binding.vacancyRequestFields.scrollToPosition(0)
                }
        }

        // The perform button stays disabled while the identity loading is in progress.
        viewLifecycleOwner.repeatOnResume {
            handleLoadingByIdentity(state, { binding.vacancyRequestPerform.isEnabled = false }) {
                binding.vacancyRequestPerform.isEnabled = true
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The field list is disabled while the plain loading flow is active.
            handlePlainLoadingFlow(state, { binding.vacancyRequestFields.isEnabled = false }) {
                binding.vacancyRequestFields.isEnabled = true
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // onEach runs before the String filter, so a null message still re-enables the perform
            // button. Only non-null messages go on to the throttled toast.
            state.observeWhen<VacancyRequestState.Ready>()
                .map { it.errorMessage(resources) }
                .onEach { binding.vacancyRequestPerform.isEnabled = it == null }
                .filterIsInstance<String>()
                .throttleErrorMessages()
                .subscribeToFlow {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .subscribeToFlow {
                    binding.vacancyRequestSelectTitle.text = it.title(request)
                }
        }

        // A full notifyDataSetChanged happens only when vacancyRequest is no longer equal to the
        // previous one. Other Ready changes do not rebind every row.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .distinctUntilChangedBy { it.vacancyRequest }
                .map { it.vacancyRequest }
                .subscribeToFlow {
                    adapter.notifyDataSetChanged()
                }
        }

        // Only loading states that carry a vacancyRequest count here. The perform button is
        // disabled while isProcessing is true. Repeated equal values are skipped.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.VacancyRequestLoading>()
                .filter { it.vacancyRequest != null }
                .map { it.isProcessing }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.vacancyRequestPerform.isEnabled = !it
                }
        }

        // The checkbox is re-set on every distinct Ready state. Setting isChecked to the value a
        // CompoundButton already shows does not fire its checked-change listener, so this write
        // does not loop back through the listener below.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.vacancyRequestOfferCheckbox.isChecked = it.offerStatus
                }
        }

        // List enablement follows isFormEditable, and it is written only when that flag changes.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .map { it.isFormEditable }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.vacancyRequestFields.isEnabled = it
                }
        }

        // The select-all checkbox mirrors isAllSelected on every Ready value.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .map { it.isAllSelected }
                .subscribeToFlow {
                    binding.vacancyRequestSelectAll.isChecked = it
                }
        }

        // The paired Ready state is ignored. withLatestFrom is there to hold user events until a
        // Ready state has been observed. sendWhen then applies the change to the current Ready
        // state.
        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestOfferCheckbox.onCheckedChange()
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow { (event, _) ->
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withOfferStatus(event.isChecked) }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            onOfferClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow {
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withOfferOpened() }
                }
        }

        // The add buttons for education, jobs and languages show or hide from their can-add flags,
        // and only when a flag changes.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .map { it.canAddEducation }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.vacancyRequestFieldsEducationsAdd.isVisible = it
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .map { it.canAddJob }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.vacancyRequestFieldsJobsAdd.isVisible = it
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .map { it.canAddLanguage }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.vacancyRequestFieldsLanguagesAdd.isVisible = it
                }
        }

        // The vacancy title is written once per resume, on the first Ready value. The title
        // collector above writes the same view on every Ready value.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .distinctUntilChangedBy { it::class }
                .map { it.vacancy }
                .subscribeToFlow {
                    binding.vacancyRequestSelectTitle.text = it.title
                }
        }

        // The phone is pushed into the view only when it differs from the previous value. Other
        // state updates then do not overwrite the text the user is typing.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .distinctUntilChangedBy { it.phone }
                .map { it.phone }
                .subscribeToFlow {
                    binding.vacancyRequestFieldsPhone.setPhoneNumber(it.value)
                }
        }

        // Title selection needs the request from the arguments, so the state can decide what to
        // offer.
        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestSelectTitle.onClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow {
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withTitleSelecting(request) }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsContactAdd.onClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow {
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withNewContact() }
                }
        }

        // The select-all toggle listens to clicks, not checked changes, so the programmatic
        // isChecked write above does not turn into a second withAllSelected call.
        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestSelectAll.onClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow {
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withAllSelected(request) }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // The perform button hands off to process(), and onThrottleClick spaces out repeated
            // taps.
            binding.vacancyRequestPerform.onThrottleClick {
                process()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            handleActionExecution(state, { binding.vacancyRequestPerform.isEnabled = false }) {
                binding.vacancyRequestPerform.isEnabled = true
            }
        }

        // Whether select-all is offered depends on both the Ready state and the request from the
        // arguments.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .subscribeToFlow {
                    binding.vacancyRequestSelectAll.isVisible = it.canSelectAll(request)
                }
        }

        // Any state other than VacancyRequestLoading re-enables the perform button.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is VacancyRequestState.VacancyRequestLoading }
                .subscribeToFlow {
                    binding.vacancyRequestPerform.isEnabled = !it
                }
        }

        // The requirement list is shown only in Ready. Every other state hides it.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is VacancyRequestState.Ready }
                .subscribeToFlow {
                    binding.vacancyRequestFields.isVisible = it
                }
        }

        // alertDialog is an Option, and filterDefined passes only defined messages. Dismissing the
        // dialog clears the message from the state through withoutAlertDialog.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .map { it.alertDialog }
                .filterDefined()
                .subscribeToFlow {
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage(it)
                        .setOnDismissListener {
                            state.agent.sendWhen<VacancyRequestState.Ready> { ready -> ready.withoutAlertDialog() }
                        }
                        .show()
                }
        }

        // Here the throttle runs before pairing with the Ready state. The click collectors above
        // use the reverse order.
        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestTimetableContainer.onClick
                .throttleUserInput()
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .subscribeToFlow {
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withTimetableSelecting() }
                }
        }

        // Each requirement click toggles that requirement in the Ready state. Clicks are throttled
        // first.
        viewLifecycleOwner.repeatOnResume {
            adapter.onRequirementClick.throttleUserInput().subscribeToFlow { requirement ->
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withToggledRequirement(requirement) }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsEducationsAdd.onThrottleClick {
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withNewEducation() }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The Int payload is the row index. It is passed unchanged to withoutEducation.
            onRemoveEducationClick.throttleUserInput().subscribeToFlow { index ->
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutEducation(index) }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsJobsAdd.onThrottleClick {
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withNewJob() }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The row index from the click goes to withoutJob as is.
            onRemoveJobClick.throttleUserInput().subscribeToFlow { index ->
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutJob(index) }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsLanguagesAdd.onThrottleClick {
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withNewLanguage() }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The row index from the click goes to withoutLanguage as is.
            onRemoveLanguageClick.throttleUserInput().subscribeToFlow { index ->
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutLanguage(index) }
            }
        }

        // The index names the language row whose picker opens. The paired Ready state is not used.
        viewLifecycleOwner.repeatOnResume {
            onSelectLanguageClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow { (index, _) ->
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withLanguageSelecting(index) }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            onSelectLanguageLevelClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow { (index, _) ->
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withLanguageLevelSelecting(index) }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsDriverLicenceCheck.onClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow {
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withToggledDriverLicence() }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            onCheckFieldClick.throttleUserInput().subscribeToFlow { fieldId ->
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withToggledField(fieldId) }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            onUploadImageClick.throttleUserInput().subscribeToFlow { fieldId ->
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withUploadingImage(fieldId) }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            onUploadImageClick.throttleUserInput().subscribeToFlow { fieldId ->
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withImagePicking(fieldId) }
            }
        }

        // All picker fields are merged into one stream so they share a single throttle and a
        // single withFieldSelecting path. Each click is first mapped to the field it came from.
        viewLifecycleOwner.repeatOnResume {
            merge(
                binding.vacancyRequestFieldsSettlement.onClick
                    .map { VacancyRequestFields.Settlement },
                binding.vacancyRequestFieldsActualAddress.onClick
                    .map { VacancyRequestFields.ActualAddress },
                binding.vacancyRequestFieldsVolunteerOrganization.onClick
                    .map { VacancyRequestFields.VolunteerOrganization },
                binding.vacancyRequestFieldsTypeOfEmployment.onClick
                    .map { VacancyRequestFields.TypeOfEmployment },
                binding.vacancyRequestFieldsGender.onClick
                    .map { VacancyRequestFields.Gender },
                binding.vacancyRequestFieldsBirth.onClick
                    .map { VacancyRequestFields.Birth },
                binding.vacancyRequestFieldsEducationLevel.onClick
                    .map { VacancyRequestFields.EducationLevel },
                binding.vacancyRequestFieldsTShirtSize.onClick
                    .map { VacancyRequestFields.TShirtSize },
                binding.vacancyRequestFieldsPassportDate.onClick
                    .map { VacancyRequestFields.PassportDate },
                binding.vacancyRequestFieldsPassportAddress.onClick
                    .map { VacancyRequestFields.PassportAddress },
                binding.vacancyRequestFieldsForeignPassportIssueDate.onClick
                    .map { VacancyRequestFields.ForeignPassportIssueDate },
                binding.vacancyRequestFieldsForeignPassportExpirationDate.onClick
                    .map { VacancyRequestFields.ForeignPassportExpirationDate },
            )
                .withLatestFrom(state.observeWhen<VacancyRequestState.Ready>())
                .throttleUserInput()
                .subscribeToFlow { (field, _) ->
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withFieldSelecting(field) }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Ready>()
                .map { it.gallery }
                .filterIsInstance<GalleryState.Selected>()
                .subscribeToFlow { gallery ->
                    state.agent.sendWhen<VacancyRequestState.Ready> { it.withGallery(gallery) }
                }
        }

        // These listeners sit on the parent FragmentManager and are scoped to viewLifecycleOwner,
        // so they are removed when the view is destroyed. A bundle that decodes to null is
        // ignored. Ui.makeDefault resets the input's look before the chosen value is stored.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectSettlement, viewLifecycleOwner) { _, bundle ->
            val settlementLocation = bundler.fromBundle<Location>(bundle)
            if (settlementLocation != null) {
                Ui.makeDefault(
                    binding.vacancyRequestFieldsSettlementInputContainer,
                    binding.vacancyRequestFieldsSettlement
                )
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withSettlement(settlementLocation) }
            }
        }

        parentFragmentManager.setFragmentResultListener(requestCodeSelectAddress, viewLifecycleOwner) { _, bundle ->
            val addressLocation = bundler.fromBundle<Location>(bundle)
            if (addressLocation != null) {
                Ui.makeDefault(
                    binding.vacancyRequestFieldsActualAddressInputContainer,
                    binding.vacancyRequestFieldsActualAddress
                )
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withActualAddress(addressLocation) }
            }
        }

        // The contact person addresses are stored with resources, and no input container is reset
        // first.
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectContactPersonRegistrationAddress,
            viewLifecycleOwner
        ) { _, bundle ->
            val registrationAddress = bundler.fromBundle<Location>(bundle)
            if (registrationAddress != null) {
                state.agent.sendWhen<VacancyRequestState.Ready> {
                    it.withContactRegistrationAddress(registrationAddress, resources)
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectContactPersonActualAddress,
            viewLifecycleOwner
        ) { _, bundle ->
            val actualAddress = bundler.fromBundle<Location>(bundle)
            if (actualAddress != null) {
                state.agent.sendWhen<VacancyRequestState.Ready> {
                    it.withContactActualAddress(actualAddress, resources)
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(requestCodeSelectOrganization, viewLifecycleOwner) { _, bundle ->
            val organization = bundler.fromBundle<Organization>(bundle)
            if (organization != null) {
                Ui.makeDefault(
                    binding.vacancyRequestFieldsVolunteerOrganizationInputContainer,
                    binding.vacancyRequestFieldsVolunteerOrganization
                )
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withOrganization(organization) }
            }
        }

        // result.index identifies the language row. None clears that row's level. Some stores the
        // chosen level for the same row.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLanguageLevel, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectLanguageLevelResult>(bundle)
            if (result != null) {
                when (val languageLevel = result.languageLevel) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutLanguageLevel(result.index) }
                    }
                    is Some -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> {
                            it.withLanguageLevel(result.index, languageLevel.t)
                        }
                    }
                }
            }
        }

        // None removes the language at result.index, the same state change as the row's remove
        // button. Some sets the language for that row.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLanguage, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectLanguageResult>(bundle)
            if (result != null) {
                when (val language = result.language) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutLanguage(result.index) }
                    }
                    is Some -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> {
                            it.withLanguage(result.index, language.t)
                        }
                    }
                }
            }
        }

        // Only Some resets the gender input's look. None clears the value and leaves the container
        // as it is.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectGender, viewLifecycleOwner) { _, bundle ->
            val gender = bundler.fromBundle<Option<String>>(bundle)
            if (gender != null) {
                when (gender) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutGender() }
                    }
                    is Some -> {
                        Ui.makeDefault(
                            binding.vacancyRequestFieldsGenderInputContainer,
                            binding.vacancyRequestFieldsGender
                        )
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withGender(gender.t) }
                    }
                }
            }
        }

        // Same Option handling as gender: None clears the type of employment, and Some resets the
        // input look before storing the value.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectTypeOfEmployment, viewLifecycleOwner) { _, bundle ->
            val typeOfEmployment = bundler.fromBundle<Option<TypeOfEmployment>>(bundle)
            if (typeOfEmployment != null) {
                when (typeOfEmployment) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutTypeOfEmployment() }
                    }
                    is Some -> {
                        Ui.makeDefault(
                            binding.vacancyRequestFieldsTypeOfEmploymentInputContainer,
                            binding.vacancyRequestFieldsTypeOfEmployment
                        )
                        state.agent.sendWhen<VacancyRequestState.Ready> {
                            it.withTypeOfEmployment(typeOfEmployment.t)
                        }
                    }
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(requestCodeSelectEducation, viewLifecycleOwner) { _, bundle ->
            val education = bundler.fromBundle<Option<EducationLevel>>(bundle)
            if (education != null) {
                when (education) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutEducationLevel() }
                    }
                    is Some -> {
                        Ui.makeDefault(
                            binding.vacancyRequestFieldsEducationLevelInputContainer,
                            binding.vacancyRequestFieldsEducationLevel
                        )
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withEducationLevel(education.t) }
                    }
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(requestCodeSelectTShirtSize, viewLifecycleOwner) { _, bundle ->
            val tShirtSize = bundler.fromBundle<Option<String>>(bundle)
            if (tShirtSize != null) {
                when (tShirtSize) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutTShirtSize() }
                    }
                    is Some -> {
                        Ui.makeDefault(
                            binding.vacancyRequestFieldsTShirtSizeInputContainer,
                            binding.vacancyRequestFieldsTShirtSize
                        )
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withTShirtSize(tShirtSize.t) }
                    }
                }
            }
        }

        // The whole menu result is passed on together with the value, so the state can tell which
        // custom field it belongs to.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectCustomFieldValue, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectCustomFieldValueMenuResult>(bundle)
            if (result != null) {
                when (val value = result.value) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withoutCustomFieldValue(result) }
                    }
                    is Some -> {
                        state.agent.sendWhen<VacancyRequestState.Ready> { it.withCustomFieldValue(value.t, result) }
                    }
                }
            }
        }

        // The contact person type and subtype results do not branch on the value. The whole result
        // and resources go to the state.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectContactPersonType, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectCustomFieldValueMenuResult>(bundle)
            if (result != null) {
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withContactPersonType(result, resources) }
            }
        }

        parentFragmentManager.setFragmentResultListener(requestCodeSelectContactPersonSubtype, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectCustomFieldValueMenuResult>(bundle)
            if (result != null) {
                state.agent.sendWhen<VacancyRequestState.Ready> { it.withContactPersonSubtype(result, resources) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

}
