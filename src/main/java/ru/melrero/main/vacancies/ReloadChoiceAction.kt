package ru.melrero.main.vacancies

// Reloads a choice state; any other state is left as it is.
internal class ReloadChoiceAction : (VacanciesFilterState) -> VacanciesFilterState {
    override fun invoke(
        state: VacanciesFilterState
    ): VacanciesFilterState {
        if (state is VacanciesFilterState.Choice) {
            return state.reload()
        }

        // The same instance comes back, so equality checks downstream see no change.
        return state
    }
}
