/*
 * Exposes an upstream flow as a flow of only the values of the given class, by collecting it
 * through ProcessingStateFilterCollector.
 */
package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateFilterFlow<T, ProcessingState : Any>(
    private val upstream: Flow<T>,
    private val processingStateClass: Class<ProcessingState>,
) : Flow<ProcessingState> {

    override suspend fun collect(collector: FlowCollector<ProcessingState>) {
        // Each collect call collects the upstream again, through a new filtering wrapper.
        upstream.collect(ProcessingStateFilterCollector(collector, processingStateClass))
    }
}
