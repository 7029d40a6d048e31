/*
 * Wraps a flow so that collecting it yields only AddEventState.Choice values, which
 * ChoiceTypeCollector filters.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChoiceTypeFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ChoiceTypeCollector(collector))
    }
}
