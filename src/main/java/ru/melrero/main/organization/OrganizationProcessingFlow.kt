/*
 * Passes on only the upstream values that are OrganizationState.Processing and drops all others,
 * null included. The output stays typed Any?, so collectors still need to cast.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrganizationProcessingFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { state ->
            when (state) {
                is OrganizationState.Processing -> {
                    collector.emit(state)
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
