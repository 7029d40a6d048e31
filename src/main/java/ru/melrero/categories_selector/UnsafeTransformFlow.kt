/*
 * Wraps a source flow so that each collection passes its items through a TransformCollector built
 * around the given collector.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.registration_social_network.TransformCollector

class UnsafeTransformFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(TransformCollector(collector))
}
