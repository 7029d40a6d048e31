package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only TaskActionState.InProgress and LoadDataByIdentityState.InProgress values from
 * upstream and drops everything else. Each collect re-collects upstream.
 */
internal class InProgressFilterFlow<T, R>(
  private val upstream: Flow<T>
) : Flow<R> {
  override suspend fun collect(collector: FlowCollector<R>) {
    upstream.collect(InProgressFilterCollector<T, R>(collector))
  }
}
