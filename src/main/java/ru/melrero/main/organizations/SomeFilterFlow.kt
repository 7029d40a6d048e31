/*
 * Passes on only the values that are Some and drops None, null and anything else. Kept values go
 * downstream unchanged and in their original order, so collectors act only when a value is
 * present.
 */
package ru.melrero.main.organizations

import arrow.core.Some

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SomeFilterFlow(
        private val unsafeTransform: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(
            collector: FlowCollector<Any?>
    ) {
        unsafeTransform.collect(
                object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        if (value is Some<*>) {
                            collector.emit(value)
                        }
                    }
                }
        )
    }
}
