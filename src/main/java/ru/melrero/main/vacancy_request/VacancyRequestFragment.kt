package ru.melrero.main.vacancy_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import common.library.android.coroutines.repeatOnCreate
import common.library.android.image.internalization.ImageInternalizer
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.App
import ru.melrero.api.DobroApi
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.data.TempFiles
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class VacancyRequestFragment :
    BaseFragment(
        kodein = {
            bind<ScreenState<VacancyRequestState>>() with singleton {
                // Singleton within this fragment's own container, so every injection of the state
                // here gets the same instance, starting from Idle.
                ScreenState<VacancyRequestState>(VacancyRequestState.Idle)
            }
        }
    ),
    HasCustomToolbar {

    // Assigned in onCreateView; reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: FragmentVacancyRequestBinding
    private var wasInitialSet: Boolean = false

    // Registered while the fragment is being constructed, because an activity result launcher has
    // to be registered before the fragment reaches STARTED.
    private val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // A picked image and a cancelled pick (null) both go to the state agent, so the
                // state sees every outcome of the picker.
                state.agent.sendWhen(uri)
            } else {
                state.agent.sendWhen(null)
            }
        }
    private val bundler: Bundler by instance()
    private val settings: Settings by instance()
    private val state: ScreenState<VacancyRequestState> by instance()
    private val api: DobroApi by instance()
    // Built on first use rather than when the fragment is constructed.
    private val adapter by lazyGet { VacancyRequestRequirementsAdapter() }
    private val messageDisplay: MessageDisplay by instance()
    private val errorHandler: ErrorHandler by instance()
    private val displayFormat: DisplayFormat by instance()
    private val imageInternalizer: ImageInternalizer by instance()
    private val onOfferClick = MutableSharedFlow<Unit>()

    // Keys start with the fully qualified class name so they stay distinct from keys used by other
    // screens; each suffix must stay unique in this class, since results are told apart only by
    // key.
    private val requestCodeSelectSettlement =
        "${VacancyRequestFragment::class.qualifiedName}:select_settlement"
    private val requestCodeSelectAddress =
        "${VacancyRequestFragment::class.qualifiedName}:select_address"
    private val requestCodeSelectPassportAddress =
        "${VacancyRequestFragment::class.qualifiedName}:select_passport_address"
    private val requestCodeSelectContactPersonRegistrationAddress =
        "${VacancyRequestFragment::class.qualifiedName}:select_contact_registration_address"
    private val requestCodeSelectContactPersonActualAddress =
        "${VacancyRequestFragment::class.qualifiedName}:select_contact_actual_address"
    private val requestCodeSelectContactPersonType =
        "${VacancyRequestFragment::class.qualifiedName}:select_contact_type"
    private val requestCodeSelectContactPersonSubtype =
        "${VacancyRequestFragment::class.qualifiedName}:select_contact_subtype"
    private val requestCodeSelectOrganization =
        "${VacancyRequestFragment::class.qualifiedName}:select_organization"
    private val requestCodeSelectGender =
        "${VacancyRequestFragment::class.qualifiedName}:select_gender"
    private val requestCodeSelectTypeOfEmployment =
        "${VacancyRequestFragment::class.qualifiedName}:select_type_of_employment"
    private val requestCodeSelectEducation =
        "${VacancyRequestFragment::class.qualifiedName}:select_education"
    private val requestCodeSelectTShirtSize =
        "${VacancyRequestFragment::class.qualifiedName}:select_t_shirt_size"
    private val requestCodeSelectLanguageLevel =
        "${VacancyRequestFragment::class.qualifiedName}:select_language_level"
    private val requestCodeSelectLanguage =
        "${VacancyRequestFragment::class.qualifiedName}:select_language"
    private val requestCodeSelectCustomFieldValue =
        "${VacancyRequestFragment::class.qualifiedName}:select_custom_field_value"

    private val onRemoveEducationClick = MutableSharedFlow<Int>()
    private val onRemoveJobClick = MutableSharedFlow<Int>()
    private val onRemoveLanguageClick = MutableSharedFlow<Int>()
    private val onSelectLanguageLevelClick = MutableSharedFlow<Int>()
    private val onSelectLanguageClick = MutableSharedFlow<Int>()

    /**
     * Чекбоксы, все их собрать вместе с ид поля
     */
    private val onCheckFieldClick = MutableSharedFlow<VacancyRequestFieldId>()

    /**
     * Ид поля для загрузки фотографии
     */
    private val onUploadImageClick = MutableSharedFlow<VacancyRequestFieldId>()

    /**
     * Список всех полей, для которых доступно редактирование ВСЕГДА. При условии, что вообще имеет смысл редактировать.
     * (Без учета исключений, например только пасспорт редактировать имеет смысл, если он непустой, это не учитывается здесь)
     */
    private val editableFields: MutableList<Int> = ArrayList()

    /**
     * Список ВСЕХ всех полей, которые доступны по api, но не заданы в этой заявке.
     * Этот список используется для добавления поля через диалог выбора
     */
    private val invisibleFields = mutableSetOf<VacancyRequestField>()

    /**
     * Позиция поля, в которую сейчас вызвали переход на редактирование другого экрана, нам там сохранить значение из экрана
     */
    private var targetPositionToEdit = -1

    override val screenName: String
        get() = "vacancy_request"

    // An object with no overrides, so every member keeps the interface's default.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        repeatOnCreate {
            // Files older than App.tempFilesTimeToLive are removed asynchronously, so this does
            // not block creation.
            tempFiles.deleteOldAsync(requireContext(), App.tempFilesTimeToLive)
        }

        repeatOnCreate {
            setupUploadImage(this@VacancyRequestFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is ignored; the inflated binding root is the view
        // used.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, so the fragment manager attaches the returned root itself.
        binding = FragmentVacancyRequestBinding.inflate(inflater)
        return binding.root
    }

    companion object {
        /**
         * One shared instance for all fragments of this class, tied to this class rather than to a
         * single fragment.
         */
        private val tempFiles = TempFiles(VacancyRequestFragment::class)
    }
}
