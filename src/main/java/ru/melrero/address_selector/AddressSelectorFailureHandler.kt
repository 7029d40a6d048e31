/*
 * Handles a failed address load: the transform sent to the addresses agent calls handle() on a
 * Failed state and returns any other state unchanged.
 */
package ru.melrero.address_selector

import arrow.core.Option
import common.library.android.string.RString
import common.library.core.state.load.LoadDataBySelectorState

internal suspend fun AddressSelectorFragment.handleAddressesFailure(
    option: Option<RString>
) {
    addressesState.agent.send {
        if (it is LoadDataBySelectorState.Idle.Failed)
            it.handle()
        else it
    }
}
