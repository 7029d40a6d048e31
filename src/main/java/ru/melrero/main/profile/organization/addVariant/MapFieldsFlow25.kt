/*
 * On each collect, runs the wrapped flow through MapFieldsCollector25, so downstream receives
 * field lists instead of raw state values.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.VacancyFields

class MapFieldsFlow25(private val flow: Flow<Any?>): Flow<List<VacancyFields>> {

    override suspend fun collect(collector: FlowCollector<List<VacancyFields>>) {
        flow.collect(MapFieldsCollector25<Any?>(collector))
    }
}
