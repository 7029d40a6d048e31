/*
 * Loads address suggestions for the fragment's current request. The request subtype picks the
 * overview API call, and each call reads a different part of the parameters pair.
 */
package ru.melrero.address_selector

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.address_selector.AddressSelectorRequest.Address
import ru.melrero.address_selector.AddressSelectorRequest.Country
import ru.melrero.address_selector.AddressSelectorRequest.House
import ru.melrero.address_selector.AddressSelectorRequest.Settlement
import ru.melrero.address_selector.AddressSelectorRequest.Street
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.overview.getAddressSuggestionQueryData
import ru.melrero.api.overview.getAllCountriesAsync
import ru.melrero.api.overview.getHouseSuggestionQueryData
import ru.melrero.api.overview.getSettlementSuggestionQueryData
import ru.melrero.api.overview.getStreetSuggestionQueryData

internal suspend fun AddressSelectorFragment.fetchSuggestions(
    parameters: Pair<String, PersistentList<OverviewApi.AddressSuggestionBody.Location>>,
): PersistentList<AddressResponse> {
    // The !! throws if no request is set, so callers must set it before loading.
    return when (val request = this.request!!) {
        is Country -> {
            // Countries already passed in are used instead of loading them.
            if (countries != null) {
                // countries is read again here because a property cannot be smart-cast, and this
                // fallback yields an empty list if it became null after the check. The query text
                // is ignored for countries.
                countries?.toPersistentList() ?: persistentListOf()
            } else {
                // With no countries passed in, the full country list is loaded and the query text
                // is not used.
                api.overview().getAllCountriesAsync()
            }
        }
        is Settlement -> {
            // Settlements and addresses both send the query text together with the location list
            // from the pair.
            api.overview()
                .getSettlementSuggestionQueryData(
                    parameters.first,
                    parameters.second,
                )
        }
        is Address -> {
            api.overview().getAddressSuggestionQueryData(
                parameters.first,
                parameters.second,
            )
        }
        is Street -> {
            // Streets use the query text and the settlement code from the request, which is null
            // when no settlement is set. The location list is ignored.
            api.overview().getStreetSuggestionQueryData(
                parameters.first,
                request.settlement?.settlementCode,
            )
        }
        is House -> {
            // Houses read both the settlement code and the street from the request's street, and
            // each is null when no street is set.
            api.overview().getHouseSuggestionQueryData(
                parameters.first,
                request.street?.settlementCode,
                request.street?.street,
            )
        }
    }
}
