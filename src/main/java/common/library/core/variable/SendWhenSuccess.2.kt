package common.library.core.variable

/**
 * Hands the current state and a LoadingSuccessUpdate to onUpdateState.
 */
class SendWhenSuccess(
    private val onUpdateState: (Any?, Any?) -> Any?,
    private val result: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(state: Any?): Any? {
        // The erased processing-state check only lets non-null states through
        return if (state != null) onUpdateState(state, LoadingSuccessUpdate(result)) else state
    }
}
