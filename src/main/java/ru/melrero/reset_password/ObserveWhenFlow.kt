/*
 * Filters a state stream so collectors get only Completed.Success states, because
 * ObserveWhenCollector wraps each collector.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow<T: NewPasswordState>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) =
            upstream.collect(ObserveWhenCollector(collector))
}
