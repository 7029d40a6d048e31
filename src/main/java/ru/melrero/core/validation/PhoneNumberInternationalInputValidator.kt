/*
 * Turns raw phone input into a validation state by running InternationalPhoneNumberParser and
 * mapping its outcome. validateInput feeds the parsed number or an error message back into the
 * previous InputField. validate returns a standalone ValidationResult instead. In both, only a
 * format error produces the field_not_valid message.
 */
package ru.melrero.core.validation

import arrow.core.Validated
import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputField
import common.library.android.input.InputFieldValidator
import common.library.android.string.r
import common.library.android.string.rString
import common.library.core.phone_number.InternationalPhoneNumberParser
import dev.icerock.moko.resources.desc.strResDesc
import ru.melrero.R
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult

object PhoneNumberInternationalInputValidator : InputFieldValidator<Phonenumber.PhoneNumber> {

    override fun validateInput(
        previous: InputField<Phonenumber.PhoneNumber>,
        value: String
    ): InputField<Phonenumber.PhoneNumber> = when (val parseResult = InternationalPhoneNumberParser.parse(value)) {
        is Validated.Valid -> previous.valid(value, parseResult.a) as InputField.NonEmpty<Phonenumber.PhoneNumber>

        is Validated.Invalid -> {
            // Empty input and a malformed number get different messages: only InvalidFormat maps
            // to the field_not_valid resource.
            val error = when (parseResult.e) {
                InternationalPhoneNumberParser.Error.Empty -> "".r
                InternationalPhoneNumberParser.Error.InvalidFormat -> R.string.field_not_valid.rString
            }
            previous.invalid(value, error) as InputField.NonEmpty<Phonenumber.PhoneNumber>
        }
    }

    fun validate(value: String): ValidationResult = when (val parseResult = InternationalPhoneNumberParser.parse(value)) {
        is Validated.Valid -> ValidationResult.Valid
        is Validated.Invalid -> when (parseResult.e) {
            // Empty input passes here, so validate accepts an unfilled field even though
            // validateInput marks it invalid.
            InternationalPhoneNumberParser.Error.Empty -> ValidationResult.Valid
            InternationalPhoneNumberParser.Error.InvalidFormat -> ValidationResult.Invalid(
                R.string.field_not_valid.strResDesc()
            )
        }
    }
}
