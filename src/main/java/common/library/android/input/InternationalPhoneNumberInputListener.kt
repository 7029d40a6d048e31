/*
 * Formats phone number input in an EditText with the inputmask library and chooses the mask from
 * the text typed so far. An empty text gets a fixed mask. Otherwise the countries matching the
 * text are looked up, and only when exactly one matches are its formats loaded and the library's
 * own mask selection run. When several countries or none match, a generic fallback mask is used.
 */
package common.library.android.input

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.PhoneInputListener
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Country

class InternationalPhoneNumberInputListener
constructor(editText: EditText, textChangedListener: MaskedTextChangedListener.ValueListener?) :
    PhoneInputListener(editText, textChangedListener) {

    companion object {

        /**
         * Registers the one instance as both the text watcher and the focus listener, so that it
         * receives text and focus events from the same EditText.
         */
        fun installOn(
            editText: EditText, valueListener: MaskedTextChangedListener.ValueListener? = null
        ): InternationalPhoneNumberInputListener {
            val inputListener = InternationalPhoneNumberInputListener(editText, valueListener)
            editText.addTextChangedListener(inputListener)
            editText.onFocusChangeListener = inputListener

            return inputListener
        }
    }

    override fun pickMask(text: CaretString): Mask {
        if (text.string.isEmpty()) return Mask("[\u2026]")

        val countries =
            Country.findCountries(
                customCountries, enableCountries, disableCountries, text.string
            )

        // Stores the match list and the single country on the inherited fields even when the
        // fallback mask is returned, so those fields always reflect the latest text.
        computedCountries = countries
        computedCountry = if (countries.size == 1) countries.first() else null
        val country = computedCountry

        return if (country != null) {
            // Set before super.pickMask so that the call sees this country's formats.
            primaryFormat = country.primaryFormat
            affineFormats = country.affineFormats
            super.pickMask(text)
        } else {
            Mask("+[00000000\u2026]")
        }
    }
}
