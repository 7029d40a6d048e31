/*
 * Narrows an upstream flow to Input states by collecting it through an InputFilterCollector around
 * each downstream collector.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenInputFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(InputFilterCollector(collector))
    }

}
