package ru.melrero.main.profile.organization.addEvent

import common.library.android.widget.setGoneVisible

internal class OnlineViewUpdater(private val fragment: AddEventFragment) {

    operator fun invoke(choice: AddEventState.Choice) {
        // Online events hide the whole address block; offline events show it.
        fragment.binding.addressContainer.setGoneVisible(!choice.isEventOnline)
    }

}
