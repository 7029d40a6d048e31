/*
 * State reducer: a DataLoading state first notifies the fragment, then gets FailUpdate with the
 * stored error and details applied; any other state is returned as is.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.domain.events.EventDetails

class FailStateUpdate(
    private val e: Throwable,
    private val fragment: AddEventFragment,
    private val details: EventDetails?
) : suspend (Any) -> Any {
    override suspend fun invoke(state: Any): Any {
        return if (state is AddEventState.DataLoading) {
            fragment.onInitialCategoriesResolved()
            state.updateAddEventDataState(FailUpdate(e), details)
        }
        else state
    }
}
