/*
 * Wraps a flow so that the collector receives only the values that are Processing hours states;
 * all other values are dropped.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HoursFragmentOnViewCreated2ObserveWhen<T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(HoursFragmentOnViewCreated2ObserveWhenCollector(collector))
    }
}
