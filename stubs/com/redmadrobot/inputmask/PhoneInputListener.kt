// Stand-in for the input-mask library (com.redmadrobot.inputmask), which no registry serves; written from the app's callers.
package com.redmadrobot.inputmask

import android.widget.EditText
import com.redmadrobot.inputmask.model.Country

/**
 * A masked phone field. Subclasses pick the mask from the country that the number entered so far belongs to; these
 * hold the countries looked at and the one found.
 */
open class PhoneInputListener(
    field: EditText,
    listener: ValueListener?,
) : MaskedTextChangedListener("+[00000000…]", field, listener) {
    var customCountries: List<Country>? = null
    var enableCountries: List<String>? = null
    var disableCountries: List<String>? = null
    var computedCountries: List<Country> = emptyList()
    var computedCountry: Country? = null
}
