/*
 * Projects a VacancyRequestState flow onto each state's optional tempFieldId by collecting the
 * upstream flow through TempFieldIdCollector.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class TempFieldIdFlow(
    private val upstream: Flow<VacancyRequestState>
) : Flow<Option<VacancyRequestFieldId>> {
    override suspend fun collect(collector: FlowCollector<Option<VacancyRequestFieldId>>) {
        // Upstream must carry only Input states, since the collector casts every value to Input.
        upstream.collect(TempFieldIdCollector(collector))
    }
}
