/*
 * Models a data load without a selector as an immutable state machine. Empty loads into Loading,
 * and Loaded refreshes or reloads into Reloading, which keeps the previous data. InProgress ends
 * in Loaded or Failed, and Failed can retry or be handled back to Empty.
 */
package common.library.core.state.load

sealed class LoadDataPlainState<Data> {

    sealed class Idle<Data> : LoadDataPlainState<Data>() {

        companion object {
            fun <Data> empty() = Empty.instance<Data>()
        }

        class Empty<Data> private constructor() : Idle<Data>() {

            companion object {
                @Suppress("ObjectPropertyName")
                private val _instance = Empty<Any>()

                @Suppress("UNCHECKED_CAST")
                fun <Data> instance() =
                        _instance as Empty<Data>
            }

            fun load() = InProgress.Loading.instance<Data>()
        }


        data class Loaded<Data>(
                val data: Data
        ) : Idle<Data>() {

            fun refresh() = InProgress.Reloading(data, false)

            fun reload() = InProgress.Reloading(data, true)
        }


        data class Failed<Data>(
                val error: Throwable?
        ) : Idle<Data>() {

            fun retry() = InProgress.Loading.instance<Data>()

            /**
             * Unlike retry, this discards the error and returns to the shared Empty instance
             * without starting a load.
             */
            fun handle() = empty<Data>()
        }
    }


    sealed class InProgress<Data> : LoadDataPlainState<Data>() {

        /**
         * Loading carries no fields, so, like Empty, one instance is cast to whatever Data type is
         * asked for.
         */
        class Loading<Data> private constructor() : InProgress<Data>() {

            companion object {
                @Suppress("ObjectPropertyName")
                private val _instance = Loading<Any>()

                @Suppress("UNCHECKED_CAST")
                fun <Data> instance() =
                        _instance as Loading<Data>
            }
        }


        /**
         * previousData keeps the last loaded value during the reload; isBackground is false when
         * it comes from refresh and true when it comes from reload.
         */
        data class Reloading<Data>(
                val previousData: Data,
                val isBackground: Boolean
        ) : InProgress<Data>()


        fun success(data: Data) =
                Idle.Loaded(data)

        fun fail(error: Throwable? = null) =
                Idle.Failed<Data>(error)
    }


    fun reset() =
            Idle.empty<Data>()
}
