package common.library.core.variable

/**
 * Hands the current state and a LoadingFailUpdate to onUpdateState.
 */
class SendWhenFailure(
    private val onUpdateState: (Any?, Any?) -> Any?,
    private val error: Throwable,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(state: Any?): Any? {
        // The erased processing-state check only lets non-null states through
        return if (state != null) onUpdateState(state, LoadingFailUpdate(error)) else state
    }
}
