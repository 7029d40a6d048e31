/*
 * Validates a password while checking it against a separate confirmation field. The password is
 * parsed first. Only when it passes and the confirmation has changed is the confirmation's valid
 * data compared with the typed text, so a mismatch shows on this field.
 */
package ru.melrero.core.validation

import android.util.Log
import common.library.android.input.InputField
import common.library.android.input.TwoInputFieldValidator
import common.library.android.string.rString
import common.library.core.password.PasswordParser
import ru.melrero.R

object PasswordWithConfirmationInputValidator : TwoInputFieldValidator<String> {
    override fun validateInput(
        previous: InputField<String>,
        confirmation: InputField<String>,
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
                                // Parse errors take priority over any mismatch: an empty password
                                // reports the empty-field message whatever the confirmation holds.
                                PasswordParser.Error.Empty -> R.string.field_empty
                                PasswordParser.Error.InvalidLength -> R.string.field_password_too_short
                            }
                        ).rString
                    )
                },
                fa = { validPassword ->
                    if (!confirmation.hasValueChanged()) {
                        previous.valid(
                            value = value,
                            data = validPassword
                        )
                    } else {
                        // When the confirmation yields no valid data, the password is accepted on
                        // its own parse.
                        confirmation.tryGetValidData().fold(
                            ifEmpty = {
                                Log.d("TAG","confirmation empty or error")
                                previous.valid(
                                    value = value,
                                    data = validPassword
                                )
                            },
                            ifSome = { confirmationValue ->
                                Log.d("TAG", "has confirmation ")
                                if (confirmationValue == value) {
                                    // The stored data is the confirmation text, which equals value
                                    // here, rather than the parsed password.
                                    previous.valid(value = value, data = confirmationValue)
                                        .also { Log.d("TAG","an it is equal") }
                                } else previous.invalid(
                                    value = value,
                                    error = R.string.profile_edit_password_not_the_same.rString
                                ).also { Log.d("TAG","an it is not equal") }
                            }
                        )
                    }
                }
            )
    }
}
