/*
 * Pluggable equality test for two values, which can be written as a lambda because it is a fun
 * interface.
 */
package common.library.core

fun interface EqualityComparator<T> {
    fun equals(lhs: T, rhs: T): Boolean
}
