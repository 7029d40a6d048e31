/*
 * Validates a first-name field with NameParser, turning each parse error into a message on the
 * field.
 */
package ru.melrero.core.validation

import common.library.android.input.InputField
import common.library.android.input.InputFieldValidator
import common.library.android.string.rString
import common.library.core.name.NameParser
import ru.melrero.R

object PersonNameInputValidator : InputFieldValidator<String> {
    /**
     * Success keeps the typed text as value and the parsed name as data, so callers can read
     * either one.
     */
    override fun validateInput(
        previous: InputField<String>,
        value: String
    ): InputField<String> {
        return NameParser
            .parse(value)
            .fold(
                fe = { err ->
                    previous.invalid(
                        value = value,
                        error = (
                            when (err) {
                                NameParser.Error.Empty -> R.string.field_empty
                                // Length and format failures use messages specific to first names,
                                // while empty input shares the generic empty-field message.
                                NameParser.Error.InvalidLength -> R.string.field_first_name_too_short
                                NameParser.Error.InvalidFormat -> R.string.field_first_name_not_valid_variant
                            }
                        ).rString
                    )
                },
                fa = { validName ->
                    previous.valid(
                        value = value,
                        data = validName
                    )
                }
            )
    }
}
