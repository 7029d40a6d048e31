/*
 * Validates a person identifier with PersonIdParser, which checks length, format and checksum.
 * validateInput feeds the input-field library and validate feeds the form validation library. Both
 * map the four parser errors to the same messages.
 */
package ru.melrero.core.validation

import common.library.android.input.InputField
import common.library.android.input.InputFieldValidator
import common.library.android.string.r
import common.library.android.string.rString
import common.library.core.personId.PersonId
import common.library.core.personId.PersonIdParser
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.strResDesc
import ru.melrero.R
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult

object PersonIdInputValidator : InputFieldValidator<PersonId> {
    /**
     * A valid field keeps the typed text as value and the parsed PersonId as data.
     */
    override fun validateInput(previous: InputField<PersonId>, value: String): InputField<PersonId> {
        return PersonIdParser
            .parse(value)
            .fold(
                fe = { err ->
                    previous.invalid(
                        value = value,
                        error = when (err) {
                            // Empty input is marked invalid with a literal message rather than a
                            // string resource, unlike the other three errors.
                            PersonIdParser.Error.Empty -> "".r
                            PersonIdParser.Error.InvalidLength -> R.string.field_person_id_invalid_length.rString
                            PersonIdParser.Error.InvalidFormat -> R.string.field_person_id_invalid_format.rString
                            PersonIdParser.Error.InvalidChecksum -> R.string.field_person_id_not_valid.rString
                        }
                    )
                },
                fa = { validPersonId ->
                    previous.valid(
                        value = value,
                        data = validPersonId
                    )
                }
            )
    }

    /**
     * Returns only Valid or Invalid: the parsed PersonId is dropped, and messages are built as
     * string descriptors.
     */
    fun validate(value: String): ValidationResult =
        PersonIdParser
            .parse(value)
            .fold(
                fe = { err ->
                    ValidationResult.Invalid(
                        errorMessage = when (err) {
                            // Kept in step with the Empty branch of validateInput so both entry
                            // points show the same text.
                            PersonIdParser.Error.Empty -> "".desc()
                            PersonIdParser.Error.InvalidLength -> R.string.field_person_id_invalid_length.strResDesc()
                            PersonIdParser.Error.InvalidFormat -> R.string.field_person_id_invalid_format.strResDesc()
                            PersonIdParser.Error.InvalidChecksum -> R.string.field_person_id_not_valid.strResDesc()
                        }
                    )
                },
                fa = {
                    ValidationResult.Valid
                }
            )
}
