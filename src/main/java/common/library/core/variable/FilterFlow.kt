/*
 * Gives a type-filtered view of an upstream flow: each collect wraps the caller's collector in a
 * FilterCollector, so only matching values reach it.
 */
package common.library.core.variable

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(private val flow: Flow<Any?>, private val processingType: KClass<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            FilterCollector(
                collector = collector,
                processingType = processingType
            )
        )
    }
}
