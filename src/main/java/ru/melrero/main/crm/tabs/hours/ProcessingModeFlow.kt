/*
 * Passes through only Processing states from upstream, so its output meets ExceptionUsersFlow's
 * cast of every value.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingModeFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ProcessingModeCollector(collector))
    }

}
