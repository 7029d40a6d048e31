/*
 * Forwards each emitted value after mapping it and wrapping the result in an Option.
 */
package common.library.core.variable

import arrow.core.Option
import arrow.core.toOption

import kotlinx.coroutines.flow.FlowCollector

/** Collectors state mapped to a new state */
internal class MappedCollector<T>(
  private val collector: FlowCollector<Option<Any?>>,
  private val toTaskState: (T) -> Any?
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // A null mapping result becomes None, not Some(null).
    collector.emit(toTaskState(value).toOption())
  }
}
