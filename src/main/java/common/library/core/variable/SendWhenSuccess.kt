package common.library.core.variable

/**
 * Asks onUpdateState to apply a success update carrying result to a non-null state: a
 * SuccessStateUpdate for task and selector states, a LoadingSuccessUpdate for identity states.
 */
class SendWhenSuccess(
  private val onUpdateState: (Any?, Any?) -> Any?,
  private val result: Any?,
  private val byIdentity: Boolean = true,
) : suspend (Any?) -> Any? {
  // A null state is passed through unchanged.
  override suspend fun invoke(value: Any?): Any? =
    if (value is Any) {
      onUpdateState(value, if (byIdentity) LoadingSuccessUpdate(result) else SuccessStateUpdate<Any?>(result))
    } else {
      value
    }
}
