/*
 * Applies a finished address load to the selector state. Only a Choice state gets new items and
 * the query text from selector.first; other states pass through unchanged.
 */
package ru.melrero.address_selector

import kotlinx.collections.immutable.toPersistentList
import java.util.Locale

internal suspend fun AddressSelectorFragment.handleLoaded(
    loaded: LoadedFlow
) {
    state.agent.send {
        if (it is AddressSelectorState.Choice)
            it.setItems(
                // With countries loaded, keep only the addresses whose name contains the query
                if (countries != null) {
                    // The match ignores case using the default locale, so the query "len" keeps
                    // "Lenina 5".
                    loaded.data.filter { housePattern ->
                        housePattern.name.lowercase(Locale.getDefault()).contains(
                            loaded.selector.first.lowercase(
                                Locale.getDefault()
                            )
                        )
                    }.toPersistentList()
                } else {
                    // When countries is null, the loaded list is used as it is.
                    loaded.data
                },
                loaded.selector.first
            )
        else it
    }
    // This sends an identity transform after the choice state has been updated.
    addressesState.send { it }
}
