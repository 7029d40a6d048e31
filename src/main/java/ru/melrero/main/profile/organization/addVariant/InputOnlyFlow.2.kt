package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors of this flow see only Input states from the upstream flow.
 */
internal class InputOnlyFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(InputOnlyCollector(collector))
    }
}
