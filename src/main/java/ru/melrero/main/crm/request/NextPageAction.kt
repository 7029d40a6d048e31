/*
 * Moves to the next review page, so page 1 becomes 2. Any state that is not Processing is returned
 * unchanged.
 */
package ru.melrero.main.crm.request

internal class NextPageAction {
    operator fun invoke(state: CrmVolunteerRequestState): CrmVolunteerRequestState {
        return if (state is CrmVolunteerRequestState.Processing)
            state.inputNextPage(state.reviewPage + 1)
        else
            state
    }
}
