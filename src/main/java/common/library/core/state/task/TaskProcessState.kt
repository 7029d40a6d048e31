package common.library.core.state.task

/**
 * Sealed class representing the process-based state of a task.
 * Supports task process lifecycle: Idle -> InProgress -> Completed -> Idle.
 */
sealed class TaskProcessState {
    /**
     * Idle state.
     * Variants:
     * - Awaiting: awaits task execution.
     * - Completed: handles task completion—retries on failure or resets to Idle.Awaiting.
     */
    sealed class Idle : TaskProcessState() {
        /**
         * Awaiting extends TaskProcessState directly, not Idle, so a check for Idle is false for
         * it.
         */
        data object Awaiting : TaskProcessState() {
            fun execute(
                // params DO NOT require additional meta information
            ): InProgress = InProgress.Initial
        }

        sealed class Completed : Idle() {
            data object Success : Completed() {
                fun repeat() = InProgress.Repeat
            }

            data class Fail(
                val error: Throwable?,
            ) : Completed() {
                /**
                 * Carries the failure's error, which may be null, into
                 * InProgress.Retry.previousError.
                 */
                fun retry() = InProgress.Retry(error)
                // data is not required in this case
                fun handle() = Awaiting
            }
        }
    }

    /**
     * Represents the newly initiated processing state.
     * Task process should be started.
     */
    sealed class InProgress : TaskProcessState() {

        /**
         * Every InProgress variant finishes through success or fail; Success keeps no result.
         */
        fun success() =
            Idle.Completed.Success

        /**
         * Without an argument the resulting Fail holds a null error.
         */
        fun fail(
            error: Throwable? = null,
        ) = Idle.Completed.Fail(error)

        data object Initial : InProgress()

        data object Repeat : InProgress()

        data class Retry(
            val previousError: Throwable?,
        ) : InProgress()
    }

    /**
     * Resets the task to complete idle.
     */
    fun reset() = Idle.Awaiting
}
