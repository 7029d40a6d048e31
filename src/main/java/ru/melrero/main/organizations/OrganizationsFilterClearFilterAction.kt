/*
 * Clears the filter of a Choice state and returns any other state unchanged, so callers may pass
 * it every state.
 */
package ru.melrero.main.organizations

class OrganizationsFilterClearFilterAction {

    suspend operator fun invoke(
        state: OrganizationsFilterState
    ): OrganizationsFilterState {
        if (state is OrganizationsFilterState.Choice) {
            return state.clearFilter()
        } else {
            return state
        }
    }
}
