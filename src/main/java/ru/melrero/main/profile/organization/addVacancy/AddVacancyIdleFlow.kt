/*
 * Turns an upstream flow into one that yields only its Idle states; the element type stays Any?,
 * so consumers must cast.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddVacancyIdleFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AddVacancyIdleCollector(collector))
    }
}
