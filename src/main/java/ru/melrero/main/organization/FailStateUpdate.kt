/*
 * Maps an error onto an OrganizationState: for Processing, the events-load sub-state goes through
 * FailUpdate with the same throwable and is copied back, while any other state is returned
 * unchanged.
 */
package ru.melrero.main.organization

class FailStateUpdate(private val e: Throwable) : suspend (OrganizationState) -> OrganizationState {
    override suspend fun invoke(state: OrganizationState): OrganizationState {
        return when (state) {
            is OrganizationState.Processing -> {
                val organizationEventsDataState =
                    FailUpdate(e = e).invoke(state = state.organizationEventsDataState)
                state.copy(organizationEventsDataState = organizationEventsDataState)
            }

            else -> state
        }
    }
}
