// Stand-in for the input-mask library's phone number listener (the library is not served by
// Maven Central): a masked listener that keeps the countries the number typed may belong to.
package com.redmadrobot.inputmask

import android.widget.EditText
import com.redmadrobot.inputmask.model.Country

open class PhoneInputListener(
    field: EditText,
    listener: ValueListener?,
) : MaskedTextChangedListener("+[000] [000] [000] [00] [00]", field, listener) {

    var customCountries: List<Country>? = null
    var enableCountries: List<String>? = null
    var disableCountries: List<String>? = null
    var computedCountries: List<Country> = emptyList()
    var computedCountry: Country? = null
}
