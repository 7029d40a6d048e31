package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState

/** Applies the fail update to non-null values, passes null through */
internal class FailSendWhen(
  private val onUpdateState: (Any?, (LoadDataPlainState<Any?>) -> LoadDataPlainState<Any?>) -> Any?,
  private val error: Throwable
) : suspend (Any?) -> Any? {

  /**
   * A new FailUpdate is built per call; null values are returned without calling onUpdateState.
   */
  override suspend fun invoke(value: Any?): Any? = when (value) {
    is Any -> onUpdateState(value, FailUpdate(error))
    else -> value
  }
}
