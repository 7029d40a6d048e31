package ru.melrero.main.vacancy_request.states

import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.rString
import common.library.core.collection.orEmptyList
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.domain.common.Location
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.main.vacancy_request.VacancyRequestFields

// Input state of a vacancy request: holds the input fields and returns updated copies of itself
// when a value changes.
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {
	/**
	 * Null only while Loading. Input always builds a value.
	 */
	abstract val fields: VacancyRequestFields?

	data class Input(
		val passportOrganizationCode: InputField<String>,
		val passportDate: InputElement<ZonedDateTime>,
		val registrationAddress: InputElement<Location>,
		val foreignPassportBirthplace: InputField<String>,
		val foreignAddress: InputField<String>,
		val textTypeFields: InputElement<PersistentList<VacancyRequestField>>,
		val integerTypeFields: InputElement<PersistentList<VacancyRequestField>>,
		val booleanTypeFields: InputElement<PersistentList<VacancyRequestField>>,
		val checkboxesTypeFields: InputElement<PersistentList<VacancyRequestField>>,
	) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {
		override val fields: VacancyRequestFields
			get() = run {
				// Empty or null text and integer lists are sent as null, while boolean and
				// checkbox lists pass through unchanged even when empty.
				val isEmptyTextFields = textTypeFields.data.isNullOrEmpty()
				val isEmptyIntegerFields = integerTypeFields.data.isNullOrEmpty()
				var newTextFields: PersistentList<VacancyRequestField>? = null
				var newIntegerFields: PersistentList<VacancyRequestField>? = null
				if (!isEmptyTextFields) newTextFields = textTypeFields.data
				if (!isEmptyIntegerFields) newIntegerFields = integerTypeFields.data
				// Passport fields go out only for the Russian profile and foreign ones only
				// otherwise. The unused group is always null.
				VacancyRequestFields(
					passportOrganizationCode = if (!isRussianProfile) null else passportOrganizationCode.data,
					passportDate = if (!isRussianProfile) null else passportDate.data,
					registrationAddress = if (!isRussianProfile) null else registrationAddress.data,
					foreignPassportBirthplace = if (isRussianProfile) null else foreignPassportBirthplace.data,
					foreignAddress = if (isRussianProfile) null else foreignAddress.data,
					textFields = newTextFields,
					integerFields = newIntegerFields,
					booleanFields = booleanTypeFields.data,
					checkboxesFields = checkboxesTypeFields.data,
				)
			}

		// Every field is checked, including the group the current profile does not use, so those
		// must not be left invalid.
		override fun isFieldsValid(): Boolean
			= passportOrganizationCode.isValid
				&& passportDate.isValid
				&& registrationAddress.isValid
				&& foreignPassportBirthplace.isValid
				&& foreignAddress.isValid
				&& textTypeFields.isValid
				&& integerTypeFields.isValid
				&& booleanTypeFields.isValid
				&& checkboxesTypeFields.isValid

		// Only the fields belonging to the current profile are revalidated. The other group keeps
		// whatever state it already has.
		override fun validateFields() = when {
			isRussianProfile -> copy(
				passportOrganizationCode = passportOrganizationCode.validate(),
				passportDate = passportDate.validate(),
				registrationAddress = registrationAddress.validate()
			)
			else -> copy(
				foreignPassportBirthplace = foreignPassportBirthplace.validate(),
				foreignAddress = foreignAddress.validate()
			)
		}

		fun inputForeignPassportBirthplace(value: String) = when {
			// An empty value is rejected only outside the Russian profile. For the Russian profile
			// any value, even "", is stored as valid.
			!isRussianProfile && value.isEmpty() -> copy(
				foreignPassportBirthplace = foreignPassportBirthplace.invalid(
					data = value,
					message = R.string.field_passport_details_birth_place_empty.rString
				)
			)
			else -> copy(
				foreignPassportBirthplace = foreignPassportBirthplace.valid(
					data = value,
					value = value
				)
			)
		}

		fun inputForeignAddress(value: String) = when {
			// Same rule as the birthplace: emptiness matters only outside the Russian profile.
			!isRussianProfile && value.isEmpty() -> copy(
				foreignAddress = foreignAddress.invalid(
					data = value,
					message = R.string.field_actual_address_empty.rString
				)
			)
			else -> copy(
				foreignAddress = foreignAddress.valid(
					data = value,
					value = value
				)
			)
		}

		// Valid only at exactly 7 characters. "123-456" passes, while "123456" or "" are rejected
		// with the generic empty-field message.
		fun inputOrganizationCode(value: String) = when (value.count()) {
			7 -> copy(
				passportOrganizationCode = passportOrganizationCode.valid(
					data = value,
					value = value
				)
			)
			else -> copy(
				passportOrganizationCode = passportOrganizationCode.invalid(
					data = value,
					message = R.string.field_empty.rString
				)
			)
		}

		// Any date is accepted as valid. No range is checked here.
		fun inputPassportDate(value: ZonedDateTime) = copy(
			passportDate = passportDate.valid(value)
		)

		fun inputRegistrationAddress(value: Location) = copy(
			registrationAddress = registrationAddress.valid(value)
		)

		fun inputTextType(value: String, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
			textTypeFields = when (val element = textTypeFields) {
				is InputElement.NonEmpty -> {
					var editedTextFields = element.data.builder()
					// vacancyRequestFieldId must be in the list. Otherwise indexOfFirst returns -1
					// and indexing the builder with it throws IndexOutOfBoundsException.
					val editedField = editedTextFields[editedTextFields.indexOfFirst { it.id == vacancyRequestFieldId }]
					val editedFieldIndex = editedTextFields.indexOfFirst { it.id == vacancyRequestFieldId }
					editedField.apply {
						// The field is rebuilt with the new content and an empty validationErrors
						// list, so a stale server error disappears as soon as the user edits.
						editedTextFields[editedFieldIndex] = VacancyRequestField(
							id = id,
							sortOrder = sortOrder,
							title = title,
							hint = hint,
							isRequired = isRequired,
							isEnabled = isEnabled,
							type = type,
							subtype = subtype,
							content = VacancyRequestFieldContent.SimpleString(
								value = value
							),
							validationErrors = persistentListOf(),
							visibilityConditionField = visibilityConditionField,
							visibilityConditionValue = visibilityConditionValue
						)
					}
					// The list is marked valid whatever the entered text. Any other element state,
					// such as no data, is reset to empty.
					element.valid(editedTextFields.build())
				}
				else -> InputElement.empty()
			}
		)

		fun inputIntegerType(value: String, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
			integerTypeFields = when (val element = integerTypeFields) {
				is InputElement.NonEmpty -> {
					var editedIntegerFields = element.data.builder()
					// The id must be present here too, or indexing with -1 throws.
					val editedField = editedIntegerFields[editedIntegerFields.indexOfFirst { it.id == vacancyRequestFieldId }]
					val editedFieldIndex = editedIntegerFields.indexOfFirst { it.id == vacancyRequestFieldId }
					editedField.apply {
						editedIntegerFields[editedFieldIndex] = VacancyRequestField(
							id = id,
							sortOrder = sortOrder,
							title = title,
							hint = hint,
							isRequired = isRequired,
							isEnabled = isEnabled,
							type = type,
							subtype = subtype,
							content = value.toIntOrNull()?.let { int ->
								VacancyRequestFieldContent.SimpleInteger(
									value = int
								)
							},
							validationErrors = persistentListOf(),
							visibilityConditionField = visibilityConditionField,
							visibilityConditionValue = visibilityConditionValue
						)
					}
					element.valid(editedIntegerFields.build())
				}
				else -> InputElement.empty()
			}
		)

		fun inputCheckboxesType(value: String, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
			checkboxesTypeFields = when (val element = checkboxesTypeFields) {
				is InputElement.NonEmpty -> {
					var editedCheckboxesFields = element.data.builder()
					val editedField = editedCheckboxesFields[editedCheckboxesFields.indexOfFirst { it.id == vacancyRequestFieldId }]
					val editedFieldIndex = editedCheckboxesFields.indexOfFirst { it.id == vacancyRequestFieldId }
					editedField.apply {
						// Toggles the choice: removes it when already selected, adds it otherwise
						val fieldChoices = (content as? VacancyRequestFieldContent.Choices)
							?.value
							.orEmptyList()
							.let { choices ->
								when {
									choices.contains(value) -> choices.remove(value)
									else -> choices.add(value)
								}
							}
						editedCheckboxesFields[editedFieldIndex] = VacancyRequestField(
							id = id,
							sortOrder = sortOrder,
							title = title,
							hint = hint,
							isRequired = isRequired,
							isEnabled = isEnabled,
							type = type,
							subtype = subtype,
							content = VacancyRequestFieldContent.Choices(
								value = fieldChoices
							),
							validationErrors = persistentListOf(),
							visibilityConditionField = visibilityConditionField,
							visibilityConditionValue = visibilityConditionValue
						)
					}
					element.valid(editedCheckboxesFields.build())
				}
				else -> InputElement.empty()
			}
		)

		fun checkBooleanType(vacancyRequestFieldId: VacancyRequestFieldId) = copy(
			booleanTypeFields = when (val element = booleanTypeFields) {
				is InputElement.NonEmpty -> {
					var editedChecksFields = element.data.builder()
					val editedField = editedChecksFields[editedChecksFields.indexOfFirst { it.id == vacancyRequestFieldId }]
					val editedFieldIndex = editedChecksFields.indexOfFirst { it.id == vacancyRequestFieldId }
					editedField.apply {
						editedChecksFields[editedFieldIndex] = VacancyRequestField(
							id = id,
							sortOrder = sortOrder,
							title = title,
							hint = hint,
							isRequired = isRequired,
							isEnabled = isEnabled,
							type = type,
							subtype = subtype,
							content = content?.let { content ->
								when (content) {
									is VacancyRequestFieldContent.SimpleBoolean -> VacancyRequestFieldContent.SimpleBoolean(
										value = !content.value
									)
									else -> null
								}
							} ?: VacancyRequestFieldContent.SimpleBoolean(
								value = true
							),
							validationErrors = persistentListOf(),
							visibilityConditionField = visibilityConditionField,
							visibilityConditionValue = visibilityConditionValue
						)
					}
					element.valid(editedChecksFields.build())
				}
				else -> InputElement.empty()
			}
		)
	}

	/**
	 * Has no fields until the request data is available.
	 */
	data object Loading : VacancyRequestState() {
		override val fields: VacancyRequestFields?
			get() = null
	}
}
