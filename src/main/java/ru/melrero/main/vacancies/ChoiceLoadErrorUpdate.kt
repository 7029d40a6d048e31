/*
 * Turns a load failure into a state transform: a Choice state gets its events data rewritten by
 * ChoiceFailUpdate, and any other state is returned unchanged.
 */
package ru.melrero.main.vacancies

class ChoiceLoadErrorUpdate(private val e: Throwable) : suspend (VacanciesFilterState) -> VacanciesFilterState {

    override suspend fun invoke(state: VacanciesFilterState): VacanciesFilterState {
        if (state is VacanciesFilterState.Choice) {
            val mapper = ChoiceFailUpdate(e)
            return state.copy(eventsByFilterDataState = mapper(state.eventsByFilterDataState))
        }
        return state
    }
}
