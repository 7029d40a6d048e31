/*
 * Validates email text with a parser that accepts Cyrillic and ignores case. The same parse serves
 * two outputs: an InputField for the input-field library and a ValidationResult for the form
 * validation library. Both map the two parser errors to the same messages, so they stay
 * consistent.
 */
package ru.melrero.core.validation

import common.library.android.input.InputField
import common.library.android.input.InputFieldValidator
import common.library.android.string.rString
import common.library.core.email.Email
import common.library.core.email.EmailDefaultWithCyrillicParser
import dev.icerock.moko.resources.desc.strResDesc
import ru.melrero.R
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult

object EmailInputValidator : InputFieldValidator<Email> {
    /**
     * On success the raw typed text stays as the field value and the parsed Email becomes its
     * data; on failure the typed text is kept and the error message is attached.
     */
    override fun validateInput(
        previous: InputField<Email>,
        value: String
    ): InputField<Email> = Email.parseDefaultWithCyrillic(value, Email.CaseSensitivity.None)
        .fold(
            fe = { err ->
                previous.invalid(
                    value = value,
                    error = (
                        when (err) {
                            EmailDefaultWithCyrillicParser.Error.Empty -> R.string.field_empty
                            EmailDefaultWithCyrillicParser.Error.InvalidFormat -> R.string.field_not_valid
                        }
                    ).rString
                )
            },
            fa = { validEmail ->
                previous.valid(
                    value = value,
                    data = validEmail
                )
            }
        )


    /**
     * Only reports validity: the parsed Email is discarded, and errors become string descriptors
     * instead of rString.
     */
    fun validate(value: String): ValidationResult =
        Email.parseDefaultWithCyrillic(value, Email.CaseSensitivity.None)
            .fold(
                fe = { err ->
                    ValidationResult.Invalid(
                        errorMessage = when (err) {
                            EmailDefaultWithCyrillicParser.Error.Empty -> R.string.field_empty.strResDesc()
                            EmailDefaultWithCyrillicParser.Error.InvalidFormat -> R.string.field_not_valid.strResDesc()
                        }
                    )
                },
                fa = {
                    ValidationResult.Valid
                }
            )
}
