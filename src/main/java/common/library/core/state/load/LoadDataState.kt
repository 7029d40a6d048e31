/*
 * Models a data load as a chain of immutable states, where each state offers only the transitions
 * allowed from it and each transition returns a new state object. Idle states come before or after
 * work, and the InProgress states, Loading and Reloading, end through success or fail. Required
 * and optional params pass unchanged through every transition, except that Loaded.reload can
 * replace the optional ones. Any state can go back to the shared Empty instance through reset.
 */
package common.library.core.state.load

sealed class LoadDataState<Data, RequiredParams, OptionalParams> {

    /**
     * reset returns the shared singleton rather than allocating, and because Empty is not a data
     * class its equality is identity.
     */
    fun reset(): Idle.Empty<Data, RequiredParams, OptionalParams> = Idle.empty()

    sealed class Idle<Data, RequiredParams, OptionalParams> :
        LoadDataState<Data, RequiredParams, OptionalParams>() {

        // The private constructor is only called in the companion, so exactly one Empty object
        // exists at runtime.
        class Empty<Data, RequiredParams, OptionalParams> private constructor() :
            Idle<Data, RequiredParams, OptionalParams>() {

            /**
             * prepare stores params without starting work so that Ready.load can start it later,
             * while load below goes straight to Loading and skips Ready.
             */
            fun prepare(
                requiredParams: RequiredParams,
                optionalParams: OptionalParams
            ) = Ready<Data, RequiredParams, OptionalParams>(
                requiredParams = requiredParams,
                optionalParams = optionalParams
            )

            fun load(
                requiredParams: RequiredParams,
                optionalParams: OptionalParams,
            ) = InProgress.Loading<Data, RequiredParams, OptionalParams>(requiredParams, optionalParams)

            companion object {
                // A single shared instance serves every type parameterization, since the type arguments are erased.
                private val instance = Empty<Any, Any, Any>()

                // The unchecked cast cannot fail at runtime because Empty holds no value of any of
                // its type parameters.
                @Suppress("UNCHECKED_CAST")
                fun <Data, RequiredParams, OptionalParams> instance() =
                    this.instance as Empty<Data, RequiredParams, OptionalParams>
            }
        }

        data class Ready<Data, RequiredParams, OptionalParams>(
            val requiredParams: RequiredParams,
            val optionalParams: OptionalParams,
        ) : Idle<Data, RequiredParams, OptionalParams>() {
            fun load() = InProgress.Loading<Data, RequiredParams, OptionalParams>(
                requiredParams = requiredParams,
                optionalParams = optionalParams
            )
        }

        data class Loaded<Data, RequiredParams, OptionalParams>(
            val data: Data,
            val requiredParams: RequiredParams,
            val optionalParams: OptionalParams,
        ) : Idle<Data, RequiredParams, OptionalParams>() {
            /**
             * reload marks the pass as background and can swap the optional params while keeping
             * the required ones, whereas refresh sets isBackground to false and reuses both; both
             * keep the current data as previousData.
             */
            fun reload(
                optionalParams: OptionalParams = this.optionalParams
            ) = InProgress.Reloading<Data, RequiredParams, OptionalParams>(
                previousData = data,
                isBackground = true,
                requiredParams = requiredParams,
                optionalParams = optionalParams
            )
            fun refresh() = InProgress.Reloading<Data, RequiredParams, OptionalParams>(
                previousData = data,
                isBackground = false,
                requiredParams = requiredParams,
                optionalParams = optionalParams
            )
        }

        // error is nullable because fail defaults it to null.
        data class Failed<Data, RequiredParams, OptionalParams>(
            val error: Throwable?,
            val requiredParams: RequiredParams,
            val optionalParams: OptionalParams,
        ) : Idle<Data, RequiredParams, OptionalParams>() {
            fun retry() = InProgress.Loading<Data, RequiredParams, OptionalParams>(
                requiredParams = requiredParams,
                optionalParams = optionalParams
            )

            /**
             * handle drops the error and returns to Ready with the same params, so a caller can
             * clear the failure without retrying right away.
             */
            fun handle() = Ready<Data, RequiredParams, OptionalParams>(
                requiredParams = requiredParams,
                optionalParams = optionalParams
            )
        }

        companion object {
            fun <Data, RequiredParams, OptionalParams> empty(): Empty<Data, RequiredParams, OptionalParams> {
                return Empty.instance()
            }
        }
    }

    sealed class InProgress<Data, RequiredParams, OptionalParams> :
        LoadDataState<Data, RequiredParams, OptionalParams>() {

        /**
         * Declaring the params here lets success and fail below serve both Loading and Reloading.
         */
        abstract val requiredParams: RequiredParams
        abstract val optionalParams: OptionalParams

        data class Loading<Data, RequiredParams, OptionalParams>(
            override val requiredParams: RequiredParams,
            override val optionalParams: OptionalParams,
        ) : InProgress<Data, RequiredParams, OptionalParams>()

        data class Reloading<Data, RequiredParams, OptionalParams>(
            val previousData: Data,
            val isBackground: Boolean,
            override val requiredParams: RequiredParams,
            override val optionalParams: OptionalParams,
        ) : InProgress<Data, RequiredParams, OptionalParams>()

        /**
         * When called on a Reloading, success discards previousData, and the resulting Loaded
         * holds only the new data.
         */
        fun success(data: Data) = Idle.Loaded<Data, RequiredParams, OptionalParams>(
            data = data,
            requiredParams = requiredParams,
            optionalParams = optionalParams
        )

        fun fail(error: Throwable? = null) = Idle.Failed<Data, RequiredParams, OptionalParams>(
            error = error,
            requiredParams = requiredParams,
            optionalParams = optionalParams
        )
    }
}
