package common.library.core.variable

import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Only TaskState.InProgress items reach the collector; nulls and other states are dropped
 * silently.
 */
internal class InProgressFlow<T>(private val source: Flow<T?>) : Flow<TaskState.InProgress> {
    override suspend fun collect(collector: FlowCollector<TaskState.InProgress>) = this.source.filterIsInstance<TaskState.InProgress>().collect(collector)
}
