/*
 * State reducer for the agent: a DataLoading state is rebuilt through updateAddEventDataState with
 * InProgressCategoriesUpdater and the given event, and any other state is returned unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.domain.events.EventDetails

class DataLoadingUpdater(
    private val event: EventDetails?,
) : suspend (AddEventState) -> AddEventState {

    override suspend fun invoke(state: AddEventState): AddEventState =
        when (state) {
            is AddEventState.DataLoading -> state.updateAddEventDataState(
                InProgressCategoriesUpdater,
                event,
            )

            else -> state
        }
}
