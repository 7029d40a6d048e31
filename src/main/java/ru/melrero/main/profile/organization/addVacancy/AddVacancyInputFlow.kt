/*
 * Turns an upstream flow into one that yields only its Input states, still typed Any?; each
 * collect call wraps the given collector anew.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddVacancyInputFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AddVacancyInputCollector(collector))
    }
}
