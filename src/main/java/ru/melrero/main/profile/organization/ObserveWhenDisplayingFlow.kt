/*
 * Wraps an untyped flow so its collectors receive only Displaying states.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWhenDisplayingFlow constructor(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call builds its own filtering collector.
        source.collect(ObserveWhenDisplayingCollector(collector))
    }
}
