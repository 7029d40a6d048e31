/*
 * Renders a Choice state into the address selector fragment. It keeps the search box in step with
 * the state's query and caches the first non-empty country list. It then fills the adapter with
 * either the stored popular cities or the state's items. It reads the fragment's binding, request
 * and adapter, so the fragment must be bound and have a request first.
 */
package ru.melrero.address_selector

import ru.melrero.api.global.AddressResponse
import ru.melrero.domain.common.Location

internal class AddressSelectorChoiceHandler(
    private val fragment: AddressSelectorFragment
) {

    suspend operator fun invoke(state: AddressSelectorState.Choice) {
        // The text is only overwritten while the field is unfocused, so a state arriving while the
        // user is typing does not replace their input.
        if (!fragment.binding.addressSelectorSearch.isFocused) {
            fragment.binding.addressSelectorSearch.setText(state.searchQuery)
        }
        // The `!!` makes a null request throw here.
        when (fragment.request!!) {
            is AddressSelectorRequest.Country -> {
                // Only the first non-empty country list is cached; later Choice states do not
                // replace it.
                if (fragment.countries == null && state.items.isNotEmpty()) {
                    fragment.countries = state.items
                }
            }
            else -> Unit
        }
        // Popular cities are shown for an empty settlement search in Russia or when all countries are selected
        if (!(
                    (fragment.request !is AddressSelectorRequest.Settlement) || (
                            (fragment.binding.addressSelectorSearch.text != null)
                                    && !fragment.binding.addressSelectorSearch.text!!
                                .isBlank()
                                    )
                    ) && (
                    ((
                            fragment.request as? AddressSelectorRequest.Settlement
                    )?.country?.value) == CountryName.Russia.title
                    ) || (
                    (
                            fragment.request as? AddressSelectorRequest.Settlement
                    )?.country
                    ) == Country.All
        ) {
            // Because && binds tighter than ||, a Settlement request whose country is Country.All
            // gets popular cities whatever the search text. Each city's display name drops the
            // "Россия, " prefix, so "Россия, Москва" becomes "Москва", while the full title is
            // passed unchanged as the second argument.
            fragment.adapter.submitList(
                Location.restorePopularCities()
                    .map { location ->
                        AddressResponse(
                            location.title.removePrefix("Россия, "),
                            location.title,
                            location.country,
                            location.countryISO,
                            location.municipality,
                            location.settlementCode,
                            location.municipalityCode,
                            location.cityAlternative,
                            location.flat,
                            location.house,
                            location.street,
                            location.region,
                            location.coordinates,
                            location.settlement,
                            location.fiasId,
                            location.cityFiasId,
                            location.streetFiasId,
                            location.region
                        )
                    }
            )
            // Returning here means state.items are not shown while popular cities are.
            return
        }
        // For Settlement requests each item is passed as a data-class copy with its name as the
        // first argument, so the adapter receives new instances. Other requests get the items as
        // they are.
        when (fragment.request!!) {
            is AddressSelectorRequest.Settlement -> fragment.adapter.submitList(
                state.items.map { response ->
                    response.copy(
                        response.name
                    )
                }
            )
            else -> fragment.adapter.submitList(state.items)
        }
    }
}
