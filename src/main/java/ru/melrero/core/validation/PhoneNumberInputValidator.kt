/*
 * Validates mobile phone input with FullMobilePhoneNumberParser, whose success value is a
 * libphonenumber PhoneNumber stored as the field's data.
 */
package ru.melrero.core.validation

import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputField
import common.library.android.input.InputFieldValidator
import common.library.android.string.r
import common.library.android.string.rString
import common.library.core.phone_number.FullMobilePhoneNumberParser
import ru.melrero.R

object PhoneNumberInputValidator : InputFieldValidator<Phonenumber.PhoneNumber> {
    /**
     * The typed text is kept as the field value in both outcomes, so the user's formatting is not
     * replaced by the parsed number.
     */
    override fun validateInput(
        previous: InputField<Phonenumber.PhoneNumber>,
        value: String
    ): InputField<Phonenumber.PhoneNumber> {
        return FullMobilePhoneNumberParser
            .parse(value)
            .fold(
                fe = { err ->
                    previous.invalid(
                        value = value,
                        error = when (err) {
                            // Empty input is marked invalid with a literal message rather than a
                            // resource, unlike the too-short and malformed cases.
                            FullMobilePhoneNumberParser.Error.Empty -> "".r
                            FullMobilePhoneNumberParser.Error.TooShort -> R.string.field_phone_too_short.rString
                            // A malformed number shares the generic not-valid message that email
                            // validation also uses.
                            FullMobilePhoneNumberParser.Error.InvalidFormat -> R.string.field_not_valid.rString
                        }
                    )
                },
                fa = { validPhoneNumber ->
                    previous.valid(
                        value = value,
                        data = validPhoneNumber
                    )
                }
            )
    }
}
