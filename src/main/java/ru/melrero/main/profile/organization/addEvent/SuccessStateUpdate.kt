/*
 * Reducer mirroring FailStateUpdate: a DataLoading state notifies the fragment, then gets
 * SuccessUpdate with the stored result and details; other states return unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.domain.events.EventDetails

class SuccessStateUpdate(
    private val result: Any?,
    private val fragment: AddEventFragment,
    private val details: EventDetails?
) : suspend (Any) -> Any {
    override suspend fun invoke(state: Any): Any = if (state is AddEventState.DataLoading) {
        fragment.onInitialCategoriesResolved()
        state.updateAddEventDataState(SuccessUpdate(result), details)
    }
    else state
}
