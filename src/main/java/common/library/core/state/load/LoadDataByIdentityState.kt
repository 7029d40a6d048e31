/*
 * Models loading data keyed by an identity as immutable states, where each state offers only the
 * transitions allowed from it and each call returns a new state. Idle states wait for a request,
 * InProgress states finish through success or fail, and the identity is carried through every
 * step.
 */
package common.library.core.state.load

sealed class LoadDataByIdentityState<out Data, out Identity> {
    /**
     * Any state can return to the shared Empty instance this way, dropping its data and identity.
     */
    fun reset() = Idle.empty<Data, Identity>()

    sealed class Idle<out Data, out Identity> : LoadDataByIdentityState<Data, Identity>() {

        class Empty<out Data, out Identity> private constructor() :
            Idle<Data, Identity>() {
            companion object {
                // Stateless, so one instance is shared across all type arguments
                private val instance = Empty<Any?, Any?>()

                /**
                 * The unchecked cast cannot fail at runtime because Empty holds no Data or
                 * Identity and type arguments are erased.
                 */
                @Suppress("UNCHECKED_CAST")
                fun <Data, Identity> instance() = instance as Empty<Data, Identity>
            }

            fun prepare(identity: @UnsafeVariance Identity) = Ready<Data, Identity>(identity)
            fun load(identity: @UnsafeVariance Identity) = InProgress.Loading<Data, Identity>(identity)
        }

        data class Ready<out Data, out Identity>(val identity: Identity) : Idle<Data, Identity>() {
            fun load() = InProgress.Loading<Data, Identity>(identity)
        }

        data class Loaded<out Data, out Identity>(val data: Data, val identity: Identity) : Idle<Data, Identity>() {
            /**
             * Both keep the current data as previousData; reload marks the pass as background,
             * refresh as foreground.
             */
            fun reload() = InProgress.Reloading(data, isBackground = true, identity = identity)
            fun refresh() = InProgress.Reloading(data, isBackground = false, identity = identity)
        }

        data class Failed<out Data, out Identity>(val error: Throwable?, val identity: Identity) :
            Idle<Data, Identity>() {
            /**
             * handle drops the error but keeps the identity, giving a Ready state that waits for
             * load.
             */
            fun handle() = Ready<Data, Identity>(identity)
            fun retry() = InProgress.Loading<Data, Identity>(identity)
        }

        companion object {
            fun <Data, Identity> empty() = Empty.instance<Data, Identity>()
        }
    }

    sealed class InProgress<out Data, out Identity> : LoadDataByIdentityState<Data, Identity>() {
        abstract val identity: Identity

        data class Loading<out Data, out Identity>(override val identity: Identity) : InProgress<Data, Identity>()

        data class Reloading<out Data, out Identity>(
            val previousData: Data,
            val isBackground: Boolean,
            override val identity: Identity
        ) : InProgress<Data, Identity>()

        fun success(data: @UnsafeVariance Data) = Idle.Loaded<Data, Identity>(data, identity)

        fun fail(error: Throwable? = null) = Idle.Failed<Data, Identity>(error, identity)
    }
}
