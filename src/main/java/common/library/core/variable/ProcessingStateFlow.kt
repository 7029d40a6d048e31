package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are instances of the processing state type.
class ProcessingStateFlow<ProcessingState : Any>(
    private val flow: Flow<Any?>,
    private val processingStateClass: Class<ProcessingState>,
) : Flow<ProcessingState> {

    override suspend fun collect(collector: FlowCollector<ProcessingState>) {
        flow.collect(ProcessingStateCollector(collector, processingStateClass))
    }
}
