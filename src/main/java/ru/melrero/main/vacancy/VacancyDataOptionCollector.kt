/*
 * Forwards each vacancy state's displaying data state, wrapped by toOption so null becomes None,
 * to the wrapped collector.
 */
package ru.melrero.main.vacancy

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy.states.VacancyState

internal class VacancyDataOptionCollector(
    private val collector: FlowCollector<Option<LoadDataByIdentityState<Vacancy, VacancyId>>>,
) : FlowCollector<VacancyState> {

    override suspend fun emit(value: VacancyState) {
        // Any non-displaying state throws here, so upstream must emit only Displaying states.
        collector.emit(
            (value as VacancyState.Displaying).vacancyDataState.toOption()
        )
    }
}
