/*
 * Converts between equality tests and orderings, and lifts an equality test to Options.
 */
@file:JvmName("EqualityComparatorExtensionsKt")

package common.library.core

import arrow.core.Option
import arrow.core.Some
import java.util.Comparator

fun <T : Any> EqualityComparator<in T>.toComparator(): Comparator<T> =
    Comparator { lhs, rhs ->
        if (this.equals(lhs, rhs)) {
            0
        } else {
            // Unequal values are ordered by hashCode, and values with the same hashCode are
            // ordered by identity hash.
            compareValuesBy(lhs, rhs, { it.hashCode() }, { it.identityHashCode() })
        }
    }

fun <T : Any> Comparator<T>.toEqualityComparator(): EqualityComparator<T> =
    EqualityComparator { lhs, rhs -> compare(lhs, rhs) == 0 }

fun <T : Any> EqualityComparator<in T>.toOptionComparator(): EqualityComparator<Option<T>> =
    EqualityComparator { lhs, rhs ->
        when {
            // Two empty Options are unequal here, because only two Some values are compared.
            lhs is Some<T> && rhs is Some<T> -> this.equals(lhs.t, rhs.t)
            else -> false
        }
    }
