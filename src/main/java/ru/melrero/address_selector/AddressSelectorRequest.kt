/*
 * Defines the parcelable requests for picking a country, settlement, street, house or full
 * address, each carrying a request code plus earlier selections that narrow the choice.
 */
package ru.melrero.address_selector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrero.domain.common.Location

sealed class AddressSelectorRequest(open val requestCode: String) : Parcelable {

    @Parcelize
    data class Country(override val requestCode: String) : AddressSelectorRequest(requestCode)

    /**
     * The package-qualified Country type is spelled out because the nested Country request shadows
     * that simple name here; Country.All is used when none is passed.
     */
    @Parcelize
    data class Settlement(override val requestCode: String, val country: ru.melrero.address_selector.Country = ru.melrero.address_selector.Country.All) : AddressSelectorRequest(requestCode)

    /**
     * settlement has no default, so callers must pass it, even as null.
     */
    @Parcelize
    data class Street(override val requestCode: String, val country: ru.melrero.address_selector.Country = ru.melrero.address_selector.Country.All, val settlement: Location?) :
            AddressSelectorRequest(requestCode)

    @Parcelize
    data class House(override val requestCode: String, val settlement: Location?, val street: Location?) : AddressSelectorRequest(requestCode)

    @Parcelize
    data class Address(override val requestCode: String, val country: ru.melrero.address_selector.Country = ru.melrero.address_selector.Country.All) : AddressSelectorRequest(requestCode)

}
