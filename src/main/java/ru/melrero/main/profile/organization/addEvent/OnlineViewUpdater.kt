/*
 * Sets the address block's visibility from whether the Choice marks the event as online.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.android.widget.isGoneVisible
internal class OnlineViewUpdater(private val fragment: AddEventFragment) {

    operator fun invoke(choice: AddEventState.Choice) {
        // The flag is the inverse of isEventOnline, so online and offline events get opposite
        // states.
        fragment.binding.addressContainer.isGoneVisible = !choice.isEventOnline
    }

}
