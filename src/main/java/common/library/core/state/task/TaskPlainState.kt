/*
 * Tracks a task that takes no params and yields a Result, as immutable states where each move
 * returns a new object. Awaiting executes into InProgress, which ends in Success holding the
 * result or in Fail holding the error. Repeat carries the last result and Retry the last error
 * into the next run.
 */
package common.library.core.state.task

sealed class TaskPlainState<Result> {

    fun reset() = Idle.awaiting<Result>()

    sealed class Idle<Result> : TaskPlainState<Result>() {

        // Like the one in TaskActionState, Awaiting extends TaskPlainState directly, not Idle.
        class Awaiting<Result> : TaskPlainState<Result>() {

            companion object {
                private val instance = Awaiting<Any?>()
                fun <Result> instance(): Awaiting<Result> = instance as Awaiting<Result>
            }

            fun execute() =
                InProgress.Initial.instance<Result>()

        }

        sealed class Completed<Result> : Idle<Result>() {

            data class Success<Result>(val result: Result) : Completed<Result>() {

                fun repeat(): InProgress.Repeat<Result> =
                    InProgress.Repeat(result)

            }

            data class Fail<Result>(val error: Throwable?) : Completed<Result>() {

                fun retry(): InProgress.Retry<Result> =
                    InProgress.Retry(error)

                /**
                 * Unlike TaskActionState, a handled failure goes back to Awaiting, because there
                 * are no params to carry.
                 */
                fun handle(): Awaiting<Result> =
                    awaiting()

            }

        }

        companion object {
            fun <Result> awaiting() =
                Awaiting.instance<Result>()
        }

    }

    sealed class InProgress<Result> : TaskPlainState<Result>() {

        fun success(result: Result): Idle.Completed.Success<Result> =
            Idle.Completed.Success(result)

        fun fail(error: Throwable? = null): Idle.Completed.Fail<Result> =
            Idle.Completed.Fail(error)

        class Initial<Result> private constructor() : InProgress<Result>() {

            companion object {
                private val instance = Initial<Any?>()
                /**
                 * The private constructor and this shared object make every initial run the same
                 * instance, typed as InProgress rather than Initial.
                 */
                fun <Result> instance() =
                    instance as InProgress<Result>
            }

        }

        data class Repeat<Result>(val previousResult: Result) : InProgress<Result>()

        data class Retry<Result>(val previousError: Throwable?) : InProgress<Result>()

    }

}
