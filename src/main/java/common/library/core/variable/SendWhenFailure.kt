package common.library.core.variable

/**
 * Asks onUpdateState to apply a FailureStateUpdate carrying error to a non-null state.
 */
internal class SendWhenFailure(
  private val onUpdateState: (Any?, Any?) -> Any?,
  private val error: Throwable
) {
  // A null state is passed through unchanged.
  operator fun invoke(value: Any?): Any? =
    if (value is Any) onUpdateState(value, FailureStateUpdate(error)) else value
}
