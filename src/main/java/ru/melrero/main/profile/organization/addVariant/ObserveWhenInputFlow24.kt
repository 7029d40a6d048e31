/*
 * Each collect subscribes to the wrapped flow through ObserveWhenInputCollector24, narrowing the
 * stream to AddVariantState.Input values only.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenInputFlow24(private val flow: Flow<Any?>): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ObserveWhenInputCollector24<Any?>(collector))
    }
}
