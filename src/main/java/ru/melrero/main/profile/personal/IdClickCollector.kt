/*
 * Turns every click event from the source into the Id click type and passes it downstream,
 * ignoring the event's contents.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

class IdClickCollector(
    private val collector: FlowCollector<PersonalProfileFragment.ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        collector.emit(PersonalProfileFragment.ClickType.Id)
    }
}
