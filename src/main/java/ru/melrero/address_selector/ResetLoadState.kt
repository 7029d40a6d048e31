/*
 * Adds a file-private suspend shortcut on the suggestion load state, which simply delegates to its
 * reset.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.OverviewApi

private suspend fun LoadDataBySelectorState<PersistentList<AddressResponse>, Pair<String, PersistentList<OverviewApi.AddressSuggestionBody.Location>>>.resetAsync() =
    reset()
