/*
 * Shows the RString held in a Some through the fragment's messageDisplay.
 */
package ru.melrero.address_selector

import arrow.core.Some
import common.library.android.string.RString

internal suspend fun AddressSelectorFragment.showAddressMessage(
    some: Some<RString>
) {
    messageDisplay.showMessage(some.t)
}
