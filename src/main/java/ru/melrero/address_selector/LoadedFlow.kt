/*
 * Names the Loaded state of an address search. Its data is the list of addresses, and its selector
 * pairs the query text with a list of location suggestions.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.OverviewApi

typealias LoadedFlow =
        LoadDataBySelectorState.Idle.Loaded<
                PersistentList<AddressResponse>,
                Pair<String, PersistentList<OverviewApi.AddressSuggestionBody.Location>>>
