/*
 * Suspending update that completes the in-progress events load of a Choice state with the stored
 * result. Non-Choice filter states pass through unchanged.
 */
package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataBySelectorState

class ChoiceSuccessUpdate(
    private val result: Long
): suspend (VacanciesFilterState) -> VacanciesFilterState {

    override suspend fun invoke(value: VacanciesFilterState): VacanciesFilterState =
        if (value is VacanciesFilterState.Choice) {
            // Only an InProgress load turns into success. Any other load state is kept as it is,
            // although the Choice is still copied.
            when (val eventsByFilterDataState = value.eventsByFilterDataState) {
                is LoadDataBySelectorState.InProgress -> value.copy(
                    eventsByFilterDataState = eventsByFilterDataState.success(result)
                )
                else -> value.copy(
                    eventsByFilterDataState = eventsByFilterDataState
                )
            }
        } else {
            value
        }
}
