package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState

/** Applies the success update to non-null values, passes null through */
internal class SuccessSendWhen(
  private val onUpdateState: (Any?, (LoadDataPlainState<Any?>) -> LoadDataPlainState<Any?>) -> Any?,
  private val result: Any?
) : suspend (Any?) -> Any? {

  /**
   * The is Any branch matches every non-null value, so null never reaches onUpdateState.
   */
  override suspend fun invoke(value: Any?): Any? = when (value) {
    is Any -> onUpdateState(value, SuccessUpdate<LoadDataPlainState<Any?>>(result))
    else -> value
  }
}
