/*
 * Models a selector-keyed data load as an immutable state machine in which each state offers only
 * the transitions allowed from it and returns a new state instead of changing itself. Idle states
 * (Empty, Ready, Loaded, Failed) enter InProgress states (Loading, Reloading) through load, retry,
 * refresh or reload. InProgress returns to Idle through success or fail and carries its selector
 * along. reset from any state yields the shared Empty instance.
 */
package common.library.core.state.load

sealed class LoadDataBySelectorState<Data, Selector> {

    sealed class Idle<Data, Selector> : LoadDataBySelectorState<Data, Selector>() {

        companion object {
            fun <Data, Selector> empty() = Empty.instance<Data, Selector>()
        }

        class Empty<Data, Selector> private constructor() : Idle<Data, Selector>() {

            companion object {
                @Suppress("ObjectPropertyName")
                private val _instance = Empty<Any, Any>()

                /**
                 * Empty holds no data or selector, so one instance serves every type pair through
                 * an unchecked cast, since generic arguments are erased at runtime.
                 */
                @Suppress("UNCHECKED_CAST")
                fun <Data, Selector> instance() =
                        _instance as Empty<Data, Selector>
            }

            fun prepare(optionalParams: Selector) = Ready<Data, Selector>(optionalParams)

            fun load(optionalParams: Selector) = InProgress.Loading<Data, Selector>(optionalParams)
        }


        data class Loaded<Data, Selector>(
                val data: Data,
                val selector: Selector
        ) : Idle<Data, Selector>() {

            /**
             * refresh gives isBackground false and keeps the selector; reload gives true and can
             * switch selector, defaulting to the current one.
             */
            fun refresh() = InProgress.Reloading(data, false, selector)

            fun reload(optionalParams: Selector = this.selector) = InProgress.Reloading(data, true, optionalParams)
        }


        data class Failed<Data, Selector>(
                val error: Throwable?,
                val selector: Selector
        ) : Idle<Data, Selector>() {

            fun retry() = InProgress.Loading<Data, Selector>(selector)

            /**
             * Drops the error but keeps the selector, so a later load repeats the same request.
             */
            fun handle() = Ready<Data, Selector>(selector)
        }


        data class Ready<Data, Selector>(
                val selector: Selector
        ) : Idle<Data, Selector>() {

            fun load() = InProgress.Loading<Data, Selector>(selector)
        }
    }


    sealed class InProgress<Data, Selector> : LoadDataBySelectorState<Data, Selector>() {

        abstract val selector: Selector

        data class Loading<Data, Selector>(
                override val selector: Selector
        ) : InProgress<Data, Selector>()


        data class Reloading<Data, Selector>(
                val previousData: Data,
                val isBackground: Boolean,
                override val selector: Selector
        ) : InProgress<Data, Selector>()


        /**
         * Both outcomes take the selector from this in-progress state, so the result stays tied to
         * the selector that was loaded.
         */
        fun success(data: Data) = Idle.Loaded(data, selector)

        fun fail(error: Throwable? = null) = Idle.Failed<Data, Selector>(error, selector)
    }


    fun reset() = Idle.empty<Data, Selector>()
}
