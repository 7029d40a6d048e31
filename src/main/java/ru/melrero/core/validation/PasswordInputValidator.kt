/*
 * Validates a password field with PasswordParser, turning parse errors into messages on the field.
 */
package ru.melrero.core.validation

import common.library.android.input.InputField
import common.library.android.input.InputFieldValidator
import common.library.android.string.rString
import common.library.core.password.PasswordParser
import ru.melrero.R

object PasswordInputValidator : InputFieldValidator<String> {
    /**
     * Empty input reports the generic empty-field message and a length failure reports the
     * too-short message. A valid result keeps the typed text as value and the parsed password as
     * data.
     */
    override fun validateInput(
        previous: InputField<String>,
        value: String
    ): InputField<String> {
        return PasswordParser
            .parse(value)
            .fold(
                fe = { err ->
                    previous.invalid(
                        value = value,
                        error = (
                            when (err) {
                                // A when used as a value must cover every error, so a new
                                // PasswordParser error needs a message here.
                                PasswordParser.Error.Empty -> R.string.field_empty
                                PasswordParser.Error.InvalidLength -> R.string.field_password_too_short
                            }
                        ).rString
                    )
                },
                fa = { validPassword ->
                    previous.valid(
                        value = value,
                        data = validPassword
                    )
                }
            )
    }
}
