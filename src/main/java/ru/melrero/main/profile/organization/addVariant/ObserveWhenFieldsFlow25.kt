/*
 * On each collect, runs the wrapped flow through ObserveWhenFieldsCollector25, so collectors see
 * only AddVariantState.Input values.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFieldsFlow25(private val flow: Flow<Any?>): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ObserveWhenFieldsCollector25<Any?>(collector))
    }
}
