/*
 * Forwards each click event it receives as the CheckRussianCitizenship click type. The wrapped
 * collector only ever sees that one constant.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CheckRussianCitizenshipClickCollector(
    private val collector: FlowCollector<ProfileEditFragment.ClickType>
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        collector.emit(ProfileEditFragment.ClickType.CheckRussianCitizenship)
    }
}
