package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

/** a collector that only forwards [LoadDataPlainState.InProgress] states*/
class InProgressCollector<Value>(
    private val collector: FlowCollector<LoadDataPlainState.InProgress>
): FlowCollector<Value>{

    override suspend fun emit(value: Value) {
        // Other values are ignored. The type check also casts the value to InProgress for the
        // downstream emit.
        if (value is LoadDataPlainState.InProgress)
            collector.emit(value)
    }
}
