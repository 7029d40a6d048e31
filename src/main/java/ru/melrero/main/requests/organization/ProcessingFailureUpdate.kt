/*
 * Records the held error on a Processing state's vacancies load through FailureUpdate and returns
 * a copy; states that are not Processing come back as they are.
 */
package ru.melrero.main.requests.organization

internal class ProcessingFailureUpdate(
    private val error: Throwable
) {
    operator fun invoke(
        state: Any
    ) = when (state) {
        is OrganizationRequestsState.Processing -> state.copy(
            vacanciesDataState = error.let(::FailureUpdate)(state.vacanciesDataState),
        )
        else -> state
    }
}
