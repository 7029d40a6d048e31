package common.library.core.state.task

/**
 * State managed execution task lifecycle such as task handling and parameters management.
 * Supports task lifecycle: Idle -> InProgress -> Completed -> Idle.
 * Includes more data than TaskProcessState.
 *
 * @param Result - task result type.
 * @param Params - task params type.
 */
sealed class TaskState<Result, Params> {
    /**
     * Idle state.
     * Variants:
     * - Awaiting: awaits either task params preparation and / or task execution.
     * - Ready: awaits task execution.
     * - Completed: contains result/error, parameters from execution and handles task completion—retries on failure or resets to Idle.Awaiting.
     *
     * @param Result - task result type.
     * @param Params - task params type.
     */
    sealed class Idle<Result, Params> : TaskState<Result, Params>() {

        /**
         * State describing that Idle was set.
         * Use it as reset state.
         * There is no prepared parameters,
         * there is no previous operation result/error.
         */
        class Awaiting<Result, Params> : TaskState<Result, Params>() {

            /**
             * Prepares task params.
             * New state could be used for user interaction.
             *
             * @param params - task params.
             */
            fun prepare(
                params: Params,
            ): Ready<Result, Params> =
                Ready(params)

            /**
             * Performs execution without any preparation.
             *
             * @param params - task params.
             */
            fun execute(
                params: Params,
            ): InProgress<Result, Params> = InProgress.Initial(params)

            companion object {
                // Awaiting stores no Result or Params value, so one shared instance is cast to
                // every type pair. Awaiting is not a data class, so equality is identity:
                // instances from instance() are equal, but separately constructed ones are not.
                private val instance: Awaiting<Any, Any> = Awaiting()

                @Suppress("UNCHECKED_CAST")
                fun <Result, Params> instance(): Awaiting<Result, Params> =
                    instance as Awaiting<Result, Params>
            }
        }

        /**
         * Completed keeps the params it ran with, so retry, repeat and prepare can reuse them
         * without asking the caller again.
         */
        sealed class Completed<Result, Params> : Idle<Result, Params>() {

            /**
             * Saved task params.
             */
            abstract val params: Params

            data class Success<Result, Params>(
                override val params: Params,
                val result: Result,
            ) : Completed<Result, Params>() {

                /**
                 * The previous result travels into InProgress.Repeat alongside the same params.
                 */
                fun repeat(): InProgress.Repeat<Result, Params> =
                    InProgress.Repeat(result, params)
            }

            data class Fail<Result, Params>(
                override val params: Params,
                val error: Throwable?,
            ) : Completed<Result, Params>() {

                fun retry(): InProgress.Retry<Result, Params> =
                    InProgress.Retry(error, params)

                /**
                 * Returns to Ready with the saved params and drops the error, so the next run
                 * starts as Initial rather than Retry.
                 */
                fun prepare(): Ready<Result, Params> =
                    Ready(params)
            }
        }

        data class Ready<Result, Params>(
            val params: Params
        ) : Idle<Result, Params>() {

            fun execute(): InProgress.Initial<Result, Params> =
                InProgress.Initial(params)
        }

        companion object {

            /**
             * The returned Awaiting is not a subtype of Idle, although it is declared inside it.
             */
            fun <Result, Params> awaiting(): Awaiting<Result, Params> =
                Awaiting.instance<Result, Params>()
        }
    }

    /**
     * Represents the newly initiated processing state.
     * Task process should be started.
     */
    sealed class InProgress<Result, Params> : TaskState<Result, Params>() {

        /**
         * Each variant holds params so success and fail can copy them into Completed.
         */
        abstract val params: Params

        fun success(
            result: Result,
        ): Idle.Completed.Success<Result, Params> = Idle.Completed.Success(params, result)

        /**
         * Without an argument the resulting Fail holds a null error.
         */
        fun fail(
            error: Throwable? = null,
        ): Idle.Completed.Fail<Result, Params> = Idle.Completed.Fail(params, error)

        data class Initial<Result, Params>(
            override val params: Params,
        ) : InProgress<Result, Params>()

        data class Repeat<Result, Params>(
            val previousResult: Result,
            override val params: Params,
        ) : InProgress<Result, Params>()

        data class Retry<Result, Params>(
            val previousError: Throwable?,
            override val params: Params,
        ) : InProgress<Result, Params>()
    }

    /**
     * Resets the task to complete idle.
     */
    fun reset(): Idle.Awaiting<Result, Params> =
        Idle.awaiting<Result, Params>()
}
