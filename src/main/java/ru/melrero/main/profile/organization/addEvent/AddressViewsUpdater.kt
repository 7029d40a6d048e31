/*
 * Shows either the set-address prompt or the chosen address with its change control, depending on
 * whether the Choice holds an eventPlace.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.android.widget.gone
import common.library.android.widget.visible
import ru.melrero.R

internal class AddressViewsUpdater(private val fragment: AddEventFragment) {

    operator fun invoke(choice: AddEventState.Choice) {
        val place = choice.eventPlace
        // With no place, only the prompt stays visible; address text is left unchanged.
        if (place == null) {
            fragment.binding.setAddress.visible()
            fragment.binding.address.gone()
            fragment.binding.changeAddress.gone()
        } else {
            // A null or blank flat shows the title alone; otherwise title and flat are combined
            // through field_address_with_office.
            fragment.binding.address.text = if (place.flat.isNullOrBlank()) {
                place.title
            } else {
                fragment.getString(
                    R.string.field_address_with_office,
                    place.title,
                    place.flat
                )
            }
            fragment.binding.address.visible()
            fragment.binding.changeAddress.visible()
            fragment.binding.setAddress.gone()
        }
    }

}
