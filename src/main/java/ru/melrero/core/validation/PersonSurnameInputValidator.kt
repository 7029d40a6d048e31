/*
 * Validates a last-name field with SurnameParser and returns the previous field state marked valid
 * or invalid.
 */
package ru.melrero.core.validation

import common.library.android.input.InputField
import common.library.android.input.InputFieldValidator
import common.library.android.string.rString
import common.library.core.surname.SurnameParser
import ru.melrero.R

object PersonSurnameInputValidator : InputFieldValidator<String> {
    /**
     * The typed text is always kept as the value; only a successful parse also supplies the
     * surname as data.
     */
    override fun validateInput(
        previous: InputField<String>,
        value: String
    ): InputField<String> {
        return SurnameParser
            .parse(value)
            .fold(
                fe = { err ->
                    previous.invalid(
                        value = value,
                        error = (
                            when (err) {
                                SurnameParser.Error.Empty -> R.string.field_empty
                                // Length and format failures get last-name messages, while empty
                                // input uses the shared empty-field message.
                                SurnameParser.Error.InvalidLength -> R.string.field_last_name_too_short
                                SurnameParser.Error.InvalidFormat -> R.string.field_last_name_not_valid_variant
                            }
                        ).rString
                    )
                },
                fa = { validSurname ->
                    previous.valid(
                        value = value,
                        data = validSurname
                    )
                }
            )
    }
}
