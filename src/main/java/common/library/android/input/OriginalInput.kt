/*
 * Records the value a form input started with, or that it had none, so later input can be checked
 * for changes against it. Empty reports a change as soon as any current value exists, while Some
 * compares the current value with its stored data through the given comparator. The companion
 * builds either case, including from an Option.
 */
package common.library.android.input

import arrow.core.None
import arrow.core.Option
import common.library.core.EqualityComparator

sealed class OriginalInput<Data> {

    abstract fun isChanged(currentData: Option<Data>): Boolean

    object Empty : OriginalInput<Nothing>() {

        override fun isChanged(currentData: Option<Nothing>): Boolean = currentData.isDefined()
    }

    data class Some<Data>(

        private val _comparator: EqualityComparator<in Data>,

        val data: Data
    ) : OriginalInput<Data>() {

        override fun isChanged(
            currentData: Option<Data>
        ): Boolean {
            return when (currentData) {
                is None -> true
                is arrow.core.Some -> !_comparator.equals(lhs = currentData.t, rhs = data)
            }
        }

    }

    companion object {

        fun <Data> fromOptional(
            value: Option<Data>,
            comparator: EqualityComparator<in Data>,
        ): OriginalInput<Data> = when (value) {
            is None -> empty()
            is arrow.core.Some -> Some(_comparator = comparator, data = value.t)
        }

        /**
         * Empty is declared for Nothing, so the cast lets one shared object serve any Data type.
         */
        @Suppress("UNCHECKED_CAST")
        fun <Data> empty(): OriginalInput<Data> = Empty as OriginalInput<Data>
        fun <Data> some(data: Data, comparator: EqualityComparator<in Data>): Some<Data> =
            Some(_comparator = comparator, data = data)
    }
}
