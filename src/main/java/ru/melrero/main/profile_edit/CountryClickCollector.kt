/*
 * Forwards every incoming click event to the wrapped collector as ClickType.Country, ignoring the
 * event's contents and returning only after the downstream emit finishes.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class CountryClickCollector(
    private val collector: FlowCollector<ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        collector.emit(ClickType.Country)
    }
}
