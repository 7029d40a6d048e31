/*
 * Turns an upstream flow into booleans on each collect: true only for Input states whose isValid()
 * is true, otherwise false.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedValidityFlow(
        private val flow: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MappedValidityCollector(collector))
    }
}
