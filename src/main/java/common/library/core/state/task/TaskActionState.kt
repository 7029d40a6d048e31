/*
 * Models one task that takes Params as immutable states, where each state offers only its allowed
 * moves and each move returns a new object. The task goes from Awaiting, optionally through Ready,
 * into InProgress (Initial, Repeat or Retry), and ends in Completed Success or Fail. The same
 * params are carried through every step, so a repeat or retry runs again with them.
 */
package common.library.core.state.task

sealed class TaskActionState<Params> {

    /**
     * Returns the shared Awaiting instance whatever the current state.
     */
    fun reset() = Idle.awaiting<Params>()

    sealed class Idle<Params> : TaskActionState<Params>() {

        // Awaiting extends TaskActionState directly, not Idle, so an `is Idle` check does not
        // match it.
        class Awaiting<Params> : TaskActionState<Params>() {

            companion object {
                private val instance = Awaiting<Any?>()
                /**
                 * One object serves every Params type, and the unchecked cast works because
                 * Awaiting stores no Params value.
                 */
                fun <Params> instance(): Awaiting<Params> = instance as Awaiting<Params>
            }

            fun prepare(params: Params) =
                Ready(params)

            fun execute(params: Params): InProgress<Params> =
                InProgress.Initial(params)

        }

        data class Ready<Params>(val params: Params) : Idle<Params>() {

            fun execute() =
                InProgress.Initial(params)

        }

        sealed class Completed<Params> : Idle<Params>() {

            abstract val params: Params

            data class Success<Params>(override val params: Params) : Completed<Params>() {

                fun repeat() =
                    InProgress.Repeat(params)

            }

            data class Fail<Params>(
                override val params: Params,
                val error: Throwable?,
            ) : Completed<Params>() {

                /**
                 * Keeps the error so InProgress.Retry can report what failed before.
                 */
                fun retry(): InProgress.Retry<Params> =
                    InProgress.Retry(error, params)

                /**
                 * Goes back to Ready with the same params, so the task can be executed again
                 * later.
                 */
                fun handle(): Ready<Params> =
                    Ready(params)

            }

        }

        companion object {
            fun <Params> awaiting() = Awaiting.instance<Params>()
        }

    }

    sealed class InProgress<Params> : TaskActionState<Params>() {

        abstract val params: Params

        data class Initial<Params>(override val params: Params) : InProgress<Params>()

        data class Repeat<Params>(override val params: Params) : InProgress<Params>()

        data class Retry<Params>(
            val previousError: Throwable?,
            override val params: Params,
        ) : InProgress<Params>()

        fun success(): Idle.Completed.Success<Params> =
            Idle.Completed.Success(params)

        fun fail(error: Throwable? = null): Idle.Completed.Fail<Params> =
            Idle.Completed.Fail(params, error)

    }

}
