/*
 * Emits SocialsExpanding to the wrapped collector for each upstream item. An item that is not a
 * ClickEvent fails the cast and throws ClassCastException.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MapToSocialsExpandingCollector constructor(
    private val collector: FlowCollector<ProfileEditFragment.ClickType>
) : FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        value as ClickEvent
        collector.emit(ProfileEditFragment.ClickType.SocialsExpanding)
    }
}
