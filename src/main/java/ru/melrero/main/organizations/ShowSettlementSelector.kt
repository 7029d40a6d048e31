/*
 * Opens an address selector dialog for picking a settlement. The dialog is created with Russia's
 * country title and the fragment's location request code, and is shown on the parent fragment
 * manager with no tag.
 */
package ru.melrero.main.organizations

import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.address_selector.CountryName

internal class ShowSettlementSelector(
        private val fragment: OrganizationsFilterFragment
) {
    suspend fun invoke() {
        AddressSelectorFragment.createSettlement(
                fragment.requestCodeSelectLocation,
                Country.Special(CountryName.Russia.title)
        ).show(
                fragment.parentFragmentManager,
                null
        )
    }
}
