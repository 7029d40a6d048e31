/*
 * Passes on only the values that are arrow Some and drops None, nulls and any other type, casting
 * each kept value to T unchecked.
 */
package ru.melrero.main.profile

import arrow.core.Some
import kotlinx.coroutines.flow.FlowCollector

internal class VolunteerBookFilterIsInstanceCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Some<*>) {
            collector.emit(value as T)
        }
    }
}
