/*
 * Adds another file-private suspend shortcut that also just calls reset on the suggestion load
 * state.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.OverviewApi

private suspend fun LoadDataBySelectorState<PersistentList<AddressResponse>, Pair<String, PersistentList<OverviewApi.AddressSuggestionBody.Location>>>.resetCompletelyAsync() =
    reset()
