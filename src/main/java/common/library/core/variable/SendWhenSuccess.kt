package common.library.core.variable

/**
 * Asks onUpdateState to apply a SuccessStateUpdate carrying result to a non-null state.
 */
internal class SendWhenSuccess(
  private val onUpdateState: (Any?, Any?) -> Any?,
  private val result: Any?
) {
  // A null state is passed through unchanged.
  operator fun invoke(value: Any?): Any? =
    if (value is Any) onUpdateState(value, SuccessStateUpdate(result)) else value
}
