/*
 * Exposes vacancy states as optional vacancy load states by collecting the source through a
 * VacancyDataOptionCollector; a non-displaying state makes collection fail on its cast.
 */
package ru.melrero.main.vacancy

import arrow.core.Option
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy.states.VacancyState

internal class VacancyDataOptionFlow(
    private val flow: Flow<VacancyState>,
) : Flow<Option<LoadDataByIdentityState<Vacancy, VacancyId>>> {

    override suspend fun collect(collector: FlowCollector<Option<LoadDataByIdentityState<Vacancy, VacancyId>>>) {
        flow.collect(VacancyDataOptionCollector(collector))
    }
}
