package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFlow<Value>(
    private val upstream: Flow<Value>
): Flow<LoadDataPlainState.InProgress> {

    /**
     * Each collect starts a new upstream collection and passes on only InProgress values.
     */
    override suspend fun collect(collector: FlowCollector<LoadDataPlainState.InProgress>) {
        upstream.collect(InProgressCollector(collector))
    }
}
