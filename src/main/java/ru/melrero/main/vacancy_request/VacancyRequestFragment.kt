/*
 * Drives the screen where a user fills in and sends a request to join a vacancy. All screen data
 * sits in one ScreenState of VacancyRequestState. Collectors registered in onViewCreated observe
 * it and bind the form while it is Input. Clicks, text changes and picker results are turned into
 * transitions sent through state.agent. Server-defined fields are inflated as rows tagged with
 * their field id, and invisibleFields decides which of them show. process checks the Input state
 * in a fixed order, marks the first invalid field and sends processing only when every check
 * passes.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState.Completed
import common.library.core.phone_number.formatE164
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toT
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.redmadrobot.inputmask.MaskedTextChangedListener
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.withLatestFrom
import common.library.android.getSupportDrawable
import common.library.android.image.internalization.ImageInternalizer
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.getParams
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.onCheckedChange
import common.library.android.widget.onClick
import common.library.android.widget.onThrottleClick
import common.library.android.widget.recycler_view.submitList
import common.library.android.widget.visible
import common.library.core.collection.create
import common.library.core.collection.orEmptyList
import common.library.core.coroutines.filterDefined
import common.library.core.data.FileExtension
import common.library.core.lazyGet
import common.library.core.orFalse
import common.library.core.time.limitByToday
import common.library.core.time.orToday
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap
import kotlin.ranges.ClosedRange
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.App
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.api.DobroApi
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.data.TempFiles
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setHtmlText
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.databinding.LayoutProfileEditEducationBinding
import ru.melrero.databinding.LayoutProfileEditJobBinding
import ru.melrero.databinding.LayoutProfileEditLanguageBinding
import ru.melrero.databinding.LayoutVacancyRequestCheckFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestFieldsContactItemBinding
import ru.melrero.databinding.LayoutVacancyRequestImageFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestRadioItemBinding
import ru.melrero.databinding.LayoutVacancyRequestSelectContainerFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestSelectFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestTextFieldBinding
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.Job
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventId
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.TimeSetting
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.images
import ru.melrero.image_picker.GalleryState
import ru.melrero.main.profile_edit.language.SelectLanguageLevelResult
import ru.melrero.main.profile_edit.language.SelectLanguageResult
import ru.melrero.main.vacancy_request.VacancyRequestRequirementsAdapter.Item
import ru.melrero.main.vacancy_request.VacancyRequestRequirementsAdapter.Item.CheckableRequirementItem
import ru.melrero.main.vacancy_request.VacancyRequestRequirementsAdapter.Item.NonCheckableRequirementItem
import ru.melrero.main.vacancy_request.VacancyRequestRequirementsAdapter.Item.RequirementsTitleItem
import ru.melrero.main.vacancy_request.states.VacancyRequestState
import ru.melrero.main.vacancy_request.timetable.TimeTableFragment

/**
 * The Kodein module lambda passed to BaseFragment gives this fragment its own screen state. Every
 * collector, sender and result listener below reads and writes that one object through the state
 * property. Helper classes in the package reach it through the fragment reference they receive.
 */
