package ru.melrero.main.vacancy_request

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import arrow.core.toT
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.recycler_view.submitList
import common.library.android.widget.visible
import common.library.core.collection.create
import common.library.core.collection.orEmptyList
import common.library.core.orFalse
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setHtmlText
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.databinding.LayoutVacancyRequestCheckFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestImageFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestRadioItemBinding
import ru.melrero.databinding.LayoutVacancyRequestSelectContainerFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestSelectFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestTextFieldBinding
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.getImages
import ru.melrero.main.vacancy_request.VacancyRequestRequirementsAdapter.Item
import ru.melrero.main.vacancy_request.VacancyRequestRequirementsAdapter.Item.CheckableRequirementItem
import ru.melrero.main.vacancy_request.VacancyRequestRequirementsAdapter.Item.NonCheckableRequirementItem
import ru.melrero.main.vacancy_request.VacancyRequestRequirementsAdapter.Item.RequirementsTitleItem
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Request form for a vacancy. Fixed sections come from the layout. Text, Integer, Checkbox,
 * Checkboxes, Radio, Select and Image fields get rows inflated at runtime into
 * vacancyRequestFieldsContainer, tagged with the field id so later binds can find and rebind them.
 * A field can be hidden until a select field takes a given value.
 */
class VacancyRequestFragment : BaseFragment(), HasCustomToolbar {
    lateinit var binding: FragmentVacancyRequestBinding
    /**
     * Becomes true after the first pass of bindRequirementsAndFields and decides whether
     * dependents are seeded as hidden.
     */
    private var wasInitialSet = false
    /**
     * Ids of the domestic passport inputs, each recorded once however often the form is bound.
     */
    private val editableFields = mutableListOf<Int>()
    /**
     * Fields currently hidden because their visibility condition is not met. The set outlives
     * single binds and is changed by select rows during binding.
     */
    val invisibleFields = mutableSetOf<VacancyRequestField>()

