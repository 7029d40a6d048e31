package ru.melrero.main.vacancies

/**
 * Marks a failed categories load as handled once its message is out; other states stay as they are.
 */
internal class FilterSendWhenAction : suspend (VacanciesFilterState) -> VacanciesFilterState {

    override suspend fun invoke(state: VacanciesFilterState): VacanciesFilterState =
        if (state is VacanciesFilterState.DataLoading) state.handleAll() else state
}
