/*
 * Exposes the required-fields list of each state in a source flow as a flow of persistent lists,
 * with the mapping done by RequiredFieldsCollector.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.vacancy.VacancyRequirements

class RequiredFieldsFlow(
    private val source: Flow<Any?>
) : Flow<PersistentList<VacancyRequirements>> {

    /**
     * Each collect starts a new collection of source, so every value that source emits must pass
     * the cast in RequiredFieldsCollector.
     */
    override suspend fun collect(collector: FlowCollector<PersistentList<VacancyRequirements>>) {
        source.collect(
            collector = RequiredFieldsCollector(
                collector = collector
            )
        )
    }
}
