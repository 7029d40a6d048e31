/*
 * Turns an address chosen in the selector into a domain Location and hands it to the fragment's
 * finishAddressInput.
 */
package ru.melrero.address_selector

import ru.melrero.api.global.AddressResponse
import ru.melrero.domain.common.Location

internal fun AddressSelectorFragment.finishWithAddressResponse(addressResponse: AddressResponse) {
    // Missing values fall back in three places. A null settlement uses name, and so does a null
    // cityAlternative in the last argument. Region prefers regionKladrId over region. For example,
    // if settlement is null and name is "X", the third argument is "X". Name also fills both of
    // the first two arguments.
    finishAddressInput(
        Location(
            addressResponse.name,
            addressResponse.name,
            addressResponse.settlement ?: addressResponse.name,
            addressResponse.settlementCode,
            addressResponse.coordinates,
            addressResponse.country,
            addressResponse.countryISO,
            addressResponse.municipality,
            addressResponse.municipalityCode,
            addressResponse.cityAlternative,
            addressResponse.flat,
            addressResponse.house,
            addressResponse.street,
            addressResponse.regionKladrId ?: addressResponse.region,
            addressResponse.fiasId,
            addressResponse.cityFiasId,
            addressResponse.streetFiasId,
            addressResponse.cityAlternative ?: addressResponse.name
        )
    )
}