class VacancyRequestFragment :
    BaseFragment(
        {
            /**
             * The singleton scope makes each instance() lookup in this fragment's container return
             * the same ScreenState. It starts as Idle, and the first resume collector reacts to
             * Idle by starting the load of the vacancy's request form.
             */
            bind<ScreenState<VacancyRequestState>>() with singleton {
                ScreenState<VacancyRequestState>(VacancyRequestState.Idle)
            }
        }
    ),
    HasCustomToolbar {

    // Assigned in onCreateView and replaced whenever a new view is created. Reading it before the
    // first onCreateView throws UninitializedPropertyAccessException. It is internal because
    // helper classes of the package bind views through it.
    internal lateinit var binding: FragmentVacancyRequestBinding
    // Stays false until the first full pass of bindRequirementsAndFields ends. While it is false,
    // every field with a visibility condition is put into invisibleFields, so dependants start
    // hidden. After that only the select and checkbox handlers change the set. Nothing here sets
    // the flag back to false, so a recreated view keeps the hidden set built by earlier passes.
    internal var wasInitialSet: Boolean = false

    // Registered while the fragment is being constructed, because the Activity Result API requires
    // registration before the fragment is created. A null uri means the picker closed without a
    // choice. Both outcomes go through the agent, so the gallery part of the state is updated
    // whether or not an image was picked.
    internal val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // The picked uri is handed to a transition that receives the current state and the
                // uri.
                state.agent.send { pickMediaSendWhenGallery(it, uri) }
            } else {
                // A cancelled pick sends its own transition, so a pending image choice does not
                // stay open in the state.
                state.agent.send { pickMediaSendWhenReset(it) }
            }
        }
    // The Kodein delegates resolve lazily on first access, so no dependency is looked up before
    // the fragment is attached and its container is reachable. Reading any of them earlier fails
    // inside Kodein, not here.
    internal val bundler: Bundler by instance()
    internal val settings: Settings by instance()
    internal val state: ScreenState<VacancyRequestState> by instance()
    internal val api: DobroApi by instance()
    // Created on first access and then held by the fragment. The same adapter is attached to every
    // new RecyclerView in onViewCreated, so it keeps its list across view recreation.
    internal val adapter by lazyGet { VacancyRequestRequirementsAdapter() }
    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()
    internal val displayFormat: DisplayFormat by instance()
    internal val imageInternalizer: ImageInternalizer by instance()
    // A default MutableSharedFlow has no replay and no buffer. An emit with no active collector is
    // dropped, and with a collector it suspends until that collector takes the value. Taps on the
    // offer link while the screen is not resumed therefore do nothing.
    internal val onOfferClick = MutableSharedFlow<Unit>()

    // Each key is the class's qualified name plus a suffix, which keeps the keys apart from other
    // screens' results in the shared FragmentManager. A key is given to the picker that is opened,
    // and the listener registered under the same key in onViewCreated receives the result.
    internal val requestCodeSelectSettlement =
        "${VacancyRequestFragment::class.qualifiedName}:select_settlement"
    internal val requestCodeSelectAddress =
        "${VacancyRequestFragment::class.qualifiedName}:select_address"
    internal val requestCodeSelectPassportAddress =
        "${VacancyRequestFragment::class.qualifiedName}:select_passport_address"
    internal val requestCodeSelectContactPersonRegistrationAddress =
        "${VacancyRequestFragment::class.qualifiedName}:select_contact_registration_address"
    internal val requestCodeSelectContactPersonActualAddress =
        "${VacancyRequestFragment::class.qualifiedName}:select_contact_actual_address"
    internal val requestCodeSelectContactPersonType =
        "${VacancyRequestFragment::class.qualifiedName}:select_contact_type"
    internal val requestCodeSelectContactPersonSubtype =
        "${VacancyRequestFragment::class.qualifiedName}:select_contact_subtype"
    internal val requestCodeSelectOrganization =
        "${VacancyRequestFragment::class.qualifiedName}:select_organization"
    internal val requestCodeSelectGender =
        "${VacancyRequestFragment::class.qualifiedName}:select_gender"
    internal val requestCodeSelectTypeOfEmployment =
        "${VacancyRequestFragment::class.qualifiedName}:select_type_of_employment"
    internal val requestCodeSelectEducation =
        "${VacancyRequestFragment::class.qualifiedName}:select_education"
    internal val requestCodeSelectTShirtSize =
        "${VacancyRequestFragment::class.qualifiedName}:select_t_shirt_size"
    internal val requestCodeSelectLanguageLevel =
        "${VacancyRequestFragment::class.qualifiedName}:select_language_level"
    internal val requestCodeSelectLanguage =
        "${VacancyRequestFragment::class.qualifiedName}:select_language"
    internal val requestCodeSelectCustomFieldValue =
        "${VacancyRequestFragment::class.qualifiedName}:select_custom_field_value"

    // These flows carry a row index into the education, job or language list. The index has to
    // match the order of the child views in the matching container, which process also relies on
    // when it marks invalid rows.
    internal val onRemoveEducationClick = MutableSharedFlow<Int>()
    internal val onRemoveJobClick = MutableSharedFlow<Int>()
    internal val onRemoveLanguageClick = MutableSharedFlow<Int>()
    internal val onSelectLanguageLevelClick = MutableSharedFlow<Int>()
    internal val onSelectLanguageClick = MutableSharedFlow<Int>()

    /**
     * Чекбоксы, все их собрать вместе с ид поля
     */
    internal val onCheckFieldClick = MutableSharedFlow<VacancyRequestFieldId>()

    /**
     * Ид поля для загрузки фотографии
     */
    internal val onUploadImageClick = MutableSharedFlow<VacancyRequestFieldId>()

    /**
     * Список всех полей, для которых доступно редактирование ВСЕГДА. При условии, что вообще имеет смысл редактировать.
     * (Без учета исключений, например только пасспорт редактировать имеет смысл, если он непустой, это не учитывается здесь)
     */
    internal val editableFields: MutableList<Int> = ArrayList()

    /**
     * Список ВСЕХ всех полей, которые доступны по api, но не заданы в этой заявке.
     * Этот список используется для добавления поля через диалог выбора
     */
    internal val invisibleFields = mutableSetOf<VacancyRequestField>()

    /**
     * Позиция поля, в которую сейчас вызвали переход на редактирование другого экрана, нам там сохранить значение из экрана
     */
    var targetPositionToEdit = -1

    // Inputs that already carry an InputTextWatcher; held weakly, so views of a destroyed layout
    // are released.
    private val watchedInputs: MutableSet<EditText> = Collections.newSetFromMap(WeakHashMap())

    // Names the picker fields whose clicks share the one merged stream in onViewCreated.
    // handleClick receives a value together with the current Input state and decides from it which
    // picker or dialog to open.
    enum class ClickType {
        Gender,
        Birth,
        EducationLevel,
        Settlement,
        ActualAddress,
        TypeOfEmployment,
        TShirtSize,
        Organization,
        PassportDate,
        PassportRegistrationAddress,
        ForeignPassportIssueDate,
        ForeignPassportExpirationDate,
        ContactSelectType,
        ContactRegistration,
        ContactActualAddress
    }

    // A fixed screen name that BaseFragment reads for this screen.
    override val screenName: String
        get() = "vacancy_request"

    // Builds a new WhiteToolbarLayout each time the base class asks for the toolbar.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        WhiteToolbarLayout()

    // Both jobs are tied to the fragment's create lifecycle rather than to a view, so they are set
    // up before any view exists and do not depend on binding.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deletes this screen's temporary files older than App.tempFilesTimeToLive. The deletion
        // is started asynchronously, so creation does not wait on disk work.
        repeatOnCreate {
            tempFiles.deleteOldAsync(requireContext(), App.tempFilesTimeToLive)
        }

        repeatOnCreate {
            // Image upload setup is run with the fragment as receiver, in the create-scoped block,
            // before any view is built.
            this@VacancyRequestFragment.setupUploadImage()
        }
    }

    // Inflates the layout with no parent, so the root is not attached here. The FragmentManager
    // adds the returned view to the container itself.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class still runs its onCreateView, but its result is dropped and the binding
        // root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVacancyRequestBinding.inflate(inflater)
        return binding.root
    }

    // Order matters in this method. The arguments are checked before any collector is registered,
    // so a missing request leaves nothing running against a screen that is about to close.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the listeners at the end of this method, this one is tied to the fragment's own
        // lifecycle, not the view's. It reads the Location straight from the bundle under the same
        // key instead of going through the bundler. A missing value is ignored. A present one
        // becomes the Input state's registration address without resetting any field accent.
        setFragmentResultListener(requestCodeSelectPassportAddress) { _, result ->
            val item = result.getParcelable<Location>(requestCodeSelectPassportAddress)
            if (item != null) {
                state.agent.sendWhen<VacancyRequestState.Input> { it.inputRegistrationAddress(item) }
            }
        }

        // Each new RecyclerView gets the single adapter held by the fragment.
        binding.vacancyRequestFields.adapter = adapter

        val requestBundle = arguments
        // arguments is null when the screen was opened without any, and getParams is only called
        // on a present bundle.
        val request = if (requestBundle != null) {
            bundler.getParams<RequestToVacancyRequest>(requestBundle)
        } else null
        // A missing or unreadable request logs a warning and leaves the screen. The early return
        // skips every registration below, so no collector observes a screen that has no vacancy.
        if (request == null) {
            logger.warning { "Invalid request to VacancyRequestFragment" }
            findNavController().navigateUp()
            return
        }

        // An Idle screen starts loading the request form of the vacancy and the user's profile.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Idle>()
                .subscribeToFlow {
                    // The transform receives the state as Idle and starts loading the vacancy
                    // carried by the request arguments. It runs on each resume while the state is
                    // still Idle.
                    state.agent.sendWhen<VacancyRequestState.Idle> { it.load(request.vacancy) }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // A new IdentityLoadingAction is built on every resume and run inside the resumed
            // scope. The fragment is passed to it in both of its fragment roles.
            IdentityLoadingAction(state, this@VacancyRequestFragment, this@VacancyRequestFragment)()
        }

        // handlePlainLoadingFlow builds the block that repeatOnResume runs each time the view
        // resumes.
        viewLifecycleOwner.repeatOnResume(block = state.handlePlainLoadingFlow(this@VacancyRequestFragment))

        // Once both the request form and the profile are loaded, the form becomes Input.
        viewLifecycleOwner.repeatOnResume {
            // The flows are rebuilt on every resume. Each value that passes the loading filter is
            // mapped to a tuple and handed to VacancyRequestSender.
            VacancyRequestTupleMapFlow(
                VacancyRequestLoadingFilterFlow(state.observeWhen<VacancyRequestState.VacancyRequestLoading>())
            ).subscribeToFlow(onEach = VacancyRequestSender(this@VacancyRequestFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged lets the progress updater run only when the value derived from
            // the state changes, not on every state emission.
            VacancyLoadingFlow(state.observe())
                .distinctUntilChanged()
                .subscribeToFlow(onEach = VacancyRequestProgressUpdater(this@VacancyRequestFragment)::update)
        }

        viewLifecycleOwner.repeatOnResume {
            // Mapping to a Boolean and dropping repeats means the content is shown or hidden only
            // when the state enters or leaves Input. Field edits that replace one Input state with
            // another do not redraw it.
            state.observe()
                .map { it is VacancyRequestState.Input }
                .distinctUntilChanged()
                .subscribeToFlow(onEach = VacancyRequestContentUpdater(this@VacancyRequestFragment)::update)
        }

        viewLifecycleOwner.repeatOnResume {
            // Action collection runs in its own resume-scoped coroutine, so it stops when the view
            // pauses and starts again on resume.
            collectVacancyRequestActions(state)
        }

        viewLifecycleOwner.repeatOnResume {
            // The handler gets the parsed request, so its work on completion can use the resultKey
            // and vacancy given when the screen was opened.
            state.observeWhen<VacancyRequestState.Completed>()
                .subscribeToFlow(onEach = VacancyRequestCompletedHandler(this@VacancyRequestFragment, request)::handle)
        }

        viewLifecycleOwner.repeatOnResume {
            // Each descriptor ties a state field key to its EditText and its container, so text
            // typed there reaches the Input state. The binding runs per resume within this
            // coroutine scope.
            state.setupInputFields(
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
        // changes, that is the first Input value of each collection. The vacancy and the form
        // fields are therefore bound once per resume, not on every Input update.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Input>()
                .distinctUntilChangedBy { it::class }
                .subscribeToFlow {
                    // Vacancy data is bound before the fields, so later binders find the calendar
                    // limits already set.
                    bindVacancy(this@VacancyRequestFragment, it.vacancy)
                    HideUnusedPeriodViews(this@VacancyRequestFragment)(it.vacancyRequest)
                    // Requirements that are not loaded yet become an empty list. In that case no
                    // title row is added to the requirement list.
                    bindRequirementsAndFields(it.requirements.tryGetData().orNull().orEmptyList(), it.fields, it)
                    // Runs after the requirement list and the custom rows exist, within the same
                    // handling of the first Input value.
                    VacancyRequestFieldsBinder(this@VacancyRequestFragment).bind(it)
                }
        }

        // yield() suspends once before scrolling, so the list submitted by the collector above can
        // be processed first. The scroll to the top happens once per resume, for the first Input
        // value only.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Input>()
                .distinctUntilChangedBy { it::class }
                .onEach { yield() }
                .subscribeToFlow {
                    binding.vacancyRequestFields.scrollToPosition(0)
                }
        }

        // The requirements and custom fields are bound again on every Input, so a ticked
        // requirement, a picked value and a change of the hidden fields are drawn.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Input>()
                .subscribeToFlow(onEach = VacancyRequestInputLambda(this@VacancyRequestFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Input>()
                .subscribeToFlow {
                    // Runs on every Input emission, so a changed vacancy title is shown even after
                    // the once-per-resume binding above.
                    binding.vacancyRequestSelectTitle.text = it.vacancy.title
                }
        }

        // The checkbox is re-set on every distinct Input state. Setting isChecked to the value a
        // CompoundButton already shows does not fire its checked-change listener, so this write
        // does not loop back through the listener below.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Input>()
                .map { it.isOfferAccepted }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.vacancyRequestOfferCheckbox.isChecked = it
                }
        }

        // The paired Input state is ignored. withLatestFrom is there to hold user events until an
        // Input state has been observed. The offer flag is toggled on the current Input state.
        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestOfferCheckbox.onCheckedChange()
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .throttleUserInput()
                .subscribeToFlow { (event, input) ->
                    if (event.isChecked != input.isOfferAccepted) {
                        // Only a real disagreement between the box and the state toggles the flag.
                        // A box that already matches the state produces no transition, so the two
                        // cannot flip each other back and forth.
                        state.agent.sendWhen<VacancyRequestState.Input> { it.checkOffer() }
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each tap on the offer link is paired with the latest Input state and passed to
            // OfferNavigationAction. The link's click span emits into onOfferClick.
            onOfferClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .throttleUserInput()
                .subscribeToFlow(onEach = OfferNavigationAction(this@VacancyRequestFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // Only a change of the phone value passes. Equal phone values in later Input states do
            // not rewrite the field, so other edits leave the phone text alone.
            state.observeWhen<VacancyRequestState.Input>()
                .distinctUntilChangedBy { it.phone }
                .map { it.phone }
                .subscribeToFlow {
                    // A focused field is being typed into, and writing state back into it would
                    // replace the user's text mid-edit. The value is written only while the focus
                    // is elsewhere.
                    if (!binding.vacancyRequestFieldsPhone.isFocused) {
                        // A phone with no data gives null, which setText shows as empty text.
                        // Otherwise the stored number is written in E.164 form.
                        binding.vacancyRequestFieldsPhone.setText(it.tryGetData().orNull()?.formatE164())
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsContactAdd.onClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .throttleUserInput()
                .subscribeToFlow {
                    // The paired Input state is not used. The Input transition appends a new empty
                    // contact row, and the rows are drawn from the state afterwards.
                    state.agent.sendWhen<VacancyRequestState.Input> { it.addContactPerson() }
                }
        }

        // The select-all toggle listens to clicks, not checked changes, so a programmatic
        // isChecked write does not select the whole period again.
        viewLifecycleOwner.repeatOnResume {
            // The handler receives the parsed request together with each pair of click and Input
            // state, so it has the vacancy when it selects the whole period.
            binding.vacancyRequestSelectAll.onClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .throttleUserInput()
                .subscribeToFlow(onEach = SelectAllClickHandler(this@VacancyRequestFragment, request))
        }

        viewLifecycleOwner.repeatOnResume {
            // onThrottleClick drops repeated taps, so a burst of presses leads to one validation
            // run.
            binding.vacancyRequestPerform.onThrottleClick {
                process()
            }
        }

        // Select-all is offered only when the vacancy has periods to choose from.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<VacancyRequestState.Input>()
                .subscribeToFlow {
                    binding.vacancyRequestSelectAllContainer.isVisible = it.vacancyRequest.periods != null
                }
        }

        // Here the throttle runs before pairing with the Input state. The click collectors above
        // use the reverse order.
        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestTimetableContainer.onClick
                .throttleUserInput()
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .subscribeToFlow { (_, input) ->
                    TimeTableFragment
                        .createTimeTableFragment(input.timeSettings.filterByToday(), bundler)
                        .show(parentFragmentManager, null)
                }
        }

        // Each requirement click toggles that requirement in the Input state. Clicks are throttled
        // first.
        viewLifecycleOwner.repeatOnResume {
            adapter.onRequirementClick.throttleUserInput().subscribeToFlow { requirement ->
                sendRequirement(requirement)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsEducationsAdd.onThrottleClick {
                // applyAddEducation returns a broader type, so its result is cast back to
                // VacancyRequestState. A result of another type would throw ClassCastException
                // inside the agent.
                state.agent.send { applyAddEducation(it) as VacancyRequestState }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The Int payload is the row index. The removal is confirmed in a dialog first.
            onRemoveEducationClick.throttleUserInput().subscribeToFlow { index ->
                removeEducationDialog(index).show()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsJobsAdd.onThrottleClick {
                // Adds a job row the same way as educations, through applyAddJob and the same
                // cast.
                state.agent.send { applyAddJob(it) as VacancyRequestState }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The index names the job row, and removal waits for the user to confirm in the
            // dialog.
            onRemoveJobClick.throttleUserInput().subscribeToFlow { index ->
                removeJobDialog(index).show()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestFieldsLanguagesAdd.onThrottleClick {
                // Adds a language row. Its language and level are then picked through the menus
                // opened from onSelectLanguageClick and onSelectLanguageLevelClick.
                state.agent.send { applyAddLanguage(it) as VacancyRequestState }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Removing a language row also goes through a confirmation dialog. The index is kept
            // in the dialog's positive action.
            onRemoveLanguageClick.throttleUserInput().subscribeToFlow { index ->
                removeLanguageDialog(index).show()
            }
        }

        // The index names the language row whose picker opens.
        viewLifecycleOwner.repeatOnResume {
            onSelectLanguageClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .throttleUserInput()
                .subscribeToFlow(onEach = ShowSelectLanguageMenu(this@VacancyRequestFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // Same pairing as the language picker, but for the level of the language row whose
            // index is emitted.
            onSelectLanguageLevelClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .throttleUserInput()
                .subscribeToFlow(onEach = ShowSelectLanguageLevelMenu(this@VacancyRequestFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // The driver licence row listens to clicks, not checked changes. onDriverLicenceClick
            // receives each click paired with the latest Input state.
            binding.vacancyRequestFieldsDriverLicenceCheck.onClick
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .throttleUserInput()
                .subscribeToFlow { onDriverLicenceClick(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each checkbox field id is handed to onFieldChanged once it passes the throttle, so a
            // quick double tap on one checkbox sends a single change.
            onCheckFieldClick.throttleUserInput().subscribeToFlow { fieldId ->
                onFieldChanged(fieldId)
            }
        }

        // The field an image is picked for is recorded first, then the picker opens.
        viewLifecycleOwner.repeatOnResume {
            onUploadImageClick.throttleUserInput().subscribeToFlow { fieldId ->
                onTempImageChanged(fieldId)
                // ImageOnly limits the system picker to images. The result comes back in the
                // pickMedia callback, which routes it into the state.
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }

        // All picker fields are merged into one stream so they share a single throttle and a
        // single handleClick path. Each click is first mapped to the field it came from.
        viewLifecycleOwner.repeatOnResume {
            merge(
                binding.vacancyRequestFieldsSettlement.onClick
                    .map { ClickType.Settlement },
                binding.vacancyRequestFieldsActualAddress.onClick
                    .map { ClickType.ActualAddress },
                binding.vacancyRequestFieldsVolunteerOrganization.onClick
                    .map { ClickType.Organization },
                binding.vacancyRequestFieldsTypeOfEmployment.onClick
                    .map { ClickType.TypeOfEmployment },
                binding.vacancyRequestFieldsGender.onClick
                    .map { ClickType.Gender },
                binding.vacancyRequestFieldsBirth.onClick
                    .map { ClickType.Birth },
                binding.vacancyRequestFieldsEducationLevel.onClick
                    .map { ClickType.EducationLevel },
                binding.vacancyRequestFieldsTShirtSize.onClick
                    .map { ClickType.TShirtSize },
                binding.vacancyRequestFieldsPassportDate.onClick
                    .map { ClickType.PassportDate },
                binding.vacancyRequestFieldsPassportAddress.onClick
                    .map { ClickType.PassportRegistrationAddress },
                binding.vacancyRequestFieldsForeignPassportIssueDate.onClick
                    .map { ClickType.ForeignPassportIssueDate },
                binding.vacancyRequestFieldsForeignPassportExpirationDate.onClick
                    .map { ClickType.ForeignPassportExpirationDate },
            )
                .withLatestFrom(state.observeWhen<VacancyRequestState.Input>())
                .throttleUserInput()
                .subscribeToFlow { handleClick(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Every Input emission whose gallery state is Internalization reaches
            // saveInternalization. No repeat filter is applied here, so that function sees each
            // such emission.
            state.observeWhen<VacancyRequestState.Input>()
                .map { it.galleryState }
                .filterIsInstance<GalleryState.Internalization>()
                .subscribeToFlow { saveInternalization(it) }
        }

        // Listeners on parentFragmentManager tied to viewLifecycleOwner are removed when the view
        // is destroyed. They deliver results only while the view is at least started, and a result
        // sent earlier waits until then. Registering again under the same key replaces the earlier
        // listener, so each new view owns the key.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectSettlement, viewLifecycleOwner) { _, bundle ->
            val settlementLocation = bundler.fromBundle<Location>(bundle)
            if (settlementLocation != null) {
                // The error accent is cleared before the state changes, so a field that process
                // marked looks normal again once a value is chosen.
                with(Ui) { binding.vacancyRequestFieldsSettlementInputContainer.makeDefault(binding.vacancyRequestFieldsSettlement) }
                state.agent.sendWhen<VacancyRequestState.Input> { it.inputSettlement(settlementLocation) }
            }
        }

        // Same flow as the settlement result, for the actual address field and its container.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectAddress, viewLifecycleOwner) { _, bundle ->
            val addressLocation = bundler.fromBundle<Location>(bundle)
            if (addressLocation != null) {
                with(Ui) { binding.vacancyRequestFieldsActualAddressInputContainer.makeDefault(binding.vacancyRequestFieldsActualAddress) }
                state.agent.sendWhen<VacancyRequestState.Input> { it.inputActualAddress(addressLocation) }
            }
        }

        // The contact person addresses are stored at the row being edited, and no input container
        // is reset first.
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectContactPersonRegistrationAddress,
            viewLifecycleOwner
        ) { _, bundle ->
            val registrationAddress = bundler.fromBundle<Location>(bundle)
            if (registrationAddress != null) {
                state.agent.sendWhen<VacancyRequestState.Input> {
                    // targetPositionToEdit is the contact row index that
                    // setContactRegistrationAddress stored just before the selector opened.
                    // Without that call it still holds its last value, or -1 initially.
                    it.inputContactPersonRegistrationAddress(registrationAddress, targetPositionToEdit)
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectContactPersonActualAddress,
            viewLifecycleOwner
        ) { _, bundle ->
            val actualAddress = bundler.fromBundle<Location>(bundle)
            if (actualAddress != null) {
                state.agent.sendWhen<VacancyRequestState.Input> {
                    // Uses the row index that setContactActualAddress stored before opening the
                    // selector.
                    it.inputContactActualAddress(actualAddress, targetPositionToEdit)
                }
            }
        }

        // The organization result resets the field accent and stores the chosen organization.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectOrganization, viewLifecycleOwner) { _, bundle ->
            val organization = bundler.fromBundle<Organization>(bundle)
            if (organization != null) {
                with(Ui) { binding.vacancyRequestFieldsVolunteerOrganizationInputContainer.makeDefault(binding.vacancyRequestFieldsVolunteerOrganization) }
                state.agent.sendWhen<VacancyRequestState.Input> { it.inputOrganization(organization) }
            }
        }

        // result.position identifies the language row. None clears that row's level. Some stores the
        // chosen level for the same row.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLanguageLevel, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectLanguageLevelResult>(bundle)
            if (result != null) {
                // The menu returns an Option, and None and Some are both handled, so the user can
                // clear a level as well as set one.
                when (val languageLevel = result.languageLevel) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Input> { it.inputLanguageLevel(result.position, null) }
                    }
                    is Some -> {
                        state.agent.sendWhen<VacancyRequestState.Input> {
                            it.inputLanguageLevel(result.position, languageLevel.t)
                        }
                    }
                }
            }
        }

        // None clears the language at result.position. Some sets the language for that row.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLanguage, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectLanguageResult>(bundle)
            if (result != null) {
                // Same None and Some handling as the level result, for the language of the row at
                // result.position.
                when (val language = result.language) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Input> { it.inputLanguage(result.position, null) }
                    }
                    is Some -> {
                        state.agent.sendWhen<VacancyRequestState.Input> {
                            it.inputLanguage(result.position, language.t)
                        }
                    }
                }
            }
        }

        // The gender result is an Option. Only Some resets the accent, so clearing the value
        // leaves an existing error mark in place.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectGender, viewLifecycleOwner) { _, bundle ->
            val gender = bundler.fromBundle<Option<String>>(bundle)
            if (gender != null) {
                when (gender) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Input> { it.removeGender() }
                    }
                    is Some -> {
                        with(Ui) { binding.vacancyRequestFieldsGenderInputContainer.makeDefault(binding.vacancyRequestFieldsGender) }
                        state.agent.sendWhen<VacancyRequestState.Input> { it.inputGender(gender.t) }
                    }
                }
            }
        }

        // Same None and Some handling as gender, for the type of employment.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectTypeOfEmployment, viewLifecycleOwner) { _, bundle ->
            val typeOfEmployment = bundler.fromBundle<Option<TypeOfEmployment>>(bundle)
            if (typeOfEmployment != null) {
                when (typeOfEmployment) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Input> { it.removeTypeOfEmployment() }
                    }
                    is Some -> {
                        with(Ui) { binding.vacancyRequestFieldsTypeOfEmploymentInputContainer.makeDefault(binding.vacancyRequestFieldsTypeOfEmployment) }
                        state.agent.sendWhen<VacancyRequestState.Input> {
                            it.inputTypeOfEmployment(typeOfEmployment.t)
                        }
                    }
                }
            }
        }

        // Education level result: None removes the level, and Some resets the accent and stores
        // the level.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectEducation, viewLifecycleOwner) { _, bundle ->
            val education = bundler.fromBundle<Option<EducationLevel>>(bundle)
            if (education != null) {
                when (education) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Input> { it.removeEducationLevel() }
                    }
                    is Some -> {
                        with(Ui) { binding.vacancyRequestFieldsEducationLevelInputContainer.makeDefault(binding.vacancyRequestFieldsEducationLevel) }
                        state.agent.sendWhen<VacancyRequestState.Input> { it.inputEducationLevel(education.t) }
                    }
                }
            }
        }

        // T-shirt size result: None removes the size, and Some resets the accent and stores it.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectTShirtSize, viewLifecycleOwner) { _, bundle ->
            val tShirtSize = bundler.fromBundle<Option<String>>(bundle)
            if (tShirtSize != null) {
                when (tShirtSize) {
                    is None -> {
                        state.agent.sendWhen<VacancyRequestState.Input> { it.removeTShirtSize() }
                    }
                    is Some -> {
                        with(Ui) { binding.vacancyRequestFieldsTShirtSizeInputContainer.makeDefault(binding.vacancyRequestFieldsTShirtSize) }
                        state.agent.sendWhen<VacancyRequestState.Input> { it.inputTShirtSize(tShirtSize.t) }
                    }
                }
            }
        }

        // The menu result carries the id of the custom field its value belongs to. None clears
        // the field's value.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectCustomFieldValue, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectCustomFieldValueMenuResult>(bundle)
            if (result != null) {
                // The nullable value taken from the Option and the field id go to inputSelectType.
                // A null value clears the custom field, and a non-null value stores it.
                state.agent.sendWhen<VacancyRequestState.Input> { it.inputSelectType(result.value.orNull(), result.vacancyRequestFieldId) }
            }
        }

        // The contact person type and subtype results do not branch on the value. The value goes
        // to the contact row being edited.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectContactPersonType, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectCustomFieldValueMenuResult>(bundle)
            if (result != null) {
                // inputContactTypeWhenInput builds a transform from the result and the fragment.
                // The transform is applied to the current state and cast back to the state type,
                // as the agent expects.
                state.agent.send { inputContactTypeWhenInput(result, this@VacancyRequestFragment)(it) as VacancyRequestState }
            }
        }

        parentFragmentManager.setFragmentResultListener(requestCodeSelectContactPersonSubtype, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<SelectCustomFieldValueMenuResult>(bundle)
            if (result != null) {
                // Same as the type result, using the subtype transform.
                state.agent.send { inputContactSubtypeWhenInput(result, this@VacancyRequestFragment)(it) as VacancyRequestState }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    // Finds the first invalid field of the form, marks it and scrolls to it; sends the request when all fields are valid.
    private fun process() {
        // Outside Input, for example while loading or after completion, pressing the button does
        // nothing.
        val input = state.value as? VacancyRequestState.Input
            ?: return

        // with(Ui) brings makeAccent, makeDefault and getAbsoluteTopWithOffset into scope for
        // every branch below.
        with(Ui) {
            // The checks run top to bottom, and only the first failing one is shown. For example,
            // with both the birth date and the phone invalid, only the birth field is marked and
            // scrolled to. The phone field is marked on a later press, after the birth date is
            // fixed.
            when {
                !input.isVacancyPeriodsValid -> {
                    // The calendar has no input layout to accent, so a message is shown and the
                    // view scrolls to the calendar.
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestCalendar.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_date_empty.rString)
                }
                !input.isRequirementsValid -> {
                    // The requirements are in the RecyclerView, so the scroll targets the list and
                    // a message names the problem.
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFields.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_requirements_empty.rString)
                }
                !input.isBirthValid -> {
                    // Marks the birth input with its error text, then scrolls to the block that
                    // holds it.
                    binding.vacancyRequestFieldsBirthInputContainer.makeAccent(binding.vacancyRequestFieldsBirth, getString(R.string.field_birth_date_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsBirthContainer.getAbsoluteTopWithOffset())
                }
                !input.isSettlementValid -> {
                    binding.vacancyRequestFieldsSettlementInputContainer.makeAccent(binding.vacancyRequestFieldsSettlement, getString(R.string.vacancy_request_address_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSettlementContainer.getAbsoluteTopWithOffset())
                }
                !input.isGenderValid -> {
                    binding.vacancyRequestFieldsGenderInputContainer.makeAccent(binding.vacancyRequestFieldsGender, getString(R.string.field_gender_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsGenderContainer.getAbsoluteTopWithOffset())
                }
                !input.isPhoneValid -> {
                    binding.vacancyRequestFieldsPhoneInputContainer.makeAccent(binding.vacancyRequestFieldsPhone, getString(R.string.vacancy_request_phone_not_valid))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsPhoneContainer.getAbsoluteTopWithOffset())
                }
                !input.isVolunteerOrganizationValid -> {
                    binding.vacancyRequestFieldsVolunteerOrganizationInputContainer.makeAccent(
                        binding.vacancyRequestFieldsVolunteerOrganization,
                        getString(R.string.vacancy_request_organisation_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsVolunteerOrganizationContainer.getAbsoluteTopWithOffset())
                }
                !input.isLanguagesValid -> {
                    // Every language row is checked. getChildAt(index) pairs item n of the data
                    // with child n of the container, so both have to hold the rows in the same
                    // order.
                    input.languages.tryGetData().orNull()?.forEachIndexed { index, item ->
                        LayoutProfileEditLanguageBinding.bind(binding.vacancyRequestFieldsLanguages.getChildAt(index)).markLanguageWithError(item)
                    }
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsLanguagesContainer.getAbsoluteTopWithOffset())
                }
                !input.isTypeOfEmploymentValid -> {
                    binding.vacancyRequestFieldsTypeOfEmploymentInputContainer.makeAccent(
                        binding.vacancyRequestFieldsTypeOfEmployment,
                        getString(R.string.field_type_of_employment_empty)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsTypeOfEmploymentContainer.getAbsoluteTopWithOffset())
                }
                !input.isEducationLevelValid -> {
                    binding.vacancyRequestFieldsEducationLevelInputContainer.makeAccent(
                        binding.vacancyRequestFieldsEducationLevel,
                        getString(R.string.field_education_level_empty)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsEducationLevelContainer.getAbsoluteTopWithOffset())
                }
                !input.isEducationsValid -> {
                    // Education rows use the same pairing of data index and child view as
                    // languages.
                    input.educations.tryGetData().orNull()?.forEachIndexed { index, item ->
                        LayoutProfileEditEducationBinding.bind(binding.vacancyRequestFieldsEducations.getChildAt(index)).markEducationWithError(item)
                    }
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsEducationContainer.getAbsoluteTopWithOffset())
                }
                !input.isJobsValid -> {
                    // Job rows follow the same rule of index to child view.
                    input.jobs.tryGetData().orNull()?.forEachIndexed { index, item ->
                        LayoutProfileEditJobBinding.bind(binding.vacancyRequestFieldsJobs.getChildAt(index)).markJobWithError(item)
                    }
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsJobContainer.getAbsoluteTopWithOffset())
                }
                !input.isTShirtSizeValid -> {
                    binding.vacancyRequestFieldsTShirtSizeInputContainer.makeAccent(binding.vacancyRequestFieldsTShirtSize, getString(R.string.field_t_shirt_size_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsTShirtSizeContainer.getAbsoluteTopWithOffset())
                }
                !input.isActualAddressValid -> {
                    binding.vacancyRequestFieldsActualAddressInputContainer.makeAccent(binding.vacancyRequestFieldsActualAddress, getString(R.string.vacancy_request_address_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsActualAddressContainer.getAbsoluteTopWithOffset())
                }
                !input.isVkValid -> {
                    binding.vacancyRequestFieldsSocialVkInputContainer.makeAccent(binding.vacancyRequestFieldsSocialVk, getString(R.string.vacancy_request_socials_not_valid))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialVkContainer.getAbsoluteTopWithOffset())
                }
                !input.isTelegramValid -> {
                    binding.vacancyRequestFieldsSocialTelegramInputContainer.makeAccent(
                        binding.vacancyRequestFieldsSocialTelegram,
                        getString(R.string.vacancy_request_socials_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialTelegramContainer.getAbsoluteTopWithOffset())
                }
                !input.isFacebookValid -> {
                    binding.vacancyRequestFieldsSocialFacebookInputContainer.makeAccent(
                        binding.vacancyRequestFieldsSocialFacebook,
                        getString(R.string.vacancy_request_socials_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialFacebookContainer.getAbsoluteTopWithOffset())
                }
                !input.isOkValid -> {
                    binding.vacancyRequestFieldsSocialOkInputContainer.makeAccent(binding.vacancyRequestFieldsSocialOk, getString(R.string.vacancy_request_socials_not_valid))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialOkContainer.getAbsoluteTopWithOffset())
                }
                !input.isYoutubeValid -> {
                    binding.vacancyRequestFieldsSocialYoutubeInputContainer.makeAccent(
                        binding.vacancyRequestFieldsSocialYoutube,
                        getString(R.string.vacancy_request_socials_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialYoutubeContainer.getAbsoluteTopWithOffset())
                }
                !input.isInstagramValid -> {
                    binding.vacancyRequestFieldsSocialInstagramInputContainer.makeAccent(
                        binding.vacancyRequestFieldsSocialInstagram,
                        getString(R.string.vacancy_request_socials_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialInstagramContainer.getAbsoluteTopWithOffset())
                }
                !input.isDriverLicenseValid -> {
                    // The licence row has no text field to accent, so a message is shown instead.
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsDriverLicenceContainer.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_driver_license_empty.rString)
                }
                !input.isMotivationLetterValid -> {
                    binding.vacancyRequestFieldsMotivationLetterInputContainer.makeAccent(
                        binding.vacancyRequestFieldsMotivationLetter,
                        getString(R.string.vacancy_request_letter_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsMotivationLetterContainer.getAbsoluteTopWithOffset())
                }
                !input.isPassportValid -> {
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsPassportContainer.getAbsoluteTopWithOffset())
                    // Passport problems are reported with one message, not on a single field.
                    messageDisplay.showMessage(R.string.vacancy_request_passport_not_valid.rString)
                }
                !input.isContactPersonValid -> {
                    // contactPersons is a plain list, not wrapped in loaded data. Each item is
                    // checked against the child view at the same index of the contact container.
                    input.contactPersons.forEachIndexed { index, item ->
                        LayoutVacancyRequestFieldsContactItemBinding.bind(binding.vacancyRequestFieldsContactContainer.getChildAt(index)).markPersonContactsWithError(item)
                    }
                    // x and y are the title's position inside its parent, so the scroll target is
                    // that offset rather than the value from getAbsoluteTopWithOffset.
                    binding.vacancyRequestContent.smoothScrollTo(binding.vacancyRequestFieldsContactTitle.x.toInt(), binding.vacancyRequestFieldsContactTitle.y.toInt())
                    messageDisplay.showMessage(R.string.vacancy_request_contact_not_valid.rString)
                }
                !input.isPersonNameValid -> {
                    when {
                        // The first empty part of the name is marked, name before surname. If both
                        // have text but the name still counts as invalid, nothing is marked and
                        // the view does not scroll.
                        input.personName.tryGetData().orNull().isNullOrEmpty() -> {
                            binding.vacancyRequestFieldsPersonNameNameContainer.makeAccent(
                                binding.vacancyRequestFieldsPersonNameName,
                                getString(R.string.vacancy_request_name_not_valid)
                            )
                            binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsPersonNameContainer.getAbsoluteTopWithOffset())
                        }
                        input.personSurname.tryGetData().orNull().isNullOrEmpty() -> {
                            binding.vacancyRequestFieldsPersonNameSurnameContainer.makeAccent(
                                binding.vacancyRequestFieldsPersonNameSurname,
                                getString(R.string.vacancy_request_surname_not_valid)
                            )
                            binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsPersonNameSurnameContainer.getAbsoluteTopWithOffset())
                        }
                        else -> Unit
                    }
                }
                !input.isTextTypeFieldsListValid -> {
                    // Only the first invalid text field is marked. getTargetView(...).first()
                    // needs a row tagged with that field id in the container, and without one it
                    // throws NoSuchElementException.
                    input.textTypeFields.tryGetData().orNull()?.firstOrNull { input.textTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()
                        val textBinding = LayoutVacancyRequestTextFieldBinding.bind(view)
                        textBinding.vacancyRequestFieldsTextInputContainer.makeAccent(
                            textBinding.vacancyRequestFieldsText,
                            getString(R.string.field_empty_help)
                        )
                        // The row's y is relative to the custom field container, so the
                        // container's own y is added. For example, a container at 1200 px and a
                        // row at 300 px gives a scroll to 1500 px.
                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isIntegerTypeFieldsListValid -> {
                    // Integer fields are built from the same text row layout, so the same binding
                    // marks them.
                    input.integerTypeFields.tryGetData().orNull()?.firstOrNull { input.integerTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()
                        val textBinding = LayoutVacancyRequestTextFieldBinding.bind(view)
                        textBinding.vacancyRequestFieldsTextInputContainer.makeAccent(
                            textBinding.vacancyRequestFieldsText,
                            getString(R.string.field_empty_help)
                        )
                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isBooleanTypeFieldsListValid -> {
                    input.booleanTypeFields.tryGetData().orNull()?.firstOrNull { input.booleanTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()
                        val checkBinding = LayoutVacancyRequestCheckFieldBinding.bind(view)
                        // A checkbox field shows its own error text view, since it has no input
                        // layout to accent.
                        checkBinding.vacancyRequestFieldsCheckError.visible()
                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isCheckboxesTypeFieldsListValid -> {
                    input.checkboxesTypeFields.tryGetData().orNull()?.firstOrNull { input.checkboxesTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()
                        // Checkbox group rows are inflated from the select container layout, so
                        // that binding reaches their error view.
                        val checkBinding = LayoutVacancyRequestSelectContainerFieldBinding.bind(view)
                        checkBinding.vacancyRequestFieldsSelectContainerError.visible()
                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isSelectTypeFieldsListValid -> {
                    input.selectTypeFields.tryGetData().orNull()?.firstOrNull { input.selectTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()

                        // Select and radio fields both live in selectTypeFields. A select row has
                        // an input container and an edit text. A radio row has neither, so
                        // findViewById returns null and the row's container error text is shown
                        // instead.
                        val container = view.findViewById<TextInputLayout>(R.id.vacancy_request_fields_select_input_container)
                        val select = view.findViewById<TextInputEditText>(R.id.vacancy_request_fields_select)

                        val error = view.findViewById<MaterialTextView>(R.id.vacancy_request_fields_select_container_error)

                        if (container != null && select != null) {
                            container.makeAccent(select, getString(R.string.field_empty_help))
                        } else if (error != null) {
                            error.visible()
                        }

                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isImageTypeFieldsListValid -> {
                    input.imageTypeFields.tryGetData().orNull()?.firstOrNull { input.imageTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()

                        // The !! requires the image row to contain its error view.
                        val error = view.findViewById<TextView>(R.id.vacancy_request_fields_image_error)!!
                        error.visible()

                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                // The offer check comes last, so every field problem is reported before the
                // missing consent.
                !input.isOfferAccepted -> {
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestOfferContainer.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_offer_not_accepted.rString)
                }
                else -> {
                    // Both events are sent only when every check above has passed.
                    firebaseAnalyticManager.sendSimpleEvent("vacancy_request_perform_click")
                    metricManager.sendSimpleEvent("vacancy_request_perform_click")
                    // processing() is applied to the Input state only here, after all checks.
                    state.sendWhen<VacancyRequestState.Input> {
                        processing()
                    }
                }
            }
        }
    }

    // extraClause gates every mark, and passing false accents nothing. A row with neither a
    // language nor a level gets both of its fields accented.
    fun LayoutProfileEditLanguageBinding.markLanguageWithError(language: VacancyRequestState.Languages, extraClause: Boolean = true) {
        if (language.language == null && extraClause) {
            with(Ui) { profileEditLanguagesLanguageContainer.makeAccent(profileEditLanguagesLanguage, getString(R.string.field_language_empty)) }
        }
        if (language.level == null && extraClause) {
            with(Ui) { profileEditLanguagesLevelContainer.makeAccent(profileEditLanguagesLevel, getString(R.string.field_language_level_empty)) }
        }
    }

    // An institution that is null or empty and a missing start year are marked independently, so
    // both can show at once.
    fun LayoutProfileEditEducationBinding.markEducationWithError(education: Education, extraClause: Boolean = true) {

        if (education.institution.isNullOrEmpty() && extraClause) {
            with(Ui) { profileEditEducationInstitutionContainer.makeAccent(profileEditEducationInstitution, getString(R.string.vacancy_request_institution_empty)) }
        }

        if (education.fromYear == null && extraClause) {
            with(Ui) { profileEditEducationFromYearContainer.makeAccent(profileEditEducationFromYear, getString(R.string.vacancy_request_year_not_valid)) }
        }
    }

    // Organization and post are checked separately, and an empty string counts as missing.
    fun LayoutProfileEditJobBinding.markJobWithError(job: Job, extraClause: Boolean = true) {

        if (job.organization.isNullOrEmpty() && extraClause) {
            with(Ui) { profileEditJobOrganizationContainer.makeAccent(profileEditJobOrganization, getString(R.string.vacancy_request_organisation_not_valid)) }
        }
        if (job.post.isNullOrEmpty() && extraClause) {
            with(Ui) { profileEditJobPostContainer.makeAccent(profileEditJobPost, getString(R.string.vacancy_request_job_not_valid)) }
        }
    }

    // Each empty part of the contact row is accented in one call, so the user sees all of the
    // row's missing data at once.
    fun LayoutVacancyRequestFieldsContactItemBinding.markPersonContactsWithError(contactPerson: ContactPerson, extraClause: Boolean = true) {

        if (contactPerson.type.isNullOrEmpty() && extraClause) {
            with(Ui) { vacancyRequestFieldsContactTypeContainer.makeAccent(vacancyRequestFieldsContact, getString(R.string.vacancy_request_contact_empty)) }
        }

        // This contact type requires an answer in the subtype field
        if (contactPerson.type == "Нет вышеперечисленных родственников" && contactPerson.subtype.isNullOrEmpty() && extraClause) {
            // The compared type string is the last entry of the list offered by setContactType.
            // Only that choice makes the subtype required.
            with(Ui) { vacancyRequestFieldsContactSubtypeContainer.makeAccent(vacancyRequestFieldsContactSubtype, getString(R.string.vacancy_request_select_answer)) }
        }

        if (contactPerson.name.isNullOrEmpty() && extraClause) {
            with(Ui) { vacancyRequestFieldsContactNameContainer.makeAccent(vacancyRequestFieldsContactName, getString(R.string.vacancy_request_full_name_not_valid)) }
        }
        if (contactPerson.telephone.isNullOrEmpty() && extraClause) {
            with(Ui) { vacancyRequestFieldsContactPhoneContainer.makeAccent(vacancyRequestFieldsContactPhone, getString(R.string.vacancy_request_phone_not_valid)) }
        }

        if (contactPerson.snils.isNullOrEmpty() && extraClause) {
            with(Ui) { vacancyRequestFieldsContactSnilsContainer.makeAccent(vacancyRequestFieldsContactSnils, getString(R.string.vacancy_request_snils_not_valid)) }
        }

        // A missing address and an address with an empty title are treated alike.
        if (contactPerson.registrationAddress?.title.isNullOrEmpty() && extraClause) {
            with(Ui) { vacancyRequestFieldsContactRegistrationAddressContainer.makeAccent(vacancyRequestFieldsContactRegistrationAddress, getString(R.string.vacancy_request_address_empty)) }
        }
        if (contactPerson.actualAddress?.title.isNullOrEmpty() && extraClause) {
            with(Ui) { vacancyRequestFieldsContactActualAddressContainer.makeAccent(vacancyRequestFieldsContactActualAddress, getString(R.string.vacancy_request_address_empty)) }
        }
    }

    // Clears the calendar view first and then the selection in the state, so the view and the
    // state agree.
    fun clearCalendarSelection() {
        binding.vacancyRequestCalendar.clearSelection()
        state.agent.send { it.clearCalendarSelectionState() as VacancyRequestState }
    }

    // The start is moved up to today when it lies in the past, through the CalendarDay.orToday
    // extension below, and the end is the last day of the period. For a period that began five
    // days ago, the selected range begins today.
    fun selectCalendarAllVacancyPeriod(vacancy: Vacancy) {
        binding.vacancyRequestCalendar.selectRange(
            CalendarDay.from(vacancy.period.start.year, vacancy.period.start.monthValue, vacancy.period.start.dayOfMonth).orToday(),
            CalendarDay.from(vacancy.period.endInclusive.year, vacancy.period.endInclusive.monthValue, vacancy.period.endInclusive.dayOfMonth)
        )
        // The state gets the same whole-period selection through selectCalendarSendWhen.
        state.agent.send { selectCalendarSendWhen(it, vacancy) }
    }


    internal fun bindVacancyRequest(vacancy: Vacancy) {
        // Limits the calendar to whole months. The minimum is the first day of the start month,
        // with the start taken no earlier than today, and the maximum is the last day of the end
        // month.
        binding.vacancyRequestCalendar.state().edit()
            .setMinimumDate(vacancy.period.start.orToday().run {
                CalendarDay.from(year, monthValue, 1)
            })
            .setMaximumDate(vacancy.period.endInclusive.run {
                // month.length takes the leap-year flag, so an end in February gives day 29 in a
                // leap year and 28 otherwise.
                CalendarDay.from(year, monthValue, month.length(toLocalDate().isLeapYear))
            }).commit()
        // The same range drives both decorators, and their predicates are exact opposites. Every
        // visible day is therefore either enabled with the range drawable or disabled.
        val currentAvailableRange = vacancy.period.limitByToday()
        binding.vacancyRequestCalendar
            .addDecorators(
                OutRangeDaysDisabler(
                    range = currentAvailableRange
                ),
                InRangeDayDecorator(
                    range = currentAvailableRange
                )
            )

        // The participant message shows only for vacancies where vacancy.participant is true, and
        // the title text below depends on the same flag.
        binding.vacancyRequestParticipantMessage.isGoneVisible = vacancy.participant

        binding.vacancyRequestCalendar.setOnDateChangedListener { _, _, _ ->
            // Each selected day becomes a period of the request; days outside the available range
            // are disabled, so they can't be selected.
            state.agent.send { selectedPeriodsState(it) as VacancyRequestState }
        }
        // The title string is picked by the participant flag and followed by an asterisk in the
        // accent colour.
        binding.vacancyRequestTitle.text = requireContext().spannedString {
            append(getString(if (vacancy.participant) R.string.vacancy_request_visit_title else R.string.vacancy_request_title))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        // Non-breaking spaces join the three parts so line wrapping does not split them at those
        // points. The middle part carries the OfferClickSpan.
        val offerSpanned = requireContext().spannedString {
            append(R.string.vacancy_request_offer_1_part)
                .append('\u00a0')
                .append(R.string.vacancy_request_offer_part_2)
                .spans { OfferClickSpan(this@VacancyRequestFragment) }
                .append('\u00a0')
                .append(R.string.vacancy_request_offer_part_3)
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        // LinkMovementMethod lets click spans in a TextView receive taps. Without it the offer
        // text would not react.
        binding.vacancyRequestOffer.movementMethod = LinkMovementMethod.getInstance()
        binding.vacancyRequestOffer.text = offerSpanned
    }

    // Fills the requirements list and shows, fills and hides the fields of the request form.
    fun bindRequirementsAndFields(
        requirements: PersistentList<Requirement>,
        fields: PersistentList<VacancyRequestField>,
        state: VacancyRequestState.Input,
    ) {
        adapter.run {
            // The title item is added only for a non-empty list. For two requirements, one of them
            // checkable, the list is the title, a checkable item and a non-checkable item.
            val newList = persistentListOf<Item>().builder().apply {
                if (requirements.isNotEmpty()) {
                    add(RequirementsTitleItem)
                    var requirementItems: PersistentList<Item> = requirements.create()
                    requirements.forEach {
                        requirementItems = requirementItems.add(
                            when {
                                // isCheckable decides whether the row can be ticked by the user.
                                it.isCheckable -> CheckableRequirementItem(it)
                                else -> NonCheckableRequirementItem(it)
                            }
                        )
                    }
                    addAll(requirementItems)
                }
            }.build()
            // submitList hands the new list to the adapter together with the RecyclerView it
            // feeds.
            submitList(newList, binding.vacancyRequestFields)
        }
        // Each built-in block is visible when at least one field of its type is in the form. The
        // per-field pass below can still hide it through invisibleFields.
        binding.vacancyRequestFieldsPersonNameContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.PersonName }
        binding.vacancyRequestFieldsBirthContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Birthday }
        binding.vacancyRequestFieldsGenderContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Gender }
        binding.vacancyRequestFieldsSettlementContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Settlement }
        binding.vacancyRequestFieldsVolunteerOrganizationContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.VolunteerOrganization }
        binding.vacancyRequestFieldsLanguagesContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Languages }
        binding.vacancyRequestFieldsTypeOfEmploymentContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.TypeOfEmployment }
        binding.vacancyRequestFieldsEducationLevelContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.EducationLevel }
        binding.vacancyRequestFieldsEducationContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Education }
        binding.vacancyRequestFieldsJobContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Job }
        binding.vacancyRequestFieldsTShirtSizeContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.TShirtSize }
        binding.vacancyRequestFieldsActualAddressContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.ActualAddress }
        binding.vacancyRequestFieldsPhoneContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Phone }
        binding.vacancyRequestFieldsSocialVkContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Vk }
        binding.vacancyRequestFieldsSocialTelegramContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Telegram }
        binding.vacancyRequestFieldsSocialOkContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Ok }
        binding.vacancyRequestFieldsSocialFacebookContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Facebook }
        binding.vacancyRequestFieldsSocialYoutubeContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Youtube }
        binding.vacancyRequestFieldsSocialInstagramContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Instagram }
        binding.vacancyRequestFieldsDriverLicenceContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.DriverLicence }
        binding.vacancyRequestFieldsMotivationLetterContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.MotivationLetter }
        binding.vacancyRequestFieldsPassportContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.Passport }
        // Both the add button and the contact container follow the ContactPerson field type.
        binding.vacancyRequestFieldsContactAdd.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.ContactPerson }
        binding.vacancyRequestFieldsContactContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.ContactPerson }
        // (controlling field, value that shows the dependent field, dependent field)
        val fieldsRelation =
            fields
                .filter { it.visibilityConditionField != null }
                .mapNotNull {
                    // A condition names its controlling field by title, and the first field with
                    // that title is used. A condition that names no existing title is dropped by
                    // mapNotNull.
                    val allField = fields.firstOrNull { field ->
                        field.title == it.visibilityConditionField
                    }
                    // A missing condition value becomes an empty string.
                    allField?.let { parent ->
                        Triple(parent, it.visibilityConditionValue.orEmpty(), it)
                    }
                }
        // Only the first pass seeds the hidden set with every dependant. Later passes keep
        // whatever the select and checkbox handlers changed.
        if (!wasInitialSet) {
            fieldsRelation.forEach {
                val field = it.third
                invisibleFields.add(field)
            }
        }
        // The snapshot is taken before the per-field loop, so changes the loop makes to
        // invisibleFields reach the state only on the next pass.
        val hiddenFields = invisibleFields.toPersistentList()
        // The parameter named state shadows the fragment property, so this.state is needed to
        // reach the ScreenState. States other than Input pass through unchanged.
        this.state.agent.send {
            if (it is VacancyRequestState.Input) {
                it.inputInvisibleFields(hiddenFields)
            } else {
                it
            }
        }
        // Each field type binds its own views and then applies its hidden or shown status from
        // invisibleFields. Changes an earlier field makes to that set in this loop affect later
        // fields in the same pass.
        fields.forEach { item ->
            when (item.type) {
                VacancyRequestFieldType.PersonName -> with(binding) {
                    bindHeaderField(vacancyRequestFieldsPersonNameTitle, vacancyRequestFieldsPersonNameSubtitle, item)
                    // Name and surname follow the field's isEnabled flag.
                    vacancyRequestFieldsPersonNameName.isEnabled = item.isEnabled
                    vacancyRequestFieldsPersonNameSurname.isEnabled = item.isEnabled
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                    // The watcher clears the accent only once text is present. Emptying the field
                    // does not mark it again; that is left to process.
                    vacancyRequestFieldsPersonNameName.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsPersonNameNameContainer.makeDefault(
                                            edittext = binding.vacancyRequestFieldsPersonNameName,
                                        )
                                    }
                                }
                            }
                        }
                    )
                    vacancyRequestFieldsPersonNameSurname.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsPersonNameSurnameContainer.makeDefault(
                                            edittext = binding.vacancyRequestFieldsPersonNameSurname,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Phone -> with(binding) {
                    // Phone is bound without an input layout, so bindInputField attaches no
                    // InputTextWatcher. The mask listener below reports changes instead.
                    bindInputField(vacancyRequestFieldsPhoneTitle, vacancyRequestFieldsPhoneSubtitle, vacancyRequestFieldsPhone, item)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                    // Every mask change sends the filled flag, the raw digits and the formatted
                    // text to the Input state. Other states pass through unchanged.
                    vacancyRequestFieldsPhone.setPhoneInputChangeListener(
                        object : MaskedTextChangedListener.ValueListener {
                            override fun onTextChanged(
                                maskFilled: Boolean,
                                extractedValue: String,
                                formattedValue: String,
                                tailPlaceholder: String
                            ) {
                                this@VacancyRequestFragment.state.agent.send {
                                    if (it is VacancyRequestState.Input) {
                                        it.inputPhone(
                                            maskFilled = maskFilled,
                                            extractedValue = extractedValue,
                                            formattedValue = formattedValue,
                                        )
                                    } else {
                                        it
                                    }
                                }
                            }
                        },
                        !state.isRussianProfile(),
                    )
                }
                VacancyRequestFieldType.Vk -> with(binding) {
                    // Social fields are reset with makeTintDefault once they hold text, while the
                    // name fields use makeDefault.
                    bindInputField(vacancyRequestFieldsSocialVkTitle, vacancyRequestFieldsSocialVkSubtitle, vacancyRequestFieldsSocialVk, item)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                    vacancyRequestFieldsSocialVk.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsSocialVkInputContainer.makeTintDefault(
                                            edittext = binding.vacancyRequestFieldsSocialVk,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Telegram -> with(binding) {
                    bindInputField(vacancyRequestFieldsSocialTelegramTitle, vacancyRequestFieldsSocialTelegramSubtitle, vacancyRequestFieldsSocialTelegram, item)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                    vacancyRequestFieldsSocialTelegram.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsSocialTelegramInputContainer.makeTintDefault(
                                            edittext = binding.vacancyRequestFieldsSocialTelegram,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Facebook -> with(binding) {
                    bindInputField(vacancyRequestFieldsSocialFacebookTitle, vacancyRequestFieldsSocialFacebookSubtitle, vacancyRequestFieldsSocialFacebook, item)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                    vacancyRequestFieldsSocialFacebook.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsSocialFacebookInputContainer.makeTintDefault(
                                            edittext = binding.vacancyRequestFieldsSocialFacebook,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Ok -> with(binding) {
                    bindInputField(vacancyRequestFieldsSocialOkTitle, vacancyRequestFieldsSocialOkSubtitle, vacancyRequestFieldsSocialOk, item)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                    vacancyRequestFieldsSocialOk.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsSocialOkInputContainer.makeTintDefault(
                                            edittext = binding.vacancyRequestFieldsSocialOk,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Youtube -> with(binding) {
                    bindInputField(vacancyRequestFieldsSocialYoutubeTitle, vacancyRequestFieldsSocialYoutubeSubtitle, vacancyRequestFieldsSocialYoutube, item)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                    vacancyRequestFieldsSocialYoutube.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsSocialYoutubeInputContainer.makeTintDefault(
                                            edittext = binding.vacancyRequestFieldsSocialYoutube,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Instagram -> with(binding) {
                    bindInputField(vacancyRequestFieldsSocialInstagramTitle, vacancyRequestFieldsSocialInstagramSubtitle, vacancyRequestFieldsSocialInstagram, item)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                    vacancyRequestFieldsSocialInstagram.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsSocialInstagramInputContainer.makeTintDefault(
                                            edittext = binding.vacancyRequestFieldsSocialInstagram,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Birthday -> with(binding) {
                    // Birthday is bound with its input container, so an InputTextWatcher is added
                    // once for the EditText. The date is shown with the zoned date formatter, or
                    // as empty text when absent.
                    bindInputField(vacancyRequestFieldsBirthTitle, vacancyRequestFieldsBirthSubtitle, vacancyRequestFieldsBirth, item, vacancyRequestFieldsBirthInputContainer)
                    vacancyRequestFieldsBirth.setText(
                        state.birth.tryGetData().orNull()?.let {
                            displayFormat.dateZonedFormatter().format(it)
                        }
                    )
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Settlement -> with(binding) {
                    bindInputField(vacancyRequestFieldsSettlementTitle, vacancyRequestFieldsSettlementSubtitle, vacancyRequestFieldsSettlement, item, vacancyRequestFieldsSettlementInputContainer)
                    val location = state.settlement.tryGetData().orNull()
                    // The settlement field shows the location's short name, and an empty text when
                    // nothing is chosen.
                    val settlementName = location?.shortName
                    vacancyRequestFieldsSettlement.setText(settlementName)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.ActualAddress -> with(binding) {
                    bindInputField(vacancyRequestFieldsActualAddressTitle, vacancyRequestFieldsActualAddressSubtitle, vacancyRequestFieldsActualAddress, item, vacancyRequestFieldsActualAddressInputContainer)
                    // The actual address field shows the location's title.
                    vacancyRequestFieldsActualAddress.setText(
                        state.actualAddress.tryGetData().orNull()?.title
                    )
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.VolunteerOrganization -> with(binding) {
                    val organization = state.volunteerOrganization.tryGetData().orNull()
                    // With an organization chosen, the end icon is a close mark, otherwise a
                    // drop-down arrow. The end icon listener sends removeOrganization in both
                    // cases.
                    vacancyRequestFieldsVolunteerOrganizationInputContainer.setEndIconDrawable(
                        if (organization != null) {
                            R.drawable.ic_close
                        } else {
                            R.drawable.ic_arrow_drop_down
                        }
                    )
                    vacancyRequestFieldsVolunteerOrganizationInputContainer.setEndIconOnClickListener {
                        this@VacancyRequestFragment.state.agent.send {
                            if (it is VacancyRequestState.Input) {
                                it.removeOrganization()
                            } else {
                                it
                            }
                        }
                    }
                    bindInputField(vacancyRequestFieldsVolunteerOrganizationTitle, vacancyRequestFieldsVolunteerOrganizationSubtitle, vacancyRequestFieldsVolunteerOrganization, item, vacancyRequestFieldsVolunteerOrganizationInputContainer)
                    vacancyRequestFieldsVolunteerOrganization.setText(
                        organization?.name
                    )
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Languages -> with(binding) {
                    // Languages, educations and jobs only get their visibility here; their rows
                    // are bound elsewhere.
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Gender -> with(binding) {
                    bindInputField(vacancyRequestFieldsGenderTitle, vacancyRequestFieldsGenderSubtitle, vacancyRequestFieldsGender, item, vacancyRequestFieldsGenderInputContainer)
                    vacancyRequestFieldsGender.setText(
                        state.gender.tryGetData().orNull()
                    )
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.TypeOfEmployment -> with(binding) {
                    bindInputField(vacancyRequestFieldsTypeOfEmploymentTitle, vacancyRequestFieldsTypeOfEmploymentSubtitle, vacancyRequestFieldsTypeOfEmployment, item, vacancyRequestFieldsTypeOfEmploymentInputContainer)
                    vacancyRequestFieldsTypeOfEmployment.setText(
                        state.typeOfEmployment.tryGetData().orNull()?.title
                    )
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.EducationLevel -> with(binding) {
                    bindInputField(vacancyRequestFieldsEducationLevelTitle, vacancyRequestFieldsEducationLevelSubtitle, vacancyRequestFieldsEducationLevel, item, vacancyRequestFieldsEducationLevelInputContainer)
                    vacancyRequestFieldsEducationLevel.setText(
                        state.educationLevel.tryGetData().orNull()?.title
                    )
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Education -> with(binding) {
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Job -> with(binding) {
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.TShirtSize -> with(binding) {
                    bindInputField(vacancyRequestFieldsTShirtSizeTitle, vacancyRequestFieldsTShirtSizeSubtitle, vacancyRequestFieldsTShirtSize, item, vacancyRequestFieldsTShirtSizeInputContainer)
                    vacancyRequestFieldsTShirtSize.setText(
                        state.tShirtSize.tryGetData().orNull()
                    )
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.MotivationLetter -> with(binding) {
                    bindInputField(vacancyRequestFieldsMotivationLetterTitle, vacancyRequestFieldsMotivationLetterSubtitle, vacancyRequestFieldsMotivationLetter, item, vacancyRequestFieldsMotivationLetterInputContainer)
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.DriverLicence -> with(binding) {
                    bindHeaderField(vacancyRequestFieldsDriverLicenceTitle, vacancyRequestFieldsDriverLicenceSubtitle, item)
                    // The check shows the stored licence flag, or false when there is no data.
                    vacancyRequestFieldsDriverLicenceCheck.setChecked(
                        state.driverLicence.tryGetData().orNull().orFalse()
                    )
                    vacancyRequestFieldsDriverLicenceContainer.isEnabled = item.isEnabled
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Passport -> with(binding) {
                    bindHeaderField(vacancyRequestFieldsPassportTitle, vacancyRequestFieldsPassportSubtitle, item)
                    // The foreign passport parts show for a profile that is not Russian and the
                    // domestic parts for a Russian one, so exactly one set is visible.
                    sequenceOf(
                        vacancyRequestFieldsForeignPassportNumberContainer,
                        vacancyRequestFieldsForeignPassportIssueDateContainer,
                        vacancyRequestFieldsForeignPassportExpirationDateContainer,
                        vacancyRequestFieldsForeignPassportBirthplaceContainer,
                        vacancyRequestFieldsForeignAddressContainer
                    ).forEach {
                        it.isGoneVisible = !state.isRussianProfile()
                    }
                    sequenceOf(
                        vacancyRequestFieldsPassportNumberContainer,
                        vacancyRequestFieldsPassportSeriesContainer,
                        vacancyRequestFieldsPassportOrganizationContainer,
                        vacancyRequestFieldsPassportOrganizationCodeContainer,
                        vacancyRequestFieldsPassportDateContainer,
                        vacancyRequestFieldsPassportBirthPlaceContainer,
                        vacancyRequestFieldsPassportAddressContainer
                    ).forEach {
                        it.isGoneVisible = state.isRussianProfile()
                    }
                    vacancyRequestFieldsPassportDate.setText(
                        state.passportDate.tryGetData().orNull()?.let {
                            displayFormat.dateZonedFormatter().format(it)
                        }
                    )
                    vacancyRequestFieldsPassportAddress.setText(
                        state.registrationAddress.tryGetData().orNull()?.title
                    )
                    vacancyRequestFieldsForeignPassportIssueDate.setText(
                        state.foreignPassportIssueDate.tryGetData().orNull()?.let {
                            displayFormat.dateZonedFormatter().format(it)
                        }
                    )
                    vacancyRequestFieldsForeignPassportExpirationDate.setText(
                        state.foreignPassportExpirationDate.tryGetData().orNull()?.let {
                            displayFormat.dateZonedFormatter().format(it)
                        }
                    )
                    sequenceOf(
                        vacancyRequestFieldsPassportSeries,
                        vacancyRequestFieldsPassportNumber,
                        vacancyRequestFieldsPassportOrganization,
                        vacancyRequestFieldsPassportOrganizationCode,
                        vacancyRequestFieldsPassportDate,
                        vacancyRequestFieldsPassportBirthPlace,
                        vacancyRequestFieldsPassportAddress,
                    ).forEach { editable ->
                        if (editable.id !in editableFields) {
                            // All seven domestic passport inputs are first enabled, and each id is
                            // recorded once in editableFields.
                            editableFields.add(editable.id)
                        }
                        editable.isEnabled = true
                    }
                    // Prefilled and unchanged passport values stay locked
                    sequenceOf(
                        vacancyRequestFieldsPassportSeries toT state.passportSeries,
                        vacancyRequestFieldsPassportNumber toT state.passportNumber,
                        vacancyRequestFieldsPassportOrganization toT state.passportOrganizationName,
                        vacancyRequestFieldsPassportOrganizationCode toT state.passportOrganizationCode,
                        vacancyRequestFieldsPassportDate toT state.passportDate,
                    ).forEach { (edittext, line) ->
                        val data = line.tryGetData().orNull()
                        // Birth place and registration address are not in this list, so they stay
                        // enabled. A value the user has edited stays enabled on later passes,
                        // because the step above enables every input first.
                        if (!line.hasDataChanged() && data != null && data.toString().isNotEmpty()) {
                            edittext.isEnabled = false
                        }
                    }
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.ContactPerson -> with(binding) {
                    bindHeaderField(vacancyRequestFieldsContactTitle, vacancyRequestFieldsContactSubtitle, item)
                    // The contact list shows only when rows exist. getTargetView returns nothing
                    // for this type, so invisibleFields does not change it.
                    if (state.contactPersons.isNotEmpty()) {
                        vacancyRequestFieldsContactContainer.visible()
                    } else {
                        vacancyRequestFieldsContactContainer.gone()
                    }
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Text -> with(binding) {
                    // A Text row is created only once and recognised by a container child whose
                    // tag equals the field id. Later passes do not refill its text from state;
                    // they only update its visibility.
                    if (vacancyRequestFieldsContainer.children.any {
                            it.tag == item.id
                        }.not()
                    ) {
                        with(LayoutVacancyRequestTextFieldBinding.inflate(layoutInflater)) {
                            // The custom watcher is added when the row is created, so each row has
                            // exactly one.
                            bindCustomInputField(vacancyRequestFieldsTextTitle, vacancyRequestFieldsTextSubtitle, vacancyRequestFieldsText, item, vacancyRequestFieldsTextInputContainer)
                            root.tag = item.id
                            vacancyRequestFieldsText.setText(
                                (state.textTypeFields.tryGetData().orNull().orEmptyList().firstOrNull {
                                    it.id == item.id
                                }?.content as? VacancyRequestFieldContent.SimpleString)?.value
                            )
                            vacancyRequestFieldsContainer.addView(
                                root
                            )
                        }
                    }
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Integer -> with(binding) {
                    if (vacancyRequestFieldsContainer.children.any {
                            it.tag == item.id
                        }.not()
                    ) {
                        with(
                            LayoutVacancyRequestTextFieldBinding.inflate(layoutInflater)
                        ) {
                            bindCustomInputField(vacancyRequestFieldsTextTitle, vacancyRequestFieldsTextSubtitle, vacancyRequestFieldsText, item, vacancyRequestFieldsTextInputContainer)
                            root.tag = item.id
                            // TYPE_CLASS_NUMBER gives a numeric keyboard, and the stored integer
                            // is shown through toString.
                            vacancyRequestFieldsText.inputType = InputType.TYPE_CLASS_NUMBER
                            vacancyRequestFieldsText.setText(
                                (state.integerTypeFields.tryGetData().orNull().orEmptyList().firstOrNull {
                                    it.id == item.id
                                }?.content as? VacancyRequestFieldContent.SimpleInteger)?.value?.toString()
                            )
                            vacancyRequestFieldsContainer.addView(
                                root
                            )
                        }
                    }
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Checkbox -> with(binding) {
                    if (vacancyRequestFieldsContainer.children.any {
                            it.tag == item.id
                        }.not()
                    ) {
                        with(
                            LayoutVacancyRequestCheckFieldBinding.inflate(layoutInflater)
                        ) {
                            bindHeaderField(vacancyRequestFieldsCheckTitle, vacancyRequestFieldsCheckSubtitle, item)
                            root.tag = item.id
                            // The box starts from the stored boolean, or false when there is none.
                            vacancyRequestFieldsCheck.setChecked(
                                (state.booleanTypeFields.tryGetData().orNull().orEmptyList().firstOrNull {
                                    it.id == item.id
                                }?.content as? VacancyRequestFieldContent.SimpleBoolean)?.value.orFalse()
                            )
                            // The field's title is also shown as HTML next to the box.
                            vacancyRequestFieldsCheckText.setHtmlText(
                                item.title,
                            )
                            vacancyRequestFieldsCheck.setOnClickListener {
                                vacancyRequestFieldsCheckError.gone()
                                // onFieldChanged runs in the view's lifecycleScope, so it is
                                // cancelled together with the view.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    onFieldChanged(item.id)
                                }
                            }
                            vacancyRequestFieldsContainer.addView(
                                root
                            )
                        }
                    }
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Checkboxes -> with(binding) {
                    // Looks for an existing group row, and indexOfFirst gives -1 when there is
                    // none.
                    val index = vacancyRequestFieldsContainer.children.indexOfFirst {
                        it.tag == item.id
                    }
                    // index.inc() != 0 holds exactly when index is not -1, so this branch rebuilds
                    // the items of an existing row from state.
                    if (index.inc() != 0) {
                        vacancyRequestFieldsContainer
                            .getChildAt(index)
                            .run {
                                findViewById<LinearLayout>(
                                    R.id.vacancy_request_fields_select_container_container
                                ).removeAllViews()
                                // Checked choices come from the stored Choices content. For
                                // choices a, b and c with only b stored, only b is ticked.
                                val items = state
                                    .checkboxesTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.Choices)
                                            ?.value.orEmptyList())
                                    }
                                item.choices.forEach { choice ->
                                    with(
                                        layoutInflater.inflate(
                                            R.layout.layout_vacancy_request_check_item,
                                            null
                                        )
                                    ) {
                                        val itemView = findViewById<CheckBox>(
                                            R.id.vacancy_request_check_item
                                        )
                                        val itemTitle = findViewById<MaterialTextView>(
                                            R.id.vacancy_request_check_item_title
                                        )
                                        itemView.isChecked = choice in items
                                        itemTitle.text = choice
                                        setOnClickListener {
                                            // Items of an existing row use the handler that finds
                                            // the error view through findViewById on the row.
                                            onRequirementCheckboxChanged(this@run, fieldsRelation, this@VacancyRequestFragment, item, choice, itemView, this)
                                        }
                                        this@run.findViewById<LinearLayout>(
                                            R.id.vacancy_request_fields_select_container_container
                                        ).addView(this)
                                    }
                                }
                            }
                    } else {
                        if (vacancyRequestFieldsContainer.children.any {
                                it.tag == item.id
                            }.not()
                        ) {
                            with(
                                LayoutVacancyRequestSelectContainerFieldBinding.inflate(
                                    layoutInflater
                                )
                            ) {
                                val containerBinding = this
                                bindHeaderField(vacancyRequestFieldsSelectContainerTitle, vacancyRequestFieldsSelectContainerSubtitle, item)
                                root.tag = item.id
                                vacancyRequestFieldsSelectContainerContainer.removeAllViews()
                                val items = state
                                    .checkboxesTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.Choices)
                                            ?.value.orEmptyList())
                                    }
                                item.choices.forEach { choice ->
                                    with(
                                        layoutInflater.inflate(
                                            R.layout.layout_vacancy_request_check_item,
                                            null
                                        )
                                    ) {
                                        val itemView = findViewById<CheckBox>(
                                            R.id.vacancy_request_check_item
                                        )
                                        val itemTitle = findViewById<MaterialTextView>(
                                            R.id.vacancy_request_check_item_title
                                        )
                                        itemView.isChecked = choice in items
                                        itemTitle.text = choice
                                        setOnClickListener {
                                            // Items of a newly built row use the variant that
                                            // reaches the error view through the row's binding.
                                            onRequirementCheckboxChangedWithError(containerBinding, fieldsRelation, this@VacancyRequestFragment, item, choice, itemView, containerBinding.root)
                                        }
                                        vacancyRequestFieldsSelectContainerContainer.addView(this)
                                    }
                                }
                                vacancyRequestFieldsContainer.addView(
                                    root
                                )
                            }
                        }
                    }
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Radio -> with(binding) {
                    val index = vacancyRequestFieldsContainer.children.indexOfFirst {
                        it.tag == item.id
                    }
                    // An existing radio row rebinds its header and rebuilds every option from
                    // state.
                    if (index.inc() != 0) {
                        vacancyRequestFieldsContainer
                            .getChildAt(index)
                            .run {
                                bindHeaderField(
                                    findViewById<MaterialTextView>(
                                        R.id.vacancy_request_fields_select_container_title
                                ),
                                    findViewById(R.id.vacancy_request_fields_select_container_subtitle),
                                    item
                                )
                                findViewById<LinearLayout>(
                                    R.id.vacancy_request_fields_select_container_container
                                ).removeAllViews()
                                val value = state
                                    .selectTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.SimpleString)
                                            ?.value)
                                    }
                                item.choices.forEach { choice ->
                                    with(
                                        LayoutVacancyRequestRadioItemBinding.inflate(layoutInflater),
                                    ) {
                                        // An option is checked when it equals the stored value, so
                                        // a missing value leaves all options unchecked.
                                        vacancyRequestRadioItem.setChecked(value == choice)
                                        vacancyRequestRadioItemTitle.text = choice
                                        vacancyRequestRadioItemRootContainer.setOnClickListener {
                                            // findViewById here resolves to the row view from run,
                                            // since the item binding has no such method, so the
                                            // row's own error text is hidden.
                                            findViewById<TextView>(
                                                R.id.vacancy_request_fields_select_container_error
                                            )?.gone()
                                            // Choosing an option stores it for this field through
                                            // inputSelectType. Other states pass through
                                            // unchanged.
                                            this@VacancyRequestFragment.state.agent.send {
                                                if (it is VacancyRequestState.Input) {
                                                    it.inputSelectType(
                                                        value = choice,
                                                        vacancyRequestFieldId = item.id,
                                                    )
                                                } else {
                                                    it
                                                }
                                            }
                                        }
                                        findViewById<LinearLayout>(
                                            R.id.vacancy_request_fields_select_container_container
                                        ).addView(root)
                                    }
                                }
                            }
                    } else {
                        if (vacancyRequestFieldsContainer.children.any {
                                it.tag == item.id
                            }.not()
                        ) {
                            with(
                                LayoutVacancyRequestSelectContainerFieldBinding.inflate(
                                    layoutInflater
                                )
                            ) {
                                bindHeaderField(vacancyRequestFieldsSelectContainerTitle, vacancyRequestFieldsSelectContainerSubtitle, item)
                                root.tag = item.id
                                vacancyRequestFieldsSelectContainerContainer.removeAllViews()
                                val value = state
                                    .selectTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.SimpleString)
                                            ?.value)
                                    }
                                item.choices.forEach { choice ->
                                    with(
                                        LayoutVacancyRequestRadioItemBinding.inflate(layoutInflater),
                                    ) {
                                        vacancyRequestRadioItem.setChecked(value == choice)
                                        vacancyRequestRadioItemTitle.text = choice
                                        vacancyRequestRadioItemRootContainer.setOnClickListener {
                                            vacancyRequestFieldsSelectContainerError.gone()
                                            this@VacancyRequestFragment.state.agent.send {
                                                if (it is VacancyRequestState.Input) {
                                                    it.inputSelectType(
                                                        value = choice,
                                                        vacancyRequestFieldId = item.id,
                                                    )
                                                } else {
                                                    it
                                                }
                                            }
                                        }
                                        vacancyRequestFieldsSelectContainerContainer.addView(root)
                                    }
                                }
                                vacancyRequestFieldsContainer.addView(
                                    root
                                )
                            }
                        }
                    }
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Select -> with(binding) {
                    val index = vacancyRequestFieldsContainer.children.indexOfFirst {
                        it.tag == item.id
                    }
                    // An existing select row is rebound, and its dependants are evaluated again
                    // from the stored value.
                    if (index.inc() != 0) {
                        vacancyRequestFieldsContainer
                            .getChildAt(index)
                            .run {
                                bindInputField(
                                    findViewById<MaterialTextView>(
                                        R.id.vacancy_request_fields_select_title
                                ),
                                    findViewById(R.id.vacancy_request_fields_select_subtitle),
                                    findViewById(R.id.vacancy_request_fields_select),
                                    item,
                                    findViewById(R.id.vacancy_request_fields_select_input_container),
                                )
                                val value = state
                                    .selectTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.SimpleString)
                                            ?.value)
                                    }
                                findViewById<TextInputEditText>(
                                    R.id.vacancy_request_fields_select
                                ).setText(value)
                                // Shows the dependents whose condition matches the value,
                                // hides the others together with their own dependents
                                if (fieldsRelation.any { it.first == item }) {
                                    // For example, field B depends on A being x, and field C on B
                                    // being y. With A set to z, B is hidden, the loop finds C as
                                    // B's dependant and hides it too, and stops because C controls
                                    // nothing. Setting A back to x unhides B only.
                                    fieldsRelation.filter { relation ->
                                        relation.first == item
                                    }.forEach { relation ->
                                        when (relation.second) {
                                            value -> {
                                                invisibleFields.remove(relation.third)
                                            }
                                            else -> {
                                                var field = fieldsRelation.firstOrNull {
                                                    it.first == relation.third
                                                }
                                                // The chain walk follows only the first relation at
                                                // each level, through firstOrNull.
                                                while (field != null) {
                                                    invisibleFields.add(field.third)
                                                    field = fieldsRelation.firstOrNull {
                                                        it.first == field?.third
                                                    }
                                                }
                                                invisibleFields.add(relation.third)
                                            }
                                        }
                                    }
                                }
                                findViewById<TextInputEditText>(
                                    R.id.vacancy_request_fields_select
                                ).setOnClickListener {
                                    // The listener captures the value read in this pass. Each pass
                                    // sets a new listener, so the menu opens with the current
                                    // value checked.
                                    onCustomValueTapped(this@VacancyRequestFragment, value, item, root)
                                }
                            }
                    } else {
                        if (vacancyRequestFieldsContainer.children.any {
                                it.tag == item.id
                            }.not()
                        ) {
                            with(
                                LayoutVacancyRequestSelectFieldBinding.inflate(
                                    layoutInflater
                                )
                            ) {
                                bindInputField(vacancyRequestFieldsSelectTitle, vacancyRequestFieldsSelectSubtitle, vacancyRequestFieldsSelect, item, vacancyRequestFieldsSelectInputContainer)
                                root.tag = item.id
                                val value = state
                                    .selectTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.SimpleString)
                                            ?.value)
                                    }
                                vacancyRequestFieldsSelect.setText(value)
                                // A new select row applies the same dependant rules from the value
                                // stored when it is built.
                                if (fieldsRelation.any { it.first == item }) {
                                    fieldsRelation.filter { relation ->
                                        relation.first == item
                                    }.forEach { relation ->
                                        when (relation.second) {
                                            value -> {
                                                invisibleFields.remove(relation.third)
                                            }
                                            else -> {
                                                var field = fieldsRelation.firstOrNull {
                                                    it.first == relation.third
                                                }
                                                while (field != null) {
                                                    invisibleFields.add(field!!.third)
                                                    field = fieldsRelation.firstOrNull {
                                                        it.first == field?.third
                                                    }
                                                }
                                                invisibleFields.add(relation.third)
                                            }
                                        }
                                    }
                                }
                                vacancyRequestFieldsSelect.setOnClickListener {
                                    // Opens the value menu for the new row. Its result is handled
                                    // by the listener for requestCodeSelectCustomFieldValue.
                                    onCustomValueClicked(this@VacancyRequestFragment, value, item, root)
                                }
                                vacancyRequestFieldsContainer.addView(
                                    root
                                )
                            }
                        }
                    }
                    if (invisibleFields.contains(item)) {
                        getTargetView(item).forEach {
                            it.gone()
                        }
                    } else {
                        getTargetView(item).forEach {
                            it.visible()
                        }
                    }
                }
                VacancyRequestFieldType.Image -> with(binding) {
                    val index = vacancyRequestFieldsContainer.children.indexOfFirst {
                        it.tag == item.id
                    }
                    // An existing image row rebinds its header, image and add button, and then
                    // applies its own visibility.
                    if (index.inc() != 0) {
                        vacancyRequestFieldsContainer
                            .getChildAt(index)
                            .run {
                                bindHeaderField(
                                    findViewById<MaterialTextView>(
                                        R.id.vacancy_request_fields_image_title
                                ),
                                    findViewById(R.id.vacancy_request_fields_image_subtitle),
                                    item
                                )
                                val uri = state
                                    .imageTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.Image)
                                            ?.image)
                                    }
                                // The error text is hidden once an image is stored. It is not
                                // shown again here when none is stored.
                                if (uri != null) {
                                    findViewById<TextView>(
                                        R.id.vacancy_request_fields_image_error
                                    )?.gone()
                                }
                                // The image view is visible only when an image is stored. A null
                                // uri is still passed to the loader.
                                findViewById<View>(
                                    R.id.vacancy_request_fields_image
                                ).isGoneVisible = uri != null
                                images.load(uri?.uri).centerCrop()
                                    .into(findViewById<ImageView>(
                                        R.id.vacancy_request_fields_image
                                    ))
                                findViewById<MaterialButton>(
                                    R.id.vacancy_request_fields_image_add
                                ).setOnClickListener {
                                    // UploadImageClickEmitter is given the fragment and the field,
                                    // and runs in the view's lifecycleScope.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        UploadImageClickEmitter(this@VacancyRequestFragment, item)()
                                    }
                                }
                                if (invisibleFields.contains(item)) {
                                    getTargetView(item).forEach {
                                        it.gone()
                                    }
                                } else {
                                    getTargetView(item).forEach {
                                        it.visible()
                                    }
                                }
                            }
                    } else {
                        if (vacancyRequestFieldsContainer.children.any {
                                it.tag == item.id
                            }.not()
                        ) {
                            with(
                                LayoutVacancyRequestImageFieldBinding.inflate(
                                    layoutInflater
                                )
                            ) {
                                bindHeaderField(vacancyRequestFieldsImageTitle, vacancyRequestFieldsImageSubtitle, item)
                                root.tag = item.id
                                val uri = state
                                    .imageTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.Image)
                                            ?.image)
                                    }
                                if (uri != null) {
                                    vacancyRequestFieldsImageError.gone()
                                }
                                vacancyRequestFieldsImage.isGoneVisible = uri != null
                                this@VacancyRequestFragment.images.load(uri?.uri).centerCrop().into(vacancyRequestFieldsImage)
                                vacancyRequestFieldsImageAdd.setOnClickListener {
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        UploadImageClickEmitter(this@VacancyRequestFragment, item)()
                                    }
                                }
                                vacancyRequestFieldsContainer.addView(
                                    root
                                )
                                // For a new image row, visibility is applied here, right after the
                                // row is added. An existing row gets it when it is rebound.
                                if (invisibleFields.contains(item)) {
                                    getTargetView(item).forEach {
                                        it.gone()
                                    }
                                } else {
                                    getTargetView(item).forEach {
                                        it.visible()
                                    }
                                }
                            }
                        }
                    }
                }
                // Date and Unsupported fields bind nothing, and getTargetView returns no views for
                // them.
                VacancyRequestFieldType.Date -> with(binding) {

                }
                VacancyRequestFieldType.Unsupported -> with(binding) {

                }
            }
        }
        // Marks the first pass done, so later passes stop seeding invisibleFields.
        wasInitialSet = true
    }

    /**
     * Hides or shows the fields that depend on [choice] of [customField], following chains of dependants.
     */
    private fun onRequirementCheckboxChanged(
        view: View,
        dependantFields: List<Triple<VacancyRequestField, String, VacancyRequestField>>,
        vacancyRequestFragment: VacancyRequestFragment,
        customField: VacancyRequestField,
        choice: String,
        checkBoxView: CheckBox,
        customFieldsParentView: View
    ) {
        // Hides the group's error text, found through the row view, as soon as any choice is
        // tapped.
        view.findViewById<TextView>(R.id.vacancy_request_fields_select_container_error)
            ?.gone()

        // parentField only checks that the field controls anything. It is non-null exactly when
        // childrenFieldsList is not empty.
        val parentField =
            dependantFields.firstOrNull { it.first == customField }
        val childrenFieldsList =
            dependantFields.filter { it.first == customField }

        parentField?.let {
            childrenFieldsList.forEach { dependantField ->
                if (dependantField.second == choice) {
                    // A checked box hides the dependant that matches this choice, together with
                    // its chain. An unchecked box shows only the direct dependant.
                    if (checkBoxView.isChecked) {
                        var item =
                            dependantFields.firstOrNull { it.first == dependantField.third }
                        while (item != null) {
                            vacancyRequestFragment.invisibleFields.add(item.third)
                            item =
                                dependantFields.firstOrNull { it.first == item?.third }
                        }
                        vacancyRequestFragment.invisibleFields.add(dependantField.third)
                    } else {
                        vacancyRequestFragment.invisibleFields.remove(dependantField.third)
                    }
                }
            }
        }

        // The choice is toggled in the state through checkboxesTypeFirst, and the cast narrows the
        // result to the state type.
        vacancyRequestFragment.state.agent.send {
            it.checkboxesTypeFirst(choice, customField) as VacancyRequestState
        }
    }

    // Follows the same rules as onRequirementCheckboxChanged. The error is hidden through the
    // binding, and the state is changed by checkboxesTypeSecond.
    private fun onRequirementCheckboxChangedWithError(
        vacancyRequestFieldsSelectContainerBinding: LayoutVacancyRequestSelectContainerFieldBinding,
        dependantFields: List<Triple<VacancyRequestField, String, VacancyRequestField>>,
        vacancyRequestFragment: VacancyRequestFragment,
        customField: VacancyRequestField,
        choice: String,
        checkBoxView: CheckBox,
        customFieldsParentView: View,
    ) {
        vacancyRequestFieldsSelectContainerBinding.vacancyRequestFieldsSelectContainerError.gone()

        val parentField =
            dependantFields.firstOrNull { it.first == customField }
        val childrenFieldsList =
            dependantFields.filter { it.first == customField }

        parentField?.let {
            childrenFieldsList.forEach { dependantField ->
                if (dependantField.second == choice) {
                    if (checkBoxView.isChecked) {
                        var item =
                            dependantFields.firstOrNull { it.first == dependantField.third }
                        while (item != null) {
                            vacancyRequestFragment.invisibleFields.add(item.third)
                            item =
                                dependantFields.firstOrNull { it.first == item?.third }
                        }
                        vacancyRequestFragment.invisibleFields.add(dependantField.third)
                    } else {
                        vacancyRequestFragment.invisibleFields.remove(dependantField.third)
                    }
                }
            }
        }

        vacancyRequestFragment.state.agent.send {
            it.checkboxesTypeSecond(choice, customField) as VacancyRequestState
        }
    }

    // Opens the custom value menu with the current value checked and the field's choices. The
    // field id in the result tells the listener which field to update.
    private fun onCustomValueTapped(
        vacancyRequestFragment: VacancyRequestFragment,
        selectedValue: String?,
        customField: VacancyRequestField,
        customFieldsParentView: View
    ) {
        SelectCustomFieldValueMenuFragment.create(
            vacancyRequestFragment.requestCodeSelectCustomFieldValue,
            selectedValue,
            customField.choices,
            vacancyRequestFragment.bundler,
            customField.id
        ).show(vacancyRequestFragment.parentFragmentManager, null)
    }

    // Opens the same menu as onCustomValueTapped, for rows built in the current pass.
    private fun onCustomValueClicked(
        vacancyRequestFragment: VacancyRequestFragment,
        selectedValue: String?,
        customField: VacancyRequestField,
        v: View
    ) {
        SelectCustomFieldValueMenuFragment.create(
            vacancyRequestFragment.requestCodeSelectCustomFieldValue,
            selectedValue,
            customField.choices,
            vacancyRequestFragment.bundler,
            customField.id
        ).show(vacancyRequestFragment.parentFragmentManager, null)
    }

    /**
     * Returns the views that display [field]. Custom fields are looked up by their tag.
     */
    private fun getTargetView(field: VacancyRequestField): List<View> {
        // Custom field types find their row by tag in the custom container, which gives an empty
        // list before the row exists. DriverLicence searches its own container's children by tag.
        // ContactPerson, Date and Unsupported give an empty list, so showing or hiding them does
        // nothing. Other built-in types return their fixed container.
        return when (field.type) {
            VacancyRequestFieldType.Text ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Integer ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Checkbox ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Checkboxes ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Radio ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Select ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Image ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.DriverLicence ->
                binding.vacancyRequestFieldsDriverLicenceContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.ContactPerson -> listOf()

            VacancyRequestFieldType.PersonName -> listOf(binding.vacancyRequestFieldsPersonNameContainer)
            VacancyRequestFieldType.Phone -> listOf(binding.vacancyRequestFieldsPhoneContainer)
            VacancyRequestFieldType.Vk -> listOf(binding.vacancyRequestFieldsSocialVkContainer)
            VacancyRequestFieldType.Telegram -> listOf(binding.vacancyRequestFieldsSocialTelegramContainer)
            VacancyRequestFieldType.Facebook -> listOf(binding.vacancyRequestFieldsSocialFacebookContainer)
            VacancyRequestFieldType.Ok -> listOf(binding.vacancyRequestFieldsSocialOkContainer)
            VacancyRequestFieldType.Instagram -> listOf(binding.vacancyRequestFieldsSocialInstagramContainer)
            VacancyRequestFieldType.Youtube -> listOf(binding.vacancyRequestFieldsSocialYoutubeContainer)
            VacancyRequestFieldType.Birthday -> listOf(binding.vacancyRequestFieldsBirthContainer)
            VacancyRequestFieldType.Passport -> listOf(binding.vacancyRequestFieldsPassportContainer)
            VacancyRequestFieldType.MotivationLetter -> listOf(binding.vacancyRequestFieldsMotivationLetterContainer)
            VacancyRequestFieldType.TShirtSize -> listOf(binding.vacancyRequestFieldsTShirtSizeContainer)
            VacancyRequestFieldType.Job -> listOf(binding.vacancyRequestFieldsJobContainer)
            VacancyRequestFieldType.Education -> listOf(binding.vacancyRequestFieldsEducationContainer)
            VacancyRequestFieldType.EducationLevel -> listOf(binding.vacancyRequestFieldsEducationLevelContainer)
            VacancyRequestFieldType.TypeOfEmployment -> listOf(binding.vacancyRequestFieldsTypeOfEmploymentContainer)
            VacancyRequestFieldType.Settlement -> listOf(binding.vacancyRequestFieldsSettlementContainer)
            VacancyRequestFieldType.ActualAddress -> listOf(binding.vacancyRequestFieldsActualAddressContainer)
            VacancyRequestFieldType.Gender -> listOf(binding.vacancyRequestFieldsGenderContainer)
            VacancyRequestFieldType.VolunteerOrganization -> listOf(binding.vacancyRequestFieldsVolunteerOrganizationContainer)
            VacancyRequestFieldType.Languages -> listOf(binding.vacancyRequestFieldsLanguagesContainer)
            VacancyRequestFieldType.Date -> listOf()
            VacancyRequestFieldType.Unsupported -> listOf()
        }
    }

    
    // Called only when a custom row is first inflated, so each row gets one
    // CustomInputTextWatcher.
    private fun bindCustomInputField(
        title: MaterialTextView,
        hint: MaterialTextView,
        inputField: EditText,
        fieldData: VacancyRequestField,
        inputLayout: TextInputLayout? = null
    ) {
        inputField.isEnabled = fieldData.isEnabled
        inputField.addTextChangedListener(
            CustomInputTextWatcher(
                validationContainer = inputLayout,
                inputView = inputField,
                field = fieldData,
                fragment = this
            )
        )
        bindHeaderField(title, hint, fieldData)
    }

    // watchedInputs.add returns false for an EditText that is already watched, so a view gets one
    // InputTextWatcher however often it is rebound. A view created after recreation is a new
    // object and gets its own. Without an input layout no watcher is added.
    private fun bindInputField(
        title: MaterialTextView,
        hint: MaterialTextView,
        inputField: EditText,
        fieldData: VacancyRequestField,
        inputLayout: TextInputLayout? = null
    ) {
        inputField.isEnabled = fieldData.isEnabled
        inputLayout?.also {
            if (watchedInputs.add(inputField)) {
                inputField.addTextChangedListener(InputTextWatcher(it, inputField))
            }
        }
        bindHeaderField(title, hint, fieldData)
    }

    internal fun bindHeaderField(
        title: MaterialTextView, hint: MaterialTextView, fieldData: VacancyRequestField
    ) {
        // Required fields get an accent-coloured asterisk after the title
        title.text = requireContext().spannedString {
            append(fieldData.title)
                .append(if (fieldData.isRequired) '*' else '\u0000')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }

        // A missing hint is passed as empty text, and the hint view is hidden.
        val hintData = fieldData.hint
        hint.setHtmlText(hintData ?: "", requireContext().getColor(R.color.color_icons))
        hint.isGoneVisible = !hintData.isNullOrEmpty()
    }

    // Compares by calendar day only: the time parts of the range ends are dropped when they become
    // CalendarDay values. Both ends count as inside the range.
    private fun CalendarDay.isInRange(range: ClosedRange<LocalDateTime>): Boolean {
        return isInRange(
            CalendarDay.from(range.start.year, range.start.month.value, range.start.dayOfMonth),
            CalendarDay.from(
                range.endInclusive.year,
                range.endInclusive.month.value,
                range.endInclusive.dayOfMonth
            )
        )
    }

    // Builds a LocalDate from the day's year, month and day fields.
    internal fun CalendarDay.toLocalDate(): LocalDate {
        return LocalDate.of(year, month, day)
    }

    // A day before today becomes today. Today and later days are returned unchanged.
    private fun CalendarDay.orToday(): CalendarDay {
        val today = CalendarDay.today()
        return if (isBefore(today)) today else this
    }

    // Returns the builder for the caller to show. Delete launches the removal in the view's
    // lifecycleScope, and cancel only dismisses the dialog.
    internal fun removeEducationDialog(position: Int): AlertDialog.Builder = MaterialAlertDialogBuilder(
        requireContext(),
        R.style.Application_MaterialAlertDialog_Remove
    ).setMessage(
        R.string.profile_edit_educations_remove
    ).setPositiveButton(
        getString(R.string.common_delete)
    ) { _, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            sendRemoveEducation(position)
        }
    }.setNegativeButton(
        R.string.common_cancel
    ) { dialog, _ ->
        dialog.dismiss()
    }

    internal fun removeJobDialog(position: Int): AlertDialog.Builder = MaterialAlertDialogBuilder(
        requireContext(),
        R.style.Application_MaterialAlertDialog_Remove
    ).setMessage(
        R.string.profile_edit_jobs_remove
    ).setPositiveButton(
        getString(R.string.common_delete)
    ) { _, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            sendRemoveJob(position)
        }
    }.setNegativeButton(
        R.string.common_cancel
    ) { dialog, _ ->
        dialog.dismiss()
    }

    internal fun removeLanguageDialog(position: Int): AlertDialog.Builder = MaterialAlertDialogBuilder(
        requireContext(),
        R.style.Application_MaterialAlertDialog_Remove
    ).setMessage(
        R.string.profile_edit_languages_remove
    ).setPositiveButton(
        getString(R.string.common_delete)
    ) { _, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            // Languages are removed by sending applyRemoveLanguage straight to the agent, while
            // educations and jobs use their own send helpers.
            state.agent.send { applyRemoveLanguage(position, it) as VacancyRequestState }
        }
    }.setNegativeButton(
        R.string.common_cancel
    ) { dialog, _ ->
        dialog.dismiss()
    }

    // Keeps only the time settings dated today or later
    internal fun PersistentList<TimeSetting>.filterByToday(): PersistentList<TimeSetting> {
        return filter {
            // isAfter with today minus one day keeps today and later. A setting dated yesterday is
            // dropped, and one dated today is kept.
            it.date.isAfter(LocalDate.now().minusDays(1L))
        }.toPersistentList()
    }

    internal fun buildOfferUrl(eventId: EventId): Uri {
        // Only a real API environment has a server to build the link from. Its link builder gets
        // "event", the event id and "offervolunteer" as path parts. Any other environment gives an
        // empty Uri.
        return when (val api = settings.environment.getOrDefault().api) {
            is Environment.Api.Real -> api.server.serviceLinkBuilder
                .appendPath("event")
                .appendPath(eventId.unwrap().toString())
                .appendPath("offervolunteer")
                .build()

            else -> Uri.parse("")
        }
    }

    internal fun setContactType(
        contactPerson: ContactPerson, value: String, position: Int
    ) {
        // The row index is stored before the menu opens, because the contact type result listener
        // reads targetPositionToEdit.
        targetPositionToEdit = position
        state.agent.send { setContactTypeSendWhen(it, contactPerson, position) }

        // Offers eight fixed contact types with the current one checked, and the result comes back
        // under requestCodeSelectContactPersonType. The field id passed here is a fixed value, not
        // one taken from the form.
        SelectCustomFieldValueMenuFragment.create(
            requestKey = requestCodeSelectContactPersonType,
            checkedItem = value,
            items = listOf(
                "Супруг / супруга, состоящий(-ая) с вами в зарегистрированном браке",
                "Родитель",
                "Ребенок, младше 18 лет",
                "Ребенок старше 18 лет, ставший инвалидом до достижения возраста 18 лет",
                "Ребенок до 23 лет, обучающийся в образовательной организации на очной форме обучения",
                "Лицо, находящееся на иждивении",
                "Лицо, фактически воспитавшее и содержавшее вас на протяжении до 5 лет до достижения вашего совершеннолетия",
                "Нет вышеперечисленных родственников"
            ).toPersistentList(),
            bundler = bundler,
            vacancyRequestFieldId = VacancyRequestFieldId.restore("12345")
        ).show(parentFragmentManager, null)
    }

    internal fun setSubContactType(
        contactPerson: ContactPerson, value: String, position: Int
    ) {
        targetPositionToEdit = position
        // Same flow as setContactType, with two subtype choices and its own fixed field id.
        state.agent.send { setSubContactTypeSendWhen(it, contactPerson, position) }

        SelectCustomFieldValueMenuFragment.create(
            requestKey = requestCodeSelectContactPersonSubtype,
            checkedItem = value,
            items = listOf(
                "Полнородный брат / полнородная сестра", "Нет вышеперечисленных родственников"
            ).toPersistentList(),
            bundler = bundler,
            vacancyRequestFieldId = VacancyRequestFieldId.restore("54321")
        ).show(parentFragmentManager, null)
    }

    internal fun setContactRegistrationAddress(
        contactPerson: ContactPerson, position: Int
    ) {
        // Stores the row index, then opens the address selector under the registration address
        // key.
        targetPositionToEdit = position
        AddressSelectorFragment.createAddress(requestCodeSelectContactPersonRegistrationAddress)
            .show(parentFragmentManager, null)
    }

    internal fun setContactActualAddress(
        contactPerson: ContactPerson, position: Int
    ) {
        // Stores the row index, then opens the address selector under the actual address key.
        targetPositionToEdit = position
        AddressSelectorFragment.createAddress(requestCodeSelectContactPersonActualAddress)
            .show(parentFragmentManager, null)
    }

    internal fun removeContactPerson(position: Int) {
        // Removal is applied to the state through removeContactPersonSendWhen with the row index.
        state.agent.send { removeContactPersonSendWhen(it, position) }
    }

    // Decorates the days inside the range as enabled and gives them the range selection drawable.
    // If the fragment has no context at that moment, the drawable step is skipped.
    private inner class InRangeDayDecorator(
        private val range: ClosedRange<LocalDateTime>
    ) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day.isInRange(range)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(false)
            context?.getSupportDrawable(
                R.drawable.selector_calendar_range
            )?.let(view::setSelectionDrawable)
        }
    }

    // Disables every day outside the range, the exact complement of InRangeDayDecorator.
    private inner class OutRangeDaysDisabler(
        private val range: ClosedRange<LocalDateTime>
    ) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return !day.isInRange(range)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
        }
    }

    companion object {
        /**
         * One TempFiles instance serves all fragments of this class, so the cleanup in onCreate
         * and createResultFile use the same place.
         */
        val tempFiles = TempFiles(VacancyRequestFragment::class)
        /**
         * Creates a temporary file with the "result__" prefix and the given extension.
         */
        fun createResultFile(context: Context, extension: FileExtension): java.io.File =
            tempFiles.create(context, "result__", extension)

        /**
         * Wraps the navigation controller and the bundler so callers can choose a route.
         */
        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext =
            NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController, private val bundler: Bundler
        ) {
            fun toVacancyRequestFromVacancyFragment(vacancy: Vacancy, resultKey: String) {
                // The vacancy and the resultKey are packed by the bundler into the arguments that
                // onViewCreated reads back with getParams.
                navigation.navigate(
                    R.id.main__vacancy__to__main__vacancy___request, bundler.intoBundle(
                        RequestToVacancyRequest(
                            resultKey = resultKey,
                            vacancy = vacancy
                        )
                    )
                )
            }
        }
    }
}
