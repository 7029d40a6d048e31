/*
 * Collector for HoursFragmentOnViewCreated3ObserveWhen; values of other types, including null, are
 * dropped without emitting anything.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.FlowCollector

class HoursFragmentOnViewCreated3ObserveWhenCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<Any?> {
    // Passes on only Processing states
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is HoursState.Processing)
            // T is erased, so this cast is not checked at runtime.
            collector.emit(value as T)
    }
}
