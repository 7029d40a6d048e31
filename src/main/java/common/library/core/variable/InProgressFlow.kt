package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only TaskState.InProgress and LoadDataPlainState.InProgress items reach the collector; nulls
 * and other states are dropped silently. Each collect starts a new upstream collection.
 */
@Suppress("UNCHECKED_CAST")
internal class InProgressFlow<T, R>(private val source: Flow<T?>) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) = source.collect { value ->
        if (value is TaskState.InProgress<*, *> || value is LoadDataPlainState.InProgress<*>) {
            collector.emit(value as R)
        }
    }
}
