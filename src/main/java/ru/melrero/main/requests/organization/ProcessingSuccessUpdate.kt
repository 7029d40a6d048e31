/*
 * Applies the held result to a Processing state's vacancies load through SuccessUpdate and returns
 * a copy; states that are not Processing are returned unchanged.
 */
package ru.melrero.main.requests.organization

internal class ProcessingSuccessUpdate(
    private val result: Any
) {
    operator fun invoke(
        state: Any
    ) = when (state) {
        is OrganizationRequestsState.Processing -> state.copy(
            vacanciesDataState = result.let(::SuccessUpdate)(state.vacanciesDataState),
        )
        else -> state
    }
}