    // Fills the requirements list and shows, fills and hides the fields of the request form.
    fun bindRequirementsAndFields(
        requirements: PersistentList<Requirement>,
        fields: PersistentList<VacancyRequestField>,
        state: VacancyRequestState.Input,
    ) {
        // An empty requirements list submits an empty list, so no title row appears. Otherwise the
        // title row comes first, followed by the requirement rows.
        getAdapter().run {
            val newList = persistentListOf<Item>().builder().apply {
                if (requirements.isNotEmpty()) {
                    add(RequirementsTitleItem)
                    var requirementItems: PersistentList<Item> = create(requirements)
                    requirements.forEach {
                        requirementItems = requirementItems.add(
                            when {
                                // Each requirement becomes a checkable or non-checkable item,
                                // depending on isCheckable.
                                it.isCheckable() -> CheckableRequirementItem(it)
                                else -> NonCheckableRequirementItem(it)
                            }
                        )
                    }
                    addAll(requirementItems)
                }
            }.build()
            submitList(newList, binding.vacancyRequestFields)
        }
        // Each fixed section is shown only when the form lists its field type. Visibility
        // conditions are applied later in the loop and can hide a section again.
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
        // Both the add control and the contact list follow the ContactPerson field. The list is
        // narrowed further by the number of contact persons in the loop below.
        binding.vacancyRequestFieldsContactAdd.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.ContactPerson }
        binding.vacancyRequestFieldsContactContainer.isGoneVisible = fields.any { it.type == VacancyRequestFieldType.ContactPerson }
        // (controlling field, value that shows the dependent field, dependent field)
        val fieldsRelation =
            fields
                .filter { it.visibilityConditionField != null }
                .mapNotNull {
                    // A dependent names its controlling field by title, not by id. When titles
                    // repeat, the first field in the list wins. For a field with
                    // visibilityConditionField "Role" and visibilityConditionValue "Driver", the
                    // triple is (the field titled "Role", "Driver", that field). A dependent whose
                    // controller is not in the list is dropped, so it is never seeded as hidden.
                    val allField = fields.firstOrNull { field ->
                        field.title == it.visibilityConditionField
                    }
                    allField?.let { parent ->
                        Triple(parent, it.visibilityConditionValue.orEmpty(), it)
                    }
                }
        // Every dependent field is seeded as hidden only on the first bind. Later binds keep the
        // set as the select rows left it. Seeding again would hide dependents that a matching
        // selection has already revealed.
        if (!wasInitialSet) {
            fieldsRelation.forEach {
                val field = it.third
                invisibleFields.add(field)
            }
        }
        // The state receives a copy taken before the loop. Additions and removals made by the
        // select rows further down reach the state only on the next call. toSet builds a separate
        // set, so later changes to invisibleFields do not show through the copy already sent.
        this.state.agent.send {
            // The update applies only to the Input state. Any other state is returned unchanged,
            // so the event is dropped.
            if (this is VacancyRequestState.Input) {
                withInvisibleFields(this@VacancyRequestFragment.invisibleFields.toSet())
            } else {
                this
            }
        }
        // Fields are handled in list order, and select rows change invisibleFields while the loop
        // runs. A dependent listed after its controlling select gets its new visibility in the
        // same pass. One listed before the select gets it only on the next call.
        fields.forEach { item ->
            when (item.type) {
                VacancyRequestFieldType.PersonName -> with(binding) {
                    vacancyRequestFieldsPersonNameTitle.bindHeaderField(
                        vacancyRequestFieldsPersonNameSubtitle,
                        item,
                    )
                    // Name and surname are enabled or disabled together from the field's
                    // isEnabled.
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
                    // Each name input has its own watcher, and each watcher resets only its own
                    // container.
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
                                // The error look is reset once the input holds text. Emptying the
                                // input again does not restore the error here.
                                if (s.isNullOrEmpty().not()) {
                                    with(Ui) {
                                        binding.vacancyRequestFieldsPersonNameNameContainer.makeDefault(
                                            editText = binding.vacancyRequestFieldsPersonNameName,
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
                                            editText = binding.vacancyRequestFieldsPersonNameSurname,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Phone -> with(binding) {
                    vacancyRequestFieldsPhoneTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsPhoneSubtitle,
                        inputView = vacancyRequestFieldsPhone,
                        field = item,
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
                    vacancyRequestFieldsPhone.setPhoneInputChangeListener(
                        object : MaskedTextChangedListener.ValueListener {
                            override fun onTextChanged(
                                maskFilled: Boolean,
                                extractedValue: String,
                                formattedValue: String,
                                tailPlaceholder: String
                            ) {
                                // Every mask change sends whether the mask is complete, the
                                // extracted value and the formatted text.
                                this@VacancyRequestFragment.state.agent.send {
                                    if (this is VacancyRequestState.Input) {
                                        withPhone(
                                            maskFilled = maskFilled,
                                            extractedValue = extractedValue,
                                            formattedValue = formattedValue,
                                        )
                                    } else {
                                        this
                                    }
                                }
                            }
                        },
                        !state.isRussianProfile(),
                    )
                }
                VacancyRequestFieldType.Vk -> with(binding) {
                    vacancyRequestFieldsSocialVkTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsSocialVkSubtitle,
                        inputView = vacancyRequestFieldsSocialVk,
                        field = item,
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
                    // Same rule as for the name inputs: non-empty text resets the tint of this
                    // input's container, and an empty input leaves it as it is.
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
                                            editText = binding.vacancyRequestFieldsSocialVk,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Telegram -> with(binding) {
                    vacancyRequestFieldsSocialTelegramTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsSocialTelegramSubtitle,
                        inputView = vacancyRequestFieldsSocialTelegram,
                        field = item,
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
                                            editText = binding.vacancyRequestFieldsSocialTelegram,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Facebook -> with(binding) {
                    vacancyRequestFieldsSocialFacebookTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsSocialFacebookSubtitle,
                        inputView = vacancyRequestFieldsSocialFacebook,
                        field = item,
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
                                            editText = binding.vacancyRequestFieldsSocialFacebook,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Ok -> with(binding) {
                    vacancyRequestFieldsSocialOkTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsSocialOkSubtitle,
                        inputView = vacancyRequestFieldsSocialOk,
                        field = item,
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
                                            editText = binding.vacancyRequestFieldsSocialOk,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Youtube -> with(binding) {
                    vacancyRequestFieldsSocialYoutubeTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsSocialYoutubeSubtitle,
                        inputView = vacancyRequestFieldsSocialYoutube,
                        field = item,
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
                                            editText = binding.vacancyRequestFieldsSocialYoutube,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Instagram -> with(binding) {
                    vacancyRequestFieldsSocialInstagramTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsSocialInstagramSubtitle,
                        inputView = vacancyRequestFieldsSocialInstagram,
                        field = item,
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
                                            editText = binding.vacancyRequestFieldsSocialInstagram,
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                VacancyRequestFieldType.Birthday -> with(binding) {
                    vacancyRequestFieldsBirthTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsBirthSubtitle,
                        inputView = vacancyRequestFieldsBirth,
                        field = item,
                        validationContainer = vacancyRequestFieldsBirthInputContainer,
                    )
                    // Dates are shown through the display formatter. A missing date leaves the
                    // input empty.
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
                    vacancyRequestFieldsSettlementTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsSettlementSubtitle,
                        inputView = vacancyRequestFieldsSettlement,
                        field = item,
                        validationContainer = vacancyRequestFieldsSettlementInputContainer,
                    )
                    // Shows the short name of the chosen settlement, or nothing when none is
                    // chosen.
                    val location = state.settlement.tryGetData().orNull()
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
                    vacancyRequestFieldsActualAddressTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsActualAddressSubtitle,
                        inputView = vacancyRequestFieldsActualAddress,
                        field = item,
                        validationContainer = vacancyRequestFieldsActualAddressInputContainer,
                    )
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
                    // The end icon follows the selection: a close icon when an organization is
                    // chosen, a drop-down arrow otherwise. The icon's click goes to the state,
                    // which only acts on it in Input.
                    vacancyRequestFieldsVolunteerOrganizationInputContainer.setEndIconDrawable(
                        if (organization != null) {
                            R.drawable.ic_close
                        } else {
                            R.drawable.ic_arrow_drop_down
                        }
                    )
                    vacancyRequestFieldsVolunteerOrganizationInputContainer.setEndIconOnClickListener {
                        this@VacancyRequestFragment.state.agent.send {
                            if (this is VacancyRequestState.Input) {
                                onVolunteerOrganizationEndIconClicked()
                            } else {
                                this
                            }
                        }
                    }
                    vacancyRequestFieldsVolunteerOrganizationTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsVolunteerOrganizationSubtitle,
                        inputView = vacancyRequestFieldsVolunteerOrganization,
                        field = item,
                        validationContainer = vacancyRequestFieldsVolunteerOrganizationInputContainer,
                    )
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
                    vacancyRequestFieldsGenderTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsGenderSubtitle,
                        inputView = vacancyRequestFieldsGender,
                        field = item,
                        validationContainer = vacancyRequestFieldsGenderInputContainer,
                    )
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
                    vacancyRequestFieldsTypeOfEmploymentTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsTypeOfEmploymentSubtitle,
                        inputView = vacancyRequestFieldsTypeOfEmployment,
                        field = item,
                        validationContainer = vacancyRequestFieldsTypeOfEmploymentInputContainer,
                    )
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
                    vacancyRequestFieldsEducationLevelTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsEducationLevelSubtitle,
                        inputView = vacancyRequestFieldsEducationLevel,
                        field = item,
                        validationContainer = vacancyRequestFieldsEducationLevelInputContainer,
                    )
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
                    vacancyRequestFieldsTShirtSizeTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsTShirtSizeSubtitle,
                        inputView = vacancyRequestFieldsTShirtSize,
                        field = item,
                        validationContainer = vacancyRequestFieldsTShirtSizeInputContainer,
                    )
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
                    vacancyRequestFieldsMotivationLetterTitle.bindInputField(
                        subtitleView = vacancyRequestFieldsMotivationLetterSubtitle,
                        inputView = vacancyRequestFieldsMotivationLetter,
                        field = item,
                        validationContainer = vacancyRequestFieldsMotivationLetterInputContainer,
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
                VacancyRequestFieldType.DriverLicence -> with(binding) {
                    vacancyRequestFieldsDriverLicenceTitle.bindHeaderField(
                        subtitleView = vacancyRequestFieldsDriverLicenceSubtitle,
                        field = item,
                    )
                    vacancyRequestFieldsDriverLicenceCheck.setChecked(
                        state.driverLicence.tryGetData().orNull().orFalse()
                    )
                    // The whole driver licence container follows the field's isEnabled.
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
                    vacancyRequestFieldsPassportTitle.bindHeaderField(
                        subtitleView = vacancyRequestFieldsPassportSubtitle,
                        field = item,
                    )
                    // The profile decides which passport form is shown. The foreign fields appear
                    // for any non-Russian profile, the domestic fields for a Russian one, and the
                    // other group is hidden.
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
                    // Every domestic passport input is first enabled and its id recorded once. The
                    // lock below then disables only the prefilled ones, so an input whose value
                    // was changed or emptied becomes editable again on the next bind.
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
                        // A null value, or one whose text form is empty, leaves the input
                        // editable. Any present, unchanged value locks it, dates included.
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
                    vacancyRequestFieldsContactTitle.bindHeaderField(
                        subtitleView = vacancyRequestFieldsContactSubtitle,
                        field = item,
                    )
                    // This overrides the visibility set near the top from the field type alone:
                    // the contact list shows only when there are contact persons. getTargetView
                    // below can still hide everything for this field.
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
                    // Runtime rows are tagged with the field id, and this check keeps repeated
                    // binds from adding a second row for the same field. Once the row exists,
                    // later binds do not reset its text from the state.
                    if (vacancyRequestFieldsContainer.children.any {
                            it.tag == item.id
                        }.not()
                    ) {
                        with(LayoutVacancyRequestTextFieldBinding.inflate(layoutInflater)) {
                            vacancyRequestFieldsTextTitle.bindCustomInputField(
                                subtitleView = vacancyRequestFieldsTextSubtitle,
                                inputView = vacancyRequestFieldsText,
                                field = item,
                                validationContainer = vacancyRequestFieldsTextInputContainer
                            )
                            root.tag = item.id
                            // Only SimpleString content for this field id is shown. A missing
                            // entry or any other content type leaves the input empty.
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
                            vacancyRequestFieldsTextTitle.bindCustomInputField(
                                subtitleView = vacancyRequestFieldsTextSubtitle,
                                inputView = vacancyRequestFieldsText,
                                field = item,
                                validationContainer = vacancyRequestFieldsTextInputContainer
                            )
                            root.tag = item.id
                            // Uses the same layout as Text, switched to a number keyboard. The
                            // stored SimpleInteger is shown through toString, so 42 appears as
                            // "42".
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
                            vacancyRequestFieldsCheckTitle.bindHeaderField(
                                subtitleView = vacancyRequestFieldsCheckSubtitle,
                                field = item,
                            )
                            root.tag = item.id
                            vacancyRequestFieldsCheck.setChecked(
                                (state.booleanTypeFields.tryGetData().orNull().orEmptyList().firstOrNull {
                                    it.id == item.id
                                }?.content as? VacancyRequestFieldContent.SimpleBoolean)?.value.orFalse()
                            )
                            vacancyRequestFieldsCheckText.setHtmlText(
                                item.title,
                            )
                            // The error label is hidden as soon as the box is tapped. The action
                            // runs in the view lifecycle scope, so it is cancelled if the view is
                            // destroyed before it finishes.
                            vacancyRequestFieldsCheck.setOnClickListener {
                                vacancyRequestFieldsCheckError.gone()
                                viewLifecycleOwner.lifecycleScope.launch {
                                    checkboxClickAction(field = item)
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
                    val index = vacancyRequestFieldsContainer.children.indexOfFirst {
                        it.tag == item.id
                    }
                    // indexOfFirst returns -1 when no child carries this tag, so index.inc() != 0
                    // means the row already exists. In that case it is rebound in place and not
                    // inflated again.
                    if (index.inc() != 0) {
                        vacancyRequestFieldsContainer
                            .getChildAt(index)
                            .run {
                                // Choice items are cleared and rebuilt on every bind. The row then
                                // shows the current choice list and stored selection without
                                // duplicating items.
                                findViewById<LinearLayout>(
                                    R.id.vacancy_request_fields_select_container_container
                                ).removeAllViews()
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
                                        // A choice is checked when its text is among the stored
                                        // values for this field. Matching is by exact string.
                                        itemView.isChecked = choice in items
                                        itemTitle.text = choice
                                        // The listener sits on the whole inflated item, so a tap
                                        // anywhere on it, title included, is handled by
                                        // bindRequirementsAndFieldsCheckChoice together with the
                                        // item's checkbox.
                                        setOnClickListener {
                                            bindRequirementsAndFieldsCheckChoice(
                                                view = this,
                                                fieldsRelation = fieldsRelation,
                                                field = item,
                                                choice = choice,
                                                checkBox = itemView,
                                            )
                                        }
                                        // The label is required. Inside with, the receiver is the
                                        // inflated check item, and its own findViewById would
                                        // search only within that item.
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
                                // Kept under its own name because inside the per-choice with
                                // below, this is the inflated check item and not the container
                                // binding.
                                val containerBinding = this
                                vacancyRequestFieldsSelectContainerTitle.bindHeaderField(
                                    subtitleView = vacancyRequestFieldsSelectContainerSubtitle,
                                    field = item,
                                )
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
                                        // Each choice hands the row's container binding to
                                        // bindRequirementsAndFieldsSelectChoice along with its own
                                        // checkbox and the relations built above.
                                        setOnClickListener {
                                            bindRequirementsAndFieldsSelectChoice(
                                                containerBinding = containerBinding,
                                                fieldsRelation = fieldsRelation,
                                                field = item,
                                                choice = choice,
                                                checkBox = itemView,
                                            )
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
                    // An existing radio row has its header rebound and its items rebuilt, so they
                    // follow the current choices and the stored value.
                    if (index.inc() != 0) {
                        vacancyRequestFieldsContainer
                            .getChildAt(index)
                            .run {
                                findViewById<MaterialTextView>(
                                    R.id.vacancy_request_fields_select_container_title
                                ).bindHeaderField(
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
                                        // At most one item is checked: the one whose text equals
                                        // the stored value. With no stored value, none is checked.
                                        vacancyRequestRadioItem.setChecked(value == choice)
                                        vacancyRequestRadioItemTitle.text = choice
                                        vacancyRequestRadioItemRootContainer.setOnClickListener {
                                            // The radio item binding has no findViewById, so this
                                            // call resolves on the row view received by run and
                                            // finds that row's error label. The safe call allows a
                                            // row without one.
                                            findViewById<TextView>(
                                                R.id.vacancy_request_fields_select_container_error
                                            )?.gone()
                                            this@VacancyRequestFragment.state.agent.send {
                                                if (this is VacancyRequestState.Input) {
                                                    withSelectTypeFieldValue(
                                                        field = item,
                                                        value = choice,
                                                    )
                                                } else {
                                                    this
                                                }
                                            }
                                        }
                                        // This also resolves on the row view, so each radio item
                                        // lands in the row's choice container and not inside the
                                        // item itself.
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
                                vacancyRequestFieldsSelectContainerTitle.bindHeaderField(
                                    subtitleView = vacancyRequestFieldsSelectContainerSubtitle,
                                    field = item,
                                )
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
                                            // Tapping a choice hides the row's error label before
                                            // the choice is sent to the state.
                                            vacancyRequestFieldsSelectContainerError.gone()
                                            this@VacancyRequestFragment.state.agent.send {
                                                if (this is VacancyRequestState.Input) {
                                                    withSelectTypeFieldValue(
                                                        field = item,
                                                        value = choice,
                                                    )
                                                } else {
                                                    this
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
                    // An existing select row is rebound in place. Title, subtitle, input and
                    // validation container are looked up by id and passed positionally in
                    // bindInputField's order.
                    if (index.inc() != 0) {
                        vacancyRequestFieldsContainer
                            .getChildAt(index)
                            .run {
                                findViewById<MaterialTextView>(
                                    R.id.vacancy_request_fields_select_title
                                ).bindInputField(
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
                                // Shows the stored selection. With none stored, the input is left
                                // empty.
                                findViewById<TextInputEditText>(
                                    R.id.vacancy_request_fields_select
                                ).setText(value)
                                // Shows the dependents whose condition matches the value,
                                // hides the others together with their own dependents
                                if (fieldsRelation.any { it.first == item }) {
                                    fieldsRelation.filter { relation ->
                                        relation.first == item
                                    }.forEach { relation ->
                                        when (relation.second) {
                                            // The condition value is compared as a string with the
                                            // selection read above. For example, with Role set to
                                            // "Driver", a dependent whose condition is "Driver" is
                                            // revealed and one whose condition is "Cook" is
                                            // hidden. The condition was made non-null when
                                            // fieldsRelation was built, so an unset selection
                                            // (null) never matches and the dependent stays hidden.
                                            value -> {
                                                // Only the direct dependent is revealed here. Its
                                                // own dependents keep whatever visibility they have
                                                // until that dependent's select row is bound with a
                                                // matching value.
                                                invisibleFields.remove(relation.third)
                                            }
                                            else -> {
                                                // Hiding walks down the chain of dependents. If B is
                                                // being hidden and B controls C, which controls D,
                                                // then D, C and B all end up in invisibleFields. At
                                                // each level only the first relation whose
                                                // controller matches is followed, so a second
                                                // dependent of C is not reached by this walk. The
                                                // relations must not form a cycle, or this loop
                                                // never ends.
                                                var field = fieldsRelation.firstOrNull {
                                                    it.first == relation.third
                                                }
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
                                // The handler captures the value read during this bind.
                                // setOnClickListener replaces the previous handler, so each bind
                                // installs one with the latest value.
                                findViewById<TextInputEditText>(
                                    R.id.vacancy_request_fields_select
                                ).setOnClickListener {
                                    bindRequirementsAndFieldsSelectClick(
                                        value = value,
                                        field = item,
                                    )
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
                                vacancyRequestFieldsSelectTitle.bindInputField(
                                    subtitleView = vacancyRequestFieldsSelectSubtitle,
                                    inputView = vacancyRequestFieldsSelect,
                                    field = item,
                                    validationContainer = vacancyRequestFieldsSelectInputContainer,
                                )
                                root.tag = item.id
                                val value = state
                                    .selectTypeFields.tryGetData().orNull().orEmptyList()
                                    .firstOrNull { it.id == item.id }
                                    .let { content ->
                                        ((content?.content as? VacancyRequestFieldContent.SimpleString)
                                            ?.value)
                                    }
                                vacancyRequestFieldsSelect.setText(value)
                                if (fieldsRelation.any { it.first == item }) {
                                    fieldsRelation.filter { relation ->
                                        relation.first == item
                                    }.forEach { relation ->
                                        when (relation.second) {
                                            // Same string match as for an existing row. An unset
                                            // selection never matches, so the dependent is hidden.
                                            value -> {
                                                invisibleFields.remove(relation.third)
                                            }
                                            else -> {
                                                // Same chain walk as for an existing row. Everything
                                                // below the hidden dependent is hidden with it,
                                                // following the first relation at each level.
                                                var field = fieldsRelation.firstOrNull {
                                                    it.first == relation.third
                                                }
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
                                // The handler captures the value as it stood when the row was
                                // created.
                                vacancyRequestFieldsSelect.setOnClickListener {
                                    bindRequirementsAndFieldsSelectEditClick(
                                        value = value,
                                        field = item,
                                    )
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
                    if (index.inc() != 0) {
                        vacancyRequestFieldsContainer
                            .getChildAt(index)
                            .run {
                                findViewById<MaterialTextView>(
                                    R.id.vacancy_request_fields_image_title
                                ).bindHeaderField(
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
                                // The error label is hidden once an image is stored. Without an
                                // image, the label keeps its current state.
                                if (uri != null) {
                                    findViewById<TextView>(
                                        R.id.vacancy_request_fields_image_error
                                    )?.gone()
                                }
                                // The preview is shown only when an image is stored for this
                                // field.
                                findViewById<View>(
                                    R.id.vacancy_request_fields_image
                                ).isGoneVisible = uri != null
                                getImages(this).load(uri?.uri).centerCrop()
                                    .into(findViewById<ImageView>(
                                        R.id.vacancy_request_fields_image
                                    ))
                                findViewById<MaterialButton>(
                                    R.id.vacancy_request_fields_image_add
                                ).setOnClickListener {
                                    // The add action runs in the view lifecycle scope and is
                                    // cancelled together with the view.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        imageFieldAddAction(item)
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
                                vacancyRequestFieldsImageTitle.bindHeaderField(
                                    subtitleView = vacancyRequestFieldsImageSubtitle,
                                    field = item,
                                )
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
                                getImages(
                                    this@VacancyRequestFragment
                                ).load(uri?.uri).centerCrop().into(vacancyRequestFieldsImage)
                                vacancyRequestFieldsImageAdd.setOnClickListener {
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        imageFieldAddAction(item)
                                    }
                                }
                                vacancyRequestFieldsContainer.addView(
                                    root
                                )
                                // For an image row, visibility is applied here, right after the
                                // row is added, and only when the row is first created.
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
                VacancyRequestFieldType.Date -> with(binding) {

                }
                VacancyRequestFieldType.Unsupported -> with(binding) {

                }
            }
        }
        // Set only after the whole loop, so the select rows of the first pass work on the seeded
        // set and every later call skips the seeding.
        wasInitialSet = true
    }
}
