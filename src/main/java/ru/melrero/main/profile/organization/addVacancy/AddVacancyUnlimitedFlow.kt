/*
 * Maps an upstream flow to Boolean unlimited-volunteer flags through AddVacancyUnlimitedMapper,
 * which casts every element to Input.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddVacancyUnlimitedFlow(
    private val upstream: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream must carry only Input states, such as AddVacancyInputFlow's output; any other
        // element makes the mapper's cast throw.
        upstream.collect(AddVacancyUnlimitedMapper(collector))
    }
}
