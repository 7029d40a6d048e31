package common.library.core.variable

/**
 * Asks onUpdateState to apply a failure update carrying error to a non-null state: a
 * FailureStateUpdate for task states, a LoadingFailUpdate for identity states.
 */
class SendWhenFailure(
  private val onUpdateState: (Any?, Any?) -> Any?,
  private val error: Throwable,
  private val byIdentity: Boolean = true,
) : suspend (Any?) -> Any? {
  // A null state is passed through unchanged.
  override suspend fun invoke(value: Any?): Any? =
    if (value is Any) {
      onUpdateState(value, if (byIdentity) LoadingFailUpdate(error) else FailureStateUpdate<Any?, Any?>(error))
    } else {
      value
    }
}
