/*
 * Update function that marks an in-progress load as failed with the stored throwable. Any other
 * load state is returned unchanged, so finished loads are left as they are.
 */
package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataBySelectorState

class ChoiceFailUpdate(
    private val e: Throwable
): (LoadDataBySelectorState<Long, VacanciesByFilterDataParams>) ->
    LoadDataBySelectorState<Long, VacanciesByFilterDataParams> {

    override fun invoke(state: LoadDataBySelectorState<Long, VacanciesByFilterDataParams>) =
        if (state is LoadDataBySelectorState.InProgress) {
            state.fail(e)
        } else {
            state
        }
}
