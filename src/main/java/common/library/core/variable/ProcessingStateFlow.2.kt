package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only upstream values that are ProcessingState pass; every other value is dropped.
 */
class ProcessingStateFlow<Value>(
    private val upstream: Flow<Value>
): Flow<ProcessingState> {
    override suspend fun collect(collector: FlowCollector<ProcessingState>) {
        upstream.collect(ProcessingStateCollector(collector))
    }
}
